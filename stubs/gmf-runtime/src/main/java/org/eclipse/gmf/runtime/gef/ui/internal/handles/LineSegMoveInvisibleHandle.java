// Stand-in for org.eclipse.gmf.runtime.gef.ui.internal.handles.LineSegMoveInvisibleHandle of the graphical
// modelling runtime (not served): an unpainted handle over a segment of a selected connection (its index
// counted from the source) that drags the segment across (a move bendpoint request of that index).
package org.eclipse.gmf.runtime.gef.ui.internal.handles;

import org.eclipse.draw2d.Cursors;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.MidpointLocator;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.handles.BendpointHandle;
import org.eclipse.gmf.runtime.gef.ui.internal.tools.ConnectionBendpointTrackerEx;

public class LineSegMoveInvisibleHandle extends BendpointHandle {

	public LineSegMoveInvisibleHandle(ConnectionEditPart owner, int index) {
		setOwner(owner);
		setIndex(index);
		setLocator(new MidpointLocator(getConnection(), index));
		PointList points = getConnection().getPoints();
		boolean horizontal = points.size() > index + 1 && points.getPoint(index).y == points.getPoint(index + 1).y;
		setCursor(horizontal ? Cursors.SIZENS : Cursors.SIZEWE);
	}

	protected DragTracker createDragTracker() {
		ConnectionBendpointTrackerEx tracker = new ConnectionBendpointTrackerEx((ConnectionEditPart) getOwner(), getIndex());
		tracker.setType(RequestConstants.REQ_MOVE_BENDPOINT);
		tracker.setDefaultCursor(getCursor());
		return tracker;
	}

	/** Over its segment (within a few pixels). */
	public boolean containsPoint(int x, int y) {
		PointList points = getConnection().getPoints();
		if (points.size() <= getIndex() + 1) {
			return false;
		}
		Point a = points.getPoint(getIndex());
		Point b = points.getPoint(getIndex() + 1);
		getConnection().translateToAbsolute(a);
		getConnection().translateToAbsolute(b);
		int tolerance = 3;
		return x >= Math.min(a.x, b.x) - tolerance && x <= Math.max(a.x, b.x) + tolerance
				&& y >= Math.min(a.y, b.y) - tolerance && y <= Math.max(a.y, b.y) + tolerance;
	}

	public void paintFigure(Graphics g) {
	}
}
