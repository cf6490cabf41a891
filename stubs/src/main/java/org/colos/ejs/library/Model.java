// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.colos.ejs.library;

import java.awt.Window;

import org.colos.ejs.library.external.ExternalApp;

/** A simulation model: its hooks, and the run's controls, which hand on to its simulation. */
public abstract class Model {
  public String[] __theArguments;
  public LauncherApplet __theApplet;

  public abstract View _getView();

  public abstract Simulation _getSimulation();

  public abstract int _getPreferredStepsPerDisplay();

  public abstract void _resetModel();

  public abstract void _initializeModel();

  public abstract void _initializeSolvers();

  public abstract void _resetSolvers();

  public abstract void _stepModel();

  public abstract void _updateModel();

  public abstract void _freeMemory();

  public abstract String _externalInitCommand(String command);

  public abstract void _externalSetValues(boolean print, ExternalApp app);

  public abstract void _externalGetValues(boolean force, ExternalApp app);

  public abstract void _setPageEnabled(String page, boolean enabled);

  public void _play() { _getSimulation().play(); }

  public void _pause() { _getSimulation().pause(); }

  public void _step() { _getSimulation().step(); }

  public void _reset() { _getSimulation().reset(); }

  public void _initialize() { _getSimulation().initialize(); }

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }

  /** Stops the run, disposes the simulation's windows, then frees memory. */
  public void _onExit() {
    _getSimulation().pause();
    for (String name : _getSimulation().getWindowsList()) {
      Object window = _getView().getElement(name).getObject();
      if (window instanceof Window) ((Window) window).dispose();
    }
    _freeMemory();
  }
}
