// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

/** An applet that runs a model, showing the model's main window inside itself. */
@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds this applet, or null. */
  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof Frame ? (Frame) window : null;
  }

  /** Moves the content of the model's named window into this applet; that window closes. */
  public void captureWindow(Model model, String name) {
    Container content = (Container) model._getView().getComponent(name);
    Window window = SwingUtilities.getWindowAncestor(content);
    setContentPane(content);
    if (window != null) window.dispose();
  }
}
