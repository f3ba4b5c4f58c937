package de.quarira.eKreis;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Die Klasse Optionen beeinflusst die Art und Weise, wie die Berechnung
 * durchgeführt wird. Sie enthält die Parameter Symmetrie, Berechnungstoleranz
 * und die Anzahl darzustellender eKreise.
 */
	
public class Optionen implements Serializable {

	/** Variable fuer den gewaehlten Symmetrietyp */
	int symmetrie;
	/** Variable fuer die gewaehlte Verarbeitungstoleranz */
	double tol;
	/** Anzahl der darzustellenden Ersatzelemente */
	int anzDarstellEKreis;
	
	/** Buttongruppe fuer die Symmetrie-RadiButtons */
	transient ButtonGroup symmetrieOptionen = new ButtonGroup();
	/** Button fuer die Wahl der keinen Symmetrie */
	transient JRadioButton keineSymmetrie = new JRadioButton ("Keine Symmetrie");
	/** Button fuer die Wahl der X-Symmetrie */
	transient JRadioButton xSymmetrie = new JRadioButton ("X-Symmetrie");
	/** Button fuer die Wahl der Y-Symmetrie */
	transient JRadioButton ySymmetrie = new JRadioButton ("Y-Symmetrie");
	/** Button fuer die Wahl der XY-Symmetrie */
	transient JRadioButton xySymmetrie = new JRadioButton ("XY-Symmetrie");
	
	/** Textfeld fuer die Eingabe der neuen Toleranz */
	transient JTextField tolFeld = new JTextField();
	/** Textfeld fuer die Eingabe der Anzahl darzustellender eKreise */
	transient JTextField anzEKreisFeld = new JTextField();

	/** Vorgabewert fuer die Anzahl darzustellender eKreise */
	static int stdAnzDarstellEKreis = 10;
	
	
	/**
	 * Standardkonstruktor der Klasse Optionen
	 */
	public Optionen () {

		// The constructor only sets defaults here; the "Standardwerte" button builds a fresh
		// Optionen to read them, so changing these lines changes what that button restores.
		this.symmetrie = PunktSatz.KeineSymmetrie;
		this.tol = PunktSatz.stdTol;
		this.anzDarstellEKreis = Optionen.stdAnzDarstellEKreis ;
		// Grouping makes the four radio buttons mutually exclusive; without it several symmetry
		// types could be selected at once and the Setzen handler would take the first match.
		symmetrieOptionen.add (keineSymmetrie);
		symmetrieOptionen.add (xSymmetrie);
		symmetrieOptionen.add (ySymmetrie);
		symmetrieOptionen.add (xySymmetrie);

	}

	/**
	 * Die Dialogelemente werden nicht gespeichert; eingelesene Optionen werden
	 * daher durch neue Optionen mit den gespeicherten Werten ersetzt.
	 */
	private Object readResolve () {

		Optionen optionen = new Optionen();
		optionen.symmetrie = symmetrie;
		optionen.tol = tol;
		optionen.anzDarstellEKreis = anzDarstellEKreis;
		return optionen;
	}

	/**
	 * set-Methode, die die Symmetrie in der Projekteinstellung und,
	 * falls vorhanden, im aktuellen PunktSatz setzt.
	 * @param symmID Parameter der den neuen zu setzenden Symmetrietyp enthaelt
	 */
	public void setSymmetrie (int symmID) {

		// Projekt.aktuell must be set before this is called, otherwise this line throws; a new
		// Projekt calls setAktuell in its constructor.
		PunktSatz psaktuell = Projekt.aktuell.ps;
		// With a point set present, the stored value is whatever PunktSatz.setSymmetrie returns,
		// which may differ from symmID; without one the request is kept unchanged.
		if (psaktuell != null)
			symmetrie = psaktuell.setSymmetrie (symmID);
		else
			symmetrie = symmID;
	}

	/**
	 * set-Methode, die die Toleranz in der Projekteinstellung und,
	 * falls vorhanden, im aktuellen PunktSatz setzt.
	 * @param solltol Parameter der den neuen zu setzenden Berechnungstoleranzwert enthaelt
	 */
	public void setToleranz (double solltol) {

		// Same pattern as setSymmetrie: the point set's return value wins over the requested
		// tolerance.
		PunktSatz psaktuell = Projekt.aktuell.ps;
		if (psaktuell != null)
			tol = psaktuell.setToleranz (solltol);
		else
			tol = solltol;
	}
	
	/**
	 * set-Methode fuer die Anzahl der darzustellenden Ersatzelemente
	 * @param anz Anzahl der darzustellenden Ersatzelemente
	 */
	public void setAnzDarstellEKreis (int anz) {
		
		// No range check here; the dialog rejects values of zero or less before calling this.
		anzDarstellEKreis = anz;
	}
	
	/**
	 * Diese Methode zeigt den Optionendialog an.
	 * @param parentFrame uebergibt das Dialog uebergeordnete Frame des Hauptmenus
	 */
	public void zeigeDialog (JFrame parentFrame) {
		
		/* Definition und Initialisierung des Dialogs */

		final JDialog dialog = new JDialog (parentFrame, "Optionen ...", true);
		// The radio selection is refreshed from symmetrie on every opening, so a selection left by
		// a cancelled dialog does not persist.
		dialog.setSize (450, 250);

		JPanel symmContainer = new JPanel();
		GridBagLayout sc_lm = new GridBagLayout();
		symmContainer.setLayout (sc_lm);

		/* Ueberschrift */

		JLabel symmetrieLabel = new JLabel ("Symmetrie");
		symmetrieLabel.setFont (new Font ("SansSerif", Font.ITALIC, 12));
		sc_lm.setConstraints (symmetrieLabel, new GridBagConstraints (0, 0, 1, 1, 10, 100, 
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets (0, 0, 0, 5), 0, 0));
		symmContainer.add (symmetrieLabel);
		
		/* RadioButtongruppe */
		
		aktualisiereButtonGroup();

		sc_lm.setConstraints (keineSymmetrie, new GridBagConstraints (0, 1, 1, 1, 10, 100, 
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets (0, 20, 0, 30), 0, 0));
	   symmContainer.add (keineSymmetrie);

		sc_lm.setConstraints (xSymmetrie, new GridBagConstraints (0, 2, 1, 1, 10, 100, 
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets (0, 20, 0, 30), 0, 0));
		symmContainer.add (xSymmetrie);

		sc_lm.setConstraints (ySymmetrie, new GridBagConstraints (0, 3, 1, 1, 10, 100, 
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets (0, 20, 0, 30), 0, 0));
		symmContainer.add (ySymmetrie);

		sc_lm.setConstraints (xySymmetrie, new GridBagConstraints (0, 4, 1, 1, 10, 100, 
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets (0, 20, 0, 30), 0, 0));
		symmContainer.add (xySymmetrie);

		/* Panel fuer Berechnungstoleranz */

		JPanel tolContainer = new JPanel();
		GridBagLayout tc_lm = new GridBagLayout();
		tolContainer.setLayout (tc_lm);

		JLabel tolLabel = new JLabel ("Berechnungstoleranz");
		tolLabel.setFont (new Font ("SansSerif", Font.ITALIC, 12));
		tc_lm.setConstraints (tolLabel, new GridBagConstraints (0, 0, 1, 1, 100, 100, 
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets (0, 0, 0, 0), 0, 0));
		tolContainer.add (tolLabel);

		/* Textfeld fuer die Eingabe der Berechnungstoleranz */

		// The text fields are fields of this object and reused across openings; their text is
		// reset here each time.
		tolFeld.setText (Double.toString (tol));
		tc_lm.setConstraints (tolFeld, new GridBagConstraints (0, 1, 1, 1, 100, 100, 
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets (0, 0, 20, 0), 0, 0));
		tolContainer.add (tolFeld);
		
		/* Label fuer die Anzahl darzustellender eKreise */

		JLabel anzLabel = new JLabel ("Anzahl darzustellender eKreise");
		anzLabel.setFont (new Font ("SansSerif", Font.ITALIC, 12));
		tc_lm.setConstraints (anzLabel, new GridBagConstraints (0, 2, 1, 1, 100, 100, 
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets (0, 0, 0, 0), 0, 0));
		tolContainer.add (anzLabel);

		/* Textfeld fuer die Eingabe der Anzahl darzustellender eKreise */

		anzEKreisFeld.setText (Integer.toString (anzDarstellEKreis));
		tc_lm.setConstraints (anzEKreisFeld, new GridBagConstraints (0, 3, 1, 1, 100, 100, 
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets (0, 0, 0, 0), 0, 0));
		tolContainer.add (anzEKreisFeld);
				
		/* Container der insbesondere die beiden Container mit den
		   Einstellungsmoeglichkeiten enthaelt */

		JPanel werteContainer = new JPanel();
		GridBagLayout wc_lm = new GridBagLayout();
		werteContainer.setLayout (wc_lm);
		wc_lm.setConstraints (symmContainer, new GridBagConstraints (0, 0, 1, 1, 1, 1, 
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets (10, 10, 10, 10), 0, 0));
		werteContainer.add (symmContainer);
		wc_lm.setConstraints (tolContainer, new GridBagConstraints (1, 0, 1, 1, 1, 1, 
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets (10, 10, 10, 10), 0, 0));
		werteContainer.add (tolContainer);		

		/* Container der die 3 Buttons "Setzen", "Abbrechen" und "Standardwerte" enthaelt */

		JPanel buttonContainer = new JPanel();
		GridBagLayout bc_lm = new GridBagLayout();
		buttonContainer.setLayout (bc_lm);
		
		/* alte Werte beim Oeffnen merken (auch nach einem Setzen mit Eingabefehler) */

		final int alterSymmetriewert = symmetrie;
		final double alterToleranzwert = tol;

		/* Setzen-Button */

		JButton setzen = new JButton ("Setzen");
		setzen.addActionListener (new ActionListener () {
			public void actionPerformed (ActionEvent e) {

				// Each field is validated on its own, so a valid symmetry or tolerance is already
				// applied even when another field fails; allesOK only decides whether the dialog
				// closes.
				boolean allesOK = true;

				/* Setzen Action fuer Optionsbutton Symmetrie */
				
				int symmID = PunktSatz.KeineSymmetrie;
				if (xSymmetrie.isSelected())
					symmID = PunktSatz.XSymmetrie;
				else if (ySymmetrie.isSelected())
					symmID = PunktSatz.YSymmetrie;
				else if (xySymmetrie.isSelected())
					symmID = PunktSatz.XYSymmetrie;
				// Symmetry is applied before the text fields are checked, so it takes effect even
				// if parsing below fails.
				setSymmetrie (symmID);

				/* Setzen Action fuer Optionstextfeld
				   Berechnungstoleranz */

				try {
					double toleranz = Double.parseDouble(tolFeld.getText());
					// Zero and negative tolerances are refused; NaN passes this test because every
					// comparison with NaN is false.
					if (toleranz <= 0.0) {
						allesOK = false;
						JOptionPane.showMessageDialog (dialog,
							"Toleranzwert muß größer als null sein!",
							"Eingabefehler", JOptionPane.ERROR_MESSAGE);
					}
					else setToleranz (toleranz);
				}
				catch (NumberFormatException nfe1) {
					allesOK = false;
					JOptionPane.showMessageDialog (dialog,
						"Fehler bei der Angabe der Toleranz!",
						"Eingabefehler", JOptionPane.ERROR_MESSAGE);					
				}

				/* Setzen Action fuer Textfeld Anzahl darzustellender eKreise */
				
				try {
					int anzahl = Integer.parseInt(anzEKreisFeld.getText());
					if (anzahl <= 0) {
						allesOK = false;
						JOptionPane.showMessageDialog (dialog,
							"Die Anzahl darzustellender eKreise muß größer als null sein!",
							"Eingabefehler", JOptionPane.ERROR_MESSAGE);
					}
					else setAnzDarstellEKreis (anzahl);
				}
				catch (NumberFormatException nfe2) {
					allesOK = false;
					JOptionPane.showMessageDialog (dialog,
						"Fehler bei der Angabe der Anzahl darzustellender eKreise!",
						"Eingabefehler", JOptionPane.ERROR_MESSAGE);					
				}
				
				// On any input error the dialog stays open so the user can correct it, but the
				// view is still refreshed below.
				if (allesOK)
					beenden (dialog, alterSymmetriewert, alterToleranzwert);
				/* Ansichtsaktualisierung */
				Hauptfenster.aktuell.scroll.revalidate();
				Hauptfenster.aktuell.cont.repaint();
			}
		});
		bc_lm.setConstraints (setzen, new GridBagConstraints (0, 0, 1, 1, 1, 1, 
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets (10, 0, 10, 0), 0, 0));
		buttonContainer.add (setzen);

		/* Abbrechen Button */

		JButton abbrechen = new JButton ("Abbrechen");
		abbrechen.addActionListener (new ActionListener () {
			public void actionPerformed (ActionEvent e) {
				// Cancel discards only what has not been set yet; nothing applied earlier by
				// Setzen is rolled back.
				dialog.dispose();
			}
		});
		bc_lm.setConstraints (abbrechen, new GridBagConstraints (1, 0, 1, 1, 1, 1, 
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets (10, 10, 10, 10), 0, 0));
		buttonContainer.add (abbrechen);
		
		/* Button "Standardwerte" */

		JButton standard = new JButton ("Standardwerte");
		standard.addActionListener (new ActionListener () {
			public void actionPerformed (ActionEvent e) {

				// A fresh Optionen supplies the default values, so defaults live in one place, the
				// constructor.
				Optionen tempopt = new Optionen();
				Optionen.this.setSymmetrie (tempopt.symmetrie);
						  Optionen.this.setToleranz (tempopt.tol);
				Optionen.this.setAnzDarstellEKreis (tempopt.anzDarstellEKreis);
				// The widgets are synced to the new values because the dialog may still be shown
				// if beenden is not reached, and the fields must not keep stale text.
				aktualisiereButtonGroup();
				tolFeld.setText (Double.toString (tol));
				anzEKreisFeld.setText (Integer.toString (anzDarstellEKreis));
				// Standardwerte closes the dialog right away and offers a recalculation if
				// symmetry or tolerance changed.
				beenden (dialog, alterSymmetriewert, alterToleranzwert);
				/* Ansichtsaktualisierung */
				Hauptfenster.aktuell.scroll.revalidate();
				Hauptfenster.aktuell.cont.repaint();
			}
		});
		bc_lm.setConstraints (standard, new GridBagConstraints (2, 0, 1, 1, 1, 1, 
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets (10, 0, 10, 0), 0, 0));
		buttonContainer.add (standard);

		/* Die Hauptbereiche "Einstellungswerte" und "Buttoncontainer" */

		JPanel alles = new JPanel();
		GridBagLayout alles_lm = new GridBagLayout();
		alles_lm.setConstraints (werteContainer, new GridBagConstraints (0, 0, 1, 1, 100, 80, 
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (0, 0, 0, 0), 0, 0));
		alles_lm.setConstraints (buttonContainer, new GridBagConstraints (0, 1, 1, 1, 0, 20, 
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets (0, 0, 0, 0), 0, 0));
		alles.setLayout (alles_lm);
		alles.add (werteContainer);
		alles.add (buttonContainer);
			
		/* eigentliche Dialoganzeige */

		dialog.setContentPane (alles);
		// The dialog is modal, so this call blocks until it is disposed.
		dialog.show();

	}

	/**
	 * Aktualisiert die aktuelle Symmetrieeinstellung der Buttongruppe.
	 */

	private void aktualisiereButtonGroup() {

		if (symmetrie == PunktSatz.XSymmetrie)
			xSymmetrie.setSelected (true);
		else if (symmetrie == PunktSatz.YSymmetrie)
			ySymmetrie.setSelected (true);
		else if (symmetrie == PunktSatz.XYSymmetrie)
			xySymmetrie.setSelected (true);
		else if (symmetrie == PunktSatz.KeineSymmetrie)
			keineSymmetrie.setSelected (true);
		else { // unsinniger Symmetriewert
			// An unknown symmetry value is replaced by "no symmetry" in both the options and the
			// current point set.
			setSymmetrie (PunktSatz.KeineSymmetrie);
			keineSymmetrie.setSelected (true);
		}
	}
	
	/**
	 * Wird beim Verlassen des Optionendialogs aufgerufen
	 * und ggf. die Berechnung neu durchgeführt
	 * @param dialog uebergibt das aktuelle Dialog
	 */
	private void beenden (JDialog dialog, int alteSymmetrie, double alteToleranz) {

		int rechnen = JOptionPane.NO_OPTION;

		// A recalculation is offered only if an eKreis result already exists and a value that
		// affects the calculation changed; exact double comparison is intended here, because the
		// old value is a stored copy.
		if ( ( (alteSymmetrie != symmetrie) || (alteToleranz != tol) )
			&& (Projekt.aktuell.ek != null))
			rechnen =
				JOptionPane.showConfirmDialog (dialog,
					"Ihre Optionswahl hat u. U. Einfluß auf das Berechnungsergebnis!\n"+
					"Soll die Berechnung mit den neuen Optionen noch einmal durchgeführt werden?",
					"Warnung!", JOptionPane.YES_NO_OPTION);
		// The dialog is disposed before calculating so the calculation's own progress dialog is
		// not blocked by this modal one.
		dialog.dispose();
		if (rechnen == JOptionPane.YES_OPTION)
			Projekt.berechnen();
	}
	
	/**
	 * Ignores every action event; the Optionen reference is stored but never read.
	 */
	static class LeererAufpasser implements ActionListener {
		private final Optionen optionen;

		LeererAufpasser (Optionen optionen) {
			this.optionen = optionen;
		}

		public void actionPerformed (ActionEvent event) {
		}
	}

	static class DialogSchliesser implements ActionListener {
		private final JDialog dialog;
		private final Optionen optionen;

		DialogSchliesser (Optionen optionen, JDialog dialog) {
			this.optionen = optionen;
			this.dialog = dialog;
		}

		public void actionPerformed (ActionEvent event) {
			// Only disposes the captured dialog, discarding it without touching Optionen state.
			this.dialog.dispose();
		}
	}

}
