package de.quarira.eKreis;

import static org.junit.Assert.*;

import java.awt.geom.Point2D;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Die Regeln, auf denen die Berechnung ruht: das Einlesen der .dat-Datei,
 * die Ein-, Zwei- und Dreipunktkreise, die Symmetrien und die Punkte
 * ausserhalb des Rings.
 */
public class BerechnungTest {

	@Rule
	public TemporaryFolder ordner = new TemporaryFolder();

	/**
	 * Writes the content as p.dat into the temporary folder and reads it with the given symmetry.
	 */
	private PunktSatz punktSatz(String inhalt, int symmetrie) throws Exception {
		return new PunktSatz(Oberflaeche.datei(ordner.getRoot(), "p.dat", inhalt), symmetrie);
	}

	private EingeschrKreis berechne(String inhalt, int symmetrie) throws Exception {
		EingeschrKreis ek = new EingeschrKreis(punktSatz(inhalt, symmetrie));
		ek.Berechnen();
		return ek;
	}

	private static void assertKreis(double r, double x, double y, Kreis kreis) {
		assertEquals(r, kreis.r, 1e-6);
		assertEquals(x, kreis.xm.dx, 1e-6);
		assertEquals(y, kreis.xm.dy, 1e-6);
	}

	@Test
	public void einlesenUeberspringtKommentareUndZeilenMitEinemWert() throws Exception {
		// The first value line is the outer radius and the second is the inner radius. Lines with
		// "//" are skipped, and a later line holding one value (7) adds no point.
		PunktSatz ps = punktSatz("// Ring\n10\n// innen\n3\n1.5  2\n7\n-4 -0.5\n", PunktSatz.KeineSymmetrie);
		assertEquals(10.0, ps.rka, 0);
		assertEquals(3.0, ps.rki, 0);
		assertEquals(2, ps.punkte.size());
		assertEquals(new Point2D.Double(1.5, 2), ps.punkte.get(0));
		assertEquals(new Point2D.Double(-4, -0.5), ps.punkte.get(1));
	}

	@Test
	public void einpunktkreise() throws Exception {
		// ohne Innenkreis liegt der Kreis dem Punkt gegenueber und beruehrt den Aussenkreis
		EingeschrKreis ek = berechne("10\n0\n4 0\n", PunktSatz.KeineSymmetrie);
		assertEquals(1, ek.epkanz);
		// The circle touches the outer circle at (-10;0) and passes (4;0). The diameter is 14, so
		// r = 7 and the centre is -3.
		assertKreis(7, -3, 0, ek.detMaxEKreis());

		// mit Innenkreis fuellen beide Kreise die Ringbreite: r = 3, Mittelpunkt im Abstand 7
		ek = berechne("10\n4\n7 0\n", PunktSatz.KeineSymmetrie);
		assertEquals(2, ek.epkanz);
		Kreis kreis = ek.detMaxEKreis();
		assertEquals(3, kreis.r, 1e-6);
		assertEquals(7, kreis.xm.getBetrag(), 1e-6);
	}

	@Test
	public void zweipunktkreiseAmAussenUndInnenkreis() throws Exception {
		// durch (0;5) und (0;-5), am Aussenkreis: Mittelpunkt (3,75;0), r = 6,25
		EingeschrKreis ek = berechne("10\n0\n0 5\n0 -5\n", PunktSatz.KeineSymmetrie);
		assertEquals(0, ek.epkanz);
		assertEquals(2, ek.zpkanz);
		assertKreis(6.25, 3.75, 0, ek.detMaxEKreis());

		// durch (5;3) und (5;-3) am Innenkreis r = 2: Mittelpunkt (5;0), r = 3
		ek = berechne("10\n2\n5 3\n5 -3\n", PunktSatz.KeineSymmetrie);
		// Index 0 touches the outer circle: 1.6² + 3² = 3.4², and 6.6 + 3.4 = 10.
		assertKreis(3.4, 6.6, 0, (Kreis)ek.zpk.get(0));
		// Index 1 touches the inner circle from outside: its centre distance 5 equals 2 + 3.
		assertKreis(3, 5, 0, (Kreis)ek.zpk.get(1));
	}

	@Test
	public void dreipunktkreisImQuadrat() throws Exception {
		EingeschrKreis ek = berechne(ProgrammTest.QUADRAT, PunktSatz.KeineSymmetrie);
		// Four points form C(4,3) = 4 triples, and both counters are expected to reach that.
		assertEquals(4, ek.i3Pkt);
		assertEquals(4, ek.dpkanz);
		assertKreis(5, 0, 0, ek.detMaxEKreis());
		// The first three-point circle is the same object as the first entry of alleEKreise.
		assertSame(ek.dpk.get(0), ek.alleEKreise.get(0));
	}

	@Test
	public void symmetrienBeruecksichtigenNurIhreQuadranten() throws Exception {
		// X: nur (0;5) zaehlt, sein Spiegelbild ergibt den Kreis durch beide Punkte
		EingeschrKreis ek = berechne("10\n0\n0 5\n0 -5\n", PunktSatz.XSymmetrie);
		// ov keeps only the points that count for the symmetry.
		assertEquals(1, ek.ov.size());
		assertKreis(6.25, 3.75, 0, ek.detMaxEKreis());

		// Y: nur (5;0) zaehlt
		ek = berechne("10\n0\n5 0\n-5 0\n", PunktSatz.YSymmetrie);
		assertEquals(1, ek.ov.size());
		assertEquals(6.25, ek.detMaxEKreis().r, 1e-6);
		// Under Y symmetry the largest circle is centred on the y axis.
		assertEquals(0, ek.detMaxEKreis().xm.dx, 1e-6);

		// XY: nur der 1. Quadrant; Kreise mit Mittelpunkt ausserhalb davon fallen weg
		ek = berechne(ProgrammTest.QUADRAT, PunktSatz.XYSymmetrie);
		assertEquals(2, ek.ov.size());
		assertKreis(5, 0, 0, ek.detMaxEKreis());
		for (Object o : ek.alleEKreise) {
			Kreis kreis = (Kreis)o;
			// The -0.01 margin lets centres lying on an axis pass despite rounding.
			assertTrue(kreis.xm.dx > -0.01 && kreis.xm.dy > -0.01);
		}
	}

	@Test
	public void kreiseOhneZahlenwertWerdenVerworfen() throws Exception {
		// Zweipunktkreise ohne Loesung (Mittelpunkt und Radius NaN) zaehlen nicht, auch nicht als groesster Kreis
		EingeschrKreis ek = berechne("10\n1\n5 -1\n4 4\n2 -4\n", PunktSatz.YSymmetrie);
		for (Object o : ek.alleEKreise) {
			Kreis kreis = (Kreis)o;
			assertFalse(Double.isNaN(kreis.r + kreis.xm.dx + kreis.xm.dy));
		}
		assertFalse(Double.isNaN(ek.detMaxEKreis().r));
	}

	@Test
	public void punkteAusserhalbDesRingsWerdenAussortiert() throws Exception {
		PunktSatz ps = punktSatz("10\n3\n0 5\n12 0\n1 1\n", PunktSatz.KeineSymmetrie);
		EingeschrKreis ek = new EingeschrKreis(ps);
		ek.Berechnen();
		// With ring 10/3, (0;5) lies at distance 5 inside the ring. (12;0) lies beyond 10, and
		// (1;1) at about 1.41 lies within 3.
		assertEquals(1, ek.ov.size());
		assertEquals(2, ek.auspunkte.size());
		assertEquals(new Point2D.Double(0, 5), ((Ortsvektor2D)ek.ov.get(0)).ep);
		// der PunktSatz behaelt alle Punkte, und das Protokoll zaehlt alle uebergebenen
		assertEquals(3, ps.punkte.size());
		assertEquals("3", new Protokoll(ek).nPunkte.getText());
	}

	@Test
	public void ortsvektorMainGibtAbstandUndWinkelAus() {
		// System.out is restored in finally, so a failing main does not leave the redirect in
		// place for later tests.
		PrintStream alt = System.out;
		ByteArrayOutputStream aus = new ByteArrayOutputStream();
		System.setOut(new PrintStream(aus, true));
		try {
			Ortsvektor2D.main(new String[0]);
		} finally {
			System.setOut(alt);
		}
		String text = aus.toString();
		assertTrue(text.contains("Abstand von P1 zum Mittelpunkt: 5.0"));
		assertTrue(text.contains("Winkel des Ortsvektors zu P1: 53.13"));
		// auch im 4. Quadranten liegt der Winkel in [0, 2 pi)
		assertEquals(7 * Math.PI / 4, new Ortsvektor2D(new Point2D.Double(3, -3)).phi, 1e-12);
	}

}
