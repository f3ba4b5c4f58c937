package de.quarira.eKreis;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Dateifilter fuer die Dateiauswahl: zeigt Verzeichnisse und die Dateien
 * mit einer der uebergebenen Endungen an.
 */
public class DateiFilter extends FileFilter {

	/** zugelassene Dateiendungen ohne Punkt, z.B. "dat" */
	String dateityp[];
	/** Beschreibung des Filters in der Dateiauswahl */
	String beschreibung;

	/**
	 * The array is kept as passed, not copied. Entries are compared without a leading dot.
	 */
	public DateiFilter(String dateityp[], String beschreibung) {
		this.dateityp = dateityp;
		this.beschreibung = beschreibung;
	}

	public boolean accept(File datei) {
		if (datei.isDirectory())
			return true;
		// Only the file name is lower-cased, so matching ignores case only if every entry in
		// dateityp is lower case.
		String name = datei.getName().toLowerCase();
		for (int i=0; i<dateityp.length; i++) {
			if (name.endsWith("." + dateityp[i]))
				return true;
		}
		return false;
	}

	public String getDescription() {
		return beschreibung;
	}

}
