/*
 * Builds a fixed-size Swing panel that reports the result of an inscribed-circle computation. The
 * constructor that takes an EingeschrKreis copies its point counts, the circle returned by
 * detMaxEKreis, the per-combination counters and the symmetry setting into prepared JLabels. It
 * then places them with one GridBagLayout in two column pairs: columns 0 and 1 hold points and
 * circle, and columns 2 and 3 hold combinations and symmetry. vorbereiten runs first in every
 * constructor because it sets the size, background and opacity that paintComponent relies on. When
 * there is no result to show, the panel stays an empty 480 by 10 strip.
 */
package de.quarira.eKreis;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class Protokoll extends JComponent
{

   /**
    * The height of 10 is used whenever there is nothing to show, so the panel takes almost no
    * room; 200 is the height reserved for the full report.
    */
   protected Dimension startgroesse=new Dimension(480,10);
   protected Dimension ergebnisgroesse=new Dimension(480,200);
   /**
    * The fonts read these point sizes while the fields are initialized in declaration order, so
    * each size has to stay above the font built from it.
    */
   protected int ptUeberschrift=14;
   protected Font fontUeberschrift = new Font("SansSerif",Font.BOLD,ptUeberschrift);
   protected int ptRubrik=10;
   protected Font fontRubrik=new Font("SansSerif",Font.ITALIC,ptRubrik);
   /**
    * Values use the same point size as the section headings and differ from them only by being
    * plain instead of italic.
    */
   protected int ptWerte=ptRubrik;
   protected Font fontWerte=new Font("SansSerif",Font.PLAIN,ptWerte);

    /**
     * Labels created with text are fixed captions; the labels created empty receive their numbers
     * in the result constructor.
     */
    protected JLabel ueberschrift=new JLabel("Eingeschriebener Kreis"); 
    protected JLabel punkte=new JLabel("Punkte:");
    protected JLabel nPunkteBezeichner = new JLabel("übergebene Punkte:");
    protected JLabel nPunkte=new JLabel();
    protected JLabel nGueltigePunkteBezeichner=new JLabel("gültige Punkte:");
    protected JLabel nGueltigePunkte=new JLabel();
    protected JLabel kreis=new JLabel("größter Eingeschriebener Kreis:");
    protected JLabel mittelpunktBezeichner=new JLabel("Mittelpunkt:");
    protected JLabel mittelpunktX=new JLabel();
    protected JLabel mittelpunktY=new JLabel();
    protected JLabel radiusBezeichner=new JLabel("Radius:");
    protected JLabel radius=new JLabel();
    protected JLabel punktkombinationen=new JLabel("Punktkombinationen");
    protected JLabel nKombEpkBezeichner=new JLabel("überprüfte Ein-Punkt-Kombinationen:");
    protected JLabel nKombEpk=new JLabel();
    protected JLabel nEpkBezeichner=new JLabel("dabei ermittelte gültige Kreise:");
    protected JLabel nEpk=new JLabel();
    protected JLabel nKombZpkBezeichner=new JLabel("überprüfte Zwei-Punkt-Kombinationen:");
    protected JLabel nKombZpk=new JLabel();
    protected JLabel nZpkBezeichner=new JLabel("dabei ermittelte gültige Kreise:");
    protected JLabel nZpk=new JLabel();
    protected JLabel nKombDpkBezeichner=new JLabel("überprüfte Drei-Punkt-Kombinationen:");
    protected JLabel nKombDpk=new JLabel();
    protected JLabel nDpkBezeichner=new JLabel("dabei ermittelte gültige Kreise:");
    protected JLabel nDpk=new JLabel();
    protected JLabel symmetrie=new JLabel("Symmetrie:");
    protected JLabel symmetrieWert=new JLabel();
   /**
    * Produces the empty placeholder panel; no labels are added to it.
    */
   public Protokoll() 
   {
      super();
      vorbereiten(startgroesse);
      }
      
      /**
       * A null ek, or one whose detMaxEKreis returns null, yields the same empty 480 by 10 panel
       * as the no-argument constructor.
       */
      public Protokoll(EingeschrKreis ek) 
      {
         super();
         if (ek==null)
         {
            vorbereiten(startgroesse);
            return;
            }
          else
          {
             // leeres Fenster für Ergebnisse vorbereiten
             vorbereiten(ergebnisgroesse);
             }
         // Vorbereitungen zum Erstellen der Protokolls
         // Berechnen has moved the points outside the ring from punkte to auspunkte.
         nPunkte.setText(Integer.toString(ek.punkte.size()+ek.auspunkte.size()));
         // Example: 9 points left in punkte and 3 in auspunkte show 12 passed points, shown next
         // to however many points ov holds.
         nGueltigePunkte.setText(Integer.toString(ek.ov.size()));
         Kreis maxkreis=ek.detMaxEKreis();
         // If no circle is found, the panel falls back to the start size before any label is
         // added, so the counts set above are never shown.
         if (maxkreis==null)
         {
            vorbereiten(startgroesse);
            return;
            }
         // The double is appended by string concatenation, so a centre x of 2.5 shows as x: 2.5
         // with no rounding.
         mittelpunktX.setText("x: "+maxkreis.xm.dx);
         mittelpunktY.setText("y: "+maxkreis.xm.dy);
         radius.setText(Double.toString(maxkreis.r));
         // The three pairs give, for one-, two- and three-point combinations, how many were
         // checked and how many valid circles were found; the counters are copied as they stand.
         nKombEpk.setText(Integer.toString(ek.i1Pkt));
         nEpk.setText(Integer.toString(ek.epkanz));
         nKombZpk.setText(Integer.toString(ek.i2Pkt));
         nZpk.setText(Integer.toString(ek.zpkanz));
         nKombDpk.setText(Integer.toString(ek.i3Pkt));
         nDpk.setText(Integer.toString(ek.dpkanz));
         // Compared against the PunktSatz constants 1, 2 and 3; 0 (no symmetry) and any other
         // value fall through to O.
         if (ek.symmetrie==PunktSatz.XSymmetrie)
            symmetrieWert.setText("X");
         else if (ek.symmetrie==PunktSatz.YSymmetrie)
            symmetrieWert.setText("Y");
         else if (ek.symmetrie==PunktSatz.XYSymmetrie)
            symmetrieWert.setText("X/Y");
         else
            symmetrieWert.setText("O");
         
         // Protokoll anzeigen
             
         GridBagLayout lm=new GridBagLayout();
         remove(ueberschrift);
         // The layout set in vorbereiten is replaced by lm because the constraints are registered
         // on this instance through setConstraints, and they only take effect while it is the
         // container's layout.
         setLayout(lm);
         ueberschrift.setFont(fontUeberschrift);
         // Row 0 across all four columns, centred, with 20 pixels of space above the heading
         // instead of the 2 used elsewhere.
         lm.setConstraints(ueberschrift,
             new GridBagConstraints(
               0,0,4,1,
               100.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,
               new Insets(20,5,5,5),
               0,0
               )
               );
          add(ueberschrift);
          
          // Section headings use the italic font and span a caption and value column pair;
          // captions and values use the plain font.
          punkte.setFont(fontRubrik);
          lm.setConstraints(punkte,
              new GridBagConstraints(
               0,1,2,1,
               40.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
               new Insets(2,2,2,2),
               0,0
               )
            );
          add(punkte);
          
          // Most caption and value pairs on the left follow this pattern of caption in column 0
          // and value in column 1 of the same row.
          nPunkteBezeichner.setFont(fontWerte);
          lm.setConstraints(nPunkteBezeichner,
               new GridBagConstraints(
              0,2,1,1,
              30.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
              new Insets(2,2,2,2),
              0,0
              )
            );
            add(nPunkteBezeichner);
            
            nPunkte.setFont(fontWerte);
            lm.setConstraints(nPunkte,
                 new GridBagConstraints(
                 1,2,1,1,
                10.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
                 new Insets(2,2,2,2),
                 0,0
                 )
               );
          add(nPunkte);
          
          nGueltigePunkteBezeichner.setFont(fontWerte);
          // This caption and its value span rows 3 and 4 and are anchored top-left, because the
          // right pair uses row 4 for the two-point count while the left side has nothing there
          // until the circle heading in row 5.
          lm.setConstraints(nGueltigePunkteBezeichner,
               new GridBagConstraints(
              0,3,1,2,
              30.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
              new Insets(2,2,2,2),
              0,0
              )
            );
          add(nGueltigePunkteBezeichner);
          
          nGueltigePunkte.setFont(fontWerte);
          lm.setConstraints(nGueltigePunkte,
               new GridBagConstraints(
              1,3,1,2,
              10.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,
              new Insets(2,2,2,2),
              0,0
              )
            );
          add(nGueltigePunkte);
          
                
          // The circle section starts in row 5, directly below the two rows taken by the
          // valid-point count.
          kreis.setFont(fontRubrik);
          lm.setConstraints(kreis,
              new GridBagConstraints(
               0,5,2,1,
               40.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
               new Insets(2,2,2,2),
               0,0
               )
            );
          add(kreis);
          
          mittelpunktBezeichner.setFont(fontWerte);
          lm.setConstraints(mittelpunktBezeichner,
           new GridBagConstraints(
           0,6,2,1,
           30.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
           new Insets(2,2,2,2),
           0,0
           )
         );
          add(mittelpunktBezeichner);
          
          mittelpunktX.setFont(fontWerte);
          mittelpunktY.setFont(fontWerte);
          // The centre coordinates get their own rows 7 and 8 and a left inset of 20 instead of 2,
          // so they appear indented under the centre caption.
          lm.setConstraints(mittelpunktX,
               new GridBagConstraints(
              0,7,2,1,
             10.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
              new Insets(2,20,2,2),
              0,0
              )
            );
          lm.setConstraints(mittelpunktY,
               new GridBagConstraints(
              0,8,2,1,
             10.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
              new Insets(2,20,2,2),
              0,0
              )
            );   
          add(mittelpunktX);
          add(mittelpunktY);
          
          radiusBezeichner.setFont(fontWerte);
          lm.setConstraints(radiusBezeichner,
             new GridBagConstraints(
              0,9,1,1,
              30.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
              new Insets(2,2,2,2),
              0,0
              )
            );
          add(radiusBezeichner);
          
          radius.setFont(fontWerte);
          // The radius value starts in column 1 and spans two columns; in row 9, column 2 holds
          // nothing else, because the right pair ends at row 8.
          lm.setConstraints(radius,
              new GridBagConstraints(
               1,9,2,1,
              10.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
              new Insets(2,2,2,2),
              0,0
              )
            );
          add(radius);
          
          punktkombinationen.setFont(fontRubrik);
          // The right pair starts in row 1, beside the points heading, so both sections begin on
          // the same line.
          lm.setConstraints(punktkombinationen,
              new GridBagConstraints(
              2,1,2,1,
              60.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
              new Insets(2,2,2,2),
              0,0
              )
            );
          add(punktkombinationen);
          
          nKombEpkBezeichner.setFont(fontWerte);
          lm.setConstraints(nKombEpkBezeichner,
              new GridBagConstraints(
               2,2,1,1,
               50.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
               new Insets(2,2,2,2),
               0,0
               )
            );   
          add(nKombEpkBezeichner);
              
          nKombEpk.setFont(fontWerte);
          lm.setConstraints(nKombEpk,
              new GridBagConstraints(
               3,2,1,1,
               10.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
               new Insets(2,2,2,2),
               0,0
               )
            );   
             add(nKombEpk);
              
          nEpkBezeichner.setFont(fontWerte);
          lm.setConstraints(nEpkBezeichner,
              new GridBagConstraints(
              2,3,1,1,
              50.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
              new Insets(2,2,2,2),
              0,0
              )
            );   
            add(nEpkBezeichner);
             
          nEpk.setFont(fontWerte);
          lm.setConstraints(nEpk,
              new GridBagConstraints(
              3,3,1,1,
              10.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
              new Insets(2,2,2,2),
              0,0
              )
            );   
          add(nEpk);
              
          nKombZpkBezeichner.setFont(fontWerte);
          lm.setConstraints(nKombZpkBezeichner,
              new GridBagConstraints(
             2,4,1,1,
             50.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
             new Insets(2,2,2,2),
             0,0
             )
           );   
          add(nKombZpkBezeichner);
          
          nKombZpk.setFont(fontWerte);
          lm.setConstraints(nKombZpk,
              new GridBagConstraints(
             3,4,1,1,
             10.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
             new Insets(2,2,2,2),
             0,0
             )
           );   
          add(nKombZpk);
              
          nZpkBezeichner.setFont(fontWerte);
          lm.setConstraints(nZpkBezeichner,
              new GridBagConstraints(
             2,5,1,1,
             50.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
             new Insets(2,2,2,2),
             0,0
              )
            );   
          add(nZpkBezeichner);
             
          nZpk.setFont(fontWerte);
          lm.setConstraints(nZpk,
              new GridBagConstraints(
              3,5,1,1,
              10.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
              new Insets(2,2,2,2),
              0,0
              )
            );   
          add(nZpk);
              
          nKombDpkBezeichner.setFont(fontWerte);
          lm.setConstraints(nKombDpkBezeichner,
              new GridBagConstraints(
              2,6,1,1,
              50.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
              new Insets(2,2,2,2),
              0,0
              )
            );   
          add(nKombDpkBezeichner);
              
          nKombDpk.setFont(fontWerte);
          lm.setConstraints(nKombDpk,
              new GridBagConstraints(
              3,6,1,1,
              10.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
              new Insets(2,2,2,2),
              0,0
              )
            );   
          add(nKombDpk);
              
          nDpkBezeichner.setFont(fontWerte);
          lm.setConstraints(nDpkBezeichner,
              new GridBagConstraints(
              2,7,1,1,
              50.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
              new Insets(2,2,2,2),
              0,0
              )
            );   
          add(nDpkBezeichner);
              
          nDpk.setFont(fontWerte);
          lm.setConstraints(nDpk,
              new GridBagConstraints(
              3,7,1,1,
              10.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
              new Insets(2,2,2,2),
              0,0
              )
            );   
          add(nDpk);
              
          // The symmetry caption uses the italic heading font although it shares the caption and
          // value columns of the counts above it.
          symmetrie.setFont(fontRubrik);
          lm.setConstraints(symmetrie,
              new GridBagConstraints(
              2,8,1,1,
              50.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
              new Insets(2,2,2,2),
              0,0
              )
            );   
          add(symmetrie);
              
          symmetrieWert.setFont(fontWerte);
          lm.setConstraints(symmetrieWert,
              new GridBagConstraints(
              3,8,1,1,
              50.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,
              new Insets(2,2,2,2),
              0,0
              )
            );   
          add(symmetrieWert);
            
     }
     
     /**
      * Sets both the current and the preferred size, so a parent layout that honours preferred
      * sizes uses exactly 480 wide and 10 or 200 high, whatever the labels need; the result
      * constructor later replaces the fresh GridBagLayout with its own.
      */
     protected void vorbereiten(Dimension fenster)
     {
      // Opaque: paintComponent fills the white background itself.
      setOpaque(true);
      // This colour is read back through getBackground in paintComponent.
      setBackground(Color.white);
      setSize(fenster);
      setPreferredSize(fenster);
      setLayout(new GridBagLayout());
      }
   /**
    * Swing paints the child labels after paintComponent, so filling the whole area here does not
    * cover them.
    */
   public void paintComponent(Graphics g)
   {
   super.paintComponent(g); // dient nur dem Deklarieren als Überschreiben
   // JComponent hat keinen UI-Delegate, der den Hintergrund zeichnet
   g.setColor(getBackground());
   // The rectangle covers the whole current size, which vorbereiten set to the same value as the
   // preferred size.
   g.fillRect(0,0,getWidth(),getHeight());
   }
   
}
