/*
 * Runs a file split on its own thread: it disables the parent's buttons and marks it busy, hands
 * the path, size, scale, suffix and progress bar to GestionArchivos.cortarArchivo, then announces
 * how many parts were written.
 */
package dranonix.procesos;

import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import dranonix.GestionArchivos;
import dranonix.utilidades.Constantes;
import dranonix.view.ArchivosContainer;

/**
 * Extiende a la clase Thread. Particiona un archivo en varias partes.
 */
public class ParticionArchivoThread extends DranoNixThread {
	
	private String texto;
	
	private int escala;
	
	private String extension;
	
	public ParticionArchivoThread (ArchivosContainer frame,
								   String textoIngresado,
								   double tamanioIngresado,
								   int escalaIngresada,
								   String extensionArchivo,
								   JProgressBar barraProgreso) {
		
		this.padre = frame;
		this.texto = textoIngresado;
		this.tamanio = tamanioIngresado;
		this.escala = escalaIngresada;
		this.extension = extensionArchivo;
		this.progreso = barraProgreso;
	}

	/** Ejecuta la secuencia de la clase */
	public void run() {
		int partes;
		try {
			//antes
			this.padre.setEnabledBotones(false);
			this.padre.setBussy(true);
			
			// Each part holds tamanio times escala minus 10 bytes, so 1.5 with escala 1024 gives
			// 1526-byte parts, and the count is the file length divided by that, plus one.
			partes = GestionArchivos.cortarArchivo(texto, tamanio, escala, 
												   extension, progreso);
			//despues
			if (partes > 0) {
				String msg = "El Archivo fue dividido en ";
				if (partes == 1)
					msg = msg + "1 parte.";
				else 
					msg = msg + partes + " partes";
					
				this.playSound(JOptionPane.INFORMATION_MESSAGE);
				//Mensaje de OK
				JOptionPane.showMessageDialog(padre,
					msg,Constantes.CORRECTO,JOptionPane.INFORMATION_MESSAGE);
			}
		} catch (IOException ioEx) {
			mostrarError(ioEx);
		} finally {
			// Runs after success or an IOException alike, so the buttons come back and the busy
			// flag clears either way.
			padre.setEnabledBotones(true);
			padre.setBussy(false);
		}
	}
}
