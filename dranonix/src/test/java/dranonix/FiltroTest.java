/*
 * Checks that Filtro accepts folders and only the first part of a cut file: `.jg0`, and `.JZ0` in
 * upper case too. It rejects a later part, a name made only of the extension, and a name ending in
 * a bare dot.
 */
package dranonix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FiltroTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	@Test
	public void muestraCarpetasYSoloPartesDranoNix() {
		Filtro filtro = new Filtro();
		File raiz = carpeta.getRoot();
		assertTrue(filtro.accept(raiz));
		assertTrue(filtro.accept(new File(raiz, "datos.bin.jg0")));
		assertTrue(filtro.accept(new File(raiz, "docs.zip.JZ0")));
		assertFalse(filtro.accept(new File(raiz, "datos.bin.jg1")));
		// There is nothing before the extension here, so even a first-part suffix is not enough.
		assertFalse(filtro.accept(new File(raiz, ".jg0")));
		assertFalse(filtro.accept(new File(raiz, "datos.")));
	}
}
