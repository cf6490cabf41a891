// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A disc filled with its colour, edged with its secondary colour. */
public class InteractiveParticle extends InteractiveElement {
  @Override
  public void draw(Graphics2D graphics, DrawingPanel2D panel) {
    Rectangle box = bounds(panel);
    graphics.setColor(color);
    graphics.fillOval(box.x, box.y, box.width, box.height);
    if (secondaryColor == null) return;
    graphics.setColor(secondaryColor);
    graphics.drawOval(box.x, box.y, box.width, box.height);
  }
}
