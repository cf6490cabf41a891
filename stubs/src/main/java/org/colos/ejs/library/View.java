// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/** A model's view: its elements, and the copying of values between them and the model. */
public interface View {
  Component getComponent(String name);

  ControlElement getElement(String name);

  void read();

  void read(String variable);

  void propagateValues();

  void blockVariable(String variable);

  void reset();
}
