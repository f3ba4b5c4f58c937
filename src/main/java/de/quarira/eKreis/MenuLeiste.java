/*
 * Builds the main window's menu bar, with the menus Projekt, Bearbeiten, Ansicht and ?. Its items
 * call static Projekt operations, DateiDialog listeners, the print system or a message box.
 * Handlers look up Hauptfenster.aktuell and Projekt.aktuell when clicked, not when built, so they
 * act on whatever is current at that moment. The Ansicht menu and its button group are left empty
 * here.
 */
package de.quarira.eKreis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterJob;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class MenuLeiste extends JMenuBar {
	ButtonGroup gruppeProjekte;
	JMenu ansicht;
	Hauptfenster hf;
	 
   public MenuLeiste(){
   	// Hauptfenster assigns aktuell before it builds this menu bar, so hf refers to the window
   	// under construction.
   	hf = Hauptfenster.aktuell;
   	JMenu projekt = new JMenu("Projekt");
   	JMenuItem neu = new JMenuItem("Neu");
   	neu.addActionListener(new ActionListener() {
   		 public void actionPerformed(ActionEvent e) {
   		 	// The new project's reference is not kept here.
   		 	new Projekt();
   		}
   	});
   	JMenuItem oeffnen = new JMenuItem("\u00d6ffnen ...");
   	// One DateiDialog class serves open, save-as and geometry import; the mode constant picks the
   	// action, and the item is passed to it.
   	oeffnen.addActionListener(new DateiDialog(oeffnen, DateiDialog.OEFFNEN));
   	JMenuItem speichernUnter = new JMenuItem("Speichern unter ...");
   	speichernUnter.addActionListener(new DateiDialog(speichernUnter, DateiDialog.SPEICHERN_UNTER));
   	JMenuItem drucken = new JMenuItem("Drucken");
   	drucken.addActionListener(new ActionListener() {
   		 public void actionPerformed(ActionEvent e) {
   		 	PrinterJob printJob = PrinterJob.getPrinterJob();
            // Prints the Seite panel that holds the protocol and the drawing, so that panel must
            // implement Printable.
            printJob.setPrintable(Hauptfenster.aktuell.cont, printJob.defaultPage());
        	// If the user cancels the dialog, nothing prints; a failure while printing only has
        	// its stack trace written out.
        	if (printJob.printDialog()) {
           		try {
             		printJob.print();
           		} catch(Exception ex) {
		             ex.printStackTrace();
				}
         	}
		}
   	});
   	
   	JMenuItem projektSchliessen = new JMenuItem("Projekt Schlie\u00dfen");
   	projektSchliessen.addActionListener(new ActionListener() {
   		 public void actionPerformed(ActionEvent e) {
			Projekt.projektSchliessen();
		}
   	});
   	JMenuItem beenden = new JMenuItem("Beenden");
   	beenden.addActionListener(new ActionListener() {
   		 public void actionPerformed(ActionEvent e) {
			System.exit(0);
		}
   	});  	  	
   	projekt.add(neu); 
   	projekt.add(oeffnen);
   	projekt.add(speichernUnter);
   	projekt.add(drucken);
   	projekt.add(projektSchliessen);
   	projekt.addSeparator(); 
   	projekt.add(beenden);
   	this.add(projekt);  
   	//Menu bearbeiten
   	JMenu bearbeiten = new JMenu("Bearbeiten");
   	
   	JMenuItem punktdatei = new JMenuItem("Geometrie einlesen ...");
   	punktdatei.addActionListener(new DateiDialog(punktdatei, DateiDialog.PUNKTSATZ_EINLESEN));
   	JMenuItem optionen = new JMenuItem("Optionen ...");
   	optionen.addActionListener(new ActionListener() {
   		 public void actionPerformed(ActionEvent e) {
			// Opens the options of whichever project is current at click time, with the main
			// window as parent.
			Projekt.aktuell.optionen.zeigeDialog(Hauptfenster.aktuell);
		}
   	});
		
	JMenuItem berechnen = new JMenuItem("Berechnen");
	berechnen.addActionListener(new ActionListener() {
   		 public void actionPerformed(ActionEvent e) {
			Projekt.berechnen();
		}
	});

   	bearbeiten.add(punktdatei);
   	bearbeiten.add(optionen);
   	
   	bearbeiten.add(berechnen);
   	
   	this.add(bearbeiten);
   	//Menu Ansicht...
   	ansicht = new JMenu("Ansicht");
   	// The group is created empty; no item is added to it or to ansicht in this constructor.
   	gruppeProjekte = new ButtonGroup();
   	this.add(ansicht);
      //Menu Fragezeichen...  
   	JMenu fz = new JMenu("?");
   	JMenuItem info = new JMenuItem("Info");
       info.addActionListener(new ActionListener() {
   		 public void actionPerformed(ActionEvent e) {
   		 	   JOptionPane.showMessageDialog(Hauptfenster.aktuell, "Copyright by Max Mustermann!\n"
   			 				+ "Alle Rechte vorbehalten,\n"
   							+ "weitere Informationen unter:\n"
                            + "www.autor-seite.example\n\n"
   		                    + "Das Programm wird ohne jede\n"
   		                    + "Gew\u00e4hrleistung bereitgestellt!",
   		                     "Info",
   		                     JOptionPane.INFORMATION_MESSAGE);
   		} 
       }); 
       fz.add(info); 
       
       this.add(fz); 
    }     
}
