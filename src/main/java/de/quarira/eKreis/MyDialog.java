/*
 * Shows a non-modal progress window over a given frame, with a label, a progress bar from 0 to
 * 100, a read-only text area and an OK button. The window shown is the separate JDialog held in
 * dia, not this object itself. Callers drive the window through the public fields balken, textFeld
 * and okbutton, and OK disposes dia. The constructor makes the window visible at once.
 */
package de.quarira.eKreis;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

public class MyDialog extends JDialog {
    public JDialog dia;
    protected JLabel label;
    public JProgressBar balken;
    public JTextArea textFeld;
    public JButton okbutton;
    JPanel cont;

    public MyDialog(JFrame frame) {
        dia = new JDialog(frame, "rechne ...", false);
        // Closing from the title bar is ignored, so the enabled OK button is the only way to
        // close.
        dia.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dia.setSize(500, 400);
        label = new JLabel("Eingeschriebener Kreis");
        balken = new JProgressBar(0,100);
        balken.setSize(250, 14);
        balken.setValue(0);
        balken.setStringPainted(true);
        textFeld = new JTextArea(30,10); 

        textFeld.setMargin(new Insets(5,5,5,5));
        textFeld.setEditable(false);
        okbutton = new JButton("OK");
        okbutton.setMargin(new Insets(5,10,5,10));
        // Stays disabled until the caller enables it, usually when the work is done.
        okbutton.setEnabled(false);
        okbutton.addActionListener(new  ActionListener(){
            public void actionPerformed(ActionEvent e) {
                dia.dispose();
            }
        });

        //Hauptcontainer der GUI 
        cont = new JPanel();
        
        GridBagLayout cont_lm = new GridBagLayout();  
        cont.setLayout(cont_lm);
    
       // All parts sit in column 0, on rows 0 to 3, from top to bottom.
       cont_lm.setConstraints(label,new GridBagConstraints(0,0,1,1,100,1,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              new Insets(25,10,0,10),0,0));
       cont.add(label);  

       cont_lm.setConstraints(balken,new GridBagConstraints(0,1,1,1,0,1,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,           
              new Insets(0,10,5,10),0,0));         
       cont.add(balken);

   
       JScrollPane scroller = new JScrollPane(textFeld);
       // A weighty of 80, against 1 for the other rows, gives the text area nearly all extra
       // height, and BOTH lets it fill that space.
       cont_lm.setConstraints(scroller,new GridBagConstraints(0,2,1,1,0,80,
               GridBagConstraints.WEST,
               GridBagConstraints.BOTH,
               new Insets(5,10,5,10),0,0));
                   
       cont.add(scroller);
       
       cont_lm.setConstraints(okbutton,new GridBagConstraints(0,3,1,1,0,1,
               GridBagConstraints.CENTER,
               GridBagConstraints.NONE,
               new Insets(5,10,5,10),0,0));
       cont.add(okbutton);
       
       dia.setContentPane(cont);
       // Because dia is non-modal, this call returns at once and the caller continues while the
       // window stays open.
       dia.setVisible(true); 
     }

}
