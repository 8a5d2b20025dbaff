/*
 * Builds a vertical ruler out of columns placed side by side on one canvas, with a fixed pixel gap
 * between neighbours. Columns added before createControl get their controls created there;
 * addDecorator itself only hands the column the current model, so this class creates no control
 * for columns added later. setModel passes the model to every column and asks the viewer to
 * re-layout, and update queues a redraw of all columns on the UI thread.
 */
package com.ibm.datatools.dsoe.tap.ui.annotation;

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

public class CompositeRuler implements IVerticalRuler {
    private CompositeRulerCanvas container = null;
    private IAnnotationModel model;
    private List<IVerticalRulerColumn> decorators = null;
    private ITargetAnnotatedViewer viewer = null;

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
        int width = 0;
        for (IVerticalRulerColumn column : decorators)
            width += column.getWidth() + gap;

        // Each column adds its width plus one gap, and the trailing gap is taken off: widths 10
        // and 20 with gap 2 give 12 + 22 - 2 = 32; with no columns 0 - 2 is clamped to 0.
        return Math.max(0, width - gap);
    }

    public Control createControl(Composite parent, ITargetAnnotatedViewer viewer)
    {
        this.viewer = viewer;
        container = new CompositeRulerCanvas(parent, SWT.NONE);

        container.setLayout(new RulerLayout());
        for (IVerticalRulerColumn column : decorators)
        {
            column.createControl(this,container);
            container.childAdded(column.getControl());
        }

        return container;
    }

    public void addDecorator(IVerticalRulerColumn rulerColumn)
    {
        if (rulerColumn == null)
            return;
        decorators.add(rulerColumn);
        // The model may still be null here; a later setModel call reaches this column too.
        rulerColumn.setModel(this.model);
    }




    public void removeDecorator(int index)
    {
        // Only negative indexes are rejected; an index at or past the list size makes get throw
        // IndexOutOfBoundsException.
        if (index < 0)
            return;

        IVerticalRulerColumn rulerColumn = decorators.get(index);
        if (rulerColumn == null)
            return;
        decorators.remove(index);

        Control cc = rulerColumn.getControl();
        if (cc != null && !cc.isDisposed())
        {
            container.childRemoved(cc);
            cc.dispose();
        }
        // The ruler's total width has changed, so the viewer is asked to lay out again.
        relayout();
    }

    private void relayout()
    {
        if (viewer != null)
            viewer.relayout();
    }
    @Override
    public void setModel(IAnnotationModel model) {
        this.model = model;
        for(IVerticalRulerColumn column : decorators){
            column.setModel(this.model);
        }
        if(viewer != null)
            viewer.relayout();
    }

    public IAnnotationModel getModel()
    {
        return this.model;
    }

    @Override
    public void update()
    {
        if(container != null && !container.isDisposed())
        {
            Display d = container.getDisplay();
            if(d != null)
            {
                // asyncExec returns at once and runs the redraw later on the display's UI thread,
                // so update can be called from another thread.
                d.asyncExec(new Runnable(){

                    @Override
                    public void run() {
                        immediateUpdate();
                    }
                });
            }
        }
    }

    /**
     * Redraws in the calling thread, so call it directly only from the UI thread.
     */
    public void immediateUpdate()
    {
        for(IVerticalRulerColumn column : decorators)
            column.redraw();
    }

    @Override
    public Control getControl() {
        return container;
    }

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

    private class RulerLayout extends Layout
    {
        protected Point computeSize(Composite composite, int wHint, int hHint,
                boolean flushCache) {
            Control[] children = composite.getChildren();
            Point size = new Point(0, 0);

            for (int i = 0; i < children.length; i++) {
                Point s = children[i].computeSize(-1, -1, flushCache);
                size.x += s.x;
                size.y = Math.max(size.y, s.y);
            }
            // Preferred width is the sum of the children's preferred widths plus one gap between
            // each pair: children 10 and 20 wide with gap 2 give 32; the height is that of the
            // tallest child.
            size.x += Math.max(0, children.length - 1) * gap;

            return size;
        }

        protected void layout(Composite composite, boolean flushCache) {
            Rectangle clArea = composite.getClientArea();
            int rulerHeight = clArea.height;
            int x = 0;
            // Columns are placed from the decorator list, not the composite's children; x still
            // advances when a column has no control, so its slot stays empty.
            for (IVerticalRulerColumn column : decorators)
            {
                int columnWidth = column.getWidth();
                Control control = column.getControl();
                if (control != null)
                    control.setBounds(x, 0, columnWidth, rulerHeight);
                x += (columnWidth + gap);
            }
        }
    }
}
