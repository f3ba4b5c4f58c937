package de.quarira.eKreis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ignores every action event; the Optionen reference is stored but never read.
 */
class Optionen$5 implements ActionListener {
   private final Optionen optionen;

   Optionen$5(Optionen optionen) {
      this.optionen = optionen;
   }

   public void actionPerformed(ActionEvent event) {
   }
}
