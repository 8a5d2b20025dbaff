/*
 * Builds a vertical ruler from columns placed left to right in one SWT canvas, with a fixed pixel
 * gap between them. Columns are registered with addDecorator. createControl then builds a control
 * for each column registered at that time inside the canvas. The shared annotation model is passed
 * to a column when it is added, and to every column when setModel is called. update queues a
 * redraw of all columns on the display thread, and immediateUpdate redraws them at once.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.annotation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Layout;

public class CompositeRuler implements IVerticalRuler
{

  /**
   * Canvas whose childAdded and childRemoved hooks are called as column controls are attached or
   * removed. Both hooks do nothing here.
   */
  private class CompositeRulerCanvas extends Canvas
  {
    public CompositeRulerCanvas(Composite parent, int style)
    {
      super(parent, style);
    }

    public void childAdded(Control child)
    {

    }

    public void childRemoved(Control child)
    {

    }
  }

  // lays the ruler columns out side by side, separated by the gap
  private class RulerLayout extends Layout
  {
    /**
     * Width is the sum of the children's preferred widths plus one gap between each pair, and
     * height is the tallest child. For example, widths 10 and 16 with gap 2 give 28.
     */
    protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache)
    {
      Control[] children = composite.getChildren();

      Point size = new Point(0, 0);
      for (int i = 0; i < children.length; i++)
      {
        Point s = children[i].computeSize(SWT.DEFAULT, SWT.DEFAULT, flushCache);

        size.x += s.x;
        size.y = Math.max(size.y, s.y);
      }

      size.x += Math.max(0, children.length - 1) * gap;

      return size;
    }

    /**
     * Positions come from the decorator list, not from the canvas children. Each column gets its
     * own width and the full client height, with x advancing by width plus gap.
     */
    protected void layout(Composite composite, boolean flushCache)
    {
      Rectangle clArea = composite.getClientArea();

      int rulerHeight = clArea.height;

      int x = 0;
      for (IVerticalRulerColumn column : decorators)
      {
        int columnWidth = column.getWidth();
        Control control = column.getControl();
        // A column without a control still reserves its width.
        if (control != null)
          control.setBounds(x, 0, columnWidth, rulerHeight);
        x += columnWidth + gap;
      }
    }
  }

  /**
   * Holds every column control; null until createControl runs.
   */
  private CompositeRulerCanvas container = null;
  private IAnnotationModel model;

  /**
   * Columns in left-to-right order, which drives both layout and getWidth.
   */
  private List<IVerticalRulerColumn> decorators = null;
  private ITargetAnnotatedViewer viewer = null;

  /**
   * Pixel spacing between adjacent columns.
   */
  private int gap;

  public CompositeRuler()
  {
    this(0);
  }

  public CompositeRuler(int gap)
  {
    this.gap = gap;
    decorators = new ArrayList<IVerticalRulerColumn>();
  }

  public ITargetAnnotatedViewer getAnnotatedViewer()
  {
    return viewer;
  }

  public int getWidth()
  {
    // Adds a gap after every column, then drops the trailing one. For widths 10 and 16 with gap 2
    // this gives 30 - 2 = 28. With no columns, max keeps the result at 0.
    int width = 0;
    for (IVerticalRulerColumn column : decorators)
    {
      width += column.getWidth() + gap;
    }
    return Math.max(0, width - gap);
  }

  public Control createControl(Composite parent, ITargetAnnotatedViewer viewer)
  {
    this.viewer = viewer;
    container = new CompositeRulerCanvas(parent, SWT.NONE);
    container.setLayout(new RulerLayout());

    for (IVerticalRulerColumn column : decorators)
    {
      column.createControl(this, container);
      
      container.childAdded(column.getControl());
    }

    return container;
  }

  public void addDecorator(IVerticalRulerColumn rulerColumn)
  {
    if (rulerColumn == null)
    {
      return;
    }

    decorators.add(rulerColumn);

    // The column receives the current model, which may still be null.
    rulerColumn.setModel(model);
  }

  public void removeDecorator(int index)
  {
    // A negative index is ignored.
    if (index < 0)
    {
      return;
    }

    IVerticalRulerColumn rulerColumn = decorators.get(index);

    if (rulerColumn == null)
    {
      return;
    }

    decorators.remove(index);

    Control cc = rulerColumn.getControl();
    // The control is passed to the canvas hook and then disposed, but only if it exists and is not
    // already disposed.
    if (cc != null && !cc.isDisposed())
    {
      container.childRemoved(cc);
      cc.dispose();
    }

    relayout();
  }

  private void relayout()
  {
    if (viewer != null)
    {
      viewer.relayout();
    }
  }

  public void setModel(IAnnotationModel model)
  {
    // Replaces the model on every column, then asks the viewer to relayout if createControl has
    // already supplied one.
    this.model = model;

    for (IVerticalRulerColumn column : decorators)
    {
      column.setModel(this.model);
    }

    if (viewer != null)
    {
      viewer.relayout();
    }
  }

  public IAnnotationModel getModel()
  {
    return model;
  }

  public void update()
  {
    // Does nothing before createControl or after the canvas is disposed.
    if (container == null || container.isDisposed())
    {
      return;
    }

    Display d = container.getDisplay();
    if (d != null)
    {
      // asyncExec queues the redraw on the display's thread, so update returns before any drawing
      // happens.
      d.asyncExec(new Runnable() {

        public void run()
        {
          immediateUpdate();
        }
      });
    }
  }

  public void immediateUpdate()
  {

    // Redraws every column synchronously without checking for disposal.
    for (IVerticalRulerColumn column : decorators)
    {
      column.redraw();
    }
  }

  public Control getControl()
  {
    return container;
  }
}
