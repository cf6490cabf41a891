/*
 * Builds and binds the Swing interface of the ball-throwing model: a frame holding a bottom panel
 * (angle field, play/pause, step and reset buttons) and a drawing panel with a pitcher image, the
 * ball and its trace. The constructor registers the simulation and model as targets and resets the
 * model variables. It then creates the elements on the Swing event thread and adds listeners for
 * eight model variables. propagateValues writes model values into the view and read copies edited
 * values back; blockVariable and the per-variable flags keep a value from being overwritten in
 * between.
 */
package users.br.ahmed.ThrowingABall_pkg;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlImage;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class ThrowingABallView extends EjsControl implements View {
  private ThrowingABallSimulation _simulation = null;
  private ThrowingABall _model = null;

  // Variable declarations
  public Component  Frame;
  /**
   * These element fields, and Frame above, are set from getObject() in createControl, so they stay
   * null until the constructor has run it.
   */
  public JPanel  Panel;
  public JLabel  label;
  public JTextField  Angle;
  public JButton  playPauseButton;
  public JButton  Step;
  public JButton  Reset;
  public DrawingPanel2D  PlayField;
  public InteractiveImage  Pitcher;
  public InteractiveParticle  Ball;
  public InteractiveTrace  trajectory;

  // Variable for storing info on view element freeze
  private boolean __g_canBeChanged__ = true;
  /**
   * Like the g flag above, each flag starts true. blockVariable clears it; read or reset sets it
   * again. While it is false, propagateValues skips writing that model value into the view.
   */
  private boolean __speed_canBeChanged__ = true;
  private boolean __angle_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __vy_canBeChanged__ = true;

  /** Constructor */
  public ThrowingABallView (ThrowingABallSimulation _simulation, String _window, java.awt.Frame _frame) {
    super (_simulation,_window,_frame);
    this._simulation = _simulation;
    // If the simulation holds no model yet, _model is null here and the next line throws.
    _model = (ThrowingABall) _simulation.getModel();
    // Stored in the model at once because model code such as _initialization1 reaches the trace
    // through _model._view.
    _model._view = this;
    // These names match the "_model." prefix used in the element action strings built in
    // createControl.
    addTarget ("_simulation",_simulation);
    addTarget ("_model",_model);
    // Model variables get their initial values before initialize and update run, so the first
    // values in the view are g 9.8, speed 8, angle 20, dt 0.1, x 0 and y 1.5.
    _model._resetModel();
    initialize();
    // Switched off while the elements are built and first filled, and switched back on near the
    // end of the constructor.
    setUpdateSimulation(false);

    // jnlp.codebase is usually unset. In that case the URL constructor throws and the exception is
    // ignored, leaving the user codebase unchanged.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch (Exception e) { }
    update();
    // The elements are Swing components, so they are built on the event dispatch thread. If
    // already on it, they are built directly; otherwise invokeAndWait blocks until createControl
    // finishes, and its failures are only printed.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
    else try { 
      javax.swing.SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } } );
    } catch (java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace();
    } catch (InterruptedException exc) { exc.printStackTrace(); }
    addElementsMenuEntries();
    // update runs again now that the elements exist, after the element menu entries are added.
    update();
    setUpdateSimulation(true);
    // Listeners are added only after construction, one for each of the eight model variables, each
    // with the action apply on its own name.
    addListener("g","apply(\"g\")");
    addListener("speed","apply(\"speed\")");
    addListener("angle","apply(\"angle\")");
    addListener("dt","apply(\"dt\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
  }

  /**
   * This form does nothing; values come back to the model only through read with a variable name.
   */
  public void read () {  }
  /**
   * Copies one named view value into the matching model field and unblocks that variable; a name
   * outside the eight is ignored. For example, typing 35 in the Angle field, which is bound to
   * angle, leaves _model.angle at 35.0 and angle free to be pushed again.
   */
  public void read (String _element) {
    if ("g".equals(_element)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if ("speed".equals(_element)) {
      _model.speed = getDouble("speed");
      __speed_canBeChanged__ = true;
    }
    if ("angle".equals(_element)) {
      _model.angle = getDouble("angle");
      __angle_canBeChanged__ = true;
    }
    if ("dt".equals(_element)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("x".equals(_element)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if ("y".equals(_element)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if ("vx".equals(_element)) {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
    }
    if ("vy".equals(_element)) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
  }

  /**
   * Pushes the play and pause states and each unblocked model variable into the view. A blocked
   * variable keeps whatever value the view already holds.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if (__g_canBeChanged__) setValue("g",_model.g);
    if (__speed_canBeChanged__) setValue("speed",_model.speed);
    if (__angle_canBeChanged__) setValue("angle",_model.angle);
    if (__dt_canBeChanged__) setValue("dt",_model.dt);
    if (__x_canBeChanged__) setValue("x",_model.x);
    if (__y_canBeChanged__) setValue("y",_model.y);
    if (__vx_canBeChanged__) setValue("vx",_model.vx);
    if (__vy_canBeChanged__) setValue("vy",_model.vy);
  }

  /**
   * Marks one variable so that propagateValues leaves it alone until read or reset frees it.
   * Unknown names change nothing.
   */
  public void blockVariable (String _name) {
    if ("g".equals(_name)) {
      __g_canBeChanged__ = false;
    }
    if ("speed".equals(_name)) {
      __speed_canBeChanged__ = false;
    }
    if ("angle".equals(_name)) {
      __angle_canBeChanged__ = false;
    }
    if ("dt".equals(_name)) {
      __dt_canBeChanged__ = false;
    }
    if ("x".equals(_name)) {
      __x_canBeChanged__ = false;
    }
    if ("y".equals(_name)) {
      __y_canBeChanged__ = false;
    }
    if ("vx".equals(_name)) {
      __vx_canBeChanged__ = false;
    }
    if ("vy".equals(_name)) {
      __vy_canBeChanged__ = false;
    }
  }

  /**
   * Adds the elements parents first: Frame, then Panel and PlayField, then their children. A
   * hidden "_TOP_SECRET_" frame comes before them. Angle is bound to angle and runs _initialize on
   * action. playPauseButton is bound to _isPaused, which propagateValues sets. Ball and trajectory
   * take x and y, so each model step moves the ball and extends the trace. PlayField has
   * autoscaling off, x from -1 to 9 and y from 0 to 5.5.
   */
  private void createControl() {
    // Element Container _TOP_SECRET_
    addElement(new ControlFrame(), "_TOP_SECRET_")
      .setProperty("waitForReset", "true")
      .setProperty("visible", "false")
      .setProperty("background", "green")
      .setProperty("size", "100,100");

    // Element Container Frame
    Frame = (Component)
    addElement(new ControlFrame(), "Frame")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("exit", "true")
      .setProperty("onExit", "_model._onExit()")
      .setProperty("waitForReset", "true")
      .setProperty("title", "Jogando uma bola")
      .setProperty("layout", "border")
      .setProperty("visible", "true")
      .setProperty("location", "0,22")
      .setProperty("size", "600,320")
      .getObject();

    // Element Container Panel
    Panel = (JPanel)
    addElement(new ControlPanel(), "Panel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "south")
      .setProperty("parent", "Frame")
      .setProperty("layout", "flow:center,0,0")
      .setProperty("border", "5,0,5,0")
      .setProperty("borderType", "MATTE")
      .setProperty("borderColor", "LIGHTGRAY")
      .setProperty("background", "DARKGRAY")
      .setProperty("foreground", "192,255,64")
      .setProperty("font", "Dialog,BOLD,15")
      .getObject();

    // Element label
    label = (JLabel)
    addElement(new ControlLabel(), "label")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("text", "$\\theta$ = ")
      .getObject();

    // Element Angle
    Angle = (JTextField)
    addElement(new ControlNumberField(), "Angle")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("variable", "angle")
      .setProperty("format", "  0.##")
      .setProperty("action", "_model._method_for_Angle_action()")
      .setProperty("columns", "3")
      .getObject();

    // Element playPauseButton
    playPauseButton = (JButton)
    addElement(new ControlTwoStateButton(), "playPauseButton")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("variable", "_isPaused")
      .setProperty("size", "90,35")
      .setProperty("imageOn", "_data/play1.gif")
      .setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()")
      .setProperty("imageOff", "_data/pause1.gif")
      .setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()")
      .getObject();

    // Element Step
    Step = (JButton)
    addElement(new ControlButton(), "Step")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("image", "_data/step1.gif")
      .setProperty("action", "_model._method_for_Step_action()")
      .setProperty("size", "90,35")
      .getObject();

    // Element Reset
    Reset = (JButton)
    addElement(new ControlButton(), "Reset")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Panel")
      .setProperty("image", "_data/reset1.gif")
      .setProperty("action", "_model._method_for_Reset_action()")
      .setProperty("size", "90,35")
      .getObject();

    // Element Container PlayField
    PlayField = (DrawingPanel2D)
    addElement(new ControlDrawingPanel(), "PlayField")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "Frame")
      .setProperty("autoscaleX", "false")
      .setProperty("autoscaleY", "false")
      .setProperty("minimumX", "-1")
      .setProperty("maximumX", "9")
      .setProperty("minimumY", "0")
      .setProperty("maximumY", "5.5")
      .setProperty("background", "WHITE")
      .getObject();

    // Element Pitcher
    Pitcher = (InteractiveImage)
    addElement(new ControlImage(), "Pitcher")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "PlayField")
      .setProperty("x", "-0.5")
      .setProperty("y", "0")
      .setProperty("sizex", "1.6")
      .setProperty("sizey", "1.8")
      .setProperty("enabled", "true")
      .setProperty("image", "_data/Pitcher.gif")
      .setProperty("elementposition", "SOUTH")
      .getObject();

    // Element Ball
    Ball = (InteractiveParticle)
    addElement(new ControlParticle(), "Ball")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "PlayField")
      .setProperty("x", "x")
      .setProperty("y", "y")
      .setProperty("sizex", "0.2")
      .setProperty("sizey", "0.2")
      .setProperty("enabled", "true")
      .setProperty("secondaryColor", "200,220,208")
      .setProperty("color", "GRAY")
      .getObject();

    // Element trajectory
    trajectory = (InteractiveTrace)
    addElement(new ControlTrace(), "trajectory")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "PlayField")
      .setProperty("x", "x")
      .setProperty("y", "y")
      .setProperty("color", "128,0,255")
      .getObject();
  }

  /**
   * Reapplies the fixed properties set in createControl, without the variable bindings, parents or
   * actions. It then frees every block flag and calls the superclass reset.
   */
  public void reset() {
    // Element Container Frame
    getElement("Frame").setProperty("title", "Jogando uma bola");
    getElement("Frame").setProperty("visible", "true");

    // Element Container Panel
    getElement("Panel").setProperty("border", "5,0,5,0");
    getElement("Panel").setProperty("borderType", "MATTE");
    getElement("Panel").setProperty("borderColor", "LIGHTGRAY");
    getElement("Panel").setProperty("background", "DARKGRAY");
    getElement("Panel").setProperty("foreground", "192,255,64");
    getElement("Panel").setProperty("font", "Dialog,BOLD,15");

    // Element label
    getElement("label").setProperty("text", "$\\theta$ = ");

    // Element Angle
    getElement("Angle").setProperty("format", "  0.##");
    getElement("Angle").setProperty("columns", "3");

    // Element playPauseButton
    getElement("playPauseButton").setProperty("size", "90,35");
    getElement("playPauseButton").setProperty("imageOn", "_data/play1.gif");
    getElement("playPauseButton").setProperty("imageOff", "_data/pause1.gif");

    // Element Step
    getElement("Step").setProperty("image", "_data/step1.gif");
    getElement("Step").setProperty("size", "90,35");

    // Element Reset
    getElement("Reset").setProperty("image", "_data/reset1.gif");
    getElement("Reset").setProperty("size", "90,35");

    // Element Container PlayField
    getElement("PlayField").setProperty("autoscaleX", "false");
    getElement("PlayField").setProperty("autoscaleY", "false");
    // With the defaults, speed 8 and angle 20 give vx ≈ 7.52 and vy ≈ 2.74. The ball is at y ≈
    // 0.55 after 0.8 s and y ≈ -0.01 after 0.9 s, so the model's y <= 0.2 test pauses it at x ≈
    // 6.77, inside this 9 limit.
    getElement("PlayField").setProperty("minimumX", "-1");
    getElement("PlayField").setProperty("maximumX", "9");
    getElement("PlayField").setProperty("minimumY", "0");
    getElement("PlayField").setProperty("maximumY", "5.5");
    getElement("PlayField").setProperty("background", "WHITE");

    // Element Pitcher
    getElement("Pitcher").setProperty("x", "-0.5");
    getElement("Pitcher").setProperty("y", "0");
    getElement("Pitcher").setProperty("sizex", "1.6");
    getElement("Pitcher").setProperty("sizey", "1.8");
    getElement("Pitcher").setProperty("enabled", "true");
    getElement("Pitcher").setProperty("image", "_data/Pitcher.gif");
    getElement("Pitcher").setProperty("elementposition", "SOUTH");

    // Element Ball
    getElement("Ball").setProperty("sizex", "0.2");
    getElement("Ball").setProperty("sizey", "0.2");
    getElement("Ball").setProperty("enabled", "true");
    getElement("Ball").setProperty("secondaryColor", "200,220,208");
    getElement("Ball").setProperty("color", "GRAY");

    // Element trajectory
    getElement("trajectory").setProperty("color", "128,0,255");
    // All eight flags are freed so that the next propagateValues writes every model variable into
    // the view again.
    __g_canBeChanged__ = true;
    __speed_canBeChanged__ = true;
    __angle_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    // The superclass reset runs last, after the properties and flags are restored.
    super.reset();
  }

}
