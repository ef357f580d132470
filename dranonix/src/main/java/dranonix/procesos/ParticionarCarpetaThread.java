/*
 * Splits a folder by zipping it and then cutting the zip into parts that carry the folder suffix.
 * The destination name is the destination folder plus the source's last path segment; ZipUtil.zip
 * gets that name without ".zip", while the cut reads the name with ".zip" appended. The temporary
 * zip is then deleted, and success is announced only if that delete succeeds.
 */
package dranonix.procesos;

import com.privovo.zip.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import dranonix.GestionArchivos;
import dranonix.utilidades.Constantes;
import dranonix.utilidades.ProcesosComunes;
import dranonix.view.CortarCarpetaContainer;

import org.apache.commons.lang.StringUtils;

public class ParticionarCarpetaThread extends DranoNixThread {
	
	private String carpetaSrc;
	
	private String carpetaDst;
	
	private int indexComboEscala;
	
	public ParticionarCarpetaThread (CortarCarpetaContainer frame,
									 String source,
									 String destino,
									 int comboEscala,
									 double tamanioSeleccionado,
									 JProgressBar barraProg) {
		
		padre = frame;
		carpetaSrc = source;
		carpetaDst = destino;
		indexComboEscala = comboEscala;
		tamanio = tamanioSeleccionado;
		progreso = barraProg;
	}

	/* (sin Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		int partes, indice, escala;
		padre.setEnabledBotones(false);
		padre.setBussy(true);

		String nombreOrigen = StringUtils.replace(carpetaSrc, "\\", "/");
		String nombreDst = StringUtils.replace(carpetaDst, "\\", "/");
		// With "C:\datos\fotos" and "D:\out" the backslashes become "/", the segment "/fotos" is
		// kept, and the zip base becomes "D:/out/fotos"; with no slash the whole source name is
		// appended.
		indice = nombreOrigen.lastIndexOf("/");
		if (indice == -1)
			indice = 0;
		nombreDst = nombreDst + nombreOrigen.substring(indice);
		try {
			ZipUtil.zip(carpetaSrc, nombreDst);
			escala = ProcesosComunes.calcularEscala(indexComboEscala);
			partes = GestionArchivos.cortarArchivo(nombreDst + ".zip",
												   tamanio, escala, Constantes.EXTENSION_CARPETA, 
												   progreso);
			if (partes > 0) {
				String msg = "La Carpeta fue dividida en ";
				if (partes == 1)
					msg = msg + "1 parte.";
				else 
					msg = msg + partes + " partes";
				File zip = new File(nombreDst + ".zip");
				if (zip != null && zip.delete()) {
					playSound(JOptionPane.INFORMATION_MESSAGE);
					JOptionPane.showMessageDialog(padre, msg, Constantes.CORRECTO,
												  JOptionPane.INFORMATION_MESSAGE);
				}
			}
		} catch (ZipException zipEx) {
			// ZipException extends IOException, so this earlier catch gives zip failures a fixed
			// message instead of going through mostrarError.
			playSound(JOptionPane.ERROR_MESSAGE);
			JOptionPane.showMessageDialog(padre, "No se pudo comprimir la " +
										  "carpeta.", Constantes.ERROR,
										  JOptionPane.ERROR_MESSAGE);
		} catch (IOException ioEx) {
			mostrarError(ioEx);
		} finally {
			// The folder fields are cleared whatever the outcome, along with re-enabling the
			// buttons.
			padre.setEnabledBotones(true);
			((CortarCarpetaContainer)padre).vaciarCarpetas();
			padre.setBussy(false);
		}
	}
}
