/*
 * Builds a fixed-size form once in jbInit, with two directory-only choosers filling the source and
 * destination fields. The start handler validates in a fixed order before handing both paths, the
 * scale's combo index and the length to ParticionarCarpetaThread together with the progress bar.
 * vaciarCarpetas and setEnabledBotones are public, so code outside this panel can clear the paths
 * or lock the controls.
 */
package dranonix.view;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import dranonix.Principal;
import dranonix.procesos.ParticionarCarpetaThread;
import dranonix.utilidades.Constantes;

import org.apache.commons.lang.StringUtils;

/**
 * Screen for splitting a source folder: it is zipped and the zip is cut into parts written to a
 * destination folder.
 */
public class CortarCarpetaContainer extends DranoNixContainer {
  private JLabel tituloLabel = new JLabel();
  private JLabel carpetaLabel = new JLabel();
  private JLabel destinoLabel = new JLabel();
  private JLabel escalaLabel = new JLabel();
  private JLabel longitudLabel = new JLabel();
  private JTextField carpetaSrc = new JTextField();
  private JTextField carpetaDst = new JTextField();
  private JTextField longitud = new JTextField();
  private JComboBox comboEscala = new JComboBox();
  private JButton examinarSrc = new JButton();
  private JButton examinarDst = new JButton();
  private JButton aceptar = new JButton();
  private JProgressBar progreso = new JProgressBar();

  public CortarCarpetaContainer(Principal padre) {
    superFrame = padre;
    jbInit();
  }

  protected void jbInit() {
    // A plain Container has no layout manager by default, so the setBounds positions below are
    // used as given.
    this.setSize(new Dimension(395, 195));
    tituloLabel.setText("Particionar una carpeta");
    tituloLabel.setBounds(new Rectangle(5, 0, 320, 25));
    tituloLabel.setFont(new java.awt.Font("Courier New", java.awt.Font.BOLD, 14));
    carpetaLabel.setText("Carpeta:");
    carpetaLabel.setBounds(new Rectangle(10, 20, 140, 25));
    carpetaLabel.setFont(new java.awt.Font("Courier New", java.awt.Font.BOLD, 13));
    destinoLabel.setText("Destino:");
    destinoLabel.setBounds(new Rectangle(10, 60, 180, 30));
    destinoLabel.setFont(new java.awt.Font("Courier New", java.awt.Font.BOLD, 14));
    escalaLabel.setText("Escala");
    escalaLabel.setBounds(new Rectangle(140, 110, 65, 25));
    escalaLabel.setFont(new java.awt.Font("Courier New", java.awt.Font.BOLD, 14));
    longitudLabel.setText("Longitud");
    longitudLabel.setBounds(new Rectangle(10, 110, 105, 25));
    longitudLabel.setFont(new java.awt.Font("Courier New", java.awt.Font.BOLD, 14));
    carpetaSrc.setBounds(new Rectangle(30, 45, 260, 20));
    carpetaDst.setBounds(new Rectangle(30, 85, 260, 20));
    longitud.setBounds(new Rectangle(75, 110, 45, 20));
    // The default of 1.38 pairs with MBytes, the first combo item.
    longitud.setText("1.38");
    comboEscala.setBounds(new Rectangle(190, 110, 65, 20));
    // Index 0 is MBytes and index 1 is KBytes; the minimum-size check and the thread both receive
    // this raw index.
    comboEscala.addItem("MBytes");
    comboEscala.addItem("KBytes");
    examinarSrc.setText("Examinar...");
    examinarSrc.setBounds(new Rectangle(295, 45, 90, 20));
    examinarSrc.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          examinarSrc_actionPerformed(e);
        }
      });
    examinarDst.setText("Examinar...");
    examinarDst.setBounds(new Rectangle(295, 85, 90, 20));
    examinarDst.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          examinarDst_actionPerformed(e);
        }
      });
    aceptar.setText("Comenzar");
    aceptar.setBounds(new Rectangle(140, 135, 100, 25));
    aceptar.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          aceptar_actionPerformed(e);
        }
      });
    progreso.setBounds(new Rectangle(15, 165, 365, 20));
    add(progreso, null);
    add(aceptar, null);
    add(examinarDst, null);
    add(examinarSrc, null);
    add(comboEscala, null);
    add(longitud, null);
    add(carpetaDst, null);
    add(carpetaSrc, null);
    add(longitudLabel, null);
    add(escalaLabel, null);
    add(destinoLabel, null);
    add(carpetaLabel, null);
    add(tituloLabel, null);
  }

  private void examinarSrc_actionPerformed(ActionEvent e) {
    progreso.setValue(0);
    progreso.setStringPainted(false);
    JFileChooser fChooser = new JFileChooser();
    // Only directories can be chosen, since the panel works on whole folders.
    fChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    int selection = fChooser.showOpenDialog(this);
    // Cancelling keeps the previous text, and the bar stays reset either way.
    if (selection == JFileChooser.APPROVE_OPTION) {
      carpetaSrc.setText(fChooser.getSelectedFile().getAbsolutePath());
    }

  }

  private void examinarDst_actionPerformed(ActionEvent e) {
    progreso.setValue(0);
    progreso.setStringPainted(false);
    JFileChooser fChooser = new JFileChooser();
    fChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    int selection = fChooser.showOpenDialog(this);
    // The destination field is filled the same way as the source field; cancelling leaves it
    // unchanged.
    if (selection == JFileChooser.APPROVE_OPTION) {
      carpetaDst.setText(fChooser.getSelectedFile().getAbsolutePath());
    }
  }

  private void aceptar_actionPerformed(ActionEvent e) {     
      // Checks run in order: busy flag, both fields filled, distinct paths, then minimum size.
      // Each failure shows an error and returns before anything starts.
      if (this.superFrame.isBussy()) {
          showMessage("Imposible iniciar. Hay un proceso corriendo actualmente.",Constantes.ERROR, JOptionPane.ERROR_MESSAGE);
          return;
      }	
      if (StringUtils.isEmpty(carpetaSrc.getText()) || StringUtils.isEmpty(carpetaDst.getText())) {
          showMessage("Deben completarse ambos campos.",Constantes.ERROR, JOptionPane.ERROR_MESSAGE);
          return;
      }     
      // Paths are compared as exact text, so the same folder written differently, for example with
      // a trailing separator, is not caught here.
      if (StringUtils.equals(carpetaDst.getText(), carpetaSrc.getText()))  {
          showMessage("Ambos directorios no pueden ser iguales.",Constantes.ERROR, JOptionPane.ERROR_MESSAGE);
          return;
      }
      // The minimum applies only with KBytes: "40" with KBytes is rejected, while "0.01" with
      // MBytes passes. Non-numeric text makes parseDouble throw NumberFormatException.
      if (Double.parseDouble(longitud.getText()) < 50 && comboEscala.getSelectedIndex()==1) {
          showMessage("Las partes no pueden ser menores a 50 Kb.",Constantes.ERROR, JOptionPane.ERROR_MESSAGE);
          return;
      }
      progreso.setStringPainted(true);
      // Unlike the file panel, this passes the combo index rather than a multiplier from
      // calcularEscala, and puts the index before the length.
      ParticionarCarpetaThread partCarpeta = new ParticionarCarpetaThread(this, carpetaSrc.getText(), carpetaDst.getText(),
              comboEscala.getSelectedIndex(), Double.parseDouble(longitud.getText()),
              progreso);
      // The path fields are not cleared here; vaciarCarpetas does that when called from outside
      // this handler.
      partCarpeta.start();
   }
   
   public void vaciarCarpetas() {
       this.carpetaSrc.setText("");
       this.carpetaDst.setText("");
   }
   
   /**
    * Length and scale are left enabled; only the path fields and buttons are toggled.
    */
   public void setEnabledBotones(boolean valor) {
           this.aceptar.setEnabled(valor);
           this.examinarDst.setEnabled(valor);
           this.examinarSrc.setEnabled(valor);
           this.carpetaDst.setEnabled(valor);
           this.carpetaSrc.setEnabled(valor);
   }
}
