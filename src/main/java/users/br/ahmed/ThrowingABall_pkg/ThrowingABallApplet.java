/*
 * Runs the ball-throwing model as an applet. The static block turns off optional OSP tools when
 * the class loads. init registers resource search paths, builds a ThrowingABall bound to this
 * applet and starts it with initEmersion. reset, initialize and stop are then forwarded to that
 * model.
 */
package users.br.ahmed.ThrowingABall_pkg;

import org.colos.ejs.library.LauncherApplet;

public class ThrowingABallApplet extends LauncherApplet {


  /** Constructor */
  public ThrowingABallApplet () { super(); }

  // Disable the optional tools for the applet
  static {
    // Runs once when the class loads, so these flags are already false by the time init builds any
    // model.
    org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false; 
    org.opensourcephysics.display.OSPRuntime.loadVideoTool = false;
    org.opensourcephysics.display.OSPRuntime.loadDataTool = false;
    org.opensourcephysics.display.OSPRuntime.loadFourierTool = false;
    org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
  }

  /** Invoked when the applet is initialized */
  public void init () {
    super.init();

    // Set the resources path
    org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath ("/users/br/ahmed/");
    // The same folder is searched as an applet resource, under the applet's codebase, and as a
    // plain relative path.
    org.opensourcephysics.tools.ResourceLoader.addSearchPath (getCodeBase()+"users/br/ahmed/");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath ("users/br/ahmed/");

    String _windowName = "Frame";
    // Only a Frame parent gets the window name "Frame" and that parent; otherwise both go to the
    // model as null.
    if (getParentFrame()!=null && getParentFrame() instanceof java.awt.Frame) {
      _model = new ThrowingABall (_windowName,getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new ThrowingABall (null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    _simulation.initEmersion();
  }

  /** Override reset */
  public void _reset () {  _model._reset();  }

  /** Override initialize */
  public void _initialize () {  _model._initialize();  }

  /** Invoked when the applet is stopped */
  public void stop () {
    // Stopping the applet hands shutdown to the model's exit handling rather than this class.
    _model._onExit();
  }

}
