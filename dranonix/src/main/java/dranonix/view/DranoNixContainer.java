/*
 * Base class for the panels: it keeps the parent Principal and makes each subclass build itself
 * and toggle its controls. Busy and sound flags are read from and written to the parent.
 */
package dranonix.view;

import java.awt.Container;

import javax.swing.JOptionPane;

import dranonix.Principal;
import dranonix.utilidades.ProcesosComunes;

public abstract class DranoNixContainer extends Container {
  protected Principal superFrame;

  protected abstract void jbInit();
  
  public abstract void setEnabledBotones(boolean valor);

  protected void showMessage(String msg, String titulo, int tipo) {
    // The sound starts before the dialog opens, because showMessageDialog blocks until it is
    // dismissed.
    if (this.isSonidoHabilitado()) {
      ProcesosComunes.playSound(tipo);
    }
    JOptionPane.showMessageDialog(this, msg, titulo, tipo);
  }
  
   public void setBussy(boolean estado) {
         this.superFrame.setBussy(estado);
   }
   
   public boolean isSonidoHabilitado() {
       return this.superFrame.isSonidoHabilitado();
   }
}
