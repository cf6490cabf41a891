// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A drawing panel with fixed world bounds. */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void updated() { panel.repaint(); }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "minimumX" -> panel.minimumX = number(value);
      case "maximumX" -> panel.maximumX = number(value);
      case "minimumY" -> panel.minimumY = number(value);
      case "maximumY" -> panel.maximumY = number(value);
      default -> super.set(property, value);
    }
  }
}
