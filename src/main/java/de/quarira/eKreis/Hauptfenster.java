package de.quarira.eKreis;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Hauptfenster extends JFrame {       
	static Hauptfenster aktuell;
	
	static String titel = "EingeschrKreis";

	JFileChooser fc;
    JFileChooser fcbin;
	DateiFilter ek;
	DateiFilter dat;
    HauptContainer hc;
	Protokoll ptk;
 	Seite cont;
 	JScrollPane scroll;
    MenuLeiste hauptmenu;
    
    public Hauptfenster(){
		super(titel);
		// Sets the static reference before the components are built, because MenuLeiste reads
		// Hauptfenster.aktuell in its constructor.
		aktuell = this;
        hauptfensterEinrichten();      
    }   
    
    public Hauptfenster(Projekt pj){
		super(titel);
		aktuell = this;
		hauptfensterEinrichten();      
		// Registers the project as current once the window content exists.
		pj.setAktuell();
    }
    
    public void hauptfensterEinrichten(){
		this.addWindowListener(new HfAufpasser());
		setSize(540,620);
		//Dateifilter und Menu aufbauen, und zum Container hinzufuegen...
		String dateityp[] = {"ek"};
		String beschreibung = "EingeschrKreis-Dateien";
		ek = new DateiFilter(dateityp, beschreibung);
		String dtyp[] = {"dat"}; 
		beschreibung = "Datei mit Geometriedaten"; 
		dat = new DateiFilter(dtyp, beschreibung);
	
		// fc filters for .dat geometry files and fcbin for .ek project files.
		fc = new JFileChooser();
	  	fc.addChoosableFileFilter(dat);
		fcbin = new JFileChooser();
	   	fcbin.addChoosableFileFilter(ek);
	 	
		// Must run after aktuell has been set, because the menu bar stores Hauptfenster.aktuell in
		// hf.
		hauptmenu = new MenuLeiste();
		
		ptk = new Protokoll();  
    	hc = new HauptContainer();//Container fuer Zeichnen der Geometrie und der Eingeschriebenen Kreise.
     	JPanel contpane = new JPanel();
     	contpane.setBackground(Color.white);
    	// The Seite holds the log and the drawing together, and the Drucken menu item prints this
    	// component.
    	cont = new Seite();//Wird spaeter mit in den JScrollPane eingepackt
    	cont.setLayout(new BorderLayout()); 
    	cont.add(ptk, BorderLayout.NORTH);
    	cont.add(hc,  BorderLayout.CENTER);
    	contpane.add(cont);
    			
 		scroll = new JScrollPane(contpane);	// Dieses dann vollstaendig einpacken...
    	JPanel pane = new JPanel();
		pane.setLayout(new BorderLayout());
 		pane.add(hauptmenu, BorderLayout.NORTH);		//Dann an NORTH Position die HAuptmenuleiste...
     	pane.add(scroll, BorderLayout.CENTER);	// Dann die Scrollpane zum hauptcontainer...
	 	this.setContentPane(pane);	//Die darstellung das Hauptfnstes
    }
    
}
