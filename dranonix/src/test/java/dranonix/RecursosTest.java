/*
 * Checks that the logo and both sounds named in Constantes resolve on the classpath relative to
 * DranoNix, and that the logo image finishes loading. The playSound calls only need to return
 * without throwing for both message types.
 */
package dranonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.MediaTracker;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.junit.Test;

import dranonix.utilidades.Constantes;
import dranonix.utilidades.ProcesosComunes;

public class RecursosTest {

	@Test
	public void elLogoYLosSonidosEstanEnElClasspath() {
		ImageIcon logo = new ImageIcon(DranoNix.class.getResource(Constantes.UBICACION_ICONO));
		assertEquals(MediaTracker.COMPLETE, logo.getImageLoadStatus());
		assertNotNull(DranoNix.class.getResource(Constantes.UBICACION_SOUND_OK));
		assertNotNull(DranoNix.class.getResource(Constantes.UBICACION_SOUND_ERROR));
		ProcesosComunes.playSound(JOptionPane.ERROR_MESSAGE);
		ProcesosComunes.playSound(JOptionPane.INFORMATION_MESSAGE);
	}
}
