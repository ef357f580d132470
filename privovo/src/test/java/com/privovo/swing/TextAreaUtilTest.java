/*
 * Checks that seleccionarTodo selects the whole text at once and also registers a focus listener
 * that selects it again.
 */
package com.privovo.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

import org.junit.Test;

public class TextAreaUtilTest {

	@Test
	public void seleccionaTodoAhoraYAlGanarElFoco() {
		JTextField campo = new JTextField("hola mundo");
		TextAreaUtil.seleccionarTodo(campo);
		assertEquals("hola mundo", campo.getSelectedText());

		campo.select(0, 0);
		assertNull(campo.getSelectedText());
		FocusListener[] oyentes = campo.getFocusListeners();
		// The last listener is taken as the one seleccionarTodo added; it is called directly
		// instead of moving real focus.
		oyentes[oyentes.length - 1].focusGained(new FocusEvent(campo, FocusEvent.FOCUS_GAINED));
		assertEquals("hola mundo", campo.getSelectedText());
	}
}
