package dranonix.procesos;

import javax.swing.JProgressBar;

import dranonix.utilidades.ProcesosComunes;
import dranonix.view.DranoNixContainer;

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
}
