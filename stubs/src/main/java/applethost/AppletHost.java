// Stand-in for an applet host, which no registry serves for this Java: it does the host's part only.
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/** Runs an applet in a frame of its own: java applethost.AppletHost CLASS WIDTH HEIGHT. */
@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
    start(args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]));
  }

  /** The applet in a frame, with a stub whose code base is where its classes are; init(), start(). */
  public static Applet start(String className, int width, int height) throws Exception {
    Applet applet = (Applet) Class.forName(className).getDeclaredConstructor().newInstance();
    URL codeBase = applet.getClass().getProtectionDomain().getCodeSource().getLocation();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }

      public URL getDocumentBase() { return codeBase; }

      public URL getCodeBase() { return codeBase; }

      public String getParameter(String name) { return null; }

      public AppletContext getAppletContext() { return null; }

      public void appletResize(int newWidth, int newHeight) { }
    });
    JFrame frame = new JFrame(className);
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.setPreferredSize(new Dimension(width, height));
    frame.add(applet);
    applet.init();
    frame.pack();
    frame.setVisible(true);
    applet.start();
    return applet;
  }
}
