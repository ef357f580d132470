package dranonix.procesos;

import com.privovo.zip.ZipUtil;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import dranonix.GestionArchivos;
import dranonix.utilidades.Constantes;
import dranonix.view.ArchivosContainer;

import org.apache.commons.lang.StringUtils;

/**
 * Extiende a la clase Thread. Une las partes del archivo.
 */
public class UnirThread extends DranoNixThread {
	
	private String texto;
	
	/** Constructor con todos los super objetos */
	public UnirThread(ArchivosContainer frame, String textoIngresado, 
					  JProgressBar barraProgreso) {
		
		this.padre = frame;
		this.texto = textoIngresado;
		this.progreso = barraProgreso;
	}

	/** Ejecuta la secuencia del Thread */
	public void run() {
		padre.setEnabledBotones(false);
		this.padre.setBussy(true);

		try {
			if (isArchivo()) {
				unirGenerico();
			} else {
				unirCarpeta();
			}
		} catch (IOException ioEx) {
			mostrarError(ioEx);
		} finally {
			padre.setEnabledBotones(true);
			padre.setBussy(false);
		}
	}
	
	private boolean isArchivo() {
		// Only ".jg0" parts are plain files; anything else is joined as a zipped folder.
		return texto.endsWith("." + Constantes.EXTENSION_ARCHIVO_SIN_PUNTO);
	}
	
	/**
	 * Une las partes; si el destino ya existe pregunta si se reemplaza
	 * y, en caso afirmativo, vuelve a intentar sobrescribiendolo.
	 * Devuelve el ultimo resultado de GestionArchivos.unirArchivo.
	 */
	private int unirGenerico() throws IOException {
		// NO_OPTION means the first call, which refuses to overwrite; after a "Yes" the next call
		// has primeraVez false and overwrites.
		int acepto = JOptionPane.NO_OPTION;
		int resultado;
		do {
			resultado = GestionArchivos.unirArchivo(texto, progreso,
					acepto == JOptionPane.NO_OPTION);
			switch (resultado) {
				case 1: { //archivo restaurado
					if (isArchivo()) {
						playSound(JOptionPane.INFORMATION_MESSAGE);
						JOptionPane.showMessageDialog(padre,
								"El archivo se ha recuperado correctamente.",
								Constantes.CORRECTO,
								JOptionPane.INFORMATION_MESSAGE);
					}
					// Not YES_OPTION, so both success and missing parts end the loop.
					acepto = JOptionPane.NO_OPTION;
					break;
				}
				case 2: { //faltan partes
					playSound(JOptionPane.ERROR_MESSAGE);
					JOptionPane.showMessageDialog(padre,
							"Faltan partes para restaurar el archivo.",
							Constantes.ERROR,
							JOptionPane.ERROR_MESSAGE);
					acepto = JOptionPane.NO_OPTION;
					break;
				}
				case 3: { //archivo destino ya existe
					// The loop repeats only if the user chose "Si"; "No" or closing the dialog
					// ends it.
					acepto = opciones();
					break;
				}
				default:
					break;
			}
		} while (acepto == JOptionPane.YES_OPTION);
		return resultado;
	}
	
	private void unirCarpeta() throws IOException {
		// Joining recreates the zip named like the part without its ".jz0" suffix, which is then
		// extracted beside it; only a zip that was just restored is extracted.
		if (unirGenerico() != 1) {
			return;
		}
		String nombreArchivoZip = texto.substring(0, texto.lastIndexOf('.'));
		String path = StringUtils.replaceChars(nombreArchivoZip, '\\', '/');
		// Keeps only the directory part; a name without "/" would make lastIndexOf return -1 and
		// throw.
		path = path.substring(0, path.lastIndexOf('/'));
		ZipUtil.unZip(nombreArchivoZip, path + "/");
		File zip = new File(nombreArchivoZip);
		if (zip != null && zip.delete()) {
			playSound(JOptionPane.INFORMATION_MESSAGE);
			JOptionPane.showMessageDialog(padre,
					"La Carpeta se ha recuperado correctamente.",
					Constantes.CORRECTO,
					JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	/**
	 * Implementacion del showOptionDialog de JOptionPane, que
	 * devuelvo YES si se debe reemplazar el archivo y NO si no
	 */
	private int opciones() {
		Object[] opciones = {"Si", "No"};
		// "No" is the default option so pressing Enter does not overwrite.
		return JOptionPane.showOptionDialog(this.padre,
			"El archivo destino ya existe. Desea reemplazarlo?",
			Constantes.ATENCION, JOptionPane.YES_NO_OPTION, 
			JOptionPane.WARNING_MESSAGE, null, opciones, opciones[1]);
	}
}
