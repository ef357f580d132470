package com.privovo.zip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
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

	@Test
	public void rechazaEntradaFueraDelDestino() throws Exception {
		File zip = new File(carpeta.getRoot(), "malo.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		out.putNextEntry(new ZipEntry("../x"));
		out.write("fuera".getBytes());
		out.closeEntry();
		out.close();
		File destino = carpeta.newFolder("destino");
		try {
			ZipUtil.unZip(zip.getPath(), destino.getPath() + "/");
			fail("una entrada que sale del destino debe rechazarse");
		} catch (ZipException esperada) {
		}
		assertFalse(new File(carpeta.getRoot(), "x").exists());
	}
}
