// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** A trace on a drawing panel: each update adds its point (x, y); the view's reset clears it. */
public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();

  @Override
  public Object getObject() { return trace; }

  @Override
  protected void updated() { trace.addPoint(trace.x, trace.y); }

  @Override
  protected void clear() { trace.clear(); }
}
