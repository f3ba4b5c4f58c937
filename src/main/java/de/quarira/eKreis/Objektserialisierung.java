package de.quarira.eKreis;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Speichert ein Projekt mit der Java-Objektserialisierung in eine Datei
 * und liest es wieder ein.
 */
public class Objektserialisierung {

	/**
	 * Schreibt das Projekt in die Datei.
	 * @param projekt das zu speichernde Projekt
	 * @param datei die Zieldatei
	 */
	public static void schreiben(Projekt projekt, File datei) {

		// try-with-resources closes the file even if writeObject fails. An IOException is only
		// printed, so the caller is not told that saving failed.
		try (ObjectOutputStream aus = new ObjectOutputStream(new FileOutputStream(datei))) {
			aus.writeObject(projekt);
		}
		catch (IOException e) {
			System.out.println("Fehler beim Schreiben des Projekts: "+e.toString());
		}
	}

	/**
	 * Liest ein gespeichertes Projekt aus der Datei.
	 * @param datei die zu lesende Datei
	 * @return das gelesene Projekt, oder null, wenn die Datei kein Projekt enthaelt
	 */
	public static Projekt lesen(File datei) {

		try (ObjectInputStream ein = new ObjectInputStream(new FileInputStream(datei))) {
			return (Projekt)ein.readObject();
		}
		catch (IOException | ClassNotFoundException e) {
			System.out.println("Fehler beim Lesen des Projekts: "+e.toString());
			return null;
		}
	}

}
