/*
 * Drives the program through its menus as a user would, after a fresh start, and checks the window
 * title, the project entries in the view menu, reading geometry, the options dialog, calculating,
 * printing, saving and reopening. Before every test, starten disposes all windows, resets the
 * static project state and runs eKreis.main, so each test begins with one project named
 * "unbenannt". Menu actions that open a modal dialog are started with klickSpaeter and then
 * awaited with warteAufDialog, since a blocking click on the event thread would not return while
 * the dialog is open. The drawing is checked by rendering it into an image and counting pixels of
 * one exact colour.
 */
package de.quarira.eKreis;

import static de.quarira.eKreis.Oberflaeche.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Die Arbeitsablaeufe des Programms ueber seine Menues, so wie eKreis.main
 * die Klassen zusammenfuegt.
 */
public class ProgrammTest {

	/** vier Punkte im Quadrat: groesster Kreis ist der Dreipunktkreis r = 5 um den Ursprung */
	static final String QUADRAT = "10\n0\n5 0\n0 5\n-5 0\n0 -5\n";

	/**
	 * Each test gets a fresh directory for its .dat and .ek files, removed after the test.
	 */
	@Rule
	public TemporaryFolder ordner = new TemporaryFolder();

	@Before
	public void starten() throws Exception {
		// Disposes every window and sets Projekt.projektliste and Projekt.aktuell to null before
		// the program starts again.
		Oberflaeche.starten();
	}

	@Test
	public void startOeffnetFensterMitProjektUnbenannt() throws Exception {
		assertTrue(Hauptfenster.aktuell.isShowing());
		assertEquals("EingeschrKreis - unbenannt", Hauptfenster.aktuell.getTitle());
		assertEquals("unbenannt", Projekt.aktuell.name);
		// The view menu holds one item per open project, so a fresh start shows exactly one.
		assertEquals(1, Hauptfenster.aktuell.hauptmenu.ansicht.getItemCount());

		// EingeschrKreis.main meldet sich und startet ebenso
		aufraeumen();
		// System.out is swapped for a buffer to capture the start message; the finally block
		// restores it so a failing call does not leave output redirected for later tests.
		PrintStream alt = System.out;
		ByteArrayOutputStream aus = new ByteArrayOutputStream();
		System.setOut(new PrintStream(aus, true));
		try {
			aufEdt(() -> EingeschrKreis.main(new String[0]));
		} finally {
			System.setOut(alt);
		}
		assertTrue(aus.toString().startsWith("EingeschrKreis funkt ..."));
		assertTrue(Hauptfenster.aktuell.isShowing());
		assertEquals("EingeschrKreis - unbenannt", Hauptfenster.aktuell.getTitle());
	}

	@Test
	public void projekteAnlegenWechselnUndSchliessen() throws Exception {
		Projekt erstes = Projekt.aktuell;
		JMenu ansicht = Hauptfenster.aktuell.hauptmenu.ansicht;

		// "Neu" adds a second project named "unbenannt1", makes it current and adds a second view
		// menu item.
		klick("Neu");
		Projekt zweites = Projekt.aktuell;
		assertNotSame(erstes, zweites);
		assertEquals("EingeschrKreis - unbenannt1", Hauptfenster.aktuell.getTitle());
		assertEquals(2, ansicht.getItemCount());

		// Clicking the first view item makes the first project current again, and the title
		// follows the current project.
		aufEdt(() -> ansicht.getItem(0).doClick());
		assertSame(erstes, Projekt.aktuell);
		assertEquals("EingeschrKreis - unbenannt", Hauptfenster.aktuell.getTitle());

		// Closing the current first project makes the remaining one current and removes the closed
		// project's item.
		klick("Projekt Schlie\u00dfen");
		assertSame(zweites, Projekt.aktuell);
		assertEquals(1, ansicht.getItemCount());
		assertEquals("unbenannt1", ansicht.getItem(0).getText());

		// nach dem letzten Projekt wird ein neues leeres angelegt
		klick("Projekt Schlie\u00dfen");
		// Closing the last project makes a new empty one named "unbenannt" current, so the menu
		// again has one item.
		assertNotSame(zweites, Projekt.aktuell);
		assertEquals("unbenannt", Projekt.aktuell.name);
		assertEquals(1, ansicht.getItemCount());
	}

	@Test
	public void geometrieEinlesenZeigtRingUndPunkte() throws Exception {
		// The test expects grey (128,128,128) pixels only once a geometry has been read.
		assertEquals(0, farbPunkte(zeichnung(), new Color(128, 128, 128)));
		File datei = datei(ordner.getRoot(), "ring.dat", "10\n3\n5 5\n-6 2\n");
		DateiFilter dat = Hauptfenster.aktuell.dat;
		// The filter accepts directories and names ending in ".dat" in any case, and rejects ".ek"
		// files.
		assertTrue(dat.accept(datei) && dat.accept(ordner.getRoot()));
		assertFalse(dat.accept(new File(ordner.getRoot(), "x.ek")));

		// Clicks later, waits up to 200 times 50 ms for the chooser to show, approves the file and
		// waits for the chooser to close.
		geometrieEinlesen(datei);

		PunktSatz ps = Projekt.aktuell.ps;
		assertEquals(10.0, ps.rka, 0);
		assertEquals(3.0, ps.rki, 0);
		assertEquals(2, ps.punkte.size());
		assertEquals("EingeschrKreis - ring.dat", Hauptfenster.aktuell.getTitle());
		assertEquals("ring.dat", Projekt.aktuell.rb.getText());
		BufferedImage bild = zeichnung();
		// The top left pixel is white, the background colour of the drawing.
		assertEquals(Color.white.getRGB(), bild.getRGB(0, 0));
		assertTrue(farbPunkte(bild, new Color(128, 128, 128)) > 0);
		assertTrue(farbPunkte(bild, Color.black) > 0);
	}

	@Test
	public void optionenSetzenAbbrechenUndStandardwerte() throws Exception {
		// QUADRAT has outer radius 10, inner radius 0 and four points at distance 5 on the axes.
		geometrieEinlesen(datei(ordner.getRoot(), "q.dat", QUADRAT));
		Optionen opt = Projekt.aktuell.optionen;

		// klickSpaeter is needed because the options dialog is modal and klick would block in
		// invokeAndWait until it closed.
		klickSpaeter("Optionen ...");
		JDialog dialog = warteAufDialog("Optionen ...");
		aufEdt(() -> {
			opt.xySymmetrie.setSelected(true);
			opt.tolFeld.setText("0.05");
			opt.anzEKreisFeld.setText("3");
			// The edits take effect only through "Setzen", which also passes symmetry and
			// tolerance on to the project's PunktSatz.
			finde(dialog, JButton.class, "Setzen").doClick();
		});
		warteBisZu(dialog);
		assertEquals(PunktSatz.XYSymmetrie, opt.symmetrie);
		assertEquals(0.05, opt.tol, 0);
		assertEquals(3, opt.anzDarstellEKreis);
		assertEquals(PunktSatz.XYSymmetrie, Projekt.aktuell.ps.symmetrie);
		assertEquals(0.05, Projekt.aktuell.ps.tol, 0);

		// On reopening the dialog shows the stored values; "Abbrechen" drops the new edits, so XY
		// and 0.05 remain.
		klickSpaeter("Optionen ...");
		JDialog abbrechen = warteAufDialog("Optionen ...");
		aufEdt(() -> {
			assertTrue(opt.xySymmetrie.isSelected());
			opt.keineSymmetrie.setSelected(true);
			opt.tolFeld.setText("1");
			finde(abbrechen, JButton.class, "Abbrechen").doClick();
		});
		warteBisZu(abbrechen);
		assertEquals(PunktSatz.XYSymmetrie, opt.symmetrie);
		assertEquals(0.05, opt.tol, 0);

		klickSpaeter("Optionen ...");
		JDialog standard = warteAufDialog("Optionen ...");
		// "Standardwerte" restores the default symmetry, tolerance and circle count.
		aufEdt(() -> finde(standard, JButton.class, "Standardwerte").doClick());
		warteBisZu(standard);
		assertEquals(PunktSatz.KeineSymmetrie, opt.symmetrie);
		assertEquals(PunktSatz.stdTol, opt.tol, 0);
		assertEquals(Optionen.stdAnzDarstellEKreis, opt.anzDarstellEKreis);
	}

	@Test
	public void falscheToleranzMeldetFehlerUndLaesstDialogOffen() throws Exception {
		Optionen opt = Projekt.aktuell.optionen;
		klickSpaeter("Optionen ...");
		JDialog dialog = warteAufDialog("Optionen ...");
		aufEdt(() -> opt.tolFeld.setText("abc"));
		// invokeLater instead of aufEdt, because "Setzen" opens the modal error message and would
		// block invokeAndWait.
		javax.swing.SwingUtilities.invokeLater(() -> finde(dialog, JButton.class, "Setzen").doClick());

		JDialog fehler = warteAufDialog("Eingabefehler");
		JOptionPane meldung = finde(fehler, JOptionPane.class, null);
		assertEquals("Fehler bei der Angabe der Toleranz!", meldung.getMessage());
		// Setting the pane's value to OK closes the message as if OK had been pressed.
		aufEdt(() -> meldung.setValue(JOptionPane.OK_OPTION));
		warteBisZu(fehler);

		// After invalid input the options dialog stays open and the tolerance keeps its default.
		assertTrue(dialog.isShowing());
		assertEquals(PunktSatz.stdTol, opt.tol, 0);
		aufEdt(() -> finde(dialog, JButton.class, "Abbrechen").doClick());
	}

	@Test
	public void berechnenZeigtFortschrittProtokollUndHoechstensSovieleKreise() throws Exception {
		geometrieEinlesen(datei(ordner.getRoot(), "q.dat", QUADRAT));
		// Limits the drawing to one circle, so only the largest should appear in red.
		Projekt.aktuell.optionen.setAnzDarstellEKreis(1);

		klick("Berechnen");

		// After the calculation the progress dialog stays showing, with the bar at 100 and OK
		// enabled.
		JDialog rechne = warteAufDialog("rechne ...");
		assertEquals(100, finde(rechne, JProgressBar.class, null).getValue());
		assertTrue(finde(rechne, JTextArea.class, null).getText()
			.startsWith("Es wurden 4 Punkte zur Berechnung uebergeben!"));
		assertTrue(finde(rechne, JButton.class, "OK").isEnabled());
		Protokoll ptk = Hauptfenster.aktuell.ptk;
		// The protocol is placed into the page container cont.
		assertSame(Hauptfenster.aktuell.cont, ptk.getParent());
		assertEquals(5.0, Double.parseDouble(ptk.radius.getText()), 1e-9);
		BufferedImage protokoll = new BufferedImage(ptk.getWidth(), ptk.getHeight(), BufferedImage.TYPE_INT_RGB);
		aufEdt(() -> ptk.paint(protokoll.createGraphics()));
		assertEquals(Color.white.getRGB(), protokoll.getRGB(0, 0));

		// nur der groesste Kreis (r = 5 um den Mittelpunkt) ist rot gezeichnet: Massstab 20.5,
		// Mittelpunkt bei (240, 245)
		BufferedImage bild = zeichnung();
		// With scale 20.5 the circle of radius 5 has 5 x 20.5 = 102.5 px radius around (240, 245);
		// every red pixel must lie within 3 px of it, so no second circle is red.
		int rot = 0;
		for (int x=0; x<bild.getWidth(); x++)
			for (int y=0; y<bild.getHeight(); y++)
				if (bild.getRGB(x, y) == Color.red.getRGB()) {
					rot++;
					assertEquals(102.5, Math.hypot(x - 240, y - 245), 3);
				}
		// More than 100 red pixels proves the circle was drawn at all, not just that no stray red
		// exists.
		assertTrue(rot > 100);
	}

	@Test
	public void berechnenOhnePunkteEndetMitLeeremProtokoll() throws Exception {
		// A file with only the two radii gives zero points.
		geometrieEinlesen(datei(ordner.getRoot(), "leer.dat", "10\n3\n"));

		klick("Berechnen");

		assertTrue(finde(warteAufDialog("rechne ..."), JTextArea.class, null).getText()
			.startsWith("Es wurden 0 Punkte zur Berechnung uebergeben!"));
		Protokoll ptk = Hauptfenster.aktuell.ptk;
		assertSame(Hauptfenster.aktuell.cont, ptk.getParent());
		// Without points the protocol is still attached to cont but holds no components, while the
		// ring is still drawn.
		assertEquals(0, ptk.getComponentCount());
		assertTrue(farbPunkte(zeichnung(), new Color(128, 128, 128)) > 0);
	}

	@Test
	public void hauptfensterMitProjektOeffnetSichMitDiesemProjekt() throws Exception {
		Projekt pj = Projekt.aktuell;
		pj.nameSetzen("mein Projekt");

		// Building a window for a given project makes it the current window, keeps the project
		// current and titles it with the project name.
		Hauptfenster hf = aufEdt(() -> new Hauptfenster(pj));

		assertSame(hf, Hauptfenster.aktuell);
		assertSame(pj, Projekt.aktuell);
		assertEquals("EingeschrKreis - mein Projekt", hf.getTitle());
		assertSame(hf.cont, hf.ptk.getParent());
	}

	@Test
	public void druckenSeiteNullHaeltProtokollUndZeichnung() throws Exception {
		geometrieEinlesen(datei(ordner.getRoot(), "q.dat", QUADRAT));
		klick("Berechnen");
		Seite seite = Hauptfenster.aktuell.cont;
		PageFormat pf = new PageFormat();
		// A page sized image painted white, so every non white pixel afterwards comes from print.
		BufferedImage bild = new BufferedImage((int)pf.getWidth(), (int)pf.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bild.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, bild.getWidth(), bild.getHeight());

		assertEquals(Printable.PAGE_EXISTS, (int)aufEdt(() -> seite.print(g, pf, 0)));
		// Seite prints only page index 0; any higher index reports NO_SUCH_PAGE.
		assertEquals(Printable.NO_SUCH_PAGE, (int)aufEdt(() -> seite.print(g, pf, 1)));

		// alles liegt im bedruckbaren Bereich; oben das Protokoll (Text), darunter die Kreise
		int ix = (int)pf.getImageableX(), iy = (int)pf.getImageableY();
		// protokollEnde maps 200 panel pixels to page pixels with the height ratio, splitting the
		// page into text above and drawing below.
		int text = 0, rot = 0, protokollEnde = iy + (int)(200 * pf.getImageableHeight() / seite.getHeight());
		for (int x=0; x<bild.getWidth(); x++)
			for (int y=0; y<bild.getHeight(); y++) {
				int rgb = bild.getRGB(x, y);
				if (rgb == Color.white.getRGB())
					continue;
				// Every printed pixel must fall inside the imageable area, which the translate and
				// scale in print ensure.
				assertTrue(x >= ix && x <= ix + pf.getImageableWidth() && y >= iy && y <= iy + pf.getImageableHeight());
				// Dark pixels above the split count as protocol text, exact red pixels below it as
				// circles.
				if (y < protokollEnde && new Color(rgb).getRed() < 100)
					text++;
				if (y > protokollEnde && rgb == Color.red.getRGB())
					rot++;
			}
		assertTrue(text > 100);
		assertTrue(rot > 100);
	}

	@Test
	public void speichernUnterUndOeffnenStelltProjektWiederHer() throws Exception {
		geometrieEinlesen(datei(ordner.getRoot(), "q.dat", QUADRAT));
		Optionen opt = Projekt.aktuell.optionen;
		// Options are set before calculating so that saving stores them with the project.
		opt.setSymmetrie(PunktSatz.XYSymmetrie);
		opt.setToleranz(0.02);
		opt.setAnzDarstellEKreis(3);
		klick("Berechnen");
		// The drawing before saving is kept to compare pixel by pixel after reopening.
		BufferedImage vorher = zeichnung();
		File x = new File(ordner.getRoot(), "x.ek");

		// fcbin is the chooser for project files; saving also renames the project after the file.
		dateiWaehlen("Speichern unter ...", Hauptfenster.aktuell.fcbin, x);
		assertTrue(x.isFile());
		assertEquals("EingeschrKreis - x.ek", Hauptfenster.aktuell.getTitle());
		// Closing the only project leaves a new "unbenannt", so reopening adds a second menu
		// entry.
		klick("Projekt Schlie\u00dfen");
		assertEquals("unbenannt", Projekt.aktuell.name);

		dateiWaehlen("\u00d6ffnen ...", Hauptfenster.aktuell.fcbin, x);

		JMenu ansicht = Hauptfenster.aktuell.hauptmenu.ansicht;
		assertEquals(2, ansicht.getItemCount());
		assertEquals("x.ek", ansicht.getItem(1).getText());
		assertTrue(ansicht.getItem(1).isSelected());
		assertEquals("EingeschrKreis - x.ek", Hauptfenster.aktuell.getTitle());
		assertEquals(x, Projekt.aktuell.datei);
		assertEquals(5.0, Double.parseDouble(Hauptfenster.aktuell.ptk.radius.getText()), 1e-9);
		assertEquals("X/Y", Hauptfenster.aktuell.ptk.symmetrieWert.getText());
		BufferedImage nachher = zeichnung();
		// The restored project must draw exactly the same image.
		for (int px=0; px<vorher.getWidth(); px++)
			for (int py=0; py<vorher.getHeight(); py++)
				assertEquals(vorher.getRGB(px, py), nachher.getRGB(px, py));

		Optionen gelesen = Projekt.aktuell.optionen;
		klickSpaeter("Optionen ...");
		JDialog dialog = warteAufDialog("Optionen ...");
		// The reopened options dialog shows the restored XY symmetry, tolerance and circle count.
		assertTrue(gelesen.xySymmetrie.isSelected());
		assertEquals("0.02", gelesen.tolFeld.getText());
		assertEquals("3", gelesen.anzEKreisFeld.getText());
		aufEdt(() -> finde(dialog, JButton.class, "Abbrechen").doClick());
	}

	@Test
	public void oeffnenEinerDateiOhneProjektAendertNichts() throws Exception {
		Projekt vorher = Projekt.aktuell;
		// A .dat file is not a serialized project, so reading fails, prints one error line and
		// returns null.
		File dat = datei(ordner.getRoot(), "ring.dat", QUADRAT);
		PrintStream alt = System.out;
		ByteArrayOutputStream aus = new ByteArrayOutputStream();
		System.setOut(new PrintStream(aus, true));
		try {
			dateiWaehlen("\u00d6ffnen ...", Hauptfenster.aktuell.fcbin, dat);
		} finally {
			System.setOut(alt);
		}
		assertTrue(aus.toString().startsWith("Fehler beim Lesen des Projekts"));
		assertEquals(1, aus.toString().split("\n").length);
		// A failed open leaves the current project, menu and title unchanged.
		assertSame(vorher, Projekt.aktuell);
		assertEquals(1, Hauptfenster.aktuell.hauptmenu.ansicht.getItemCount());
		assertEquals("EingeschrKreis - unbenannt", Hauptfenster.aktuell.getTitle());
	}

	@Test
	public void infoZeigtCopyright() throws Exception {
		// The info message is modal, so it is opened with klickSpaeter.
		klickSpaeter("Info");
		JDialog info = warteAufDialog("Info");
		JOptionPane meldung = finde(info, JOptionPane.class, null);
		assertTrue(((String)meldung.getMessage()).startsWith("Copyright by Max Mustermann!"));
		aufEdt(() -> meldung.setValue(JOptionPane.OK_OPTION));
		warteBisZu(info);
	}

	/** zeichnet den Zeichenbereich des Hauptfensters in ein Bild */
	static BufferedImage zeichnung() throws Exception {
		// Paints the drawing area at its current size on the event thread and frees the graphics
		// afterwards.
		HauptContainer hc = Hauptfenster.aktuell.hc;
		BufferedImage bild = new BufferedImage(hc.getWidth(), hc.getHeight(), BufferedImage.TYPE_INT_RGB);
		aufEdt(() -> {
			Graphics2D g = bild.createGraphics();
			hc.paint(g);
			g.dispose();
		});
		return bild;
	}

	/**
	 * Counts only exact RGB matches; pixels of a mixed shade are not counted.
	 */
	static int farbPunkte(BufferedImage bild, Color farbe) {
		int n = 0;
		for (int x=0; x<bild.getWidth(); x++)
			for (int y=0; y<bild.getHeight(); y++)
				if (bild.getRGB(x, y) == farbe.getRGB())
					n++;
		return n;
	}

}
