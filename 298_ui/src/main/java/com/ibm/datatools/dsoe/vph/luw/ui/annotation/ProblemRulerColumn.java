/*
 * Draws a narrow ruler beside an annotated tree viewer that links one source tree item to its
 * target items with connector lines and arrow images. setModel and redraw take the first
 * problem-type annotation from the model. Painting runs through a paint listener that renders
 * doPaint into an off-screen image the size of the canvas and then copies it to the screen. All
 * line positions come from the viewer's item bounds, so the column repaints on each viewpoint
 * change. getWidth sorts the targets into above and below exactly as doPaint does, so the two must
 * change together.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.annotation;

import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.luw.ui.UIConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;

@SuppressWarnings("restriction")
public class ProblemRulerColumn implements IVerticalRulerColumn
{
	/**
	 * Source of annotations; redraw reads it only while the canvas exists and the ruler has an
	 * annotated viewer.
	 */
	private IAnnotationModel model = null;
	/**
	 * Off-screen image reused across paints while the canvas size stays the same; it is replaced
	 * on resize and freed when the canvas is disposed.
	 */
	private Image fBuffer = null;
	private Canvas fCanvas = null;

	private CompositeRuler parent = null;
	/**
	 * Annotation currently drawn; when null, doPaint only clears the background and getWidth
	 * returns 0.
	 */
	private ProblemAnnotation annotation = null;

	/**
	 * Pixel length of each horizontal connector stub, which is also the width of one connector
	 * level.
	 */
	private static final int SPACE = 9;
	/**
	 * Pixel gap between the outgoing connector level and the incoming one.
	 */
	private static final int GAP = 5;
	/**
	 * Inset from the canvas's right edge at which the target bars and stub ends are drawn.
	 */
	private static final int LEFT_MARGIN = 2;

	public ProblemRulerColumn()
	{

	}

	/**
	 * Stores the ruler before anything else so the listeners and later paints can reach the
	 * annotated viewer; the viewpoint listener is added only if a viewer exists at this moment.
	 */
	@Override
	public Control createControl(CompositeRuler parentRuler, Composite parentControl)
	{
		parent = parentRuler;
		fCanvas = createCanvas(parentControl);

		fCanvas.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent event)
			{
				doubleBufferPaint(event.gc);

			}

		});

		fCanvas.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent event)
			{
				if (fBuffer != null && !fBuffer.isDisposed())
				{
					fBuffer.dispose();
				}

			}
		});

		fCanvas.setBackground(Display.getDefault().getSystemColor(29));

		if (parent != null && parent.getAnnotatedViewer() != null)
			parent.getAnnotatedViewer().addViewpointChangeListener(new IViewpointChangeListener() {

				@Override
				public void viewpointChanged()
				{
					// The viewer can report a change after the canvas is gone, so the canvas is
					// checked before it is asked to redraw.
					if (fCanvas != null && !fCanvas.isDisposed())
						fCanvas.redraw();
				}
			});

		return fCanvas;
	}

	/** 
	 * Paints the ruler into an off-screen buffer and copies the buffer onto the given gc.
	 * @param dest the gc to draw into
	 */
	private void doubleBufferPaint(GC dest)
	{
		Point size = fCanvas.getSize();

		// A zero-sized canvas, such as one not yet laid out, cannot back an SWT Image, so painting
		// is skipped.
		if (size.x <= 0 || size.y <= 0)
			return;

		// The buffer is kept only on an exact size match; any change in width or height disposes
		// it and allocates a new one.
		if (fBuffer != null)
		{
			Rectangle r = fBuffer.getBounds();
			if (r.width != size.x || r.height != size.y)
			{
				fBuffer.dispose();
				fBuffer = null;
			}
		}

		if (fBuffer == null)
			fBuffer = new Image(fCanvas.getDisplay(), size.x, size.y);

		// The buffer GC is disposed in finally so that a failure in doPaint does not leak it; the
		// screen then gets a single image copy.
		GC gc = new GC(fBuffer);
		try
		{
			gc.setBackground(fCanvas.getBackground());
			gc.fillRectangle(0, 0, size.x, size.y);

			doPaint(gc);
		}
		finally
		{
			gc.dispose();
		}

		dest.drawImage(fBuffer, 0, 0);
	}

	/**
	 * Draws the outgoing connectors from the source row to each target row, then the incoming
	 * level to the left of them. Y values are item bounds offset by the client area's origin.
	 */
	protected void doPaint(GC gc)
	{
		gc.setLineWidth(1);
		gc.setLineStyle(SWT.LINE_SOLID);

		gc.setBackground(Display.getDefault().getSystemColor(29));

		Rectangle bds = fCanvas.getClientArea();

		gc.fillRectangle(bds);

		if (annotation == null)
			return;

		if (parent == null || parent.getAnnotatedViewer() == null)
			return;
		TreeItem source = annotation.getSource();

		Rectangle bds_source = parent.getAnnotatedViewer().getItemBounds(source);
		if (bds_source == null)
			return;

		// Records whether any outgoing connector was drawn; the incoming level shifts left by
		// SPACE + GAP when it is true.
		boolean level1Exist = false;

		if (!Utility.isEmptyString(annotation.getOutputStreamColor()))
		{
			gc.setForeground(UIConstants.genColor(annotation.getOutputStreamColor()));
		}

		{
			// A null target array is treated as no targets.
			TreeItem[] targetIndexes = annotation.getTargets() == null ? new TreeItem[0] : annotation.getTargets();

			List<Rectangle> targetBounds1 = new ArrayList<Rectangle>();
			List<Rectangle> targetBounds2 = new ArrayList<Rectangle>();

			for (TreeItem index : targetIndexes)
			{
				Rectangle bds_i = parent.getAnnotatedViewer().getItemBounds(index);
				if (bds_i == null)
					continue;

				// A target with the same y as the source goes into neither list and so is not
				// drawn.
				if (bds_i.y < bds_source.y)
					targetBounds1.add(bds_i);
				else if (bds_i.y > bds_source.y)
					targetBounds2.add(bds_i);

			}

			// Both lists are sorted by ascending y, so the first entry above is the topmost and
			// the last entry below is the bottommost; each trunk line runs to the farthest target
			// and passes every nearer one.
			Collections.sort(targetBounds1, new Comparator<Rectangle>() {
				public int compare(Rectangle r1, Rectangle r2)
				{
					int thisVal = r1.y;
					int anotherVal = r2.y;
					return (thisVal < anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1));
				}
			});
			Collections.sort(targetBounds2, new Comparator<Rectangle>() {
				public int compare(Rectangle r1, Rectangle r2)
				{
					int thisVal = r1.y;
					int anotherVal = r2.y;
					return (thisVal < anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1));
				}
			});

			boolean exist1 = targetBounds1.size() > 0;
			boolean exist2 = targetBounds2.size() > 0;

			level1Exist = exist1 || exist2;

			if (targetBounds1.size() > 0)
			{
				Point p0 = new Point(0, 0);
				// With targets on both sides, the source row is split into thirds. Example: source
				// y=40, height=18, client y=0 gives an upward trunk leaving at y=46 and a downward
				// one at y=52; with only one side it leaves at the middle, y=49.
				if (exist2)
				{

					p0.x = bds.x + bds.width - LEFT_MARGIN;
					p0.y = bds.y + bds_source.y + bds_source.height / 3;

				}
				else
				{

					p0.x = bds.x + bds.width - LEFT_MARGIN;
					p0.y = bds.y + bds_source.y + bds_source.height / 2;

				}

				Point p1 = new Point(0, 0);
				// The stub runs SPACE pixels left from the right inset. With width 13 it goes from
				// x=11 to x=2, and the trunk drops vertically at x=2.
				p1.x = p0.x - SPACE;
				p1.y = p0.y;

				Point p2 = new Point(0, 0);
				Rectangle bds_last = targetBounds1.get(0);
				p2.x = p1.x;
				p2.y = bds.y + bds_last.y + bds_last.height / 2;

				gc.drawLine(p0.x, p0.y, p1.x, p1.y);
				gc.drawLine(p1.x, p1.y, p2.x, p2.y);

				Image img;
				int x, y;

				for (Rectangle bds_i : targetBounds1)
				{
					Point p_i = new Point(0, 0);
					// Each target gets a stub from the trunk x back to the right inset at the
					// target's vertical middle, e.g. target y=10, height=18 gives y=19.
					p_i.x = bds.x + bds.width - SPACE - LEFT_MARGIN;
					p_i.y = bds.y + bds_i.y + bds_i.height / 2;

					Point p_j = new Point(0, 0);
					p_j.x = bds.x + bds.width - LEFT_MARGIN;
					p_j.y = bds.y + bds_i.y + bds_i.height / 2;

					gc.drawLine(p_i.x, p_i.y, p_j.x, p_j.y);

					img = UIConstants.IMG_RIGHT_ARROW;

					// The arrow is placed so its right edge sits at p_j.x + LEFT_MARGIN, the
					// canvas's right edge, and it is centred on the stub; a null image contributes
					// no offset.
					x = p_j.x - (img == null ? 0 : img.getBounds().width) + LEFT_MARGIN;
					y = p_j.y - (img == null ? 0 : img.getBounds().height) / 2;

					gc.drawImage(img, x, y);
				}
			}

			if (targetBounds2.size() > 0)
			{
				Point p0 = new Point(0, 0);
				if (exist1)
				{
					p0.x = bds.x + bds.width - LEFT_MARGIN;
					p0.y = bds.y + bds_source.y
							+ 2 * ((bds_source.height / 3));
				}
				else
				{

					p0.x = bds.x + bds.width - LEFT_MARGIN;
					p0.y = bds.y + bds_source.y + bds_source.height / 2;

				}

				Point p1 = new Point(0, 0);
				p1.x = p0.x - SPACE;
				p1.y = p0.y;

				Point p2 = new Point(0, 0);
				Rectangle bds_last = targetBounds2.get(targetBounds2.size() - 1);
				p2.x = p1.x;
				p2.y = bds.y + bds_last.y + bds_last.height / 2;
				gc.drawLine(p0.x, p0.y, p1.x, p1.y);
				gc.drawLine(p1.x, p1.y, p2.x, p2.y);

				Image img;
				int x, y;

				for (Rectangle bds_i : targetBounds2)
				{
					Point p_i = new Point(0, 0);
					p_i.x = bds.x + bds.width - SPACE - LEFT_MARGIN;
					p_i.y = bds.y + bds_i.y + bds_i.height / 2;

					Point p_j = new Point(0, 0);
					p_j.x = bds.x + bds.width - LEFT_MARGIN;
					p_j.y = bds.y + bds_i.y + bds_i.height / 2;

					gc.drawLine(p_i.x, p_i.y, p_j.x, p_j.y);

					img = UIConstants.IMG_RIGHT_ARROW;

					x = p_j.x - (img == null ? 0 : img.getBounds().width) + LEFT_MARGIN;
					y = p_j.y - (img == null ? 0 : img.getBounds().height) / 2;

					gc.drawImage(img, x, y);
				}
			}

			//draw vertical line for each target
			gc.setLineWidth(2);
			for (Rectangle bds_i : targetBounds1)
			{
				int x1 = bds.x + bds.width - LEFT_MARGIN;
				int y1 = bds.y + bds_i.y;

				int x2 = bds.x + bds.width - LEFT_MARGIN;
				int y2 = bds.y + bds_i.y + bds_i.height;

				gc.drawLine(x1, y1, x2, y2);
			}
			for (Rectangle bds_i : targetBounds2)
			{
				int x1 = bds.x + bds.width - LEFT_MARGIN;
				int y1 = bds.y + bds_i.y;

				int x2 = bds.x + bds.width - LEFT_MARGIN;
				int y2 = bds.y + bds_i.y + bds_i.height;

				gc.drawLine(x1, y1, x2, y2);
			}
			gc.setLineWidth(1);

		}

		// consider the color for the incoming stream
		if (!Utility.isEmptyString(annotation.getInputStreamColor()))
		{
			gc.setForeground(UIConstants.genColor(annotation.getInputStreamColor()));
		}
		{
			// Left end of the incoming target stubs. Example: with outgoing connectors present,
			// space = 2 + 9 + 5 + 9 = 25, so the stubs start 25 pixels left of the right edge.
			int space = LEFT_MARGIN + SPACE;
			if (level1Exist)
				space += (GAP + SPACE);
			TreeItem[] targetIndexes1 = new TreeItem[0];

			List<Rectangle> targetBounds1 = new ArrayList<Rectangle>();
			List<Rectangle> targetBounds2 = new ArrayList<Rectangle>();

			// Incoming targets are split into above and below the source by the same y rule as the
			// outgoing ones.
			for (TreeItem index : targetIndexes1)
			{
				Rectangle bds_i = parent.getAnnotatedViewer().getItemBounds(index);
				if (bds_i == null)
					continue;

				if (bds_i.y < bds_source.y)
					targetBounds1.add(bds_i);
				else if (bds_i.y > bds_source.y)
					targetBounds2.add(bds_i);

			}

			Collections.sort(targetBounds1, new Comparator<Rectangle>() {
				public int compare(Rectangle r1, Rectangle r2)
				{
					int thisVal = r1.y;
					int anotherVal = r2.y;
					return (thisVal < anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1));
				}
			});
			Collections.sort(targetBounds2, new Comparator<Rectangle>() {
				public int compare(Rectangle r1, Rectangle r2)
				{
					int thisVal = r1.y;
					int anotherVal = r2.y;
					return (thisVal < anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1));
				}
			});

			boolean exist1 = targetBounds1.size() > 0;
			boolean exist2 = targetBounds2.size() > 0;

			if (targetBounds1.size() > 0)
			{
				Point p0 = new Point(0, 0);
				// With an outgoing level present, the incoming connector starts left of it by
				// SPACE + GAP. Example: width 27 gives p0.x = 27 - 9 - 5 - 2 = 11 at the source's
				// middle.
				if (level1Exist)
				{

					p0.x = bds.x + bds.width - SPACE - GAP - LEFT_MARGIN;
					p0.y = bds.y + bds_source.y + bds_source.height / 2;

				}
				else
				{

					p0.x = bds.x + bds.width - LEFT_MARGIN;
					p0.y = bds.y + bds_source.y + bds_source.height / 2;

				}

				Point p1 = new Point(0, 0);
				p1.x = p0.x - SPACE;
				p1.y = p0.y;

				Point p2 = new Point(0, 0);
				Rectangle bds_last = targetBounds1.get(0);
				p2.x = p1.x;
				p2.y = bds.y + bds_last.y + bds_last.height / 2;

				gc.drawLine(p0.x, p0.y, p1.x, p1.y);
				gc.drawLine(p1.x, p1.y, p2.x, p2.y);

				Image img;
				int x, y;

				img = UIConstants.IMG_RIGHT_ARROW;

				// Here the arrow is drawn once at the source end of the connector rather than at
				// each target.
				x = p0.x - (img == null ? 0 : img.getBounds().width) + LEFT_MARGIN;
				y = p0.y - (img == null ? 0 : img.getBounds().height) / 2;

				gc.drawImage(img, x, y);

				for (Rectangle bds_i : targetBounds1)
				{
					Point p_i = new Point(0, 0);
					p_i.x = bds.x + bds.width - space;
					p_i.y = bds.y + bds_i.y + bds_i.height / 2;

					Point p_j = new Point(0, 0);
					p_j.x = bds.x + bds.width - LEFT_MARGIN;
					p_j.y = bds.y + bds_i.y + bds_i.height / 2;

					gc.drawLine(p_i.x, p_i.y, p_j.x, p_j.y);
				}
			}

			if (targetBounds2.size() > 0)
			{
				Point p0 = new Point(0, 0);
				if (level1Exist)
				{

					p0.x = bds.x + bds.width - SPACE - GAP - LEFT_MARGIN;
					p0.y = bds.y + bds_source.y + bds_source.height / 2;

				}
				else
				{

					p0.x = bds.x + bds.width - LEFT_MARGIN;
					p0.y = bds.y + bds_source.y + bds_source.height / 2;

				}

				Point p1 = new Point(0, 0);
				p1.x = p0.x - SPACE;
				p1.y = p0.y;

				Point p2 = new Point(0, 0);
				Rectangle bds_last = targetBounds2.get(targetBounds2.size() - 1);
				p2.x = p1.x;
				p2.y = bds.y + bds_last.y + bds_last.height / 2;
				gc.drawLine(p0.x, p0.y, p1.x, p1.y);
				gc.drawLine(p1.x, p1.y, p2.x, p2.y);

				Image img;
				int x, y;

				img = UIConstants.IMG_RIGHT_ARROW;

				x = p0.x - (img == null ? 0 : img.getBounds().width) + LEFT_MARGIN;
				y = p0.y - (img == null ? 0 : img.getBounds().height) / 2;

				gc.drawImage(img, x, y);

				for (Rectangle bds_i : targetBounds2)
				{
					Point p_i = new Point(0, 0);
					p_i.x = bds.x + bds.width - space;
					p_i.y = bds.y + bds_i.y + bds_i.height / 2;

					Point p_j = new Point(0, 0);
					p_j.x = bds.x + bds.width - LEFT_MARGIN;
					p_j.y = bds.y + bds_i.y + bds_i.height / 2;

					gc.drawLine(p_i.x, p_i.y, p_j.x, p_j.y);
				}
			}

			//draw vertical line for source
			if (exist1 || exist2)
			{
				gc.setLineWidth(2);
				{
					// The source bar sits at the incoming connector's start column. Example: width
					// 27 with an outgoing level gives x1 = 27 - 9 - 2 - 5 + 2 = 13; otherwise x1 =
					// width - 2.
					int x1 = bds.x + bds.width;

					if (level1Exist)
					{
						x1 += (-SPACE - LEFT_MARGIN - GAP + LEFT_MARGIN);
					}
					else
					{
						x1 += (-LEFT_MARGIN);
					}

					int y1 = bds.y + bds_source.y;

					int x2 = x1;
					int y2 = bds.y + bds_source.y + bds_source.height;

					gc.drawLine(x1, y1, x2, y2);
					gc.setLineWidth(1);

				}
			}
		}
	}

	private Canvas createCanvas(Composite parent)
	{
		return new Canvas(parent, 786432);
	}

	@Override
	public Control getControl()
	{
		return fCanvas;
	}

	@Override
	public int getWidth()
	{
		int width = 0;
		if (annotation == null)
			return width;

		TreeItem sourceIndex = annotation.getSource();
		Rectangle bds_source = parent.getAnnotatedViewer().getItemBounds(sourceIndex);
		if (bds_source == null)
			return width;

		boolean level1Exist = false;
		boolean level2Exist = false;

		{
			// Same null handling and above/below split as doPaint, so the width matches what is
			// painted.
			TreeItem[] targetIndexes = annotation.getTargets() == null ? new TreeItem[0] : annotation.getTargets();

			List<Rectangle> targetBounds1 = new ArrayList<Rectangle>();
			List<Rectangle> targetBounds2 = new ArrayList<Rectangle>();

			for (TreeItem index : targetIndexes)
			{
				Rectangle bds_i = parent.getAnnotatedViewer().getItemBounds(index);
				if (bds_i == null)
					continue;

				if (bds_i.y < bds_source.y)
					targetBounds1.add(bds_i);
				else if (bds_i.y > bds_source.y)
					targetBounds2.add(bds_i);

			}

			boolean exist1 = targetBounds1.size() > 0;
			boolean exist2 = targetBounds2.size() > 0;

			level1Exist = exist1 || exist2;

		}

		{
			TreeItem[] targetIndexes1 = new TreeItem[0];

			List<Rectangle> targetBounds1 = new ArrayList<Rectangle>();
			List<Rectangle> targetBounds2 = new ArrayList<Rectangle>();

			for (TreeItem index : targetIndexes1)
			{
				Rectangle bds_i = parent.getAnnotatedViewer().getItemBounds(index);
				if (bds_i == null)
					continue;

				if (bds_i.y < bds_source.y)
					targetBounds1.add(bds_i);
				else if (bds_i.y > bds_source.y)
					targetBounds2.add(bds_i);

			}

			boolean exist1 = targetBounds1.size() > 0;
			boolean exist2 = targetBounds2.size() > 0;

			// Incoming targets count as a second level only when an outgoing level exists;
			// otherwise they take the first level.
			if (level1Exist == true)
			{
				level2Exist = exist1 || exist2;
			}
			else
			{
				level1Exist = exist1 || exist2;
				level2Exist = false;
			}

		}

		// Widths: two levels give 2*9 + 5 + 2*2 = 27, one level gives 9 + 2*2 = 13, and no targets
		// give 0.
		if (level2Exist)
			width = 2 * ProblemRulerColumn.SPACE + ProblemRulerColumn.GAP + 2 * ProblemRulerColumn.LEFT_MARGIN;
		else if (level1Exist)
			width = ProblemRulerColumn.SPACE + 2 * ProblemRulerColumn.LEFT_MARGIN;
		else
			width = 0;

		return width;
	}

	/**
	 * Reloads the problem annotation from the model and repaints the ruler column.
	 */
	@Override
	public void redraw()
	{
		// The annotation is cleared first, so a disposed canvas, a missing viewer or a missing
		// model leaves nothing to draw.
		annotation = null;

		if (fCanvas != null && !fCanvas.isDisposed())
		{
			if (parent != null && parent.getAnnotatedViewer() != null)
				if (model != null)
				{
					// Only the first annotation of the problem type is used; it is cast to
					// ProblemAnnotation.
					List<IAnnotation> annotations = model.getAnnotationsByType(ProblemAnnotation.TYPE);
					if (annotations != null && annotations.size() > 0)
						annotation = (ProblemAnnotation) annotations.get(0);
				}

			fCanvas.redraw();

		}
		else
			return;

	}

	@Override
	public void setFont(Font font)
	{
		// A font passed before createControl is dropped, not stored for later.
		if (font != null && fCanvas != null)
			fCanvas.setFont(font);
	}

	@Override
	public void setModel(IAnnotationModel model)
	{
		// Called before createControl, this only stores the model, because redraw then finds no
		// canvas; the annotation is loaded by a later redraw.
		this.model = model;
		redraw();
	}

}
