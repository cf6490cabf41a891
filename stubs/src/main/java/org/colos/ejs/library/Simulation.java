// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

/** Runs a model: an animation of some steps a frame, and the view brought up to date after each. */
public abstract class Simulation {
  public TranslatorUtil translatorUtil;
  public VideoUtil videoUtil;
  private final Timer timer = new Timer(100, event -> playFrame());
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay;

  /** The library's place, whether under EJS, the code base and the arguments change nothing here. */
  public static void setPathToLibrary(String path) { }

  public void setUnderEjs(boolean under) { }

  public void setCodebase(URL url) { }

  public void processArguments(String[] args) { }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  /** Keeps the view, then sets its texts. */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  /** The texts the subclass sets are all there is: one language. */
  protected void setViewLocale() { }

  public abstract List<String> getWindowsList();

  public void setFPS(int framesPerSecond) { timer.setDelay(1000 / framesPerSecond); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  /** Whether the run plays by itself after a reset. */
  public void setAutoplay(boolean play) { autoplay = play; }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public void step() {
    pause();
    advance();
    updateAfterModelAction();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    updateAfterModelAction();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    updateAfterModelAction();
  }

  public void updateAfterModelAction() { ((EjsControl) view).update(); }

  /** Lays out the content that the applet captured from the model's window. */
  public void initEmersion() {
    if (model._isApplet()) model._getApplet().validate();
  }

  /** One frame: its steps, unless the model pauses itself in one, then one update. */
  private void playFrame() {
    for (int i = 0; i < stepsPerDisplay && isPlaying(); i++) advance();
    updateAfterModelAction();
  }

  private void advance() {
    model._stepModel();
    model._updateModel();
  }
}
