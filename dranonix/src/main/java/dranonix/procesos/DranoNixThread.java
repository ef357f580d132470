package dranonix.procesos;

import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import dranonix.utilidades.Constantes;
import dranonix.utilidades.ProcesosComunes;
import dranonix.view.DranoNixContainer;

import org.apache.commons.lang.StringUtils;

/**
 * Thread Generico.
 */
public class DranoNixThread extends Thread {
	
	protected double tamanio;
	
	protected JProgressBar progreso;
	
	protected DranoNixContainer padre;
	
	protected void playSound(int tipo) {
		// Sound is played only when the owning container reports it enabled.
		if (padre.isSonidoHabilitado()) {
			ProcesosComunes.playSound(tipo);
		}
	}
	
	/**
	 * Muestra el error de entrada/salida: solo el texto entre el primer "(" y el siguiente ")"
	 * del mensaje, o el mensaje entero si no los tiene.
	 */
	protected void mostrarError(IOException ioEx) {
		playSound(JOptionPane.ERROR_MESSAGE);
		JOptionPane.showMessageDialog(padre,
			StringUtils.defaultString(StringUtils.substringBetween(
				ioEx.getMessage(), "(", ")"), ioEx.getMessage()),
			Constantes.ERROR, JOptionPane.ERROR_MESSAGE);
	}
}
