/*
 * Swing action listener that, on every action event, calls setAktuell on the Projekt given at
 * construction.
 */
package de.quarira.eKreis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AnsichtWechsler implements ActionListener {

	Projekt pr;

	public AnsichtWechsler(Projekt pr) {
		this.pr = pr;
	}

	public void actionPerformed(ActionEvent e) {
		pr.setAktuell();
	}

}
