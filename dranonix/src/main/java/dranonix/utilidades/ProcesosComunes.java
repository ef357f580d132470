package dranonix.utilidades;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.URL;

import javax.swing.JOptionPane;

import dranonix.DranoNix;

public class ProcesosComunes {

  public ProcesosComunes() {
  }

  /**
   * Maps the scale combo index to a decimal multiplier: 0 gives 1000000 and 1 gives 1000. Any
   * other index gives 0, so a size times that scale is 0. For example, 1.38 at index 0 becomes
   * 1380000 bytes.
   */
  public static int calcularEscala(int indice) {
    int multiplicador = 0;
      switch (indice) {
      case 0: //MBytes
        multiplicador = 1000000;
        break;
      case 1: //KBytes
        multiplicador = 1000;
        break;
        default:
        break;
    }
    return multiplicador;
  }

  /**
   * Receives the JOptionPane message type from showMessage. ERROR_MESSAGE (0) plays the error clip
   * and INFORMATION_MESSAGE (1) the OK clip. Any other type leaves the path empty before the
   * lookup.
   */
  public static void playSound(int indiceTipo) {
    String ubicacionSound = "";
    switch (indiceTipo) {
    	case JOptionPane.ERROR_MESSAGE:
    		ubicacionSound = Constantes.UBICACION_SOUND_ERROR;
	        break;
    	case JOptionPane.INFORMATION_MESSAGE:
    		ubicacionSound = Constantes.UBICACION_SOUND_OK;
      		break;
    	default:
    		break;
    }
    // Resolves the path against the classpath through DranoNix, so the sound files must be packaged
    // as resources beside that class.
    URL cb = DranoNix.class.getResource(ubicacionSound);
    AudioClip sound = Applet.newAudioClip(cb);
    sound.play();
  }
}
