package de.quarira.eKreis;

import java.awt.Graphics;

import javax.swing.JComponent;

class Seite$1 extends JComponent {
   /**
    * Paints nothing, not even the background, since super is not called.
    */
   public void paintComponent(Graphics graphics) {
   }
}
