// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

/** The model's external applications. None exists here, so there is nothing to reset. */
public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  /** Resets the initial conditions of each external application. */
  public void resetIC() { }
}
