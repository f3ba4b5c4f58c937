package de.quarira.eKreis;

import java.awt.geom.Point2D;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

/**
 * Point set read from a text file: an outer start radius, an inner start radius, then one "x y"
 * pair per line. It also holds the symmetry mode and the on-circle tolerance.
 */
public class PunktSatz implements Serializable
{
    /**
     * -1 marks "not read yet". Einlesen fills rka and then rki from the first two data lines, so a
     * negative radius in the file would be read again into the same field.
     */
    double rka=-1; // Radius des Äußeren Start-Kreises
    double rki=-1; // Radius des Inneren Start-Kreises
    Vector punkte= new Vector(10,1);
    int symmetrie=KeineSymmetrie;
    double tol; //Toleranz zum Überprüfen ob Punkte auf Kreisen liegen
    static int KeineSymmetrie=0;
    static int XSymmetrie=1;
    static int YSymmetrie=2;
    static int XYSymmetrie=3;
    static double stdTol=0.01;
    
    // Eintragen der übergebenen Punkte in einen Vector
    // Festlegen der Voraussetzungen bzgl. Symmetrie ( 0-Keine ; 1-X-Achse ; 2-Y-Achse ; 3-Punkt
    public PunktSatz(String dateiname, int symmetrie)
    {   
        this.symmetrie = symmetrie;
        tol=stdTol;
      // On an I/O error only a message is printed and the object stays with no points and radii of
      // -1.
      try (FileReader datei = new FileReader(dateiname))
      {
          BufferedReader puffer = new BufferedReader(datei);
          Einlesen(puffer);
          }
      catch (IOException e)
      {
          System.out.println("Fehler beim Oeffnen des Files: "+e.toString());
          }
    }
    public PunktSatz(File file, int symmetrie)
    {   
        this.symmetrie = symmetrie;
        tol=stdTol;
      try (FileReader datei = new FileReader(file))
      {
          BufferedReader puffer = new BufferedReader(datei);
          this.Einlesen(puffer);
          }
      catch (IOException e)
      {
          System.out.println("Fehler beim Oeffnen des Files: "+e.toString());
          }
    }
    public void Einlesen(BufferedReader puffer)
    {
            try
      {
        // Starting with "//" makes the first pass skip processing and go straight to reading line
        // one.
        String zeile="//";
        while (zeile!=null)
        {
            // Lines starting with "//" are comments and are skipped.
            if ( (!zeile.startsWith("//")) ) // auskommentierte Zeilen
            {
                String modstrg = filterString(zeile,1);
          if (!modstrg.equals(null))
          {
              try 
              {
              
                    if (rka<0) // Äußerer Radius noch nicht belegt
                    {
                        // The first data line sets rka, the second sets rki. Only the first
                        // space-separated field of each is used.
                        this.rka= Double.parseDouble(modstrg);
                        zeile= puffer.readLine();
                        continue;
                        }
                    if (rki<0) // Innerer Radius noch nicht belegt
                        {
                            this.rki= Double.parseDouble(modstrg);
                            zeile= puffer.readLine();
                            continue;
                            }
              String modstrg2=filterString(zeile,2);
              try
              {
                  if (!modstrg2.equals(null))
                  {
                      // A line with a single field gives modstrg2 == null, so calling equals on it
                      // throws NullPointerException. That exception is caught below and the line
                      // is dropped.
                      double x=Double.parseDouble(modstrg);
                      double y=Double.parseDouble(modstrg2);
                      this.punkte.add(new Point2D.Double(x,y));
                  }
              }
              catch (NullPointerException e)
              {
                 System.out.println("Fehler beim Verarbeiten der Zeile: \n"+zeile+"\nFehler: "+e.toString()+" modstrg2="+modstrg2);
                }
          }
            catch (NumberFormatException e)
        {
          System.out.println("Fehler beim Verarbeiten der Zeile: \n"+zeile+"\nFehler: "+e.toString());
          }
          }
          }
          zeile = puffer.readLine();
        }
      }
      catch (IOException e)
      {
          System.out.println("Fehler beim Lesen des Files: "+e.toString());
          }
        }
    /**
     * Returns field number `stelle`, counting from 1. Fields are split on single spaces and runs
     * of spaces count as one separator. Returns null when there are fewer fields. Example:
     * filterString("1.5  2", 2) gives "2".
     */
    public static String filterString(String original,int stelle)
    {
        // filtert den aus dem Puffer-Reader übergebenen String
        // auf die Teil-Strings, die durch " " getrennt sind
        // liefert den "stelle"ten String ab 1
        int istart=0;
        int iende=0;
        int merker=0;
        String strg = original.toString();
        strg.trim(); // Ergebnis wird nicht verwendet
        iende=strg.indexOf(" "); // liefert Position des ersten Auftretens von " " beginnend bei 0
        while (iende<strg.length())
        {
            // iende<0 means no space is left, so the remainder of the string counts as the last
            // field.
            if ( ((iende - istart) >=1) || (iende<0)) // wegen mehrerer hintereinandergeschriebener " "
            {
            merker++;
            }
            if (merker==stelle)
            {
        // Reached only with iende<0 (no more spaces) or iende>0, so the else branch returns the
        // last field.
        if (iende>0)
        {
                return strg.substring(istart,iende);
                }
               else // nur bis zum String-Ende wegen Standardfile-Struktur, da auf " " kein Zeichen mehr folgt
                return strg.substring(istart);
            }
            if (iende<0)
            {
        return null;
            }
            iende=iende+1;
            istart=iende;
            iende=strg.indexOf(" ",istart);
            }
        return null;
        }
    public boolean check()
    {
        // vorläufige Überprüfung der Daten auf Korrektheit
        // Konkrete Überprüfungen erfolgen bei der Bestimmung des
        // eingeschriebenen Kreises.
        if (this==null)
            return false; // bezieht sich auf das Erzeugen des Objekts
        else
            return true;
        }
    /**
     * Values outside 0..3 are ignored. The mode in effect afterwards is returned.
     */
    public int setSymmetrie(int symmID)
    {
    // setzen der Voraussetzungen bzgl. Symmetrie
        if ( ( symmID==KeineSymmetrie) 
             || (symmID==XSymmetrie) 
             || (symmID==YSymmetrie) 
             || (symmID==XYSymmetrie)
           )
        symmetrie=symmID;
        return symmetrie;
    }
    /**
     * Only positive tolerances are accepted; others keep the current value, which is returned.
     */
    public double setToleranz (double solltol)
    {
            // Setzen der Toleranz zum Überprüfen ob Punkte auf Kreisen liegen
            // gegen Rundungsfehler
        if (solltol>0)
        tol=solltol;
        return tol;
    }
}
