package de.quarira.eKreis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ignores every action event; the Optionen reference is stored but never read.
 */
class Optionen$4 implements ActionListener {
   private final Optionen optionen;

   Optionen$4(Optionen optionen) {
      this.optionen = optionen;
   }

   public void actionPerformed(ActionEvent event) {
   }
}
