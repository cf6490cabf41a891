/*
 * Drives the throwing-ball model the way a user would and checks model fields, widget states and
 * painted pixels. The user actions covered are pressing its buttons, typing an angle, dragging on
 * the drawing field, and running it as an applet or as a pane in a host frame. Tests that need a
 * model get a fresh one from start, which runs the static initialization with the same arguments
 * before the constructor. Swing actions go through onEdt, which blocks until the event thread has
 * run them, so assertions read settled state. Pixel checks paint a component into an image and map
 * world points through pixel.
 */
package users.br.ahmed.ThrowingABall_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

import applethost.AppletHost;

/** The jobs, run through the model as its users run it: the window's controls, the applet, the pane. */
class ThrowingABallTest {
  /**
   * The exact colour the tests expect where the pitcher is drawn.
   */
  private static final Color PITCHER = new Color(0x8b5a2b);
  /**
   * Pixels of exactly this colour are counted as the trace left by the ball.
   */
  private static final Color TRACE = new Color(128, 0, 255);

  @AfterEach
  void closeWindows() {
    // Disposing every window after each test keeps frames from leaking into later ones; the pane
    // test relies on this when it checks that no other frame is showing.
    for (Window window : Window.getWindows()) window.dispose();
  }

  @Test
  void startShowsTheWindowWithTheBallAndThePitcherInPlace() throws Exception {
    ThrowingABall model = start();
    JFrame frame = (JFrame) model._view.Frame;
    assertTrue(frame.isShowing());
    assertEquals("Jogando uma bola", frame.getTitle());
    assertEquals(new Rectangle(0, 22, 600, 320), frame.getBounds());
    assertEquals("θ = ", model._view.label.getText());
    assertEquals("20", model._view.Angle.getText().trim());
    assertTrue(model._simulation.isPaused());
    BufferedImage field = picture(model._view.PlayField);
    // The ball starts at (0, 1.5), and the pitcher column at x -0.5 is coloured from y 0.1 to 1.7
    // but not at 1.9.
    assertEquals(Color.GRAY, colourAt(field, 0, 1.5));
    assertEquals(PITCHER, colourAt(field, -0.5, 0.1));
    assertEquals(PITCHER, colourAt(field, -0.5, 1.7));
    assertEquals(Color.WHITE, colourAt(field, -0.5, 1.9));
    assertEquals(Color.WHITE, colourAt(field, 0.4, 0.5));
  }

  @Test
  void playRunsUntilTheBallLandsAndAPressWhilePlayingPauses() throws Exception {
    ThrowingABall model = start();
    JButton play = model._view.playPauseButton;
    assertTrue(image(play).endsWith("play1.gif"));
    onEdt(play::doClick);
    assertTrue(model._simulation.isPlaying());
    assertTrue(image(play).endsWith("pause1.gif"));
    waitFor(model._simulation::isPaused);
    // The timer fires on the event thread and pauses inside its frame before that frame's view
    // update, so this empty task waits for that update to finish.
    onEdt(() -> { }); // the frame in which the model paused itself ends with the view's update
    // With vx = 8·cos 20° ≈ 7.5175 and dt 0.1, each step moves x by 0.75175, so landing after nine
    // steps gives about 6.766.
    assertEquals(9 * 0.75175, model.x, 1e-3);
    assertEquals(-0.0065, model.y, 1e-4);
    assertTrue(image(play).endsWith("play1.gif"));
    onEdt(play::doClick);
    // The first press starts play again and the second pauses it.
    onEdt(play::doClick);
    assertTrue(model._simulation.isPaused());
  }

  @Test
  void eachStepAdvancesTheThrowAndTheTraceFollows() throws Exception {
    ThrowingABall model = start();
    onEdt(model._view.Step::doClick);
    // One step from angle 20°: x = 7.5175·0.1, and vy = 8·sin 20° − 9.8·0.1 ≈ 2.736 − 0.98 =
    // 1.7562.
    assertEquals(0.7518, model.x, 1e-4);
    assertEquals(1.7246, model.y, 1e-4);
    assertEquals(1.7562, model.vy, 1e-4);
    onEdt(model._view.Step::doClick);
    assertEquals(1.5035, model.x, 1e-4);
    assertEquals(1.8512, model.y, 1e-4);
    BufferedImage field = picture(model._view.PlayField);
    // Samples the ball's colour just above its centre at the second step's position.
    assertEquals(Color.GRAY, colourAt(field, 1.5035, 1.8512 + 0.05));
    assertTrue(count(field, TRACE) > 0);
  }

  @Test
  void resetPutsEveryValueTheFieldTheTraceAndThePitcherBack() throws Exception {
    ThrowingABall model = start();
    enterAngle(model, "45");
    onEdt(model._view.Step::doClick);
    // Drags the pitcher away; after reset it must be back at (-0.5, 0.5) and the target point (5,
    // 3) must be white again.
    drag(model._view.PlayField, -0.5, 0.5, 5, 3);
    // Fields changed directly, not through the view, must also return to their reset values.
    model.g = 1;
    model.speed = 2;
    model.dt = 0.5;
    onEdt(model._view.Reset::doClick);
    assertEquals(List.of(9.8, 8.0, 20.0, 0.1, 0.0, 1.5),
        List.of(model.g, model.speed, model.angle, model.dt, model.x, model.y));
    assertTrue(model._simulation.isPaused());
    assertEquals("20", model._view.Angle.getText().trim());
    BufferedImage field = picture(model._view.PlayField);
    assertEquals(0, count(field, TRACE));
    assertEquals(PITCHER, colourAt(field, -0.5, 0.5));
    assertEquals(Color.WHITE, colourAt(field, 5, 3));
  }

  @Test
  void anEnteredAngleRestartsTheThrowAndWhatIsTypedIsKept() throws Exception {
    ThrowingABall model = start();
    onEdt(model._view.Step::doClick);
    enterAngle(model, "45");
    assertEquals(45, model.angle);
    // At 45°, vx = vy = 8·cos 45° ≈ 5.657, and the position returns to the start.
    assertEquals(5.657, model.vx, 1e-3);
    assertEquals(5.657, model.vy, 1e-3);
    assertEquals(List.of(0.0, 1.5), List.of(model.x, model.y));
    // Text that is not a number leaves the angle as it was.
    enterAngle(model, "abc");
    assertEquals(45, model.angle);
    onEdt(model._view.playPauseButton::doClick);
    // Sets "3" and types a '0' while the model plays; the running view updates must not overwrite
    // what the user is typing.
    onEdt(() -> {
      model._view.Angle.setText("3");
      model._view.Angle.dispatchEvent(new KeyEvent(model._view.Angle, KeyEvent.KEY_TYPED, 0, 0,
          KeyEvent.VK_UNDEFINED, '0'));
    });
    // Gives the playing timer time to run frames and push its updates before the text is checked.
    Thread.sleep(300);
    onEdt(() -> { });
    assertEquals("30", model._view.Angle.getText());
    enterAngle(model, "30");
    assertEquals(30, model.angle);
  }

  @Test
  void draggingTheBallSetsTheModelsPosition() throws Exception {
    ThrowingABall model = start();
    drag(model._view.PlayField, 0, 1.5, 4, 3);
    assertEquals(4, model.x, 0.05);
    assertEquals(3, model.y, 0.05);
    double draggedX = model.x;
    onEdt(model._view.Step::doClick);
    assertEquals(draggedX + 0.7518, model.x, 1e-4);
  }

  @Test
  void closingTheWindowEndsTheProgram() throws Exception {
    // Runs CloseTheWindow in a separate JVM with the same classpath, because ending the program
    // would otherwise end this test run.
    Process program = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", System.getProperty("java.class.path"), CloseTheWindow.class.getName()).inheritIO().start();
    // Exit code 0 shows the close itself ended the program within the wait; a still-running
    // program exits with 3 instead.
    assertTrue(program.waitFor(30, TimeUnit.SECONDS));
    assertEquals(0, program.exitValue());
  }

  /** Plays, closes the window as its user would, and fails if the program is still running later. */
  static class CloseTheWindow {
    public static void main(String[] args) throws Exception {
      ThrowingABall model = start();
      onEdt(model._view.playPauseButton::doClick);
      Window frame = (Window) model._view.Frame;
      onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
      // Only reached if closing the window did not end the process; exiting with 3 then makes the
      // test fail.
      Thread.sleep(10000);
      System.exit(3);
    }
  }

  @Test
  void commandLineOptionsSetTheLookAndFeel() throws Exception {
    // A non-numeric screen property must not stop the start; it is cleared afterwards so later
    // tests are unaffected.
    System.setProperty("screen", "abc");
    try {
      // With both decoration options given, the assertions below expect undecorated windows.
      start("-_lookAndFeel", "Nimbus", "-_decorateWindows", "-_doNotDecorateWindows");
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      // A look-and-feel option with no value after it is still accepted.
      assertTrue(ThrowingABall._common_initialization(new String[] { "-_lookAndFeel" }));
    } finally {
      System.clearProperty("screen");
      // Restores the cross-platform look and feel, because the Nimbus choice is global to the JVM.
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    }
  }

  @Test
  void theAppletShowsTheModelInsideItselfAndStopEndsTheRun() throws Exception {
    ThrowingABallApplet applet = (ThrowingABallApplet) AppletHost.start(ThrowingABallApplet.class.getName(), 600, 343);
    ThrowingABall model = (ThrowingABall) applet._model;
    // The step button now sits inside the applet, and the model's own frame is not shown.
    assertTrue(SwingUtilities.isDescendingFrom(model._view.Step, applet));
    assertFalse(((Frame) model._view.Frame).isShowing());
    onEdt(model._view.Step::doClick);
    assertEquals(0.7518, model.x, 1e-4);
    onEdt(model._view.playPauseButton::doClick);
    // Stopping the applet must end a run that was playing.
    applet.stop();
    assertFalse(model._simulation.isPlaying());
    applet._reset();
    assertEquals(0, model.x);
  }

  @Test
  void theModelPaneWorksInsideAnotherProgramsFrame() throws Exception {
    JFrame host = new JFrame();
    // No applet is passed; the pane is meant for the host frame given here.
    JComponent pane = ThrowingABall.getModelPane(null, host);
    onEdt(() -> {
      host.setContentPane(pane);
      host.setSize(600, 320);
      host.setVisible(true);
    });
    // Earlier tests' windows are already disposed, so any other showing frame would be one the
    // model opened itself.
    for (Frame frame : Frame.getFrames()) assertFalse(frame.isShowing() && frame != host, frame.getTitle());
    // The second button found depth-first; the check below expects the ball to have made one step.
    onEdt(find(pane, JButton.class).get(1)::doClick);
    assertEquals(Color.GRAY, colourAt(picture(find(pane, DrawingPanel2D.class).get(0)), 0.7518, 1.7246 + 0.05));
  }

  @Test
  void pagesTurnOffAndOnAndAnUnknownOneIsReported() throws Exception {
    ThrowingABall model = start();
    model._setPageEnabled("Motion", false);
    onEdt(model._view.Step::doClick);
    assertEquals(List.of(0.0, 1.5), List.of(model.x, model.y));
    model._setPageEnabled("Motion", true);
    onEdt(model._view.Step::doClick);
    // With this page off, initializing at 45° keeps the earlier step's x and the 20° velocities,
    // such as vx 7.5175.
    model._setPageEnabled("Condiciones iniciales", false);
    model.angle = 45;
    onEdt(model::_initialize);
    assertEquals(List.of(0.7518, 7.5175, 1.7562), List.of(round(model.x), round(model.vx), round(model.vy)));
    assertTrue(count(picture(model._view.PlayField), TRACE) > 0);
    model._setPageEnabled("Condiciones iniciales", true);
    onEdt(model::_initialize);
    assertEquals(5.657, model.vx, 1e-3);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      model._setPageEnabled("Evolution", true);
    } finally {
      System.setOut(out);
    }
    // An unknown page name prints this warning instead of throwing.
    assertEquals("_setPageEnabled() warning. Page not found: Evolution", printed.toString().trim());
  }

  @Test
  void theResourcesItNamesLoadFromTheModelDirectory() throws Exception {
    // The model names five resources.
    assertEquals(5, ThrowingABall._getEjsResources().size());
    for (String resource : ThrowingABall._getEjsResources()) {
      // Each name is joined to the model directory without its first character, then loaded as an
      // image from the classpath.
      String path = ThrowingABall._getModelDirectory() + resource.substring(1);
      assertNotNull(ImageIO.read(ThrowingABall.class.getClassLoader().getResource(path)), path);
    }
  }

  private static ThrowingABall start(String... args) {
    ThrowingABall._common_initialization(args);
    return new ThrowingABall(args);
  }

  /**
   * Must not be called from the event thread itself; an exception in the action reaches the caller
   * wrapped.
   */
  private static void onEdt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Polls at most 50 times, 100 ms apart, about five seconds; the final assert fails the test on
    // a timeout.
    for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) Thread.sleep(100);
    assertTrue(condition.getAsBoolean());
  }

  private static void enterAngle(ThrowingABall model, String text) throws Exception {
    onEdt(() -> {
      model._view.Angle.setText(text);
      // Fires the field's action listeners, as pressing Enter would.
      model._view.Angle.postActionEvent();
    });
  }

  /**
   * An icon built from a URL is described by that URL, so the tests match only the file name's
   * ending.
   */
  private static String image(JButton button) { return ((ImageIcon) button.getIcon()).getDescription(); }

  /** Presses the mouse at one world point of the field, drags to another and releases there. */
  private static void drag(DrawingPanel2D field, double x, double y, double toX, double toY) throws Exception {
    Point from = pixel(field.getWidth(), field.getHeight(), x, y);
    Point to = pixel(field.getWidth(), field.getHeight(), toX, toY);
    onEdt(() -> {
      // Press, drag with the left button held, and release, all run in order inside one
      // event-thread task.
      field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_PRESSED, 0, 0, from.x, from.y, 1, false, MouseEvent.BUTTON1));
      field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, to.x, to.y, 1, false, MouseEvent.BUTTON1));
      field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_RELEASED, 0, 0, to.x, to.y, 1, false, MouseEvent.BUTTON1));
    });
  }

  /** The pixel of a world point on the field, which spans x -1 to 9 and y 0 to 5.5. */
  private static Point pixel(int width, int height, double x, double y) {
    // Example: on a 600-pixel-wide field, x 4 gives (5/10)·600 = 300; y grows upward, so y 5.5
    // maps to row 0.
    return new Point((int) ((x + 1) / 10 * width), (int) ((5.5 - y) / 5.5 * height));
  }

  private static Color colourAt(BufferedImage picture, double x, double y) {
    Point point = pixel(picture.getWidth(), picture.getHeight(), x, y);
    return new Color(picture.getRGB(point.x, point.y));
  }

  private static BufferedImage picture(Component component) throws Exception {
    // The component's current size is used, so it must already be laid out with a non-zero size.
    BufferedImage picture = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> component.paint(picture.getGraphics()));
    return picture;
  }

  private static int count(BufferedImage picture, Color colour) {
    int count = 0;
    for (int x = 0; x < picture.getWidth(); x++) {
      // Both values carry full alpha, since TYPE_INT_RGB pixels read back opaque, so an exact int
      // comparison works.
      for (int y = 0; y < picture.getHeight(); y++) if (picture.getRGB(x, y) == colour.getRGB()) count++;
    }
    return count;
  }

  /**
   * Collects every matching component depth-first, each child before its own descendants; the pane
   * test relies on this order.
   */
  private static <T> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)) found.add(type.cast(child));
      if (child instanceof Container) found.addAll(find((Container) child, type));
    }
    return found;
  }

  /**
   * Rounds to four decimals so values compare exactly in lists, for example 7.51754 becomes
   * 7.5175.
   */
  private static double round(double value) { return Math.round(value * 1e4) / 1e4; }
}
