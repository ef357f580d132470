package dranonix;

import javax.swing.JFrame;

/**
 * Inicio del programa: crea la ventana principal y la muestra.
 */
public class DranoNix {

	public static void main(String[] args) {
		Principal principal = new Principal();
		// Closing the window ends the whole program, not just the frame.
		principal.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		principal.setVisible(true);
	}
}
