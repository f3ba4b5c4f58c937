package de.quarira.eKreis;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.io.File;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JProgressBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextArea;

/**
 * Verwaltungsklasse fuer die Projekte.
 * Die einzelnen Projekte unterhalten jeweils eigene
 * Strukturen fuer Punktesatz, eingeschriebener Kreis und Einstellungen.
 * Damit werden die jeweiligen Berechnungen voneinander unabhaengig durchgefuehrt
 * und die jeweiligen Ergebnisse im Ansichtsbereich der Oberflaeche angezeigt
 */
public class Projekt implements Serializable {

	/**
	 * Only one project is current at a time; Optionen and berechnen read it without further
	 * checks.
	 */
	static Projekt aktuell = null;
	static Vector projektliste;

	/** komplette Pfad- und Dateiinformation atueller Dateinamen */
	File datei;

	/** Name des Projekts */
	String name;

	/** Verweistruktur fuer Menueeintrag zum Projekt */
	transient JMenuItem menuEintrag;
	
	/** Verweistruktur fuer Radiobutton in der Menuansicht */
	transient JRadioButtonMenuItem rb;
	
	/** Punktesatz */
	PunktSatz ps = null;
	/** eingeschriebener Kreis */
	EingeschrKreis ek = null;
	/** Optionen */
	Optionen optionen;

	/**
	 * Standardkonstruktor fuer ein neues Projekt
	 */
	public Projekt () {

		// The list is created lazily by the first project, so getNamenVorschlag below can rely on
		// it existing.
		if (projektliste == null)
			projektliste = new Vector (5, 1);

		name = getNamenVorschlag();
		datei = null;
		ps = null;
		ek = null;
		optionen = new Optionen();
		einbinden();
	}

	/**
	 * Nimmt ein neues oder eingelesenes Projekt in die Projektliste und die
	 * Ansicht auf und macht es zum aktuellen Projekt.
	 */
	void einbinden () {

		// The project enters the list only after its name is chosen, so it does not count itself.
		projektliste.addElement (this);

		/* Menueelement dem Menubaum hinzufuegen */
		rb = new JRadioButtonMenuItem (name);
		menuEintrag = Hauptfenster.aktuell.hauptmenu.ansicht.add (rb);
		Hauptfenster.aktuell.hauptmenu.gruppeProjekte.add (rb);

		rb.addActionListener (new AnsichtWechsler (this));
		setAktuell();
	}
	
	/**
	 * Schliesst das aktuelle Projekt.
	 * Das Menueelement wird ebenso wie der Eintrag in der
	 * Projektliste entfernt.
	 */
	public static void projektSchliessen () {

		Projekt projekt = aktuell;
		/* 1. Projekt aus der Programmstruktur entfernen */
		Hauptfenster.aktuell.hauptmenu.gruppeProjekte.remove (projekt.rb);
		Hauptfenster.aktuell.hauptmenu.ansicht.remove (projekt.rb);
		projektliste.remove (projekt);

		/* 2. Ansicht entsprechend korrigieren */
		if (projektliste.size() > 0) {
			// After closing, the first remaining project becomes current; with none left a new
			// empty project is made so that aktuell never stays on the closed one.
			Projekt aktProjekt = (Projekt)projektliste.get(0);
			aktProjekt.setAktuell();
		}
		else
			new Projekt();
	}

	/**
	 * liefert einen freien Namensvorschlag in der Form
	 * "unbenannt", "unbenannt1", "unbenannt2", ...
	 * @return der zu vergebende Dateiname
	 */
	protected String getNamenVorschlag() {

		String unbenannt = "unbenannt";
		int j = 0;

		for (int i=0; i<projektliste.size(); i++) {
			Projekt tempprojekt = (Projekt)projektliste.get(i);
			String tempname = tempprojekt.name;
			// If the suggestion is taken, the number is raised and the list is searched again,
			// so a name still in use is not suggested after another project was closed.
			if (tempname.equals (j>0 ? unbenannt+j : unbenannt)) {
				j++;
				i = -1;
			}
		}

		if (j>0)
			return unbenannt+j;
		else
			return unbenannt;
	}

	/**
	* Setzt ein Quellprojekt in den Vordergrund bzw. wird die Datenstruktur
	* und damit auch der Anzeigebereich entsprechend korrigiert.
	*/
	public void setAktuell() {

		aktuell = this;
		nameSetzen();

		rb.setSelected (true);

		/* "Ptk"-Container initialisieren, loeschen und neu zuweisen */
		Hauptfenster.aktuell.cont.remove (Hauptfenster.aktuell.ptk);
		// The protocol panel is rebuilt from this project's ek, which may be null if nothing was
		// calculated yet.
		Hauptfenster.aktuell.ptk = new Protokoll (ek);
		Hauptfenster.aktuell.cont.add (Hauptfenster.aktuell.ptk, BorderLayout.NORTH);

		Hauptfenster.aktuell.scroll.revalidate();
		Hauptfenster.aktuell.cont.repaint();

	}

	/**
	 * Setzt den Programmnamen und das aktuelle Projekt im Fenstertitel.
	 */
	public void nameSetzen() {

		Hauptfenster.aktuell.setTitle(Hauptfenster.titel+" - "+name);
	}

	/**
	 * Legt einen neuen Namen fuer das aktuelle Projekt fest und uebernimmt
	 * diesen in den Fenstertitel.
	 * @param name uebergibt den neuen Projektnamen
	 */
	public void nameSetzen (String name) {

		this.name = name;
		rb.setText (this.name);
		nameSetzen();
	}

	/**
	 * Ordnet das Projekt einer Datei zu.
	 * @param datei uebergibt das aktuelle Dateivariable
	 */
	public void dateiSetzen (File datei) {

		this.datei = datei;
		// The project name follows the file name, so saving or loading renames the menu entry too.
		nameSetzen (datei.getName());
	}
	
	/**
	 * Diese Methode zeigt den Animationsdialog an und
	 * führt die Berechnung durch.
	 */
	
	public static void berechnen() {

		Projekt projekt = aktuell;
		if (projekt == null) return;
		if (projekt.ps == null) return;

		final MyDialog md = new MyDialog (Hauptfenster.aktuell);

		JProgressBar balken = md.balken;
		JTextArea textFeld = md.textFeld;
		JDialog dia = md.dia;
		Graphics g = dia.getGraphics();
		eKreis ek = new eKreis (projekt.ps, balken, textFeld, dia, g);
		// The result is stored in the project only after the calculation returns.
		ek.Berechnen();
		projekt.ek = ek;

		// Share of points in the three categories as a percentage; for example 30 of 40 points
		// gives 75.0. A summe of zero gives NaN or infinity here.
		double proz =
			100.0 * (ek.i1Pkt+ek.i2Pkt+ek.i3Pkt) / ek.summe;
		ek.statusAnzeige (proz, ek.summe);
		md.okbutton.setEnabled(true);

		/* "Ptk"-Container initialisieren, loeschen und neu zuweisen */
		Hauptfenster.aktuell.cont.remove (Hauptfenster.aktuell.ptk);
		Hauptfenster.aktuell.ptk = new Protokoll (projekt.ek);
		Hauptfenster.aktuell.cont.add (Hauptfenster.aktuell.ptk, BorderLayout.NORTH);
		
		Hauptfenster.aktuell.scroll.revalidate();
		Hauptfenster.aktuell.cont.repaint();
	}

}
