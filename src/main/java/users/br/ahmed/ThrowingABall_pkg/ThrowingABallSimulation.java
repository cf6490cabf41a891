/*
 * Wires the simulation of the ball-throwing model. The constructor registers itself and a new
 * ThrowingABallView with the model, lets an applet capture the "Frame" window, sets 10 frames per
 * second and one step per display, then resets. setViewLocale reapplies the title, format, size
 * and image texts of named view elements before the superclass version runs.
 */
package users.br.ahmed.ThrowingABall_pkg;

import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

class ThrowingABallSimulation extends Simulation {

  /** Constructor */
  public ThrowingABallSimulation (ThrowingABall ejs_model, String _windowName, java.awt.Frame _parentFrame, java.net.URL _codebase, boolean autoplayFirst) {
    translatorUtil = new TranslatorUtil();
    videoUtil = new VideoUtil();
    try {
      // If osp_ejs is unset, getProperty returns null and equals throws, so the catch marks the
      // run as not under EJS. Only the exact value "true" counts as under EJS.
      setUnderEjs (System.getProperty("osp_ejs").equals("true"));
    } catch (Exception exc) {
      setUnderEjs (false);
    }
    setCodebase (_codebase);
    setModel (ejs_model);
    ejs_model._simulation = this;

    // The view constructor takes the model from getModel, so setModel must come first. The same
    // statement also stores the new view in the model's _view field.
    setView (ejs_model._view = new ThrowingABallView (this,_windowName,_parentFrame));
    if (ejs_model._isApplet()) ejs_model._getApplet().captureWindow (ejs_model,"Frame");

    setFPS (10);
    setStepsPerDisplay (ejs_model._getPreferredStepsPerDisplay());
    // Both branches turn autoplay off and reset. They differ only in which of the two runs first.
    if (autoplayFirst) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  }

  /**
   * Only one window, "Frame", is listed, and it matches getMainWindow.
   */
  public java.util.List<String> getWindowsList () {
    java.util.List<String> list = new ArrayList<String>();
    list.add("Frame");
    return list;
  }

  /** Gets the main window name, which is the first one on the list */
  public String getMainWindow () { return "Frame";  }

  /** This method sets the language text */
  protected void setViewLocale () {
    getView().getElement("Frame").setProperty("title","Jogando uma bola");
    getView().getElement("Frame").setProperty("size","600,320");
    getView().getElement("Panel");
    getView().getElement("label").setProperty("text","$\\theta$ = ");
    getView().getElement("Angle").setProperty("format","  0.##");
    getView().getElement("playPauseButton").setProperty("size","90,35");
    getView().getElement("playPauseButton").setProperty("imageOn","_data/play1.gif");
    getView().getElement("playPauseButton").setProperty("imageOff","_data/pause1.gif");
    getView().getElement("Step").setProperty("image","_data/step1.gif");
    getView().getElement("Step").setProperty("size","90,35");
    getView().getElement("Reset").setProperty("image","_data/reset1.gif");
    getView().getElement("Reset").setProperty("size","90,35");
    getView().getElement("PlayField");
    getView().getElement("Pitcher").setProperty("image","_data/Pitcher.gif");
    getView().getElement("Ball");
    getView().getElement("trajectory");
    super.setViewLocale();
  }

}
