// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Settings of the runtime: the optional tools to load, and the look and feel. */
public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadVideoTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadFourierTool = true;
  public static boolean loadExportTool = true;

  /**
   * Sets the look and feel named, as UIManager lists the installed ones or by class name, and
   * whether it decorates frames and dialogs. A name it does not know leaves the look as it was.
   */
  public static void setLookAndFeel(boolean decorate, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo installed : UIManager.getInstalledLookAndFeels()) {
      if (installed.getName().equalsIgnoreCase(name)) className = installed.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception notKnown) {
      System.out.println("Look and feel not found: " + name);
      return;
    }
    JFrame.setDefaultLookAndFeelDecorated(decorate);
    JDialog.setDefaultLookAndFeelDecorated(decorate);
  }

  /** No launcher exists here. */
  public static boolean isLauncherMode() { return false; }
}
