/*
 * Ends the whole program with status 0 when the main window closes.
 */
package de.quarira.eKreis;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Aufpass-KLasse fuer den Hauptframe...
public class HfAufpasser extends WindowAdapter {
    public void windowClosing(WindowEvent e){
        System.exit(0);
    }
}
