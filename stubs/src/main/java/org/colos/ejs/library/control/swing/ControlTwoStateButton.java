// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button that follows a boolean variable: it shows imageOn while the variable is true and imageOff
 * while false, and a press runs actionOn or actionOff likewise, then its second action.
 */
public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private ImageIcon imageOn;
  private ImageIcon imageOff;
  private boolean on;

  public ControlTwoStateButton() {
    button.addActionListener(event -> {
      run(on ? "actionOn" : "actionOff");
      run("_ejs_SecondAction_");
    });
  }

  @Override
  public Object getObject() { return button; }

  /** The images load when they are set; each update of the variable only picks one. */
  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable" -> on = (Boolean) value;
      case "imageOn" -> imageOn = icon(value.toString());
      case "imageOff" -> imageOff = icon(value.toString());
      default -> {
        super.set(property, value);
        return;
      }
    }
    button.setIcon(on ? imageOn : imageOff);
  }
}
