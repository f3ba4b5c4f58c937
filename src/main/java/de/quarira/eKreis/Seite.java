package de.quarira.eKreis;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Seite im Anzeigebereich, die Protokoll (NORTH) und Zeichnung (CENTER)
 * aufnimmt. Beim Drucken wird ihr Inhalt auf eine Druckseite eingepasst.
 */
public class Seite extends JPanel implements Printable {

	public Seite() {
		// weiss wie Protokoll und Zeichnung
		setBackground(Color.white);
	}

	/**
	 * Druckt Protokoll und Zeichnung auf die erste Seite, eingepasst in den
	 * bedruckbaren Bereich. Weitere Seiten gibt es nicht.
	 */
	public int print(Graphics g, PageFormat pf, int seitenIndex) {

		// Only index 0 exists. Returning NO_SUCH_PAGE tells the print system that no further pages
		// follow.
		if (seitenIndex > 0)
			return NO_SUCH_PAGE;

		Graphics2D g2d = (Graphics2D)g;
		// Translate before scaling, so that the shift stays in page units and the origin lands at
		// the imageable corner.
		g2d.translate(pf.getImageableX(), pf.getImageableY());
		// One factor for both axes keeps the aspect ratio. For example, 468/500 and 648/600 give
		// min(0.936, 1.08) = 0.936.
		double scale = Math.min(pf.getImageableWidth() / getWidth(),
								pf.getImageableHeight() / getHeight());
		g2d.scale(scale, scale);
		printAll(g2d);
		return PAGE_EXISTS;
	}

	static class LeereKomponente extends JComponent {
		/**
		 * Paints nothing, not even the background, since super is not called.
		 */
		public void paintComponent(Graphics graphics) {
		}
	}

	static class RechteckKomponente extends JComponent {
		public void paintComponent(Graphics graphics) {
			super.paintComponent(graphics);
			// Outlines a fixed 100 by 10 rectangle, independent of component size.
			graphics.drawRect(0, 0, 100, 10);
		}
	}

}
