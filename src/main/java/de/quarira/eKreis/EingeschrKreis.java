package de.quarira.eKreis;

import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.Vector;

/**
 * Die Klasse EingeschrKreis berechnet für eine beliebige Punktemenge alle
 * eingeschriebenen Kreise.
 */
public class EingeschrKreis implements Serializable
{

	private static double xam = 0.;

	private static double yam = 0.;

	/**
	 * Der aus dem PunktSatz uebernommene Radius des Aussenkreises.
	 */
	private double rka;

	private static double xim = 0.;

	private static double yim = 0.;

	/**
	 * Der aus dem PunktSatz uebernommene Radius des Innenkreises.
	 */
	private double rki;

	/**
	 * Dieser Vektor enthaelt nach Abschluss der Berechnungen alle gueltigen
	 * Dreipunktkreise, absteigend nach Radius sortiert.
	 */
	public Vector dpk;

	/**
	 * Dieser Vektor enthaelt nach Abschluss der Berechnungen alle gueltigen
	 * Zweipunktkreise (Peripheriekreise), absteigend nach Radius sortiert.
	 */
	public Vector zpk;

	/**
	 * Dieser Vektor enthaelt nach Abschluss der Berechnungen alle gueltigen
	 * Einpunktkreise, absteigend nach Radius sortiert.
	 */
	public Vector epk;

	public int epkanz;

	public int zpkanz;

	public int dpkanz;

	/**
	 * Dieser Vektor enthaelt nach Abschluss der Berechnungen alle gueltigen
	 * eingeschriebenen Kreise, absteigend nach Radius sortiert.
	 */
	public Vector alleEKreise;

	/**
	 * Dieser Vektor enthaelt die uebergebene Punktemenge.
	 */
	protected Vector punkte;

	/**
	 * Dieser Vektor enthaelt alle Punkte, die ausserhalb des Aussenkreises
	 * oder innerhalb des Innenkreises liegen. Auf diesen Punkten koennen
	 * keine eingeschriebenen Kreise liegen!
	 */
	protected Vector auspunkte = new Vector(25, 1);

	/**
	 * Dieser Vektor enthaelt alle Punkte, die sich innerhalb des Aussenkreises
	 * und nicht innerhalb des Innenkreises befinden und die zur eingestellten
	 * Symmetrie passen. Dies sind alle Punkte, die bei der Berechnung
	 * beruecksichtigt werden muessen!
	 */
	public Vector ov;

	private double tol;

	public int symmetrie;

	public int nZeigEpk = 10;

	public int nZeigPk = 10;

	public int nZeigDpk = 10;

	public int nZeigTotal = 10;

	/**
	 * Zwischenspeicher fuer die gerade berechneten Kreise, die anschliessend
	 * geprueft werden.
	 */
	public Vector kr = new Vector(2, 1);

	/**
	 * Enthaelt nach Abschluss der Berechnungen die Anzahl der ueberprueften
	 * Dreipunktkombinationen.
	 */
	public int i3Pkt = 0;

	/**
	 * Enthaelt nach Abschluss der Berechnungen die Anzahl der ueberprueften
	 * Zweipunktkombinationen.
	 */
	public int i2Pkt = 0;

	/**
	 * Enthaelt nach Abschluss der Berechnungen die Anzahl der ueberprueften
	 * Einpunktkombinationen.
	 */
	public int i1Pkt = 0;

	/**
	 * Enthaelt die Anzahl der theoretisch zu pruefenden Punktkombinationen.
	 */
	public int summe;

	/**
	 * Diese Marke wird immer mit dem aktuellen Prozentsatz verglichen. Wird
	 * dieser Wert ueberschritten, so wird der Fortschritt ausgegeben, und die
	 * Marke wird auf den aufgerundeten Prozentsatz gesetzt.
	 */
	public double marke = 1;

	/** Aktueller Prozentsatz der Berechnungen */
	public double proz;

	/**
	 * Enthaelt nach Abschluss der Berechnungen den Maximalkreis aller
	 * Eingeschrieben Kreise.
	 */
	protected Kreis maxkreis;

	/**
	 * Uebernimmt die Punktemenge und die Parameter aus dem PunktSatz.
	 * Nach der Berechnung lassen sich die Ergebnisse wie folgt
	 * auslesen: Alle eingeschriebenen Einpunktkreise: EingeschrKreis.epk
	 * Alle eingeschriebenen Zweipunktkreise: EingeschrKreis.zpk Alle
	 * eingeschriebenen Dreipunktkreise: EingeschrKreis.dpk Alle
	 * eingeschriebenen Kreise: EingeschrKreis.alleEKreise
	 */
	EingeschrKreis(PunktSatz p)
	{
		// ---------------------------------------------------------------
		// Initialisierungen
		// ---------------------------------------------------------------
		// Werte fuer Ueberkreise
		rka	= p.rka;
		rki	= p.rki;

		// Punktemenge vom Konstruktor uebergeben bekommen (als Kopie, damit das Aussortieren
		// in Berechnen dem PunktSatz keine Punkte nimmt)
		punkte = new Vector(p.punkte);

		// Symmetrieflag uebernehmen
		symmetrie = p.symmetrie;
		// Toleranz uebernehmen
		tol =   p.tol;  // Toleranz

		// Initialisieren der Ergebnisvektoren
		dpk 			= new Vector(10, 1);
		zpk 			= new Vector(10, 1);
		epk 			= new Vector(10, 1);
		alleEKreise = new Vector(10, 1);
	}


	/**
	 * Berechnet alle eingeschriebenen Kreise in der an den Konstruktor
	 * uebergebenen Punktemenge.
	 */
	public void Berechnen()
	{
		int n = punkte.size();
		ov = new Vector(n, 1);
		textAusgabe("Es wurden " + n + " Punkte zur Berechnung uebergeben!");

		if (n == 0)
			return;
		else
			textAusgabe("\n");

		if (symmetrie == PunktSatz.KeineSymmetrie)
			textAusgabe("Symmetrie: Keine Symmetrie - es werden alle Punkte ber\u00fccksichtigt!");
		if (symmetrie == PunktSatz.XSymmetrie)
			textAusgabe("Symmetrie: X-Symmetrie - es werden nur Punkte im 1. und 4. Quadranten ber\u00fccksichtigt!");
		if (symmetrie == PunktSatz.YSymmetrie)
			textAusgabe("Symmetrie: Y-Symmetrie - es werden nur Punkte im 1. und 2. Quadranten ber\u00fccksichtigt!");
		if (symmetrie == PunktSatz.XYSymmetrie)
			textAusgabe("Symmetrie: XY-Symmetrie - es werden nur Punkte im 1. Quadranten ber\u00fccksichtigt!");
		textAusgabe("Eingestellte Toleranz: " + tol);
		textAusgabe("\n");

		// ----------------------------------------------------------------------------------------------
		// alle Punkte ausserhalb des Aussenkreises und innerhalb des Innenkreises aussortieren
		// ----------------------------------------------------------------------------------------------
		Ortsvektor2D ov2D;
		int i;
		for (i = 0; i <= n-1; i ++)
		{
			// Vektorrepraesentation
			ov2D = new Ortsvektor2D((Point2D.Double)punkte.get(i));

			// ----------------------------------------------------------------------------------------------
			//  Punktauswahl vornehmen
			// ----------------------------------------------------------------------------------------------
			// Pruefen, ob Punkt ausserhalb des Aussenkreises oder innerhalb des Innenkreises liegt
			if ( ov2D.getBetrag() > rka || ov2D.getBetrag() < rki)
			{
				// Punkt in den Ausschusspunktevektor legen und aus normalem Arbeitsvektor loeschen
				auspunkte.add(punkte.get(i));
				// Removing shifts every later element down by one, so the index and the upper
				// bound are both decremented below; otherwise the next point would be skipped and
				// the loop would read past the end.
				punkte.remove(i);
				// Index und Anzahl an die verkuerzte Punktemenge anpassen
				i--;
				n--;
			}
			// Punkt liegt innerhalb des oder auf dem Aussenkreis und ausserhalb des Innenkreises
            else  // -> Zulaessige Punkte
			{
				// Keine Symmetrie
				if (symmetrie == PunktSatz.KeineSymmetrie)
					ov.add(ov2D);
				// X-Symmetrie
				if (symmetrie == PunktSatz.XSymmetrie)
				{
					if (ov2D.dy >= 0)  // Nur Punkte im 1. und 4. Quadranten beruecksichtigen
						ov.add(ov2D);
				}
				// Y-Symmetrie
				if (symmetrie == PunktSatz.YSymmetrie)
				{
					 if (ov2D.dx >= 0)  // Nur Punkte im 1. und 2. Quadranten beruecksichtigen
						 ov.add(ov2D);
				}
				// XY-Symmetrie
				if (symmetrie == PunktSatz.XYSymmetrie)
				{
					if (ov2D.dy >= 0) if (ov2D.dx >= 0)  // Nur Punkte im 1. Quadranten beruecksichtigen
						ov.add(ov2D);
				}
			}
		}  // for (int i=0...)
		n = ov.size();
		// Count of one-, two- and three-point combinations used as the 100 % base for the progress
		// display. Example with n = 4: (64 - 4)/6 + 4 = 14.
		summe = (int)((Math.pow(n,3)-n)/6)+n;  // Anzahl der Punktkombinationen bestimmen

		textAusgabe("Es wurden " + n + " Punkte als zulaessig bewertet!");
		textAusgabe("Es wurden " + auspunkte.size() + " Punkte als unzulaessig bewertet!");
		textAusgabe("\n");

		// --------------------------------------------------------------
		// Alle Kombinationen der Punkte durchgehen
		// --------------------------------------------------------------
		if (n == 0)
			return;
		Iterieren();

		// --------------------------------------------------------------------------
		// Gefundene eingeschriebene Kreise ausgeben
		// --------------------------------------------------------------------------
		textAusgabe("\n\nG\u00fcltige eingeschriebene Kreise:\n============================");
		// Darstellung der Einpunktkreise
		textAusgabe("\n\nG\u00fcltige Einpunktkreise:\n"
			+ "------------------------------------");

		Kreis kr;

		if (epk == null || epk.isEmpty() == true)
			textAusgabe("\nkeine\n");
		else
			for (i=0; i<epk.size(); i++)
			{
				kr = (Kreis)epk.get(i);
				textAusgabe("\n");
				textAusgabe("x-Koord. Mittelpkt\t: " + Double.toString(kr.xm.dx) );
				textAusgabe("y-Koord. Mittelpkt\t: " + Double.toString(kr.xm.dy) );
				textAusgabe("Radius            \t\t: " + Double.toString(kr.r) );
			}

		// Darstellung der Peripheriekreise
		textAusgabe("\n\nG\u00fcltige Zweipunktkreise:\n"
			+ "------------------------------------");
		if (zpk == null || zpk.isEmpty() == true)
			textAusgabe("\nkeine\n");
		else
			for (i=0; i<zpk.size(); i++)
			{
				kr = (Kreis)zpk.get(i);
				textAusgabe("\n");
				textAusgabe("x-Koord. Mittelpkt\t: " + Double.toString(kr.xm.dx) );
				textAusgabe("y-Koord. Mittelpkt\t: " + Double.toString(kr.xm.dy) );
				textAusgabe("Radius            \t\t: " + Double.toString(kr.r) );
			}

		// Darstellung der Dreipunktkreise
		textAusgabe("\n\nG\u00fcltige Dreipunktkreise:\n"
			+ "------------------------------------");
		if (dpk == null || dpk.isEmpty() == true)
			textAusgabe("\nkeine\n");
		else
			for (i=0; i<dpk.size(); i++)
			{
				kr = (Kreis)dpk.get(i);
				textAusgabe("\n");
				textAusgabe("x-Koord. Mittelpkt\t: " + Double.toString(kr.xm.dx) );
				textAusgabe("y-Koord. Mittelpkt\t: " + Double.toString(kr.xm.dy) );
				textAusgabe("Radius            \t\t: " + Double.toString(kr.r) );
			}
	}


	/**
	 * Realisiert den eigentlichen Algorithmus der eingeschriebenen-Kreise-
	 * Berechnung. Dabei werden alle Kombinationen von einem, zwei oder drei
	 * Punkten aus der Punktmenge des PunktSatzes herausgesucht und abgearbeitet.
	 * Die entstandenen Kreise werden dann jeweils in die entsprechenden Vek-
	 * toren uebertragen.
	 */
	protected void Iterieren()
	{
		int n = ov.size();
		if (n < 1) return;   // Kein Punkt in der Punktmenge vorhanden

		// ---------------------------------
		// Abarbeiten sämtlicher Kombinationen
		// ---------------------------------
		int i;
		// The loop indices are one-based and read with get(i-1). The outer loop stops at n-2, so
		// the last two points' one-point circles and their pair are handled after the loop.
		for (i=1; i<=n-2; i++)
		{
			// -------------------------------------------------
			// Einpunktkreis des i-ten Punktes
			// -------------------------------------------------
			// Einpunktkreis generieren und hinzufuegen
			kr = EinPunktKreis((Ortsvektor2D)(ov.get(i-1)));
			i1Pkt++;
			// Ueberpruefen, ob er zulaessig ist. Dabei wird er gleich den Ergebnisvektoren hinzugefuegt
			ergKreisePruefen(ov, kr, epk);

			// The inner loop runs only to n-1, so the pair of point i with the last point is
			// created after this loop and not inside it.
			for (int j=i+1; j<=n-1; j++)
			{
				// ---------------------------------------------
				// Kombinationen mit dem j-ten Punkt
				// ---------------------------------------------
				// Zweipunktkreis(e) generieren und hinzufuegen
				ZweiPunktKreise
				(
					(Ortsvektor2D)(ov.get(i-1)),
					(Ortsvektor2D)(ov.get(j-1))
				);

				for (int k=j+1; k<=n; k++)
				{
					// ---------------------------------------
					// Dreipunktkreis(e) generieren und hinzufuegen
					// ---------------------------------------
					Kreis temp = DreiPunktKreis
					(
						(Ortsvektor2D)(ov.get(i-1)),
						(Ortsvektor2D)(ov.get(j-1)),
						(Ortsvektor2D)(ov.get(k-1))
					);
					i3Pkt++;
					// Ueberpruefen, ob die Kreise jeweils zulaessig sind und ggf. den Ergebnisvektoren hinzufuegen
					kr.removeAllElements();
					kr.add(temp);
					ergKreisePruefen(ov, kr, dpk);
				}  // for (int k...)
				// Anzeige des Fortschrittes
				proz = 100.0*(this.i1Pkt + this.i2Pkt + this.i3Pkt)/summe;
				// Progress is reported only when the next whole percent is passed. The marker then
				// jumps to the rounded-up value, so each percent is shown at most once.
				if(proz > marke)
				{
			 		marke = Math.ceil(proz);
			 		statusAnzeige(marke-1,summe);
				}
			}  // for (int j...)

			// ----------------------------------------------------
			// Peripheriekreise des i-ten mit dem letzten Punkt anlegen
			// ----------------------------------------------------
			ZweiPunktKreise
			(
				(Ortsvektor2D)(ov.get(i-1)),
				(Ortsvektor2D)(ov.get(n-1))
			);

		}  // for (int i...)

		// -------------------------------------------------
		// Vorletzter Punkt, falls mindestens zwei Punkte vorhanden sind
		// -------------------------------------------------
		if (n >= 2)
		{
			// -----------------------------------
			// Letzter Doppelpunkt
			// -----------------------------------
			ZweiPunktKreise
			(
				(Ortsvektor2D)(ov.get(n-2)),
				(Ortsvektor2D)(ov.get(n-1))
			);
			// ------------------------
			// Vorletzter Punkt
			// ------------------------
			// Einpunktkreis generieren und hinzufuegen
			kr = EinPunktKreis((Ortsvektor2D)(ov.get(n-2)));
			i1Pkt++;
			// Ueberpruefen, ob er zulaessig ist. Dabei wird er gleich den Ergebnisvektoren hinzugefuegt
			ergKreisePruefen(ov, kr, epk);
		}
		// ---------------------------
		// Letzter Punkt der Menge
		// ---------------------------
		// Einpunktkreis generieren und hinzufuegen
		kr = EinPunktKreis((Ortsvektor2D)(ov.get(n-1)));
		i1Pkt++;
		// Ueberpruefen, ob er zulaessig ist. Dabei wird er gleich den Ergebnisvektoren hinzugefuegt
		ergKreisePruefen(ov, kr, epk);

		// --------------------------------------------- //
		// Ergebnisvektoren in richtige Reihenfolge bringen
		// --------------------------------------------- //
		epk = sort(epk);
		zpk = sort(zpk);
		dpk = sort(dpk);

		// After sort, empty result vectors are null, so the counts fall back to 0 in that case.
		if (epk != null)
			epkanz = epk.size();
		else
			epkanz = 0;
		// Zusammenstellen des Ergebnisvektors mit allen eingeschriebenen Kreisen
		for (i=0; i<epkanz; i++)
			alleEKreise.add(epk.get(i));

		if (zpk != null)
			zpkanz = zpk.size();
		else
			zpkanz = 0;
		for (i=0; i<zpkanz; i++)
			alleEKreise.add(zpk.get(i));

		if (dpk != null)
			dpkanz = dpk.size();
		else
			dpkanz = 0;
		for (i=0; i<dpkanz; i++)
			alleEKreise.add(dpk.get(i));
		// The merged list is sorted again, because each part was sorted on its own.
		alleEKreise = sort(alleEKreise);
		// --------------------------------------------------------------- //
		// Maximalkreise bestimmen
		// --------------------------------------------------------------- //
		maxkreis = detMaxEKreis();

		protokoll();

	}  // Iterieren


	/**
	 * Gibt über Systemout das aktuelle Berechnungsergebnis aus.
	 */
	public void protokoll()
	{
		textAusgabe("Es wurden " + i1Pkt +" Einpunktkombinationen ueberprueft");
		textAusgabe("und dabei " + this.epkanz + " gueltige Einpunktkreise ermittelt!");
		textAusgabe("Es wurden " + i2Pkt +" Peripheriepunktkombinationen ueberprueft");
		textAusgabe("und dabei " + this.zpkanz + " gueltige Peripheriekreise ermittelt!");
		textAusgabe("Es wurden " + i3Pkt +" Dreipunktkombinationen ueberprueft");
		textAusgabe("und dabei " + this.dpkanz + " gueltige Dreipunktkreise ermittelt!");
	}


	/**
	 * Wird aufgerufen, wenn ein weiteres Prozent der Berechnung geschafft ist.
	 * Gibt aus, wie viel Prozent der noetigen Berechnungen bisher
	 * durchgefuehrt worden sind.
	 *
	 * @param proz (double)Aktuell erfuellter Prozentsatz
	 * @param basis (int)Grundzahl, von der die Zahl in Prozent dargestellt wird
	 */
	protected void statusAnzeige(double proz, int basis)
	{
		System.out.println(proz + "% von "+basis+" fertig!");
	}


	/**
	 * Gibt einen Text ueber Systemout aus. Kann ueberschrieben werden, um
	 * den Text z.B. an eine grafische Oberflaeche weiterzugeben.
	 *
	 * @param text (String) Die zu uebermittelnde Information
	 */
	protected void textAusgabe(String text)
	{
		System.out.println(text);
	}


	/**
	 * Prueft die uebergebenen Kreise auf Zulaessigkeit und traegt die
	 * zulaessigen in den Kreisspeicher ein.
	 */
	protected void ergKreisePruefen(Vector ov, Vector kreise, Vector kreisSpeicher)
	{
		int j, n = ov.size();
		Kreis kr;
		Vektor2D xm;
		Vektor2D a;
		double r, rk;

		// Bei null Uebergabewerten wird sofort zurueckgesprungen
		if (kreise == null)
			return;

		// Kreise abarbeiten
		for (int i=1; i<= (kreise.size()); i ++)
		{
			// ----------------------------------------------
			// Alle Kreis-Parameter ausmachen
			// ----------------------------------------------
			kr = (Kreis)(kreise.get(i-1));
			xm = kr.xm;  // Kreismittelpunkt
			// For a circle to be inscribed, it needs r + rk <= rka and r - rk >= rki. Both tests
			// below are widened by tol.
			r = xm.getBetrag();  // Entfernung des Kreismittelpunktes vom Ursprung
			rk = kr.r;  // Kreisradius

			// --------------------------------------------------------
			// Abbrechen,
			// wenn der Kreis ueber den Aussenkreis hinausragt
			// oder Mittelpunkt bzw. Radius keine Zahl (NaN) sind
			// --------------------------------------------------------
			if (Double.isNaN(r + rk) || r + rk - tol > rka)  // Eventuell '-tol' entfernen, da rein rechnerisch hinzugefuegt?
				continue;

			// -----------------------------------------------------
			// Abbrechen,
			// wenn der Kreis in den Innenkreis hineinragt
			// -----------------------------------------------------
			if (rki > 0)
				if (r - rk + tol < rki)   // Eventuell '+tol' entfernen, da rein rechnerisch hinzugefuegt?
					continue;

			// ------------------------------------------------
			// Abbrechen, wenn der Mittelpunkt ausserhalb der zulaessigen Quadranten liegt
			// ------------------------------------------------
			if (symmetrie != PunktSatz.KeineSymmetrie)
			{
				// XY-Symmetrie
				if (symmetrie == PunktSatz.XYSymmetrie)
				{
					if ( xm.dx< 0-tol) continue;
					if ( xm.dy< 0-tol) continue;
				}
				// X-Symmetrie
				if (symmetrie == PunktSatz.XSymmetrie)
					if ( xm.dy< 0-tol) continue;
				// Y-Symmetrie
				if (symmetrie == PunktSatz.YSymmetrie)
					if ( xm.dx< 0-tol) continue;
			}

			// ----------------------------------------------
			// Alle Punkte abarbeiten
			// ----------------------------------------------
			for(j=1; j<=n; j++)
			{
				// -------------------------------------------------------
				// Der Kreis ist unzulaessig, sobald ein Punkt
				// (unter Beruecksichtigung der Toleranz) in seinem Inneren liegt.
				// -------------------------------------------------------
				a = (xm.sub((Ortsvektor2D)ov.get(j-1)));
				// The test uses rk - tol, so points lying on the circle or within tol inside it
				// still count as boundary points and do not reject it. Example: rk = 5, tol =
				// 0.01, a point at distance 4.995 is allowed.
				if (a.getBetrag() < rk - tol)
					break;

			}

			// -------------------------------------------------------------
			// Kein Punkt im Inneren: Kreis in den Ergebnisvektor uebertragen
			// -------------------------------------------------------------
			if (j > n)
				kreisSpeicher.addElement(kr);

		}  // for(i...)
	}  // ergKreisePruefen


	/**
	 * Ermittelt alle Kreise aus einem Punkt.
	 * @param r (Vektor2D) Kartesischer Ortsvektor des einen Punktes r
	 * @return Vector		Vektor mit allen ermittelten Einschrieb-Kreisen aus Einem Punkt
	 */
  protected Vector EinPunktKreis( Ortsvektor2D r)
  {
		Vektor2D mp1, mp2;  // Kreismittelpunkt zum Winkel Phi1 und Phi2
		Vector pk = new Vector(2,1);
		// This returns null only for the origin case above. In every other case it returns one or
		// two candidate circles.
		double phi1,phi2;   // Winkel zum Mittelpunkt bezogen auf r
		double Phi;   // Winkel von r zum Urspung
		double r1, r2;   // Kreisradien
		double rP1, rm;   // Entfernung des Punktes r vom Ursprung bzw. Radius der Mittellinie
		Ortsvektor2D P1 = r, P2;

		rP1 = r.getBetrag();   // Betrag des Punktes ermitteln
		Phi = r.getWinkel();

		// A point at the origin gives no direction for the center. It only yields a circle when it
		// is the only point left.
		if (rP1<tol && (ov.size()>1)) return null;  //Wenn Punkt im Ursprung

		// --------------------------------------------
		// Innenkreis vorhanden
		// --------------------------------------------
		if (rki > 0)
		{
			// With an inner circle, the one-point circles have radius rm, the half width of the
			// ring. Example: rka = 10, rki = 4 gives rm = 3.
			rm = (rka-rki)/2;  // Mittellinie zwischen Aussen und Innenkreis

			// Law of cosines on the triangle origin, point, center, with the center at distance rm
			// + rki from the origin and rm from the point. This gives two mirror solutions around
			// the point's angle. If the argument leaves [-1, 1], acos returns NaN.
			phi1 = Phi + Math.acos((Math.pow(rm+rki, 2)-Math.pow(rP1,2)-Math.pow(rm,2))/(2*rm*rP1));
			phi2 = Phi - Math.acos((Math.pow(rm+rki, 2)-Math.pow(rP1,2)-Math.pow(rm,2))/(2*rm*rP1));

			r1 = rm;
			r2 = rm;

			// Mittelpunkte in kartesischen Koordinaten anlegen
			mp1 = r.add(new Vektor2D(rm*Math.cos(phi1), rm*Math.sin(phi1)));
			mp2 = r.add(new Vektor2D(rm*Math.cos(phi2), rm*Math.sin(phi2)));

			// Die beiden Kreise anlegen
			pk.add(new Kreis(mp1,r1));
			pk.add(new Kreis(mp2,r2));
		}  // rki>0

		// --------------------------------------------
		// Nur Aussenkreis
		// --------------------------------------------
		else
		{
			double b1;
			// Mittelpunkt liegt dem Punkt gegenueber (bei Punkt im Ursprung: Winkel 0)
			if (rP1 < tol)
				Phi =  0;
			else
				Phi = Phi + Math.PI;
			// With no inner circle, the circle touches the outer circle opposite the point. Its
			// diameter is rka + rP1, so the center lies at distance b1 - rP1 beyond the origin.
			// Example: rka = 10, rP1 = 4 gives radius 7 and the center 3 away on the opposite
			// side.
			b1 = (rka + rP1)/2;
			mp2 = Vektor2D.polarZuKarthesisch(b1-rP1, Phi);
			pk.add(new Kreis(mp2, b1));
		}

		// ------------------------
		// Symmetrieachsen dieses Kreises beachten
		// ------------------------
		// X
		if (symmetrie == PunktSatz.XSymmetrie || symmetrie == PunktSatz.XYSymmetrie)
			if (r.dy > 0)
			{
				// Spiegeln an der X-Achse
				P1 = r;
				// Mirroring the point across the symmetry axis gives a second boundary point. The
				// circle through both is checked as a two-point circle.
				P2 = new Ortsvektor2D(new Point2D.Double(P1.dx, (-P1.dy)));
				kr = PeripherieKreise(P1, P2, rka);  // Aussenkreis
				ergKreisePruefen(ov, kr, zpk);
				if (rki>0)
				{
					kr = PeripherieKreise(P1, P2, rki);  // Innenkreis
					ergKreisePruefen(ov, kr, zpk);
				}
			}
		// Y
		if (symmetrie == PunktSatz.YSymmetrie || symmetrie == PunktSatz.XYSymmetrie)
			if (r.dx > 0)
			{
				// Spiegeln an der Y-Achse
				P1 = r;
				P2 = new Ortsvektor2D(new Point2D.Double((-P1.dx), P1.dy));
				kr = PeripherieKreise(P1, P2, rka);  // Aussenkreis
				ergKreisePruefen(ov, kr, zpk);
				if (rki>0)
				{
					kr = PeripherieKreise(P1, P2, rki);  // Innenkreis
					ergKreisePruefen(ov, kr, zpk);
				}
			}
		return pk;
	}


  /**
   * Ermittelt die Peripheriekreise, welche mindestens zwei Peripheriepunkte haben.
   * Es werden beide moeglichen Kreise geprueft.
   * @param r1 (Vektor2D) Ortsvektor des ersten Punktes r1
   * @param r2 (Vektor2D) Ortsvektor des zweiten Punktes r2
   */
  protected void ZweiPunktKreise( Ortsvektor2D r1, Ortsvektor2D r2)
  {
		// r3 stays null for the X test unless one point lies strictly above the axis. The Y branch
		// resets it explicitly, so a mirror from the X branch is not reused.
		Ortsvektor2D r3=null;
		Kreis temp;

		// ------------------------
		// Aussenkreis
		// ------------------------
		kr = PeripherieKreise(r1, r2, rka);
		i2Pkt++;
		ergKreisePruefen(ov, kr, zpk);

		// ------------------------
		// Innenkreis
		// ------------------------
		if (rki > 0)
		{
			kr = PeripherieKreise(r1, r2, rki);
			ergKreisePruefen(ov, kr, zpk);
		}

		// -----------------------
		// Symmetrieachsen dieses Kreises beachten
		// -----------------------
		// X
		if (symmetrie == PunktSatz.XSymmetrie || symmetrie == PunktSatz.XYSymmetrie)
		{
			// Dritten Punkt bestimmen
			if (r1.dy > 0)
				// Punkt1 nach unten spiegeln
				r3 = new Ortsvektor2D(new Point2D.Double(r1.dx, -r1.dy));
			else
				if (r2.dy > 0)
					// Punkt2 nach unten spiegeln
					r3 = new Ortsvektor2D(new Point2D.Double(r2.dx, -r2.dy));

			// Wenn mindestens einer der beiden Punkte in oberen Quadranten liegt, Kreis bestimmen und anlegen!
			if (r3 != null)
			{
				// The mirrored third point forces the circle center onto the symmetry axis. The
				// circle is stored among the three-point circles.
				temp = DreiPunktKreis(r1,r2,r3);
				// This clears the result of the last PeripherieKreise call in kr, which was
				// already checked above.
				kr.removeAllElements();
				kr.add(temp);
				ergKreisePruefen(ov, kr, dpk);
			}
		}

		// Y
		if (symmetrie == PunktSatz.YSymmetrie || symmetrie == PunktSatz.XYSymmetrie)
		{
			// Dritten Punkt bestimmen
			if (r1.dx > 0)
				// Punkt1 nach links spiegeln
				r3 = new Ortsvektor2D(new Point2D.Double(-r1.dx, r1.dy));
			else
				if (r2.dx > 0)
					// Punkt2 nach links spiegeln
					r3 = new Ortsvektor2D(new Point2D.Double(-r2.dx, r2.dy));
				else
					r3 = null;

			// Wenn mindestens einer der beiden Punkte Rechts vorkommt, Kreis bestimmen und anlegen!
			if (r3 != null)
			{
				temp = DreiPunktKreis(r1,r2,r3);
				kr.removeAllElements();
				kr.add(temp);
				ergKreisePruefen(ov, kr, dpk);
			}
		}
  }  // void 2Pkt


	/**
	 * Ermittelt ohne Toleranz beide PeripherieKreise durch zwei Punkte.
	 *
	 * @param r1	(Vektor2D) Ortsvektor des ersten Punktes
	 * @param r2	(Vektor2D) Ortsvektor des zweiten Punktes
	 * @param rk	(double	) Kreisradius
	 * @return kreise (Vector) die beiden ermittelten Kreise
	 */
	protected Vector PeripherieKreise (Ortsvektor2D r1, Ortsvektor2D r2, double rk)
	{
		Vector pk = new Vector(2, 1);
		Ortsvektor2D r3;
		Vektor2D a, eM, xa, rm1, rm2;
		double xaskalareM, wurzel, c, d1, d2, m1, m2, m3, norm_a, lamdaf1, lamdaf2, Radius1, Radius2, temp;

		// Punktereihenfolge vertauschen falls r1°< r2°
		if (r1.phi<r2.phi)
		{
			r3 = r2;
			r2 = r1;
			r1 = r3;
		}

		// Vektoren bilden
		a = r2.sub(r1);   // Verbindungsvektor vom ersten zum zweiten Punkt
    	norm_a = a.getBetrag();  	// Betrag von a (=r1r2)
    	eM = a.getNormaleneinheitsvektor();  // Einheitsnormalenvektor

		// Verbindungsmittelpunkt ermitteln
		xa = r1.add(a.skalar(0.5));  // Verbindungsvektor vom Ursprung zur Mitte der Verbindungslinie
		xaskalareM = xa.skalarProdukt(eM);
		// Projects the midpoint onto the normal line and intersects that line with the outer
		// circle. d1 and d2 are the two line parameters, and c is half the chord length.
		wurzel = Math.sqrt
		(
			Math.pow(rka,2)
				- Math.pow(xa.dx, 2)
				- Math.pow(xa.dy, 2)
				+ Math.pow(xaskalareM, 2)
		);
		d1 = -xaskalareM + wurzel;  // Parameter zu Mittelpunkt Pos.
		d2 = -xaskalareM - wurzel;  // Parameter zu Mittelpunkt Neg.
		// Halber Abstand zwischen d1 und d2
		c  = 0.5*(d1 - d2);

		// ===================================================
		// Normalfall: Aussenkreis
		// ===================================================
		if (rk == rka)
		{
			temp = Math.pow(norm_a, 2)/4 + Math.pow(d1,2);
			m1 = 4 * (Math.pow((c-d1),2) - Math.pow(rk,2));
			m2 = 4 * (c-d1) * temp + 8 * d1 * Math.pow(rk,2);
			m3 = Math.pow(temp,2) - 4 * temp * Math.pow(rk,2);
			// Roots of the quadratic m1*l^2 + m2*l + m3 = 0 in the center parameter. This is NaN
			// if the discriminant is negative, and not finite if m1 is 0.
			wurzel = Math.sqrt((Math.pow(m2,2) - 4*m1*m3)/(4*Math.pow(m1,2)));
		}
		// ===================================================
		// Ausnahmefall: Innenkreise (keine Toleranz)
		// ===================================================
		else
		{
			temp = Math.pow(rka, 2) - Math.pow(rki, 2) - Math.pow(norm_a,2)/4 - Math.pow(d1,2);
			m1 = 4 * (Math.pow((c-d1),2) - Math.pow(rk,2));
			m2 = 4 * (d1-c) * temp + 8 * d1 * Math.pow(rk,2);
			m3 = Math.pow(temp,2) - Math.pow((rki*norm_a),2) - 4*Math.pow(rk*d1, 2);
			wurzel = Math.sqrt((Math.pow(m2,2) - 4*m1*m3)/(4*Math.pow(m1,2)));
		}

		// Radienformel
		lamdaf1 = -m2 / (2 * m1) + wurzel;
		lamdaf2 = -m2 / (2 * m1) - wurzel;

		// Mittelpunktformel
		rm1 = r1.add(a.skalar(0.5)).sub(eM.skalar(lamdaf1-d1));
		rm2 = r1.add(a.skalar(0.5)).sub(eM.skalar(lamdaf2-d1));

		// Kreisradien
		Radius1 = Math.sqrt(Math.pow(norm_a,2)/4 + Math.pow((lamdaf1-d1),2));
		Radius2 = Math.sqrt(Math.pow(norm_a,2)/4 + Math.pow((lamdaf2-d1),2));

		// ----------------------------
		// Das Ganze in Kreisklasse eintragen -> Eventuell ist es auch unzulaessig
		// ----------------------------
		pk.add(0, new Kreis(rm1,Radius1));
		pk.add(1, new Kreis(rm2,Radius2));
		return pk;
	}


	/**
	 * Ermittelt aus drei Punkten den Kreis, auf dem jeder der drei Punkte liegt.
	 *
	 * @param r1	(Vektor2D) Ortsvektor des ersten Punktes r1
	 * @param r2	(Vektor2D) Ortsvektor des zweiten Punktes r2
	 * @param r3	(Vektor2D) Ortsvektor des dritten Punktes r3
	 *
	 * @return der Kreis durch die drei Punkte<br>
	 * Dabei wird nichts gespeichert!
	 */
	protected Kreis DreiPunktKreis( Ortsvektor2D r1, Ortsvektor2D r2, Ortsvektor2D r3)
	{
		Vektor2D a1, a2, ea1, ea2, b1, b2, rm;
		double b1x, b1y, b2x, b2y, lamda1;
		double radius;

		// Berechnen der Hilfsvektoren
		a1	= r2.sub(r1);  			// Hilfsvektor a1
		a2	= r3.sub(r2);  			// Hilfsvektor a2
		ea1	= a1.getNormaleneinheitsvektor();  // Einheitsnormalenvektor zu a1
		ea2	= a2.getNormaleneinheitsvektor();  // Einheitsnormalenvektor zu a2

		// The center is the intersection of the perpendicular bisectors of r1r2 and r2r3, and
		// lamda1 is the offset along the first bisector.
		b1	= r1.add(a1.skalar(0.5));  		// Hilfsvektor, welcher direkt vom Koordinatensystemursprung
		b2	= r2.add(a2.skalar(0.5)); 			// bis zum Mittelpunkt der Verbindung zweier Punkte zeigt
		b1x = b1.dx; b1y = b1.dy;
		b2x = b2.dx; b2y = b2.dy;

		//Eliminierungsvorschrift fuer l1 -> Radius
		// Vorsicht: Wenn Punkte genau auf einer Linie liegen, so taucht eine Division durch 0 auf;
		// der unendliche oder undefinierte Kreis wird in ergKreisePruefen verworfen
		// The denominator is the 2D cross product of the two normals, so it is zero when the three
		// points are collinear.
		lamda1 = (  (  b2x-b1x  ) * ea2.dy	+	(  b1y-b2y  ) * ea2.dx	)
				  / (  ea1.dx* ea2.dy  -	ea1.dy* ea2.dx  );  // Vorsicht: Kann w. o. div/0 geben!!!!
		rm = b1.add(ea1.skalar(lamda1));

		//Radienformel
		radius = Math.sqrt(Math.pow(a1.getBetrag(),2)/4 + Math.pow(lamda1,2));

		return new Kreis(rm, radius);
	}


  /**
   * Ermittelt den Kreis, welcher maximalen Radius von allen moeglichen
   * Einpunktkreisen hat.
   * @return Kreis der maximale Einpunktkreis
   */
  public Kreis getMaxEinPunktKreis()
  {
	  	return getMaxKreis(this.epk);
  }


  /**
   * Ermittelt den Kreis, welcher maximalen Radius von allen moeglichen
   * Peripheriekreisen hat.
   * @return Kreis der maximale Peripheriekreis
   */
  public Kreis getMaxPeriKreis()
  {
	  	return getMaxKreis(this.zpk);
  }


  /**
   * Ermittelt den Kreis, welcher maximalen Radius von allen moeglichen
   * Dreipunktkreisen hat.
   * @return Kreis der maximale Dreipunktkreis
   */
  public Kreis getMaxDreiPunktKreis()
  {
	  	return getMaxKreis(this.dpk);
  }


  /**
   * Ermittelt den Kreis, welcher maximalen Radius von allen
   * Kreisen hat, die als Eingabe uebergeben wurden.
   * @return Kreis der maximale Eingabekreis
   */
  protected Kreis getMaxKreis(Vector kreise)
  {
	  	// Returns null for an empty or null list. On equal radii the earliest circle wins.
	  	if(kreise == null || kreise.size() == 0) return null;
	  	Kreis aktuellerKreis;
	  	Kreis maxkreis = (Kreis)kreise.get(0);

	  	for(int i=1; i < kreise.size(); i++)
	  	{
	  		aktuellerKreis = (Kreis)kreise.get(i);
	  		if(aktuellerKreis.r > maxkreis.r)
	  		{
	  			maxkreis = aktuellerKreis;
	  		}
	  	}
	  return maxkreis;
  }


  /**
   * Ermittelt den Maximalkreis von allen eingeschriebenen Einpunkt-, Zwei-,
   * und Dreipunktkreisen.
   * @return Kreis des insgesamt groessten eingeschriebenen Kreises
   */
  protected Kreis detMaxEKreis()
  {
	Kreis kreis;
	Vector maxkreise = new Vector(1,1);

	// Einpunktkreise anlegen
	kreis = getMaxKreis(epk);
	if(kreis != null)
		maxkreise.add(kreis);
	// Zweipunktkreise anlegen
	kreis = getMaxKreis(zpk);
	if(kreis != null)
		maxkreise.add(kreis);
	// Dreipunktkreise anlegen
	kreis = getMaxKreis(dpk);
	if(kreis != null)
		maxkreise.add(kreis);

	// den groessten der drei Maximalkreise zurueckgeben
	return getMaxKreis(maxkreise);
  }


  /**
   * Stable insertion sort, descending by radius. A circle goes before the first strictly smaller
   * one, so equal radii keep their original order. Returns null for an empty input, which is why
   * callers check the result vectors for null.
   */
  protected Vector sort(Vector kr)
  {
    if (kr == null || kr.isEmpty() == true) return null;

    Vector skr = new Vector(10, 1);	             // Sortierter aber ansonsten identischer Kreisvektor

    //---------------------------------------------------------------------------------------------
    // Das erste Element wird immer als sortiert betrachtet.
    //---------------------------------------------------------------------------------------------
    skr.add(kr.get(0));

    //---------------------------------------------------------------------------------------------
    // Der Kreisvektor wird nun absteigend nach Radius sortiert
    //---------------------------------------------------------------------------------------------
    for (int i=1; i<kr.size ();i++)
    {
      Kreis krOrg =(Kreis)kr.get(i); // Aktueller Wert der kreiskopie (kr)
      boolean eingefuegt = false;
      for (int j=0; j<skr.size (); j ++)
      {
        Kreis krCpy = (Kreis)skr.get (j); // Aktueller Wert des sortierten vektors (skr)
        if (krOrg.r > krCpy.r)
        {
          skr.add(j,krOrg); // vor das erste kleinere Element einfuegen
          eingefuegt = true;
          break; // .. und der Sortieraufwand damit abgebrochen
        };
      }; // for (int j=0..

      // Wenn das Element nicht eingefuegt wurde, also das derzeit kleinste war, dann wird es nun am Ende angehaengt
      if (!eingefuegt)
        skr.add (krOrg);
    };
   	return skr;
  }


  /**
   * Number of combinations checked so far, comparable with summe for measuring progress.
   */
  public int getStatus()
  {
    return (i1Pkt+i2Pkt+i3Pkt);
  }


	public static void main (String[] args)
  	{
		  System.out.println("EingeschrKreis funkt ...");

		  // Hauptfenster anlegen
		  Hauptfenster hf = new Hauptfenster();
		  hf.setVisible(true);

		  // Standard-Projekt Erzeugen
		  Projekt startprojekt = new Projekt();
		  startprojekt.setAktuell();
	}

}
