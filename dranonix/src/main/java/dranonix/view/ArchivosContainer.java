/*
 * Swing panel with two modes, chosen by radio buttons: cutting one file into parts of a given
 * length, or joining parts back together. The start button checks the parent's busy flag and the
 * input. It then hands the path, length, scale multiplier and progress bar to
 * ParticionArchivoThread, or the path and bar to UnirThread. The browse button fills the path
 * field, and a Filtro restricts the chooser only in join mode.
 */
package dranonix.view;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

import dranonix.Filtro;
import dranonix.DranoNix;
import dranonix.Principal;
import dranonix.procesos.ParticionArchivoThread;
import dranonix.procesos.UnirThread;
import dranonix.utilidades.Constantes;
import dranonix.utilidades.ProcesosComunes;

import org.apache.commons.lang.StringUtils;

public class ArchivosContainer extends DranoNixContainer {    
  private JRadioButton radioCortar = new JRadioButton();
  private JRadioButton radioPegar = new JRadioButton();
  private JTextField texto = new JTextField();
  private JButton examinar = new JButton();
  private JButton aceptar = new JButton();
  private JProgressBar progreso = new JProgressBar();
  private ButtonGroup grupoRadio = new ButtonGroup();
  private JComboBox escalaCombo = new JComboBox();
  private JLabel escalaLabel = new JLabel();
  private JTextField tamanio = new JTextField();
  private JLabel tamanioLabel = new JLabel();
  private JLabel labelIcono = new JLabel();
  /**
   * The logo is resolved from the classpath relative to DranoNix while the panel's fields are
   * initialised, before the constructor body runs.
   */
  private URL logoURL = DranoNix.class.getResource(Constantes.UBICACION_ICONO);
  private ImageIcon logo = new ImageIcon(logoURL);
  private JLabel etiqueta = new JLabel();

  public ArchivosContainer(Principal padre) {
    superFrame = padre;
    jbInit(); 
  }

  protected void jbInit() {
    // With no layout manager, every component keeps the exact bounds set below and nothing reflows
    // when the panel is resized.
    setLayout(null);
    etiqueta.setText("Archivo:");
    etiqueta.setBounds(new Rectangle(5, 70, 75, 25));
    etiqueta.setFont(new java.awt.Font("Courier New", java.awt.Font.BOLD, 15));
    radioCortar.setText("Cortar");
    radioCortar.setBounds(new Rectangle(5, 0, 110, 20));
    // Cut mode is the default, which matches the length and scale fields starting enabled.
    radioCortar.setSelected(true);
    radioCortar.setFont(new java.awt.Font("Courier New", java.awt.Font.BOLD, 14));
    radioCortar.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          radioCortar_actionPerformed(e);
        }
      });
    radioPegar.setText("Unir");
    radioPegar.setBounds(new Rectangle(5, 20, 80, 25));
    radioPegar.setFont(new java.awt.Font("Courier New", java.awt.Font.BOLD, 14));
    radioPegar.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          radioPegar_actionPerformed(e);
        }
      });
    escalaCombo.setBounds(new Rectangle(180, 50, 65, 20));
    // Item order matters: index 0 is MBytes and index 1 is KBytes. calcularEscala maps these to
    // 1000000 and 1000, and the 50 Kb check tests index 1.
    escalaCombo.addItem("MBytes");
    escalaCombo.addItem("KBytes");
    escalaLabel.setText("Escala");
    escalaLabel.setBounds(new Rectangle(130, 50, 55, 20));
    escalaLabel.setFont(new java.awt.Font("Courier New", java.awt.Font.BOLD, 14));
    labelIcono.setBounds(new Rectangle(280, 10, 105, 80));
    labelIcono.setIcon(logo);
    labelIcono.setHorizontalAlignment(JLabel.CENTER);
    labelIcono.setVerticalAlignment(JLabel.CENTER);
    labelIcono.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
    tamanio.setText("1.38");
    tamanio.setBounds(new Rectangle(75, 50, 45, 20));
    tamanioLabel.setText("Longitud");
    tamanioLabel.setBounds(new Rectangle(5, 50, 70, 20));
    tamanioLabel.setFont(new java.awt.Font("Courier New", java.awt.Font.BOLD, 14));
    // The group keeps the two modes mutually exclusive, so selecting one deselects the other.
    grupoRadio.add(radioCortar);
    grupoRadio.add(radioPegar);
    texto.setBounds(new Rectangle(5, 100, 270, 25));
    examinar.setText("Examinar...");
    examinar.setBounds(new Rectangle(280, 100, 100, 25));
    examinar.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          examinar_actionPerformed(e);
        }
      });
    aceptar.setText("Comenzar");
    aceptar.setBounds(new Rectangle(145, 130, 110, 25));
    aceptar.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          aceptar_actionPerformed(e);
        }
      });
    progreso.setBounds(new Rectangle(10, 165, 375, 20));
    add(labelIcono, null);
    add(tamanioLabel, null);
    add(tamanio, null);
    add(escalaLabel, null);
    add(escalaCombo, null);
    add(progreso, null);
    add(aceptar, null);
    add(examinar, null);
    add(texto, null);
    add(radioPegar, null);
    add(radioCortar, null);
    add(etiqueta, null);
  }     
     
  private void aceptar_actionPerformed(ActionEvent e) {
    String nombreArchivo = texto.getText();
    // The busy check comes first, so nothing else is validated while a run is in progress. An
    // empty path returns silently, with no message.
    if (superFrame.isBussy()) {
      showMessage("Imposible iniciar. Hay un proceso corriendo actualmente.",Constantes.ERROR, JOptionPane.ERROR_MESSAGE);
      return;
    }
    if (!StringUtils.isEmpty(nombreArchivo)) {
    	// Join mode only accepts names ending in ".jg0" or ".jz0", built here by prepending a dot
    	// to the constants.
    	if (!nombreArchivo.endsWith("." + Constantes.EXTENSION_ARCHIVO_SIN_PUNTO) && !nombreArchivo.endsWith("." + Constantes.EXTENSION_CARPETA_SIN_PUNTO) && radioPegar.isSelected()) {
    		showMessage("El archivo ingresado no corresponde a DranoNix.",Constantes.ERROR, JOptionPane.ERROR_MESSAGE);
    		return;
    	}
    	// The length text is parsed before the mode is tested, so it must hold a number in either
    	// mode. The minimum applies only to KBytes in cut mode, so "30" with KBytes is rejected
    	// while "0.01" with MBytes passes.
    	if (Double.parseDouble(tamanio.getText()) < 50 && escalaCombo.getSelectedIndex()==1 && radioCortar.isSelected()) {
    		showMessage("Las partes no pueden ser menores a 50 Kb.",Constantes.ERROR, JOptionPane.ERROR_MESSAGE);
    	} else {
    		// The percentage text is shown only once a run starts; examinar_actionPerformed turns
    		// it off again.
    		progreso.setStringPainted(true);
    		if (radioCortar.isSelected()) {    		
    			int escala = ProcesosComunes.calcularEscala(escalaCombo.getSelectedIndex());
    			// The parts use the ".jg" extension; the multiplier comes from the combo index,
    			// for example 1.38 with MBytes gives a length of 1.38 and a multiplier of 1000000.
    			ParticionArchivoThread particion = new ParticionArchivoThread(this, texto.getText(), Double.parseDouble(tamanio.getText()), escala, Constantes.EXTENSION_ARCHIVO, progreso);
    			particion.start();
    		} else {
    			UnirThread union = new UnirThread(this, texto.getText(), progreso);
    			union.start();    		    			    		
    		}
    		// The path is cleared in both modes as soon as start() returns.
    		texto.setText("");
    	}    	
    }
  }
   
   public void examinar_actionPerformed(ActionEvent e) {
      // Picking a new file resets the bar left over from the previous run.
      progreso.setValue(0);
      progreso.setStringPainted(false);
      JFileChooser buscarArch = new JFileChooser();
      if (radioPegar.isSelected()) {
          buscarArch.setFileFilter(new Filtro());
      }
      int seleccion = buscarArch.showOpenDialog(this);
      // Cancelling the chooser leaves the current path untouched.
      if (seleccion == JFileChooser.APPROVE_OPTION) {
          texto.setText(buscarArch.getSelectedFile().getAbsolutePath());
      }
   }

   public void radioPegar_actionPerformed(ActionEvent e) {
      setearVista(false);
   }

   public void radioCortar_actionPerformed(ActionEvent e) {
      setearVista(true);
   }

   /**
    * Length and scale only matter for cutting, so the join radio disables them and the cut radio
    * enables them again.
    */
   private void setearVista(boolean ver) {
      tamanio.setEnabled(ver);
      escalaCombo.setEnabled(ver);      
   }
   
   /**
    * setSelected does not fire the ActionListeners, so setearVista is not called and the enabled
    * state of the length fields does not follow.
    */
   public void setSelectedRadioCortar(boolean selected) {
	   radioCortar.setSelected(selected);
   }
   
   public void setSelectedRadioPegar(boolean selected) {
	   radioPegar.setSelected(selected);
   }
   
   /**
    * Only the start button, the browse button and the path field are toggled; the radios, length
    * and scale stay as they are.
    */
   public void setEnabledBotones(boolean valor) {
       aceptar.setEnabled(valor);
       examinar.setEnabled(valor);
       texto.setEnabled(valor);
   }
}
