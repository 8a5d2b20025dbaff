/*
 * Lays out a set of vertical ruler columns side by side, left to right, with a fixed pixel gap
 * between them, inside one canvas beside an annotated viewer. Columns are registered with
 * addDecorator, and each receives the current annotation model both when added and whenever
 * setModel is called. createControl must run after the columns are added, because it creates the
 * control of each column registered at that time inside the shared canvas. Model changes and
 * column removal ask the target viewer to relayout, and update queues a redraw of every column on
 * the UI thread.
 */
package com.ibm.datatools.dsoe.ui.eo.result;

import com.ibm.datatools.dsoe.tap.ui.annotation.IAnnotationModel;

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

	/**
	 * Canvas holding every column control; null until createControl runs.
	 */
	private CompositeRulerCanvas container = null;
	private IAnnotationModel model;
	private List<IVerticalRulerColumn> decorators = null;
	private ITargetAnnotatedViewer viewer = null;
	private int gap;

	/**
	 * Constructor.
	 */
	public CompositeRuler() {
		// A gap of zero packs the columns edge to edge.
		this(0);
	}

	public CompositeRuler(int gap) {
		this.gap = gap;
		decorators = new ArrayList<IVerticalRulerColumn>();
	}

	public ITargetAnnotatedViewer getAnnotatedViewer() {
		return this.viewer;
	}

	/**
	 * Sums each column width plus one gap, then removes the trailing gap; for widths 10 and 12
	 * with gap 1, (11 + 13) - 1 = 23. With no columns the sum is -gap, clamped to 0.
	 */
	public int getWidth() {
		int width = 0;
		for (IVerticalRulerColumn column : this.decorators) {
			width += column.getWidth() + gap;
		}
		return Math.max(0, width - gap);
	}

	/*
	 * @see IVerticalRuler#createControl(Composite, ITargetAnnotatedViewer)
	 */
	public Control createControl(Composite parent, ITargetAnnotatedViewer viewer) {

		// The viewer is kept so later model changes and column removals can ask it to relayout.
		this.viewer = viewer;

		this.container = new CompositeRulerCanvas(parent, SWT.NONE);
		this.container.setLayout(new RulerLayout());

		for (IVerticalRulerColumn column : this.decorators) {
			column.createControl(this, container);
			this.container.childAdded(column.getControl());
		}
		return this.container;
	}

	public void addDecorator(IVerticalRulerColumn rulerColumn) {
		if (rulerColumn == null)
			return;

		this.decorators.add(rulerColumn);
		// The column gets whatever model is current, which is null until setModel runs.
		rulerColumn.setModel(this.model);
	}

	public void removeDecorator(int index) {
		if (index < 0)
			return;

		IVerticalRulerColumn rulerColumn = this.decorators.get(index);
		if (rulerColumn == null)
			return;

		// The column is removed from the list before its control is disposed, so a relayout no
		// longer counts its width.
		this.decorators.remove(index);

		Control cc = rulerColumn.getControl();
		if (cc != null && !cc.isDisposed()) {
			this.container.childRemoved(cc);
			cc.dispose();
		}
		this.relayout();
	}

	private void relayout() {
		if (this.viewer != null)
			this.viewer.relayout();
	}

	/*
	 * @see IVerticalRuler#setModel(IAnnotationModel)
	 */
	public void setModel(IAnnotationModel model) {
		this.model = model;
		// Every column sees the same model as the ruler.
		for (IVerticalRulerColumn column : this.decorators) {
			column.setModel(this.model);
		}
		if (this.viewer != null)
			this.viewer.relayout();
	}

	public IAnnotationModel getModel() {
		return this.model;
	}

	/*
	 * @see IVerticalRuler#update()
	 */
	public void update() {
		// asyncExec queues immediateUpdate on the display's UI thread, so this returns before the
		// columns repaint; nothing happens before createControl or after disposal.
		if (this.container != null && !this.container.isDisposed()) {
			Display d = this.container.getDisplay();
			if (d != null) {
				d.asyncExec(new Runnable() {
					public void run() {
						immediateUpdate();
					}
				});
			}
		}
	}

	/**
	 * Redraws synchronously and so must run on the UI thread.
	 */
	public void immediateUpdate() {
		for (IVerticalRulerColumn column : this.decorators) {
			column.redraw();
		}
	}

	/*
	 * @see IVerticalRuler#getControl()
	 */
	public Control getControl() {
		return this.container;
	}

	private class CompositeRulerCanvas extends Canvas {

		public CompositeRulerCanvas(Composite parent, int style) {
			super(parent, style);
		}

		public void childAdded(Control child) {
		}

		public void childRemoved(Control child) {
		}
	}

	private class RulerLayout extends Layout {

		/**
		 * Preferred width is the sum of the children's preferred widths plus one gap between each
		 * pair, and height is the tallest child.
		 */
		protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
			Control[] children = composite.getChildren();
			Point size = new Point(0, 0);
			for (int i = 0; i < children.length; i++) {
				Point s = children[i].computeSize(SWT.DEFAULT, SWT.DEFAULT, flushCache);
				size.x += s.x;
				size.y = Math.max(size.y, s.y);
			}

			size.x += Math.max(0, children.length - 1) * CompositeRuler.this.gap;
			return size;
		}

		/**
		 * Each column fills the full client height and is placed at its own getWidth; with widths
		 * 10 and 12 and gap 1, the second column starts at x = 11.
		 */
		protected void layout(Composite composite, boolean flushCache) {
			Rectangle clArea = composite.getClientArea();
			int rulerHeight = clArea.height;
			int x = 0;

			for (IVerticalRulerColumn column : CompositeRuler.this.decorators) {

				int columnWidth = column.getWidth();

				column.getControl().setBounds(x, 0, columnWidth, rulerHeight);
				x += columnWidth + CompositeRuler.this.gap;
			}
		}
	}
}
