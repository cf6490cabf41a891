// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Something drawn on a drawing panel at (x, y) in world units; an enabled one can be dragged. */
public abstract class InteractiveElement {
  public double x;
  public double y;
  public double sizeX;
  public double sizeY;
  public boolean enabled;
  /** Whether it stands on (x, y) with its bottom centre, rather than being centred there. */
  public boolean south;
  public Color color = Color.BLUE;
  public Color secondaryColor;
  /** Runs after each move of a drag. */
  public Runnable dragged;

  /** Where it lies on the panel, in pixels. */
  public Rectangle bounds(DrawingPanel2D panel) {
    int width = panel.toPixelX(sizeX) - panel.toPixelX(0);
    int height = panel.toPixelY(0) - panel.toPixelY(sizeY);
    return new Rectangle(panel.toPixelX(x) - width / 2, panel.toPixelY(y) - (south ? height : height / 2),
        width, height);
  }

  public abstract void draw(Graphics2D graphics, DrawingPanel2D panel);
}
