/*
 * Holds the string constants the application shares: the window title, dialog titles, part-file
 * extensions with and without a leading dot, and the classpath locations of the logo and of the
 * sounds played for error and information messages.
 */
package dranonix.utilidades;

public class Constantes {
	public static final String TITULO_PRINCIPAL = "DranoNix v2.1";
	public static final String ERROR = "ERROR";
	
	public static final String EXTENSION_ARCHIVO = ".jg";
	public static final String EXTENSION_CARPETA = ".jz";	
	public static final String EXTENSION_CARPETA_SIN_PUNTO = "jz0";
	public static final String EXTENSION_ARCHIVO_SIN_PUNTO = "jg0";
	
	public static final String UBICACION_ICONO = "/imagen/logo.jpg";
	public static final String UBICACION_SOUND_OK = "/sound/sonido_ok.wav";
	public static final String UBICACION_SOUND_ERROR = "/sound/sonido_er.wav";
	
	public static final String CORRECTO = "Correcto";
	public static final String ATENCION = "ATENCION";
}
