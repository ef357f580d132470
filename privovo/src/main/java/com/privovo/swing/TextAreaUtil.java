/*
 * Selects all text of a text component at once, requests focus for it later on the event thread,
 * and adds a listener that selects all of it again each time it gains focus.
 */
package com.privovo.swing;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public class TextAreaUtil {

	
    public static void seleccionarTodo(JTextComponent txtComp) {
        txtComp.selectAll();
           SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                 txtComp.requestFocus();
              }
           });
        // Each call adds one more listener to the component.
        txtComp.addFocusListener(new FocusAdapter() {
           public void focusLost(FocusEvent e) {
           }
           public void focusGained(FocusEvent e) {
              JTextComponent textField = (JTextComponent)e.getSource();
              textField.selectAll();
           }
        });
     }
	
}
