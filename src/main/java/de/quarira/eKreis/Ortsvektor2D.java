package de.quarira.eKreis;

import java.awt.geom.Point2D;

/**
 * dx and dy are inherited; r and phi are copied once at construction and are not updated if sp or
 * ep change later.
 */
public class Ortsvektor2D extends Vektor2D {

	/** Variablen fuer die Einbettung des Vektors in das Projekt */
	Point2D.Double sp, ep;

	/** Laenge des Vektors vom Startpunkt bis zum Endpunkt */
	double r;
	/** Winkel zwischen r und der X-Achse */
	double phi;

	/** Punkt im Zentrum des Koordinatensystems */
	private static Point2D.Double mittelpkt = new Point2D.Double (0,0);
	
	/**
	 * Konstruktor fuer den Ortsvektor
	 * @param punkt im Koordinatensystem
	 */
	Ortsvektor2D (Point2D.Double punkt) {
	
		// All position vectors share one origin object; it must never be changed.
		sp = mittelpkt;
		ep = punkt;

		dx = punkt.getX();
		dy = punkt.getY();

		// For P1 (3;4) the distance to the origin is 5.
		r = punkt.distance (mittelpkt);
		phi = getWinkel();
	}

	/**
	 * Konstruktor, um 2 Punkte zum eigentlichen Vektor zu verbinden
	 * @param startpunkt Startpunkt
	 * @param endpunkt Endpunkt
	 */
	Ortsvektor2D (Point2D.Double startpunkt, Point2D.Double endpunkt) {

		sp = startpunkt;
		ep = endpunkt;

		dx = endpunkt.getX() - startpunkt.getX();
		dy = endpunkt.getY() - startpunkt.getY();

		r = getBetrag();
		phi = getWinkel();
	}

	/**
	 * Small manual test: for (3;4), r should print 5 and phi about 53.13 degrees.
	 */
	public static void main (String[] args) {

		/** Vektor fuer Ortsvektor zum Punkt P1 (3;4) */
		Point2D.Double P1;

		/**	Normaleneinheitsvektor zum Vektor von P0 (0;0) nach P1 (3;4) */
		Vektor2D e1;

		System.out.println ("Ortsvektor2D funkt ...");

 		/** Ortsvektor2D */
		Ortsvektor2D rp1;
		
		/* Ortsvektor zu P1 */
		P1 = new Point2D.Double (3, 4);
		rp1 = new Ortsvektor2D (P1);

		e1 = rp1.getNormaleneinheitsvektor ();

		System.out.println ("Abstand von P1 zum Mittelpunkt: "+rp1.r);
		System.out.println ("Winkel des Ortsvektors zu P1: "+rp1.phi * 180.0 / Math.PI);
		System.out.println ("Winkel des Normaleneiheitsvektors e1: "+ (e1.getWinkel() * 180.0 / Math.PI));
		System.out.println ("Norm des Normaleneiheitsvektors e1: "+e1.getBetrag());

	}
}
