package de.quarira.eKreis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class Optionen$6 implements ActionListener {
   private final JDialog dialog;
   private final Optionen optionen;

   Optionen$6(Optionen optionen, JDialog dialog) {
      this.optionen = optionen;
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      // Only disposes the captured dialog, discarding it without touching Optionen state.
      this.dialog.dispose();
   }
}
