/*
 * Draws the current project's point set inside two concentric circles and, once they exist, the
 * computed circles, all scaled to fit a fixed 480 by 480 area. paintComponent fills the background
 * and calls zeichne. zeichne stops early unless the project, its point set and the set's check are
 * present, then derives one scale and one origin. zeichneGeo and zeichneKreise both use that scale
 * and origin, so points and circles line up. Model y is flipped because screen y grows downward.
 */
package de.quarira.eKreis;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Vector;

import javax.swing.JComponent;

public class HauptContainer extends JComponent {     
	private int breite = 480;
	private int hoehe = 480 ;  
	private int kopf = 10;
	private Dimension fenster = new Dimension(breite,hoehe);
	//Eigenschaften der Peripherie:
	private int pt = 14;
	private Font font = new Font("SansSerif",Font.PLAIN, pt);
	private BasicStroke peristroke = new BasicStroke(2f);
	private Color perifarbe = new Color(128,128,128);
	
	private int dimkreuz = 7;
	private BasicStroke pktstroke = new BasicStroke(1f);
	private Color pktfarbe = new Color(0,0,0); 
	private BasicStroke epkstroke = new BasicStroke(1f);
	private Color epkfarbe = new Color(0,0,128);
	private BasicStroke zpkstroke = new BasicStroke(1f);
	private Color zpkfarbe = new Color(128,0,0); 
	private BasicStroke dpkstroke = new BasicStroke(1f);
	private Color dpkfarbe = new Color(0,128,0);
      
    private BasicStroke alleEKreisestroke = new BasicStroke(1.0F);
    private Color alleEKreisefarbe = new Color(255, 0, 0);
    
    public HauptContainer() { 
        setOpaque(true);       
        setBackground(Color.white);
        setSize(fenster); 
		setPreferredSize(fenster);
		setLayout(null);            
     }
       
    public void paintComponent(Graphics g){
		super.paintComponent(g);
		// Hintergrund selbst zeichnen, da JComponent es trotz setOpaque(true) nicht tut
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		removeAll();//Reset bei neuzeichungen, damit keine veraltete Inhalte angezeigt werden...
 		zeichne(g);       
    }
           
 	public void zeichne(Graphics g){
		Projekt projekt = Projekt.aktuell;
		// The usable height leaves kopf pixels free at the top; y0 adds them back below.
		int xmax = breite, ymax = hoehe -kopf;
		int abstand = 30;//Rand, damit Symbole am Rand sichtbar bleiben..
		int xuz = abstand;
		int yuz = abstand;
		double scale = 0;
 
		if(projekt == null){
			return; 
		} 		 
		if(projekt.ps == null){
			return;  
		}
		if(!projekt.ps.check()){//PUnkte wurden noch nicht eigelsen.
			return;	
		}
		double arka = projekt.ps.rka;
		// The outer radius rka must fit the smaller free side. Example: min(480-60, 470-60) = 410,
		// and with rka = 5 the scale is 410/10 = 41 pixels per unit.
		scale = Math.min(xmax-2*xuz, ymax-2*yuz) / (2*arka);
				
		// Centres the outer circle's bounding box. Continuing the example, x0 = (480-410)/2 = 35
		// and y0 = (470-410)/2 + 10 = 40.
		int x0 = (int)(xmax - 2*arka*scale) / 2;
		int y0 = (int)(ymax - 2*arka*scale) / 2 + kopf;
	 
		zeichneGeo(g, projekt.ps, x0, y0, scale);	
		if(projekt.ek == null){ return;}    
		Graphics2D c2 = (Graphics2D)g;
     	//Alle EK optional zeichnen.
            if (projekt.ek.alleEKreise != null) {
               c2.setColor(alleEKreisefarbe);
               c2.setStroke(alleEKreisestroke);
               // The outer radius is passed in pixels so that the circle centre is x0+rka, y0+rka.
               // The anz option caps how many circles are drawn.
               zeichneKreise(c2, projekt.ek.alleEKreise, projekt.optionen.anzDarstellEKreis, x0, y0, (int)(projekt.ps.rka*scale), scale);
            }  
    }
    
    public void zeichneGeo(Graphics g, PunktSatz ps, int x0, int y0, double scale){
    //Zeichnet verferig Punktsatz in traditioneller Darstellung des eingeschriebenen Kreises.	
   		Graphics2D c = (Graphics2D)g;	
		double rka = ps.rka * scale;    
		double rki = ps.rki * scale;
		
		c.setColor(perifarbe);
		c.setStroke(peristroke);
		// rka is cast before doubling, so the diameter is always even. The inner circle is shifted
		// by rka-rki so that both circles share one centre.
		c.drawOval(x0, y0, (int)rka*2, (int)rka*2);
		c.drawOval(x0 + (int)rka - (int)rki, y0 + (int)rka - (int)rki, (int)rki*2, (int)rki*2);
		
		// Half the cross arm: with dimkreuz 7 this is 3, so each cross spans 7 pixels.
		int dim2 = (dimkreuz-1)/2;
		
		c.setColor(pktfarbe);
		c.setStroke(pktstroke);
		for(int i = 0; i<ps.punkte.size();i++){
			Point2D.Double punkt = (Point2D.Double)ps.punkte.get(i);
			int xm2 = x0 + (int)rka + (int)(punkt.getX() * scale);
			// Model y is subtracted so that positive y is drawn upward.
			int ym2 = y0 + (int)rka - (int)(punkt.getY() * scale);
			c.drawLine(xm2-dim2, ym2, xm2+dim2, ym2);
			c.drawLine(xm2, ym2-dim2, xm2, ym2+dim2);
		}//Ende Punktsatz zeichnen...    
    }
      
    protected void zeichneKreise(Graphics2D c, Vector kr, int anz, int x0, int y0,
                                 int rka, double scale) {
         // Stops at whichever comes first, the list end or anz; an anz of zero or less draws
         // nothing.
         for (int i = 0; i < kr.size() && i < anz; i++) {
            Kreis kreis = (Kreis)kr.get(i); 
            zeichneEk(c, kreis, x0 + rka, y0 + rka, scale); 
         }
      }
      
      protected void zeichneEk(Graphics2D c, Kreis kr, int xMittel, int yMittel, double scale){           
         double xm = kr.xm.dx * scale;
         double ym = kr.xm.dy * scale;
         double r = kr.r * scale;
         // The bounding box's top edge is centre y minus (ym + r) because of the flipped y axis.
         c.drawOval(xMittel + (int)(xm - r), yMittel-(int)(ym + r), (int)r*2, (int)r*2); 
      }
}
