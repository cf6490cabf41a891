// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window. Closing it runs its onExit action, then, where its exit property is true and the model
 * is not an applet, ends the program. Its location is taken on the default screen.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        run("onExit");
        if (Boolean.parseBoolean(properties.get("exit")) && !isApplet()) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected Component container() { return frame.getContentPane(); }

  @Override
  protected void set(String property, Object value) {
    String text = value.toString();
    switch (property) {
      case "title" -> frame.setTitle(text);
      case "visible" -> frame.setVisible(Boolean.parseBoolean(text) && mayShow(frame));
      case "size" -> {
        int[] size = ints(text);
        frame.setSize(size[0], size[1]);
      }
      case "location" -> {
        int[] location = ints(text);
        Rectangle screen = screen();
        frame.setLocation(screen.x + location[0], screen.y + location[1]);
      }
      default -> super.set(property, value);
    }
  }
}
