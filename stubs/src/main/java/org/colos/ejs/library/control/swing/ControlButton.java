// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button: a press runs its action, then its second action. */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> {
      run("action");
      run("_ejs_SecondAction_");
    });
  }

  @Override
  public Object getObject() { return button; }
}
