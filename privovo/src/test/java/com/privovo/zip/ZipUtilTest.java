/*
 * Runs ZipUtil.zip and unZip inside a temporary folder. A target with no file name, a missing
 * archive and an entry that climbs out of the target each raise ZipException. Folder entries and
 * the files inside them are extracted under the target. An empty target puts entries in the
 * working directory.
 */
package com.privovo.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	@Test
	public void rechazaDestinoSinNombreYArchivoInexistente() throws Exception {
		String raiz = carpeta.getRoot().getPath();
		try {
			// A target ending in `/` has no name for the zip, so it must be refused.
			ZipUtil.zip(carpeta.newFolder("docs").getPath(), raiz + "/");
			fail("un destino terminado en / debe rechazarse");
		} catch (ZipException esperada) {
		}
		try {
			ZipUtil.unZip(raiz + "/no_existe.zip", raiz + "/salida/");
			fail("un archivo inexistente debe rechazarse");
		} catch (ZipException esperada) {
		}
	}

	/** Escribe un zip con las entradas dadas; cada archivo guarda su propio nombre. */
	private File crearZip(String nombre, String... entradas) throws Exception {
		File zip = new File(carpeta.getRoot(), nombre);
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		for (String entrada : entradas) {
			out.putNextEntry(new ZipEntry(entrada));
			// Folder entries hold no data.
			if (!entrada.endsWith("/")) {
				// Each file stores its own entry name, so a test can check what was extracted by
				// comparing against the path.
				out.write(entrada.getBytes());
			}
			out.closeEntry();
		}
		out.close();
		return zip;
	}

	@Test
	public void descomprimeEntradasDeCarpetaYDeLaRaiz() throws Exception {
		File destino = carpeta.newFolder("destino");
		ZipUtil.unZip(crearZip("carpetas.zip", "docs/", "docs/x.txt").getPath(), destino.getPath() + "/");
		assertEquals("docs/x.txt", new String(Files.readAllBytes(new File(destino, "docs/x.txt").toPath())));

		// Con destino vacio la entrada queda en la carpeta actual.
		File extraido = new File("ZipUtilTest.txt");
		try {
			ZipUtil.unZip(crearZip("raiz.zip", extraido.getName()).getPath(), "");
			assertTrue(extraido.isFile());
		} finally {
			extraido.delete();
		}
	}

	@Test
	public void rechazaEntradaFueraDelDestino() throws Exception {
		// `../x` would land in the temporary root next to destino, outside the target.
		File zip = crearZip("malo.zip", "../x");
		File destino = carpeta.newFolder("destino");
		try {
			ZipUtil.unZip(zip.getPath(), destino.getPath() + "/");
			fail("una entrada que sale del destino debe rechazarse");
		} catch (ZipException esperada) {
		}
		// The refusal must come before anything is written outside the target.
		assertFalse(new File(carpeta.getRoot(), "x").exists());
	}
}
