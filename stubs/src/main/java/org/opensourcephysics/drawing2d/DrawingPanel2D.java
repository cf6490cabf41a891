// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveElement;

/** A panel that maps its world bounds onto itself, draws its elements, and drags the enabled ones. */
public class DrawingPanel2D extends JPanel {
  public double minimumX;
  public double maximumX = 1;
  public double minimumY;
  public double maximumY = 1;
  private final List<InteractiveElement> elements = new ArrayList<>();
  private InteractiveElement dragging;

  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        dragging = null;
        for (InteractiveElement element : elements) {
          if (element.enabled && element.bounds(DrawingPanel2D.this).contains(event.getPoint())) dragging = element;
        }
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        if (dragging == null) return;
        dragging.x = minimumX + event.getX() * (maximumX - minimumX) / getWidth();
        dragging.y = maximumY - event.getY() * (maximumY - minimumY) / getHeight();
        if (dragging.dragged != null) dragging.dragged.run();
        repaint();
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(InteractiveElement element) { elements.add(element); }

  public int toPixelX(double x) { return (int) Math.round((x - minimumX) / (maximumX - minimumX) * getWidth()); }

  public int toPixelY(double y) { return (int) Math.round((maximumY - y) / (maximumY - minimumY) * getHeight()); }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    for (InteractiveElement element : elements) element.draw((Graphics2D) graphics, this);
  }
}
