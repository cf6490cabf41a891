// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

/** Holds a view's elements and variables, and runs the actions and listeners they name. */
public class EjsControl {
  private static final Pattern ACTION = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"([^\"]*)\")?\\)");
  static int defaultScreen = -1;
  final Simulation simulation;
  final String windowName;
  private final Map<String, Object> targets = new LinkedHashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;

  /** A window named here is not shown as a window of its own: its content goes elsewhere. */
  public EjsControl(Simulation simulation, String windowName, Frame parentFrame) {
    this.simulation = simulation;
    this.windowName = windowName;
  }

  /** The screen the windows are placed on. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Nothing to prepare: the variables arrive with the first update. */
  public void initialize() { }

  /** While false, the controls start no listener or action. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** Resources are found through the search paths here, so the code base changes nothing. */
  public void setUserCodebase(URL codebase) { }

  /** Pushes the model's variables to the elements, which then redraw. */
  public void update() {
    ((View) this).propagateValues();
    for (ControlElement element : elements.values()) element.updated();
  }

  /** The elements offer no menu here. */
  public void addElementsMenuEntries() { }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(action);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) { return elements.get(name).container(); }

  public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }

  public void setValue(String variable, boolean value) { set(variable, value); }

  public void setValue(String variable, double value) { set(variable, value); }

  /** Clears what the elements have drawn. */
  public void reset() {
    for (ControlElement element : elements.values()) element.clear();
  }

  /** Copies a variable that a control changed into the model. */
  public void apply(String variable) {
    ((View) this).read(variable);
    simulation.getModel()._resetSolvers();
  }

  Object value(String variable) { return values.get(variable); }

  private void set(String variable, Object value) {
    values.put(variable, value);
    for (ControlElement element : elements.values()) element.follow(variable, value);
  }

  /** A control changed a variable: every element follows it, then its listeners run. */
  void changed(String variable, Object value) {
    set(variable, value);
    for (String action : listeners.getOrDefault(variable, List.of())) run(action);
  }

  /** Runs "target.method()" on a target, or "method()" or "method(\"text\")" on this or a target. */
  void run(String action) {
    if (action == null || !updateSimulation) return;
    Matcher call = ACTION.matcher(action.trim());
    if (!call.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object[] args = call.group(3) == null ? new Object[0] : new Object[] {call.group(3)};
    List<Object> owners = new ArrayList<>();
    if (call.group(1) != null) owners.add(targets.get(call.group(1)));
    else {
      owners.add(this);
      owners.addAll(targets.values());
    }
    for (Object owner : owners) {
      for (Method method : owner.getClass().getMethods()) {
        if (method.getName().equals(call.group(2)) && method.getParameterCount() == args.length) {
          try {
            method.invoke(owner, args);
          } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(action, e);
          }
          return;
        }
      }
    }
    throw new IllegalArgumentException("No method for " + action);
  }
}
