package dranonix;

import javax.swing.JLabel;
import javax.swing.JPanel;

import dranonix.utilidades.Constantes;

/**
 * Panel del dialogo "Acerca de", con el nombre y la version del programa.
 */
public class principal_AboutBoxPanel1 extends JPanel {
	private JLabel labelTitulo = new JLabel();

	public principal_AboutBoxPanel1() {
		labelTitulo.setText(Constantes.TITULO_PRINCIPAL);
		// The panel's default flow layout centers the single title label.
		add(labelTitulo);
	}
}
