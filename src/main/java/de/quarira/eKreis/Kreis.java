/*
 * Serializable circle with centre xm and radius r, both in model units.
 */
package de.quarira.eKreis;

import java.io.Serializable;

public class Kreis implements Serializable {      

  public Vektor2D xm; 
  public double r;
  
  Kreis(Vektor2D xm, double r){
    this.xm = xm;
    this.r = r;
  }
    
}
