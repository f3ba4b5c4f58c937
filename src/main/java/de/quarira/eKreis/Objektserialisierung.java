package de.quarira.eKreis;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Speichert ein Projekt mit der Java-Objektserialisierung in eine Datei.
 */
public class Objektserialisierung {

	/**
	 * Schreibt das Projekt in die Datei.
	 * @param projekt das zu speichernde Projekt
	 * @param datei die Zieldatei
	 */
	public static void schreiben(Projekt projekt, File datei) {

		try (ObjectOutputStream aus = new ObjectOutputStream(new FileOutputStream(datei))) {
			aus.writeObject(projekt);
		}
		catch (IOException e) {
			System.out.println("Fehler beim Schreiben des Projekts: "+e.toString());
		}
	}

}
