// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A line through the points added, in segments; x and y hold the point to add next. */
public class InteractiveTrace extends InteractiveElement {
  private final List<List<Point2D>> segments = new CopyOnWriteArrayList<>();

  /** Starts a new segment at (x, y); the earlier ones stay. */
  public void moveToPoint(double x, double y) {
    segments.add(new CopyOnWriteArrayList<>(List.of(new Point2D.Double(x, y))));
  }

  /** Adds (x, y) where it is not the last point. */
  public void addPoint(double x, double y) {
    Point2D point = new Point2D.Double(x, y);
    if (segments.isEmpty()) moveToPoint(x, y);
    List<Point2D> last = segments.get(segments.size() - 1);
    if (!last.get(last.size() - 1).equals(point)) last.add(point);
  }

  public void clear() { segments.clear(); }

  @Override
  public void draw(Graphics2D graphics, DrawingPanel2D panel) {
    graphics.setColor(color);
    for (List<Point2D> segment : segments) {
      int[] xs = new int[segment.size()];
      int[] ys = new int[segment.size()];
      for (int i = 0; i < xs.length; i++) {
        xs[i] = panel.toPixelX(segment.get(i).getX());
        ys[i] = panel.toPixelY(segment.get(i).getY());
      }
      graphics.drawPolyline(xs, ys, xs.length);
    }
  }
}
