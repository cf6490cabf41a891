// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An element of a view, set up through named properties: the properties that all elements share
 * are handled here. A property whose value names a variable (variable, x, y) follows that variable.
 */
public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  /** Each property's text as last given. */
  protected final Map<String, String> properties = new HashMap<>();
  /** The variable each following property follows. */
  private final Map<String, String> variables = new HashMap<>();

  /** The Swing component or the drawable this element shows. */
  public abstract Object getObject();

  /** Where the children go, and what the view's getComponent gives. */
  protected Component container() { return (Component) getObject(); }

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    boolean follows = property.equals("variable")
        || (property.equals("x") || property.equals("y")) && !value.matches("[-+]?[0-9.]+");
    if (follows) {
      variables.put(property, value);
      Object current = control.value(value);
      if (current != null) set(property, current);
    } else {
      variables.remove(property);
      set(property, value);
    }
    return this;
  }

  void follow(String variable, Object value) {
    for (Map.Entry<String, String> entry : variables.entrySet()) {
      if (entry.getValue().equals(variable)) set(entry.getKey(), value);
    }
  }

  /** After each update of the view. */
  protected void updated() { }

  /** On the view's reset. */
  protected void clear() { }

  /** The user changed what a following property shows: its variable takes the value. */
  protected void changed(String property, Object value) {
    if (variables.containsKey(property)) control.changed(variables.get(property), value);
  }

  /** Runs the action that a property names, if any. */
  protected void run(String property) { control.run(properties.get(property)); }

  /** A window is not shown where the view was built for its name or its content was moved out. */
  protected boolean mayShow(Window window) {
    return !name.equals(control.windowName) && SwingUtilities.getWindowAncestor(container()) == window;
  }

  protected boolean isApplet() { return control.simulation.getModel()._isApplet(); }

  /** The bounds of the default screen, or of the first where there is no such screen. */
  protected static Rectangle screen() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int index = EjsControl.defaultScreen;
    return screens[index >= 0 && index < screens.length ? index : 0].getDefaultConfiguration().getBounds();
  }

  /** Sets a property from its text, or from a variable's value. */
  protected void set(String property, Object value) {
    String text = value.toString();
    Object object = getObject();
    InteractiveElement drawable = object instanceof InteractiveElement ? (InteractiveElement) object : null;
    switch (property) {
      case "parent" -> addTo(control.getElement(text));
      case "layout" -> {
        String[] flow = text.substring(text.indexOf(':') + 1).split(",");
        ((Container) container()).setLayout(text.startsWith("flow:")
            ? new FlowLayout(constant(FlowLayout.class, flow[0]), Integer.parseInt(flow[1]), Integer.parseInt(flow[2]))
            : new BorderLayout());
      }
      case "size" -> {
        int[] size = ints(text);
        ((JComponent) object).setPreferredSize(new Dimension(size[0], size[1]));
      }
      case "background" -> container().setBackground(color(text));
      case "foreground" -> container().setForeground(color(text));
      case "font" -> {
        String[] font = text.split(",");
        container().setFont(new Font(font[0], constant(Font.class, font[1]), Integer.parseInt(font[2])));
      }
      case "border", "borderType", "borderColor" -> {
        int[] b = ints(properties.getOrDefault("border", "0,0,0,0"));
        ((JComponent) container()).setBorder("MATTE".equals(properties.get("borderType"))
            ? BorderFactory.createMatteBorder(b[0], b[1], b[2], b[3], color(properties.getOrDefault("borderColor", "BLACK")))
            : BorderFactory.createEmptyBorder(b[0], b[1], b[2], b[3]));
      }
      case "text" -> ((JLabel) object).setText(text.replace("$\\theta$", "θ"));
      case "image" -> ((AbstractButton) object).setIcon(icon(text));
      case "x" -> drawable.x = number(value);
      case "y" -> drawable.y = number(value);
      case "sizex" -> drawable.sizeX = number(value);
      case "sizey" -> drawable.sizeY = number(value);
      case "enabled" -> drawable.enabled = Boolean.parseBoolean(text);
      case "elementposition" -> drawable.south = text.equals("SOUTH");
      case "color" -> drawable.color = color(text);
      case "secondaryColor" -> drawable.secondaryColor = color(text);
      default -> { } // changes nothing to be seen here: waitForReset, exit, autoscaleX, ...
    }
  }

  private void addTo(ControlElement parent) {
    if (getObject() instanceof InteractiveElement drawable) {
      ((DrawingPanel2D) parent.getObject()).addDrawable(drawable);
      drawable.dragged = () -> {
        changed("x", drawable.x);
        changed("y", drawable.y);
        run("_ejs_SecondAction_");
      };
      return;
    }
    JComponent box = (JComponent) parent.container();
    String position = properties.get("position");
    box.add((Component) getObject(), position == null ? null
        : position.substring(0, 1).toUpperCase() + position.substring(1));
    if (getObject() instanceof JLabel label) {
      label.setFont(box.getFont());
      label.setForeground(box.getForeground());
    }
    box.revalidate();
  }

  protected static double number(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static int[] ints(String text) {
    String[] parts = text.split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  /** A colour by name (DARKGRAY, green, ...) or as "r,g,b". */
  protected static Color color(String text) {
    if (text.contains(",")) {
      int[] rgb = ints(text);
      return new Color(rgb[0], rgb[1], rgb[2]);
    }
    for (Field field : Color.class.getFields()) {
      if (field.getName().replace("_", "").equalsIgnoreCase(text)) return (Color) staticValue(field);
    }
    throw new IllegalArgumentException("No colour " + text);
  }

  /** A named int constant of a class, such as Font.BOLD or FlowLayout.CENTER. */
  private static int constant(Class<?> type, String name) {
    try {
      return (Integer) staticValue(type.getField(name.toUpperCase()));
    } catch (NoSuchFieldException e) {
      throw new IllegalArgumentException(name, e);
    }
  }

  private static Object staticValue(Field field) {
    try {
      return field.get(null);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  /** An image found through the resource search paths, or null. */
  protected static ImageIcon icon(String path) {
    URL url = path == null ? null : ResourceLoader.getResource(path);
    return url == null ? null : new ImageIcon(url);
  }
}
