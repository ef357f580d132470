/*
 * Cuts seeded random files into parts with GestionArchivos and joins them back, comparing the
 * rebuilt bytes with the originals. It also checks the part count, the progress bar, the header of
 * part 0, and the codes unirArchivo returns when the target already exists or a part is gone. The
 * last test repeats the folder flow: zip the folder, cut the zip, delete it, join, then unzip.
 */
package dranonix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Random;

import javax.swing.JProgressBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.privovo.zip.ZipUtil;

import dranonix.utilidades.Constantes;
import dranonix.utilidades.ProcesosComunes;

public class GestionArchivosTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	private byte[] escribirAzar(File archivo, int tamanio) throws Exception {
		byte[] datos = new byte[tamanio];
		// Seeding with the size makes the content repeat on every run, so a failure can be
		// reproduced.
		new Random(tamanio).nextBytes(datos);
		archivo.getParentFile().mkdirs();
		Files.write(archivo.toPath(), datos);
		return datos;
	}

	/** Corta en partes de 100 KBytes, como lo pide la pantalla Archivos. */
	private int cortar(File archivo, JProgressBar progreso) throws Exception {
		// The same size and extension the Archivos screen uses, so the parts are named `.jg0`,
		// `.jg1` and so on.
		return GestionArchivos.cortarArchivo(archivo.getPath(), 100,
				ProcesosComunes.calcularEscala(1), Constantes.EXTENSION_ARCHIVO, progreso);
	}

	@Test
	public void cortaYUneUnArchivo() throws Exception {
		File archivo = new File(carpeta.getRoot(), "datos.bin");
		// 300000 bytes at 99990 per part: 3 × 99990 = 299970, leaving 30 bytes for a fourth part.
		byte[] datos = escribirAzar(archivo, 300000);
		JProgressBar progreso = new JProgressBar();

		// Partes de 100000 - 10 bytes: 3 completas y una con el resto.
		assertEquals(4, cortar(archivo, progreso));
		// The bar ends at the number of parts written.
		assertEquals(4, progreso.getValue());
		for (int i = 0; i < 4; i++) {
			assertTrue(new File(archivo.getPath() + ".jg" + i).exists());
		}
		assertFalse(new File(archivo.getPath() + ".jg4").exists());
		DataInputStream parte0 = new DataInputStream(new FileInputStream(archivo.getPath() + ".jg0"));
		// Part 0 starts with an int holding the total number of parts, which the join reads to
		// know how many to expect.
		assertEquals(4, parte0.readInt());
		parte0.close();

		assertTrue(archivo.delete());
		// The original is deleted first so the join has to rebuild it; 1 is the success result.
		assertEquals(1, GestionArchivos.unirArchivo(archivo.getPath() + ".jg0", progreso, true));
		assertArrayEquals(datos, Files.readAllBytes(archivo.toPath()));
	}

	@Test
	public void unirConDestinoExistenteOFaltandoPartes() throws Exception {
		File archivo = new File(carpeta.getRoot(), "datos.bin");
		byte[] datos = escribirAzar(archivo, 250000);
		// A null progress bar is accepted.
		cortar(archivo, null);
		String parte0 = archivo.getPath() + ".jg0";

		byte[] viejo = "viejo".getBytes();
		Files.write(archivo.toPath(), viejo);
		// With the flag true and the target already present, the join returns 3 and leaves the old
		// file untouched.
		assertEquals(3, GestionArchivos.unirArchivo(parte0, true));
		assertArrayEquals(viejo, Files.readAllBytes(archivo.toPath()));
		// With the flag false the existing file is overwritten and the join succeeds.
		assertEquals(1, GestionArchivos.unirArchivo(parte0, false));
		assertArrayEquals(datos, Files.readAllBytes(archivo.toPath()));

		assertTrue(archivo.delete());
		assertTrue(new File(archivo.getPath() + ".jg2").delete());
		// Without `.jg2` the join returns 2 and writes no output file.
		assertEquals(2, GestionArchivos.unirArchivo(parte0, true));
		assertFalse(archivo.exists());
	}

	/** Los pasos de ParticionarCarpetaThread y luego los de UnirThread.unirCarpeta. */
	@Test
	public void particionaYRecuperaUnaCarpeta() throws Exception {
		File origen = new File(carpeta.getRoot(), "docs");
		byte[] datosA = escribirAzar(new File(origen, "a.bin"), 150000);
		byte[] datosB = escribirAzar(new File(origen, "sub/b.bin"), 1000);
		File destino = carpeta.newFolder("destino");
		String nombreDst = destino.getPath() + "/docs";

		ZipUtil.zip(origen.getPath(), nombreDst);
		// Random data does not compress, so the zip stays near 151000 bytes and needs more than
		// one 60-unit part.
		int partes = GestionArchivos.cortarArchivo(nombreDst + ".zip", 60,
				ProcesosComunes.calcularEscala(1), Constantes.EXTENSION_CARPETA, null);
		assertTrue(partes > 1);
		assertTrue(new File(nombreDst + ".zip").delete());

		// The folder extension makes lower-case `.jz` parts.
		assertEquals(1, GestionArchivos.unirArchivo(nombreDst + ".zip.jz0", null, true));
		ZipUtil.unZip(nombreDst + ".zip", destino.getPath() + "/");
		assertArrayEquals(datosA, Files.readAllBytes(new File(destino, "docs/a.bin").toPath()));
		assertArrayEquals(datosB, Files.readAllBytes(new File(destino, "docs/sub/b.bin").toPath()));
	}
}
