package de.quarira.eKreis;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * Hilfen fuer die Oberflaechentests: Programmstart, Menueklicks und das
 * Warten auf Dialoge. Alle Zugriffe auf Swing laufen im Event-Thread.
 */
class Oberflaeche {

	/** schliesst alle Fenster und setzt die Projektverwaltung zurueck */
	static void aufraeumen() throws Exception {
		// Disposing every window and clearing the static project fields gives each start a clean
		// state. Otherwise Projekt.aktuell would carry over between tests.
		aufEdt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
			Projekt.projektliste = null;
			Projekt.aktuell = null;
		});
	}

	/** startet das Programm wie von der Kommandozeile */
	static void starten() throws Exception {
		aufraeumen();
		// invokeAndWait returns only after main has returned on the event thread.
		aufEdt(() -> eKreis.main(new String[0]));
	}

	static void aufEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	static <T> T aufEdt(Callable<T> c) throws Exception {
		// A one-element array carries the result out of the lambda, since the lambda can only
		// capture effectively final locals.
		Object[] ergebnis = new Object[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				ergebnis[0] = c.call();
			} catch (Exception e) {
				// Checked exceptions are wrapped here. invokeAndWait rethrows any exception from
				// the runnable as InvocationTargetException.
				throw new RuntimeException(e);
			}
		});
		@SuppressWarnings("unchecked") T t = (T)ergebnis[0];
		return t;
	}

	static JMenuItem menuPunkt(String text) {
		MenuLeiste leiste = Hauptfenster.aktuell.hauptmenu;
		for (int i=0; i<leiste.getMenuCount(); i++) {
			JMenu menu = leiste.getMenu(i);
			for (int j=0; j<menu.getItemCount(); j++) {
				JMenuItem punkt = menu.getItem(j);
				// JMenu.getItem returns null for separators, so they are skipped.
				if (punkt != null && punkt.getText().equals(text))
					return punkt;
			}
		}
		throw new AssertionError("kein Menuepunkt " + text);
	}

	/** waehlt einen Menuepunkt und wartet, bis seine Aktion fertig ist */
	static void klick(String text) throws Exception {
		aufEdt(() -> menuPunkt(text).doClick());
	}

	/** waehlt einen Menuepunkt, dessen Aktion einen modalen Dialog zeigt */
	static void klickSpaeter(String text) {
		// invokeLater is needed because invokeAndWait would block until the modal dialog closes.
		SwingUtilities.invokeLater(() -> menuPunkt(text).doClick());
	}

	static JDialog warteAufDialog(String titel) throws Exception {
		// Polls 200 times every 50 ms, about 10 s, before failing.
		for (int i=0; i<200; i++) {
			JDialog dialog = aufEdt(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && titel.equals(((JDialog)w).getTitle()))
						return (JDialog)w;
				return null;
			});
			if (dialog != null)
				return dialog;
			Thread.sleep(50);
		}
		throw new AssertionError("kein Dialog " + titel);
	}

	static void warteBisZu(Component c) throws Exception {
		// Waits at most about 10 s for the component to hide. The empty call afterwards lets
		// events queued before it finish.
		for (int i=0; i<200 && aufEdt(() -> c.isShowing()); i++)
			Thread.sleep(50);
		aufEdt(() -> {});
	}

	/** sucht die erste Komponente des Typs, bei text != null mit diesem Text */
	static <T extends Component> T finde(Container c, Class<T> typ, String text) {
		for (Component k : c.getComponents()) {
			// When text is given, a match is cast to AbstractButton, so searching by text only
			// works for buttons.
			if (typ.isInstance(k) && (text == null || text.equals(((javax.swing.AbstractButton)k).getText())))
				return typ.cast(k);
			if (k instanceof Container) {
				T t = finde((Container)k, typ, text);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	static File datei(File ordner, String name, String inhalt) throws Exception {
		File datei = new File(ordner, name);
		Files.write(datei.toPath(), inhalt.getBytes("UTF-8"));
		return datei;
	}

	/** "Geometrie einlesen ..." mit der gegebenen Datei */
	static void geometrieEinlesen(File datei) throws Exception {
		dateiWaehlen("Geometrie einlesen ...", Hauptfenster.aktuell.fc, datei);
	}

	/** waehlt den Menuepunkt und in seiner Dateiauswahl die Datei */
	static void dateiWaehlen(String menuPunkt, javax.swing.JFileChooser fc, File datei) throws Exception {
		klickSpaeter(menuPunkt);
		// Waits up to about 10 s for the chooser to show. approveSelection then closes it as if OK
		// were pressed.
		for (int i=0; i<200 && !aufEdt(() -> fc.isShowing()); i++)
			Thread.sleep(50);
		aufEdt(() -> {
			fc.setSelectedFile(datei);
			fc.approveSelection();
		});
		warteBisZu(fc);
	}

}
