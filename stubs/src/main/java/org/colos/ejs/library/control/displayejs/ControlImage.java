// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.colos.ejs.library.control.displayejs;

import javax.swing.ImageIcon;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveImage;

/** An image on a drawing panel. */
public class ControlImage extends ControlElement {
  private final InteractiveImage image = new InteractiveImage();

  @Override
  public Object getObject() { return image; }

  @Override
  protected void set(String property, Object value) {
    if (!property.equals("image")) super.set(property, value);
    else {
      ImageIcon icon = icon(value.toString());
      image.image = icon == null ? null : icon.getImage();
    }
  }
}
