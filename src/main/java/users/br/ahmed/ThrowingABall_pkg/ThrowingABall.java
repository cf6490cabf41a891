package users.br.ahmed.ThrowingABall_pkg;

import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;

/**
 * Model of a ball thrown from (0, 1.5) with a given speed and an angle in degrees. Each step
 * advances it by dt until y drops to 0.2 or below, which pauses the run.
 */
public class ThrowingABall extends Model {
  public ThrowingABallSimulation _simulation = null;
  public ThrowingABallView _view = null;
  public ThrowingABall _model = this;

  /**
   * Gets the file name of the Ejs model
   * @return the name of the file
   */
  static public String _getEjsModel () {
    return "/users/br/ahmed/ThrowingABall.xml";
  }

  /**
   * Gets the directory of the Ejs model
   * @return the directory
   */
  static public String _getModelDirectory () {
    return "users/br/ahmed/";
  }

  /**
   * Gets the original Ejs applet dimension
   * @return the dimension
   */
  static public java.awt.Dimension _getEjsAppletDimension () {
    return new java.awt.Dimension (600,343);
  }

  /**
   * Gets the Ejs resources needed to run this model
   * @return a set with the paths to the resources
   */
  static public java.util.Set<String> _getEjsResources () {
    // These are the same images the view elements load from _data. Keep both lists in step when
    // adding or renaming an image.
    Set<String> _resources = new HashSet<String> ();
    _resources.add ("/_data/step1.gif");
    _resources.add ("/_data/reset1.gif");
    _resources.add ("/_data/Pitcher.gif");
    _resources.add ("/_data/play1.gif");
    _resources.add ("/_data/pause1.gif");
    return _resources;
  }


  /**
   * Returns true on every path shown. A null array is accepted, and unknown arguments are ignored.
   * "-_lookAndFeel" takes the next argument, if there is one, as its value. Of "-_decorateWindows" and
   * "-_doNotDecorateWindows", the last one given wins.
   */
  static public boolean _common_initialization (String theArguments[]) {
      String theLookAndFeel = null;
      boolean decorateWindows = true;
      // Check if look and feel information is provided and which windowing decorations are on
      if (theArguments!=null) {
          for (int k=0; k<theArguments.length; k++) {
              if (theArguments[k].equals("-"+"_lookAndFeel") && k+1<theArguments.length) 
                  theLookAndFeel = theArguments[++k];
              else if (theArguments[k].equals("-"+"_decorateWindows")) 
                  decorateWindows = true;
              else if (theArguments[k].equals("-"+"_doNotDecorateWindows")) 
                  decorateWindows = false;
          }
      }
      // Set look and feel as provided
      if (theLookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateWindows,theLookAndFeel);
      // Add the model directory to the resource search path
      org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/br/ahmed/");
      // See if running under EJS
      boolean underEJS = false;
      boolean pathSet = false;
      try {
        // Any value of osp_ejs counts as running under EJS here. The simulation counts it only
        // when the value is "true".
        underEJS = (System.getProperty("osp_ejs")!=null);
        if (underEJS) {
          // This is the same library path as the fallback below, so the path is set whether or not
          // EJS is detected.
          org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.3.0/bin/config/");
          pathSet = true;
        }
      } catch (Exception exc) {}

      // Set the screen if provided
      try {
        // A missing or non-numeric "screen" property throws here. The exception is ignored, so the
        // default screen stays.
        EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
      } catch (Exception exc) {}

      // Place the library if not under EJS
      if (!pathSet) org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.3.0/bin/config/");

      return true;
  }

  /** Method to run the model */
  public static void main (String[] args) {
	if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return;
		System.exit(-1);
    }
	  new ThrowingABall (args);
  }

  /** Method to get the EJS Model view panel */
  static public javax.swing.JComponent getModelPane (String[] args, javax.swing.JFrame parentFrame) {
	if (!_common_initialization(args)) return null;
	// The window name must be "Frame", because the returned pane is looked up by that element
	// name.
	ThrowingABall ejs_model = new ThrowingABall ("Frame",parentFrame,null,null,args,true);
	  return (javax.swing.JComponent) ejs_model._getView().getComponent("Frame");
  }

  /** Default constructor */
  public ThrowingABall() { this (null,null,null,null,null,false); }

  /** Model constructor */
  public ThrowingABall(String[] args) { this (null,null,null,null,args,true); }

  /** Full constructor */
  public ThrowingABall (String _windowName, java.awt.Frame _parentFrame, java.net.URL _codebase, LauncherApplet _applet, String[] _arguments, boolean autoplayFirst) {
    // Order matters. Arguments and applet are stored before the simulation is built, the
    // simulation builds the view, and arguments are processed only once the view exists.
    super();
    // EJS Standard parameters
    __theArguments = _arguments; __theApplet = _applet;
    java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
    if (nf instanceof java.text.DecimalFormat)
      ((java.text.DecimalFormat)nf).getDecimalFormatSymbols().setDecimalSeparator('.');

    // The simulation constructor already assigns _simulation and _view on this model. The next
    // line stores the same view again.
    _simulation = new ThrowingABallSimulation (this,_windowName,_parentFrame,_codebase,autoplayFirst);
    _view = (ThrowingABallView) _simulation.getView();
    _simulation.processArguments(_arguments);
  }

  /** Gets the view object for this model */
  public View _getView () { return _view; }

  /** Gets the simulation object for this model */
  public Simulation _getSimulation () {  return _simulation;  }

  /** Gets the preferred number of simulation steps per display for this model */
  public int _getPreferredStepsPerDisplay () {  return 1;  }

  /** Sets the model variables to their initial values */
  public void _resetModel () {
    // Set internal control variables to their initial values
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;

    // Model variables
    g = 9.8;
    // These defaults repeat the field initializers below, so change both together. angle is in
    // degrees.
    speed = 8;
    angle = 20;
    dt = 0.1;
    x = 0;
    y = 1.5;
  }

  public void _initializeSolvers () {}
  /** Initializes the model using default values or modified values */
  public void _initializeModel () {
    // When this page is disabled, vx and vy keep their previous values and the trace is not
    // restarted.
    if (_isEnabled_initialization1) _initialization1();
    _initializeSolvers();
  }

  public void _resetSolvers () {
    _external.resetIC();
  }

  /** Advances the simulation one step (one dt increment) */
  public void _stepModel () {
    // When this page is disabled, a step leaves every variable unchanged.
    if (_isEnabled_evolution1) _evolution1();
  }

  public void _updateModel () {}

  public void _freeMemory () { java.lang.System.gc(); }

  public String _externalInitCommand (String theCommand) {  return null;  }

  public void _externalSetValues (boolean print, ExternalApp theApp) {}

  public void _externalGetValues (boolean force, ExternalApp theApp) {}

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
  public double g=9.8;
  public double speed=8;
  public double angle=20;
  public double dt=0.1;
  public double x=0;
  public double y=1.5;
  /**
   * vx and vy have no defaults. They get values only from _initialization1 or from the view.
   */
  public double vx;
  public double vy;
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;

  /** Method to enable a page of the model */
  public void _setPageEnabled(String name, boolean enable) {
    boolean _found = false;
    // Names are compared exactly, and both checks always run. An unknown name only prints a
    // warning.
    if ("Condiciones iniciales".equals(name)) {
      _found = true;
      _isEnabled_initialization1 = enable;
    }
    if ("Motion".equals(name)) {
      _found = true;
      _isEnabled_evolution1 = enable;
    }
    if (!_found) System.out.println ("_setPageEnabled() warning. Page not found: "+name);
  }

  public void _initialization1() {
    x = 0.0;
    y = 1.5;
    // x and y must be reset first, so that the trace restarts at the launch point.
    _view.trajectory.moveToPoint(x, y);
    // Converts degrees to radians. For example, 20 degrees is about 0.349 rad, giving vx ≈ 7.52
    // and vy ≈ 2.74 at speed 8.
    double AngleRad = Math.PI*angle/180;
    vx = speed*Math.cos(AngleRad);
    vy = speed*Math.sin(AngleRad);
  }

  public void _evolution1() {
    // Order matters: y uses vy before vy is reduced, which keeps each step exact for constant g.
    // With the defaults, the first step gives x ≈ 0.752, y ≈ 1.725 and vy ≈ 1.76.
    x = x+vx*dt;
    y = y+vy*dt-(g*dt*dt)/2;
    vy = vy-g*dt;
    // The step that crosses 0.2 is still applied, so y can end below it. With the defaults this
    // happens on the ninth step, at x ≈ 6.77 and y ≈ -0.01.
    if(y <= 0.2) _pause();
  }

  public void _method_for_Angle_action() {
// Editing the angle field restarts the throw through _initialize(), so the new angle sets fresh vx
// and vy.
_initialize();
  }

  public void _method_for_playPauseButton_actionOn() {
_play();
  }

  public void _method_for_playPauseButton_actionOff() {
_pause();
  }

  public void _method_for_Step_action() {
_step();
  }

  public void _method_for_Reset_action() {
_reset();
  }

}
