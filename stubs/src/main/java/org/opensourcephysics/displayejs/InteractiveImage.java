// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** An image stretched over its size. */
public class InteractiveImage extends InteractiveElement {
  public Image image;

  @Override
  public void draw(Graphics2D graphics, DrawingPanel2D panel) {
    Rectangle box = bounds(panel);
    graphics.drawImage(image, box.x, box.y, box.width, box.height, null);
  }
}
