package dranonix;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTabbedPane;

import dranonix.utilidades.Constantes;

import dranonix.view.ArchivosContainer;
import dranonix.view.CortarCarpetaContainer;

/**
 * Clase central
 */
public class Principal extends JFrame {
	/** Contenedor de los componentes referidos a archivos */
	private ArchivosContainer archivosContainer = new ArchivosContainer(this);
	
	/** Contenedor de los componentes referidos a carpetas */
	private CortarCarpetaContainer cortarCarpetaContainer =
		new CortarCarpetaContainer(this);
	
	/**
	 * Tab 0 must stay "Archivos" because the Cortar and Unir menu items select index 0.
	 */
	private JTabbedPane tabContainer =
		new JTabbedPane(JTabbedPane.TOP);
	
	private JMenu menuConf = new JMenu();
	
	private JMenu menuConfSonido = new JMenu();
	
	private JRadioButtonMenuItem radioSonido;
	
	private JMenuItem menuHelpAbout = new JMenuItem();
	
	private JMenu menuHelp = new JMenu();
	
	private JMenuItem menuFileExit = new JMenuItem();
	
	private JMenu menuFile = new JMenu();
	
	private JMenuBar menuBar = new JMenuBar();
	
	private JMenuItem cortarMenu = new JMenuItem();
	
	private JMenuItem unirMenu = new JMenuItem();
	
	/**
	 * Set by worker threads while a split or join runs and cleared in their finally blocks.
	 */
	private boolean bussy;
	
	/**
	 * Written from the radio items on the event thread and read by worker threads through
	 * isSonidoHabilitado.
	 */
	protected boolean sonidoOn = true;
	
	/** Constructor por defecto */
	public Principal() {
		try {
			jbInit();
			bussy = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Inicializa el container con todos sus parametros y demas objetos */
	private void jbInit() throws Exception {
		this.setJMenuBar(menuBar);
		// A null layout means any component added directly to the content pane needs explicit
		// bounds; the content pane is replaced by the tabs below.
		this.getContentPane().setLayout(null);
		this.setSize(new Dimension(411, 264));
		this.setTitle(Constantes.TITULO_PRINCIPAL);
		this.setResizable(false);
		
		//Menu Archivo
		menuFile.setText("Archivo");
		
		//Menu Archivo - Opcion Cortar
		cortarMenu.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					cortarMenu_actionPerformed(e);
				}

		});
		
		//Menu Archivo - Opcion Unir
		unirMenu.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					unirMenu_actionPerformed(e);
				}

		});
		
		cortarMenu.setText("Cortar...");

		unirMenu.setText("Unir...");

		menuFileExit.setText("Salir");
		menuFileExit.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent ae) {
					fileExit_ActionPerformed(ae);
				}

		});
		
		menuConf.setText("Configuracion");
		
		menuConfSonido.setText("Sonido");

		ButtonGroup group = new ButtonGroup();
		// radioSonido is reused: after the second assignment the field refers only to the
		// "Deshabilitado" item. The ButtonGroup keeps the two choices exclusive.
		radioSonido = new JRadioButtonMenuItem("Habilitado");
		// Selected by default to match the initial true value of sonidoOn.
		radioSonido.setSelected(true);
		group.add(radioSonido);
		radioSonido.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				sonidoOn = true;				
			}
			
		});
		menuConfSonido.add(radioSonido);
		
		radioSonido = new JRadioButtonMenuItem("Deshabilitado");
		group.add(radioSonido);
		radioSonido.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				sonidoOn = false;				
			}
			
		});
		menuConfSonido.add(radioSonido);

		//Menu Ayuda
		menuHelp.setText("Ayuda");

		//Menu Ayuda - Acerca de...
		menuHelpAbout.setText("Acerca de...");
		menuHelpAbout.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent ae) {
					helpAbout_ActionPerformed(ae);
				}

		});

		//Agrego elementos al menu Archivo
		menuFile.add(cortarMenu);
		menuFile.addSeparator();
		menuFile.add(unirMenu);
		menuFile.addSeparator();
		menuFile.add(menuFileExit);
		
		//Agrego elementos al menu Config
		menuConf.add(menuConfSonido);
		
		//Menu Archivo dentro de la barra de menues
		menuBar.add(menuFile);
		
		//Menu Config
		menuConf.add(menuConfSonido);
		menuBar.add(menuConf);

		//Menu Ayuda - Acerca de...
		menuHelp.add(menuHelpAbout);
		menuBar.add(menuHelp);
		
		//Agrego las 2 solapas al TapContainer
		tabContainer.addTab("Archivos", archivosContainer);
		tabContainer.addTab("Particionar Carpeta", cortarCarpetaContainer);
		tabContainer.setOpaque(true);
		
		//Aplicamos el panel de tabs a la ventana principal
		this.setContentPane(tabContainer);
	}

	/** Manejo del Item "Salir" del menu "Archivo" */
	void fileExit_ActionPerformed(ActionEvent ae) {
		System.exit(0);
	}

	/** Manejo del Item "Acerca De" del menu "Ayuda" */
	void helpAbout_ActionPerformed(ActionEvent ae) {
		JOptionPane.showMessageDialog(this, new principal_AboutBoxPanel1(),
			"Acerca de DranoNix", JOptionPane.PLAIN_MESSAGE);
	}

	/** Manejo del Item "Cortar..." del menu "Archivo" */
	private void cortarMenu_actionPerformed(ActionEvent ae) {
		// Switches to the file tab, selects the matching radio, runs its handler with a null event
		// and then opens the file browser, so both handlers must accept a null event.
		tabContainer.setSelectedIndex(0);
		archivosContainer.setSelectedRadioCortar(true);
		archivosContainer.radioCortar_actionPerformed(null);
		archivosContainer.examinar_actionPerformed(null);
	}

	/** Manejo del Item "UNIR..." del menu "Archivo" */
	private void unirMenu_actionPerformed(ActionEvent ae) {
		// Same sequence as cutting, using the join radio and its handler.
		tabContainer.setSelectedIndex(0);
		archivosContainer.setSelectedRadioPegar(true);
		archivosContainer.radioPegar_actionPerformed(null);
		archivosContainer.examinar_actionPerformed(null);
	}
	
	public void setBussy (boolean estado) {
		bussy = estado;
	}
	
	public boolean isBussy() {
		return bussy;
	}

	public boolean isSonidoHabilitado() {
		return sonidoOn;
	}
}
