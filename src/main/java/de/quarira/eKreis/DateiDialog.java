/*
 * Swing action listener that, by the mode fixed at construction, opens a serialized project, saves
 * the current project to a chosen file, or reads a point set file into the current project. All
 * three paths take their file chooser and filter from Hauptfenster.aktuell, and the save and read
 * paths act on Projekt.aktuell, so those statics must be set before an action fires.
 */
package de.quarira.eKreis;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

public class DateiDialog implements ActionListener {

	Component ausloeser;
	int typ;
	JFileChooser fc;
	DateiFilter filter;

	static final int OEFFNEN = 1;
	static final int SPEICHERN_UNTER = 2;
	static final int PUNKTSATZ_EINLESEN = 3;

	public DateiDialog(Component ausloeser, int typ) {
		this.ausloeser = ausloeser;
		this.typ = typ;
		// Any unknown mode falls back to OEFFNEN, so the switch below always matches a case.
		if ((this.typ != OEFFNEN) && (this.typ != SPEICHERN_UNTER) && (this.typ != PUNKTSATZ_EINLESEN)) {
			this.typ = OEFFNEN;
		}
	}

	public void actionPerformed(ActionEvent evt) {
		switch (typ) {
			case OEFFNEN: {
				oeffnen();
				break;
			}
			case SPEICHERN_UNTER: {
				speichernUnter();
				break;
			}
			case PUNKTSATZ_EINLESEN: {
				punktsatzEinlesen();
				break;
			}
		}
	}

	public void oeffnen() {
		JFileChooser fc = Hauptfenster.aktuell.fcbin;
		DateiFilter filter = Hauptfenster.aktuell.ek;
		fc.setFileFilter(filter);
		int returnval = fc.showOpenDialog(ausloeser);
		if (returnval == JFileChooser.APPROVE_OPTION) {
			File datei = fc.getSelectedFile();
			Projekt projekt = Objektserialisierung.lesen(datei);
			// If the file could not be read into a project, nothing changes.
			if (projekt == null)
				return;
			projekt.einbinden();
			projekt.dateiSetzen(datei);
		}
	}

	public void speichernUnter() {
		JFileChooser fc = Hauptfenster.aktuell.fcbin;
		DateiFilter filter = Hauptfenster.aktuell.ek;
		fc.setFileFilter(filter);
		int returnval = fc.showSaveDialog(ausloeser);
		if (returnval == JFileChooser.APPROVE_OPTION) {
			File datei = fc.getSelectedFile();
			// The file is recorded on the project before it is serialized into that same file.
			Projekt.aktuell.dateiSetzen(datei);
			Objektserialisierung.schreiben(Projekt.aktuell, datei);
		}
	}

	public void punktsatzEinlesen() {
		JFileChooser fc = Hauptfenster.aktuell.fc;
		DateiFilter filter = Hauptfenster.aktuell.dat;
		fc.setFileFilter(filter);
		int returnval = fc.showOpenDialog(ausloeser);
		if (returnval == JFileChooser.APPROVE_OPTION) {
			Optionen optmodell = Projekt.aktuell.optionen;
			File datei = fc.getSelectedFile();
			PunktSatz geo = new PunktSatz(datei, optmodell.symmetrie);
			Projekt.aktuell.nameSetzen(datei.getName());
			Projekt.aktuell.ps = geo;
			// Calls setToleranz with the options' own current tol value after the point set has
			// been replaced.
			optmodell.setToleranz(optmodell.tol);
			// A previous ek built for the old point set is dropped.
			Projekt.aktuell.ek = null;
			Hauptfenster.aktuell.hc.repaint();
			// The old protocol panel is removed before a fresh one is added at NORTH.
			Hauptfenster.aktuell.cont.remove(Hauptfenster.aktuell.ptk);
			Hauptfenster.aktuell.ptk = new Protokoll();
			Hauptfenster.aktuell.cont.add(Hauptfenster.aktuell.ptk, BorderLayout.NORTH);
			Hauptfenster.aktuell.scroll.revalidate();
			Hauptfenster.aktuell.cont.repaint();
		}

	}

}
