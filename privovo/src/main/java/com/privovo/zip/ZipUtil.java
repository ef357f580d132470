package com.privovo.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

/**
* Libreria que permite aplicar utilidades de ZIP Puede Zipear y Unzipear
* Archivos.
* 
* 
*/
public class ZipUtil {

/**
 * Metodo que crea el archivo zip a partir del path completo del archivo o
 * directorio a comprimir y el nombre que llevará el archivo comprimido.
 * 
 * @param path
 *                 Path del directorio a comprimir.
 * @param nombreArchivoDestino
 *                 Nombre del archivo destino.
 * @throws ZipException
 *                  Si ocurre o algún error.
 */
public static void zip(String path, String nombreArchivoDestino) throws ZipException {
	// A target ending in a slash names a folder, not a file, so it is rejected before anything is
	// created.
	if (nombreArchivoDestino.endsWith("/") || nombreArchivoDestino.endsWith("\\")) {
		throw new ZipException("No se introdujo nombre de archivo destino.");

	}
	ZipOutputStream out = null;
	try {
		if (!nombreArchivoDestino.endsWith(".zip")) {
			nombreArchivoDestino = nombreArchivoDestino + ".zip";
		}
		// Se reemplazan las barras invertidas por Slash
		path = StringUtils.replaceChars(path, '\\', '/');
		// The target's parent folders are created first; a target with no '/' is written in the
		// current folder.
		crearPathCompleto(nombreArchivoDestino);
		out = new ZipOutputStream(new FileOutputStream(nombreArchivoDestino));
		// Entry names start from the last path segment, e.g. "c:/a/docs" gives "/docs", so a file
		// x.txt is stored as "/docs/x.txt".
		Directorio(out, path, path.substring(path.lastIndexOf('/')));
	} catch (IOException ex) {
		ex.printStackTrace();
		throw new ZipException("Ha Ocurrido un error al crear el Archivo. Verificar el path.");

	} catch (Exception exc) {
		exc.printStackTrace();
		throw new ZipException("Ha Ocurrido un error al crear el Archivo. Verificar el path.");
	} finally {
		try {
			if (out != null) {
				out.close();
			}
		} catch (IOException ioex) {
			throw new ZipException("Ha Ocurrido un error inesperado la crear el Archivo.");
		}
	}

}

/**
 * Metodo que permite construir el paquete ZIP.
 * 
 * @param out
 *                 El ZipStream donde estará el zip.
 * @param raizParam
 *                 Directorio de Origen
 * @param carpetaParam
 *                 Carpeta Contenedora / Destino del zip
 * 
 * @throws IOException
 */
private static void Directorio(ZipOutputStream out, String raizParam, String carpetaParam) throws IOException, ZipException {
	String carpeta = StringUtils.replaceChars(carpetaParam, '\\', '/');
	String raiz = StringUtils.replaceChars(raizParam, '\\', '/');
	FileInputStream in = null;
	byte[] buf = new byte[512];
	int len = 0;
	try {
		File carpetaRaiz = new File(raiz);
	// listFiles returns null when the root is not a readable folder; the resulting
	// NullPointerException becomes a ZipException.
	File[] archivos = carpetaRaiz.listFiles();
	for (int i = 0; i < archivos.length; i++) {
		if (archivos[i].isDirectory()) {
			// Subfolders recurse with their own name appended, so the archive keeps the folder
			// structure.
			Directorio(out, archivos[i].getPath(), carpeta + "/" + archivos[i].getName());
		} else {
			in = new FileInputStream(archivos[i]);

			// Entry names always use '/', whatever the platform separator.
			ZipEntry entry = new ZipEntry(carpeta + "/" + archivos[i].getName());
			out.putNextEntry(entry);

			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}

			out.closeEntry();
			in.close();
		}
	}
	} catch (NullPointerException ex) {
		throw new ZipException(ex.getMessage());
	} finally {
		if (in != null) {
			in.close();
		}
	}

}


/***
 * Metodo para el Unzip de archivos. Descomprime el Archivo indicado en la
 * carpeta destino. Si la carpeta destino no existe se crea.
 * 
 * @param archivoZip
 * @param destino
 */
@SuppressWarnings({ "unchecked"
}
)
public static void unZip(String archivoZip, String destino) throws ZipException {
	byte[] buffer = new byte[512];
	int len = 0;
	try {
		ZipFile archivo = new ZipFile(archivoZip);
		// An empty destination is checked against the current folder, while the entry paths are
		// still plain entry names.
		File carpetaDestino = new File(destino.length() == 0 ? "." : destino);
		Enumeration entries = archivo.entries();
		ZipEntry componente;
		FileOutputStream out;
		InputStream input;
		while (entries.hasMoreElements()) {
			componente = (ZipEntry) entries.nextElement();
			// Entry names are joined to destino without a separator, so destino must end with '/'
			// to extract inside it. Every entry is checked before anything is written for it.
			verificarDestino(carpetaDestino, destino + componente.getName());
			// The parent folders of each entry are created before its file is opened; for a folder
			// entry ("name/") this creates the folder itself and no file is opened.
			crearPathCompleto(destino + componente.getName());
			if (componente.isDirectory()) {
				continue;
			}
			out = new FileOutputStream(destino + componente.getName());
			input = archivo.getInputStream(componente);
			len = input.read(buffer);
			while (len != -1) {
				if (len < buffer.length) {
					out.write(buffer, 0, len);
				} else {
					out.write(buffer);
				}
				len = input.read(buffer);
			}
			out.close();
			input.close();
		}
		archivo.close();
	} catch (FileNotFoundException fnfex) {
		throw new ZipException("El archivo solicitado no existe.");
	} catch (IOException ioex) {
		throw new ZipException("Ha ocurrido un error con el archivo ZIP.");
	}
}




	
/**
 * Metoddo para crear una ruta completa que soíto recibe el destino completo del archivo.
 * Ej: c:/miDirectorio/miArchivo.txt crea el directorio miDirectorio si no está creado. 
 * 
 * @param path
 * @throws IOException
 */
private static void crearPathCompleto(String path) throws IOException{
	// Everything before the last '/' is the folder, e.g. "c:/dir/file.txt" gives "c:/dir"; a name
	// with no '/' is in the current folder, which already exists.
	if (path.lastIndexOf("/") == -1) {
		return;
	}
	String pathSinArchivo = path.substring(0,path.lastIndexOf("/"));
	FileUtils.forceMkdir(new File(pathSinArchivo));

}

/**
 * Comprueba que la ruta indicada quede dentro de la carpeta base.
 * 
 * @param base
 * @param ruta
 * @throws IOException
 */
private static void verificarDestino(File base, String ruta) throws IOException {
	String basePath = base.getCanonicalPath();
	String rutaPath = new File(ruta).getCanonicalPath();
	// Canonical paths resolve ".." and links; the separator suffix stops "/out" from matching
	// "/outside".
	if (!rutaPath.equals(basePath) && !rutaPath.startsWith(basePath + File.separator)) {
		throw new ZipException("La entrada del archivo ZIP queda fuera de la carpeta destino.");
	}
}

}
