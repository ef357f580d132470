package dranonix;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import dranonix.utilidades.Constantes;

/**
 * Crea los filtro para los tipos de archivos que se van a mostrar
 */
public class Filtro extends FileFilter {

	/**
	 * Implementacion del metodo FileFilter que determina si se debe
	 * mostrar o no un archivo de acuerdo a su nombre.
	 */
	public boolean accept(File f) {
		// Directories are always accepted so the chooser can still navigate into them.
		if (f.isDirectory()) {
			return true;
		}

		String extension = extensionArchivo(f.getName());
		if (extension != null) {
			if (extension.equals(Constantes.EXTENSION_ARCHIVO_SIN_PUNTO)||extension.equals(Constantes.EXTENSION_CARPETA_SIN_PUNTO)) {
				return true;
			} else
				return false;
		}
		return false;
	}
	
	public String getDescription() {
		return "Archivos DranoNix (*.jg0, *.jz0)";
	}
	
	/**
	 * Obtiene la extension de un archivo a partir de su nombre
	 */
	private String extensionArchivo(String arch) {
		String ext = null;
		// A dot at index 0 (hidden name like ".jg0") or as the last character yields no extension,
		// so such files are rejected.
		int index = arch.lastIndexOf('.');
		if (index > 0 && index < arch.length() - 1)
			ext = arch.substring(index + 1).toLowerCase();
		return ext;
	}
}
