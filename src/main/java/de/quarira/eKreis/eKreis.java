/*
 * Connects the EingeschrKreis computation to a Swing progress dialog. The constructor stores a
 * progress bar, a log text area, the dialog and a Graphics, and statusAnzeige and textAusgabe use
 * them to report progress. main opens the main window and makes a new Projekt current.
 */
package de.quarira.eKreis;

import java.awt.Graphics;

import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

public class eKreis extends EingeschrKreis
{
	transient JProgressBar balken;
	transient JTextArea textFeld;
	transient JDialog dialog;
	transient Graphics g;
	
	eKreis(PunktSatz ps,JProgressBar balken,JTextArea textFeld,JDialog dialog,Graphics g)
	{
		// Übernehmen der übergebenen Punkte und setzen der Voraussetzungen
		super(ps);
		this.balken=balken; //Fortschrittsanzeige
		this.textFeld=textFeld; //Protokollausgabe des Ablaufs
		this.dialog=dialog;
		this.g=g;
		
	}
	/**
	 * proz is cast to int, so 42.9 shows as 42; update(g) then repaints the dialog at once with
	 * the stored Graphics.
	 */
	protected void statusAnzeige(double proz, int basis)
	{
		this.balken.setValue((int)proz);
		this.dialog.update(g);
		}
	protected void textAusgabe(String text)
	{
		this.textFeld.append(text+"\n");
		// Scrollen im JTextArea bis zum Ende der Ausgabe
		this.textFeld.setCaretPosition(this.textFeld.getDocument().getLength());
		}
	public static void main (String args[])
	{
		Hauptfenster hf = new Hauptfenster();
		hf.setVisible(true);
		Projekt startprojekt= new Projekt();
		startprojekt.setAktuell();
	}
}
