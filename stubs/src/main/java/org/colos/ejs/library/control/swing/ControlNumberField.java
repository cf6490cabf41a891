// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.colos.ejs.library.control.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;

/**
 * A field that shows a number variable in its format. While the user edits it, the view does not
 * overwrite the variable; Enter sets the variable, runs its listeners, the action and the second
 * action. Text that is not a number does nothing.
 */
public class ControlNumberField extends ControlElement {
  private final JTextField field = new JTextField();

  public ControlNumberField() {
    field.addKeyListener(new KeyAdapter() {
      @Override
      public void keyTyped(KeyEvent event) {
        if (event.getKeyChar() != '\n') ((View) control).blockVariable(properties.get("variable"));
      }
    });
    field.addActionListener(event -> {
      double value;
      try {
        value = Double.parseDouble(field.getText().trim());
      } catch (NumberFormatException notNumber) {
        return;
      }
      changed("variable", value);
      run("action");
      run("_ejs_SecondAction_");
    });
  }

  @Override
  public Object getObject() { return field; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable" -> field.setText(new DecimalFormat(properties.getOrDefault("format", "0.##"),
          DecimalFormatSymbols.getInstance(Locale.ROOT)).format(number(value)));
      case "columns" -> field.setColumns(Integer.parseInt(value.toString()));
      default -> super.set(property, value);
    }
  }
}
