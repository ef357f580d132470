package dranonix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import javax.swing.JProgressBar;

/**
 * Split parts are named base + extension + index; part 0 starts with a 4-byte int holding the part
 * count, which the join reads back.
 */
public class GestionArchivos {

	/**
	 * Recibe un nombre y un tamanio, y los utiliza para dividir un archivo
	 * en mas de una parte. Devuelve la cantidad de partes que fue dividido.
	 */
	public static int cortarArchivo (String nombreArchivo, double tamanioM,
	                                 int escala, String extension) throws IOException {
		return cortarArchivo (nombreArchivo, tamanioM, escala, extension, null);
	}
	
	/**
	 * Recibe un nombre, tamanio y una JProgressBar, y los utiliza para
	 * dividir un un archivo en mas de una parte. Devuelve la cantidad de
	 * partes en que fue dividido y actualiza la JProgressBar.
	 */
	public static int cortarArchivo (String nombreArchivo, double tamanioM,
	                                 int escala, String extension, JProgressBar progreso) throws IOException {
		//Instanciamos todos
		File archivo = new File(nombreArchivo);

		FileChannel origen = null;
		FileChannel destino = null;

		// Ten bytes are subtracted from each part's size; a result below 1 falls back to 10 bytes
		// per part. E.g. 1.44 with scale 1000000 gives 1439990.
		int tamanioBytes = (int)(tamanioM * escala)-10;
		if (tamanioBytes < 1)
			tamanioBytes = 10;

		// Integer division plus one, so an exact multiple still gets one extra, empty part; the
		// long length is divided before the count is cast to int.
		int cantPartes = (int)(archivo.length() / tamanioBytes) + 1;

		if (progreso != null) {
			progreso.setValue(0);
			progreso.setMaximum(cantPartes);
		}

		//Origen
		origen = new FileInputStream(archivo).getChannel();
		long tamanio = origen.size();
		int j = 0;
		while (j < cantPartes) {
			// The position is set explicitly for each part, so a short read into the previous part
			// does not shift later parts.
			origen = origen.position(j * (long)tamanioBytes);

			//Destino
			FileOutputStream salida = new FileOutputStream(nombreArchivo +
			                                               extension + j);
			destino = salida.getChannel();
			// Only part 0 carries the 4-byte header, so it is 4 bytes larger than the others.
			if(j==0){
				 ByteBuffer byteBuffer=ByteBuffer.allocate(4);
				 byteBuffer.putInt(cantPartes);
				 byteBuffer.rewind();
				 destino.write(byteBuffer);
			}
			// The last part copies only the bytes left; transferFrom writes after the header in
			// part 0 because it starts at destino.size().
			if((tamanio-origen.position())<tamanioBytes)
				destino.transferFrom(origen, destino.size(),
				                     tamanio-origen.position());
			else
				destino.transferFrom(origen, destino.size(), tamanioBytes);

			//cerramos
			destino.close();
			salida.close();

			if (progreso != null) {
				progreso.setValue(j + 1);
			}
			j++;
		}
		// Only the last destination channel is checked here; earlier ones were already closed
		// inside the loop.
		if (origen.isOpen())
			origen.close();
		if (destino.isOpen())
			destino.close();
		return cantPartes;
	}

	/**
	 * Recibe un nombre de archivo y une sus partes. Devuelve 1 si se
	 * restauro, 2 si faltan partes, 3 si el destino ya existe y 0 ante
	 * cualquier otro error.
	 */
	public static int unirArchivo(String nombreArchivo, boolean primeraVez)
		throws IOException {
		return unirArchivo(nombreArchivo, null, primeraVez);
	}

	/**
	 * Recibe un nombre de archivo, une sus partes y actualiza la
	 * JProgressBar. Devuelve 1 si se restauro, 2 si faltan partes, 3 si
	 * el destino ya existe y 0 ante cualquier otro error.
	 */
	public static int unirArchivo(String nombreArchivo,
	                              JProgressBar progreso, boolean primeraVez)
		throws IOException {
		FileChannel destino = null;
		FileChannel origen = null;
		ByteBuffer buffer;

		// Drops the last character of the name; assumes a one-digit index so "x.jg0" gives the
		// prefix "x.jg".
		String nombreParte = nombreArchivo.substring(0,
		                                             nombreArchivo.length()-1);

		// The extension runs from the last dot, e.g. ".jg0", and the output file is the name up to
		// its first occurrence.
		String extension = nombreArchivo.substring(
		    nombreArchivo.lastIndexOf('.'),
		    nombreArchivo.length());

		if (progreso != null) {
			progreso.setValue(0);
		}

		try {
			// When primeraVez is false an existing output is overwritten after the user agreed to
			// replace it.
			if (existeArchivo(nombreArchivo.substring(
			    0, nombreArchivo.indexOf(extension))) && primeraVez) {
				return 3;
			}

			destino = new FileOutputStream ( nombreArchivo.substring
			                                     (0,nombreArchivo.indexOf(extension))).getChannel();
			origen = new FileInputStream (nombreParte + "0").getChannel();
			buffer = ByteBuffer.allocate(4);
			origen.read(buffer);
			buffer.rewind();
			// The part count comes from the header of part 0; the rest of part 0 is copied after
			// those 4 bytes.
			int cantPartes = buffer.getInt();

			if (progreso != null) {
				progreso.setMaximum(cantPartes);
				progreso.setValue(1);
			}

			origen.transferTo(origen.position(),origen.size()-origen.position(),destino);
			origen.close();
			// Parts 1..n-1 are appended in order with no header, so the order of the loop defines
			// the file contents.
			for(int i = 1 ; i < cantPartes ; i++) {

				FileInputStream entrada = 
				    	new FileInputStream(nombreParte + i);
				origen = entrada.getChannel();

				origen.transferTo(0, origen.size(), destino);

				origen.close();
				entrada.close();

				if (progreso != null) {
					progreso.setValue(i + 1);
				}
			}
			return 1;
		} catch (FileNotFoundException fex) {
			// A missing part deletes the partial output and reports 2; the other errors keep
			// whatever was written. destino is null when the output itself could not be created.
			if (destino != null)
				destino.close();
			new File(nombreArchivo.substring
			    (0,nombreArchivo.indexOf(extension))).delete();
			return 2;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		} finally {
			if (origen != null && origen.isOpen())
				origen.close();
			if (destino != null && destino.isOpen()) 
				destino.close();
		}
	}
	
	private static boolean existeArchivo (String nombre) {
		File archivo = new File(nombre);
		// Existence is tested as readability, so an unreadable existing file counts as absent.
		return (archivo.canRead());
	}
}
