/*
 * Draws a thumbnail of the access-path graph with a filled rectangle showing the part currently
 * visible in the main view, and turns mouse gestures on it into viewport and zoom requests for the
 * overview panel. A left-button drag on the viewport rectangle moves a dashed copy of it; on
 * release the copy is clamped inside the thumbnail and its position goes to the panel. A
 * right-button drag anywhere draws a dashed rectangle whose size, compared with the viewport
 * rectangle, gives a new zoom factor. The status field, the anchor point and the dashed rectangle
 * carry state from press through drag to release. updateOverViewGraph must run first, since it
 * creates the thumbnail label and the viewport rectangle that the gestures and moveViewport
 * methods use.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.figure;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.ui.AccessPathOverViewGraphPanel;
import com.ibm.datatools.dsoe.apg.zos.ui.util.APGUtil;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;

public class OverViewDiagramFigure extends Figure
{

	/**
	 * Label that shows the thumbnail image, placed at (cx, cy) and used as the bounds inside which
	 * the viewport rectangle is kept.
	 */
	Label overViewLabel = null;
	/**
	 * Filled rectangle marking the visible part of the main graph, positioned from the bounds
	 * given to updateOverViewGraph.
	 */
	RectangleFigure traceFigure = null;
	/**
	 * Dashed rectangle that exists only during a drag gesture and is removed from the figure on
	 * release.
	 */
	RectangleFigure traceRectangle = null;
	APGProperties properties = null;
	/**
	 * During a resize this stays fixed as the corner where the drag began; during a move it is the
	 * previous drag location, used to compute each step's offset.
	 */
	Point oldMouseDraggedPoint = null;
	boolean isDiagramLargerThanCanvas;
	/**
	 * cx and cy are where the thumbnail sits in this figure; subtracting them turns figure
	 * coordinates into thumbnail coordinates.
	 */
	int cx;
	int cy;

	AccessPathOverViewGraphPanel overViewPanel;

	/**
	 * Gesture state: MOVE_VIEW_POINT follows a left press on the viewport rectangle,
	 * RESIZE_VIEW_SIZE a right press, and NONE means no gesture is in progress.
	 */
	final static int MOVE_VIEW_POINT = 1;
	final static int RESIZE_VIEW_SIZE = 2;
	final static int NONE = 0;
	int status = NONE;

	public OverViewDiagramFigure(APGProperties properties,
			AccessPathOverViewGraphPanel overViewGraphPanel)
	{
		setLayoutManager(new XYLayout());
		this.properties = properties;
		this.overViewPanel = overViewGraphPanel;

		// Receives drags on this figure directly and also those forwarded from the thumbnail label
		// and the viewport rectangle.
		addMouseMotionListener(new MouseMotionListener()
		{
			public void mouseDragged(MouseEvent me)
			{
				if (status == RESIZE_VIEW_SIZE)
				{
					if (traceRectangle != null && oldMouseDraggedPoint != null)
					{
						Point newMouseDraggedPoint = me.getLocation();
						// The anchor is not updated here, so the rectangle always spans from the
						// press point to the pointer, even when the pointer passes to the left of
						// or above the anchor.
						Rectangle newBounds = getRectangleBoundsBetweenTwoPoint(newMouseDraggedPoint,
								oldMouseDraggedPoint);
						traceRectangle.setBounds(newBounds);
						getLayoutManager().setConstraint(traceRectangle, newBounds);
					}
				}
				else if (status == MOVE_VIEW_POINT)
				{
					if (traceRectangle != null && oldMouseDraggedPoint != null)
					{
						Point newMouseDraggedPoint = me.getLocation();

						// Offsets are measured from the last drag event, not from the press point,
						// so the anchor is advanced after each step.
						int x_diff = newMouseDraggedPoint.x - oldMouseDraggedPoint.x;
						int y_diff = newMouseDraggedPoint.y - oldMouseDraggedPoint.y;

						Rectangle newBounds = new Rectangle(traceRectangle.getBounds().x
								+ x_diff, traceRectangle.getBounds().y + y_diff,
								traceRectangle.getBounds().width, traceRectangle.getBounds().height);

						traceRectangle.setBounds(newBounds);
						getLayoutManager().setConstraint(traceRectangle, newBounds);

						oldMouseDraggedPoint = me.getLocation();

					}
				}

			}

			public void mouseEntered(MouseEvent me)
			{
			}

			public void mouseExited(MouseEvent me)
			{
			}

			public void mouseHover(MouseEvent me)
			{
			}

			public void mouseMoved(MouseEvent me)
			{
			}
		});

		addMouseListener(new MouseListener()
		{

			public void mousePressed(MouseEvent me)
			{
				// Button 3 is the right button; a new zoom gesture first drops any dashed
				// rectangle left from an earlier gesture.
				if (me.button == 3)
				{
					//right button
					if (traceRectangle != null)
					{
						remove(traceRectangle);
						traceRectangle = null;
						oldMouseDraggedPoint = null;
						status = NONE;
					}

					oldMouseDraggedPoint = me.getLocation();
					traceRectangle = new RectangleFigure();
					add(traceRectangle);
					traceRectangle.setFill(false);
					traceRectangle.setForegroundColor(ColorManager.BLUE);
					traceRectangle.setLineStyle(SWT.LINE_DASH);
					traceRectangle.setLineWidth(1);
					Rectangle area = new Rectangle(oldMouseDraggedPoint.x, oldMouseDraggedPoint.y,
							0, 0);
					traceRectangle.setBounds(area);
					getLayoutManager().setConstraint(traceRectangle, area);

					// The dashed rectangle starts with zero size at the press point and grows as
					// the mouse is dragged.
					status = RESIZE_VIEW_SIZE;
				}
			}

			public void mouseDoubleClicked(MouseEvent me)
			{
			}

			public void mouseReleased(MouseEvent me)
			{

				// Ending a right-button drag turns the drawn rectangle into a zoom factor and a
				// new position for the main view.
				if (me.button == 3)
				{
					//right button
					if (traceRectangle != null && overViewPanel != null)
					{
						remove(traceRectangle);
						Rectangle area = traceRectangle.getBounds();

						int newWidth = area.width;
						int newHeight = area.height;

						int singlePanelWidth = traceFigure.getBounds().width;
						int singlePanelHeight = traceFigure.getBounds().height;

						// Averages the width and height ratios: viewport rectangle 100x50 and
						// drawn rectangle 200x50 give (2.0 + 1.0) / 2 = 1.5.
						final double scale = ((1.0 * newWidth / singlePanelWidth) + (1.0 * newHeight / singlePanelHeight)) / 2;

						// The zoom is applied only if the resulting total scale stays between 0.1
						// and 3; with a current scale of 2.5, a factor of 1.5 gives 3.75 and the
						// gesture is dropped after its state is reset.
						if (scale * overViewPanel.getScale() > 3
								|| scale * overViewPanel.getScale() < 0.1)
						{
							traceRectangle = null;
							oldMouseDraggedPoint = null;
							status = NONE;
							return;
						}

						traceRectangle = null;
						oldMouseDraggedPoint = null;
						status = NONE;

						//transfer the absolute coordinate to corresponding point in the Overview graph
						Rectangle rect0 = overViewLabel.getBounds().getCopy();
						// Only the part of the drawn rectangle that lies on the thumbnail counts,
						// so the new position cannot start outside the image.
						Rectangle adjustRect = rect0.intersect(area);

						overViewPanel.changeSingleGraphViewScaleAndPosition(scale, adjustRect.x,
								adjustRect.y);

					}

				}
				else
				{
					//other buttons: move the viewport

					if (traceRectangle != null && overViewPanel != null)
					{
						remove(traceRectangle);
						Rectangle area = traceRectangle.getBounds();
						traceRectangle = null;
						oldMouseDraggedPoint = null;
						status = NONE;

						// When the whole diagram fits on the canvas there is nothing to scroll, so
						// the dashed rectangle is removed and no position is sent.
						if (isDiagramLargerThanCanvas)
						{
							Rectangle constraintArea = overViewLabel.getBounds();
							//x axis
							if (area.x < constraintArea.x)
							{
								area.x = constraintArea.x;
							}
							else if (area.x + area.width > constraintArea.x + constraintArea.width)
							{
								// Shifts the rectangle back by the amount it overhangs: thumbnail
								// x=10, width 200, rectangle x=180, width 50 overhangs by 230 -
								// 210 = 20, so x becomes 160.
								area.x = area.x
										- (area.x + area.width - (constraintArea.x + constraintArea.width));
							}

							//y axis
							if (area.y < constraintArea.y)
							{
								area.y = constraintArea.y;
							}
							else if (area.y + area.height > constraintArea.y + constraintArea.height)
							{
								area.y = area.y
										- (area.y + area.height - (constraintArea.y + constraintArea.height));

							}

							// The panel receives the position relative to the thumbnail's top-left
							// corner, not to this figure.
							overViewPanel.changeSingleGraphViewportPosition(area.x - cx, area.y
									- cy);
						}
					}
				}
			}

		});

	}

	/**
	 * Scrolls the main view up by space thumbnail pixels, clamped as on drag release; it does
	 * nothing before the first updateOverViewGraph or when the diagram fits on the canvas.
	 */
	public void moveViewport_up(int space)
	{
		if (traceFigure == null || overViewPanel == null)
		{
			return;
		}

		if (!isDiagramLargerThanCanvas)
			return;

		// A copy is taken so the viewport rectangle itself is not moved here; it moves only when
		// the panel later passes new bounds to updateOverViewGraph.
		Rectangle area = traceFigure.getBounds().getCopy();

		Rectangle constraintArea = overViewLabel.getBounds();

		//y axis
		area.y -= space;
		if (area.y < constraintArea.y)
		{
			area.y = constraintArea.y;
		}
		else if (area.y + area.height > constraintArea.y + constraintArea.height)
		{
			area.y = area.y
					- (area.y + area.height - (constraintArea.y + constraintArea.height));
		}

		overViewPanel.changeSingleGraphViewportPosition_y(area.y - cy);
	}

	/**
	 * Same steps as moveViewport_up but along the x axis; moveViewport_left and moveViewport_down
	 * mirror these two, and each sends only the coordinate it changed.
	 */
	public void moveViewport_right(int space)
	{
		if (traceFigure == null || overViewPanel == null)
		{
			return;
		}

		if (!isDiagramLargerThanCanvas)
			return;

		Rectangle area = traceFigure.getBounds().getCopy();

		Rectangle constraintArea = overViewLabel.getBounds();

		//x axis
		area.x += space;
		if (area.x < constraintArea.x)
		{
			area.x = constraintArea.x;
		}
		else if (area.x + area.width > constraintArea.x + constraintArea.width)
		{
			area.x = area.x
					- (area.x + area.width - (constraintArea.x + constraintArea.width));
		}

		overViewPanel.changeSingleGraphViewportPosition_x(area.x - cx);
	}

	public void moveViewport_left(int space)
	{
		if (traceFigure == null || overViewPanel == null)
		{
			return;
		}

		if (!isDiagramLargerThanCanvas)
			return;

		Rectangle area = traceFigure.getBounds().getCopy();

		Rectangle constraintArea = overViewLabel.getBounds();

		//x axis
		area.x -= space;
		if (area.x < constraintArea.x)
		{
			area.x = constraintArea.x;
		}
		else if (area.x + area.width > constraintArea.x + constraintArea.width)
		{
			area.x = area.x
					- (area.x + area.width - (constraintArea.x + constraintArea.width));
		}

		overViewPanel.changeSingleGraphViewportPosition_x(area.x - cx);
	}

	public void moveViewport_down(int space)
	{
		if (traceFigure == null || overViewPanel == null)
		{
			return;
		}

		if (!isDiagramLargerThanCanvas)
			return;

		Rectangle area = traceFigure.getBounds().getCopy();

		Rectangle constraintArea = overViewLabel.getBounds();

		//y axis
		area.y += space;
		if (area.y < constraintArea.y)
		{
			area.y = constraintArea.y;
		}
		else if (area.y + area.height > constraintArea.y + constraintArea.height)
		{
			area.y = area.y
					- (area.y + area.height - (constraintArea.y + constraintArea.height));

		}

		overViewPanel.changeSingleGraphViewportPosition_y(area.y - cy);
	}

	/**
	 * Builds the normalized rectangle between two opposite corners, e.g. (50,40) and (20,70) give
	 * x=20, y=40, width 30, height 30.
	 */
	private Rectangle getRectangleBoundsBetweenTwoPoint(Point p1, Point p2)
	{
		int x = p1.x > p2.x ? p2.x : p1.x;
		int y = p1.y > p2.y ? p2.y : p1.y;

		int w = Math.abs(p1.x - p2.x);
		int h = Math.abs(p1.y - p2.y);

		return new Rectangle(x, y, w, h);
	}

	/**
	 * Replaces the thumbnail image and viewport bounds; the figure takes over the new image and
	 * disposes the one it replaces.
	 */
	public void updateOverViewGraph(Image img, int cx, int cy,
			java.awt.Rectangle singleGraphBounds, boolean isDiagramLargerThanCanvas)
	{
		// With no image nothing is updated, including the flags and the cx/cy offsets.
		if (img == null)
		{
			return;
		}

		this.isDiagramLargerThanCanvas = isDiagramLargerThanCanvas;
		this.cx = cx;
		this.cy = cy;

		// The viewport rectangle and its listeners are created only once; later calls only
		// reposition it.
		if (traceFigure == null)
		{
			traceFigure = new RectangleFigure();
			traceFigure.setBackgroundColor(ColorManager.getColor(properties.getNodeProperty()
					.getBackgroundColor()));

			traceFigure.setFill(true);
			add(traceFigure);
			new TraceFigureMouseListener(traceFigure);
			new TraceFigureMouseMotionListener(traceFigure);
			getLayoutManager().setConstraint(traceFigure,
					new Rectangle(singleGraphBounds.x, singleGraphBounds.y, -1, -1));
			traceFigure.setBounds(APGUtil.toDraw2DRectangle(singleGraphBounds));
		}
		else
		{
			getLayoutManager().setConstraint(traceFigure,
					new Rectangle(singleGraphBounds.x, singleGraphBounds.y, -1, -1));
			traceFigure.setBounds(APGUtil.toDraw2DRectangle(singleGraphBounds));
		}

		// Because the label is added after the viewport rectangle, it lies above it and gets
		// presses first, which is why its listener forwards them to the viewport rectangle.
		if (overViewLabel == null)
		{
			overViewLabel = new Label();
			overViewLabel.setIcon(img);
			add(overViewLabel);
			new OverViewFigureMouseListener(overViewLabel);
			new OverViewFigureMouseMotionLstener(overViewLabel);
			// Width and height of -1 let XYLayout size the label to its preferred size, which
			// follows the icon.
			getLayoutManager().setConstraint(overViewLabel, new Rectangle(cx, cy, -1, -1));
		}
		else
		{
			// The previous image is disposed only after it has been replaced, so the label never
			// paints a disposed image.
			Image oldImg = overViewLabel.getIcon();
			if (oldImg != null && !oldImg.isDisposed())
				oldImg.dispose();

			overViewLabel.setIcon(img);
			getLayoutManager().setConstraint(overViewLabel, new Rectangle(cx, cy, -1, -1));
		}

		validate();
		repaint();

	}

	public void disposeOverViewImage()
	{
		if (overViewLabel != null)
		{
			Image oldImg = overViewLabel.getIcon();
			// The icon is cleared before disposal so the label no longer refers to the released
			// image.
			overViewLabel.setIcon(null);

			if (oldImg != null && !oldImg.isDisposed())
				oldImg.dispose();
		}
	}

	/**
	 * Handles presses on the viewport rectangle.
	 */
	class TraceFigureMouseListener implements MouseListener
	{
		public TraceFigureMouseListener(Figure fig)
		{
			fig.addMouseListener(this);
		}

		public void mousePressed(MouseEvent me)
		{
			// A right press is passed on to the outer figure's own listeners, so a zoom rectangle
			// can start on top of the viewport rectangle too.
			if (me.button == 3)
			{
				//right button
				handleMousePressed(me);
				return;
			}

			// A move starts only if the press falls inside the viewport rectangle, which also
			// filters presses forwarded from the thumbnail label.
			if (!traceFigure.containsPoint(me.getLocation()))
			{
				return;
			}

			if (traceRectangle != null)
			{
				remove(traceRectangle);
				traceRectangle = null;
				oldMouseDraggedPoint = null;
				status = NONE;
			}
			traceRectangle = new RectangleFigure();
			add(traceRectangle);
			traceRectangle.setFill(false);
			traceRectangle.setForegroundColor(ColorManager.BLUE);
			traceRectangle.setLineStyle(SWT.LINE_DASH);
			traceRectangle.setLineWidth(1);

			// The dashed copy starts with the viewport rectangle's bounds and is what moves during
			// the drag.
			traceRectangle.setBounds(traceFigure.getBounds());
			getLayoutManager().setConstraint(traceRectangle, traceFigure.getBounds());

			oldMouseDraggedPoint = me.getLocation();

			status = MOVE_VIEW_POINT;
		}

		public void mouseDoubleClicked(MouseEvent me)
		{
		}

		/**
		 * Releases go to the outer figure's listeners, where the move or zoom is completed.
		 */
		public void mouseReleased(MouseEvent me)
		{
			handleMouseReleased(me);
		}

	}

	class TraceFigureMouseMotionListener implements MouseMotionListener
	{
		public TraceFigureMouseMotionListener(Figure fig)
		{
			fig.addMouseMotionListener(this);
		}

		public void mouseDragged(MouseEvent me)
		{
			// Forwarded to the outer figure so one drag handler serves every child.
			handleMouseDragged(me);
		}

		public void mouseEntered(MouseEvent me)
		{
		}

		public void mouseExited(MouseEvent me)
		{
		}

		public void mouseHover(MouseEvent me)
		{
		}

		public void mouseMoved(MouseEvent me)
		{
		}
	}

	class OverViewFigureMouseListener implements MouseListener
	{

		public OverViewFigureMouseListener(Figure fig)
		{
			fig.addMouseListener(this);
		}

		public void mousePressed(MouseEvent me)
		{
			if (traceFigure != null)
			{
				// Presses on the thumbnail go through the viewport rectangle's listener, which
				// decides between zoom, move or nothing.
				traceFigure.handleMousePressed(me);
			}
		}

		public void mouseDoubleClicked(MouseEvent me)
		{
		}

		public void mouseReleased(MouseEvent me)
		{
			// Releases on the thumbnail finish the gesture in the outer figure's listener.
			handleMouseReleased(me);
		}
	}

	class OverViewFigureMouseMotionLstener implements MouseMotionListener
	{

		public OverViewFigureMouseMotionLstener(Figure fig)
		{
			fig.addMouseMotionListener(this);
		}

		public void mouseDragged(MouseEvent me)
		{
			handleMouseDragged(me);
		}

		public void mouseEntered(MouseEvent me)
		{
		}

		public void mouseExited(MouseEvent me)
		{
		}

		public void mouseHover(MouseEvent me)
		{
		}

		public void mouseMoved(MouseEvent me)
		{
		}
	}

}
