package de.quarira.eKreis;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

class Seite$2 extends JComponent {
   public void paintComponent(Graphics graphics) {
      super.paintComponent(graphics);
      Graphics2D g2d = (Graphics2D)graphics;
      // Outlines a fixed 100 by 10 rectangle, independent of component size.
      g2d.drawRect(0, 0, 100, 10);
   }
}
