package de.quarira.eKreis;

import java.io.Serializable;

public class Vektor2D implements Serializable
{
    double dx,dy;
    Vektor2D()
    {
        }
    Vektor2D(double dx, double dy)
    {
        this.dx=dx;
        this.dy=dy;
        }
    /**
     * The result lies in [0, 2π). Example: (-1,-1) gives atan(1)=π/4 plus π, which is 5π/4. The
     * zero vector gives 0.
     */
    public double getWinkel()
    {
        // Liefert Winkel in Bogenmaß.
        // Berechnungen der Winkel werden bzgl. einem Kreismittelpunkt
        // in 0,0 durchgeführt
        // Vektor (1,0) liegt im Winkel = 0°
        // Vektor (0,1) liegt im Winkel = 90°
      double phi=0;
      if (dx==0)
      {
        if (dy == 0) phi=0;
        else if (dy>0) phi=Math.PI/2;
          else phi=3*Math.PI/2;
        }
      else
        {
            phi=Math.atan(dy/dx); // Tangens ist schon Sinus durch Cosinus
            if (dy==0)
              // Bestimmung, ob Punkt auf negativer oder positiver x-Achse
              if (dx<0)
                phi=Math.PI;
              else phi=0;
          }
      // atan only covers (-π/2, π/2), so left-half-plane vectors are shifted by π and vectors in
      // the 4th quadrant by 2π. The dy==0 case was already set to π above.
      if (dx<0)
        if (dy!=0)
          phi=phi+Math.PI;
      if (dx>0 && dy<0)
          phi=phi+2*Math.PI;
      return phi;
    }
    public double getBetrag()
    {
        return Math.sqrt(Math.pow(this.dx,2)+Math.pow(this.dy,2));
        }
    public static Vektor2D polarZuKarthesisch(double r, double phi)
    {
        Vektor2D v = new Vektor2D();
        v.dx=r*Math.cos(phi);
        v.dy=r*Math.sin(phi);
        return(v);
        }
    /**
     * Rotates the vector by +90°, so (1,0) gives about (0,1). For the zero vector it still returns
     * (0,1), because its angle is 0.
     */
    public Vektor2D getNormaleneinheitsvektor()
    {
        // Liefert den zu diesem Vektor senkrecht stehenden Einheitsvektor
        double phi=this.getWinkel();
        phi=phi+Math.PI/2;
        return polarZuKarthesisch(1,phi);
    }
    public Vektor2D add(Vektor2D b)
    {
      Vektor2D c = new Vektor2D();
      c.dx=dx + b.dx;
      c.dy=dy + b.dy;
      return(c);
      }
    public Vektor2D sub(Vektor2D b)
    {
      Vektor2D c = new Vektor2D();
      c.dx=dx - b.dx;
      c.dy=dy - b.dy;
      return(c);
    }
    public Vektor2D skalar(double a)
    {
      return(new Vektor2D(a*dx,a*dy));
      }
    public double skalarProdukt(Vektor2D v)
    {
      return(dx*v.dx+dy*v.dy);
    }
}
