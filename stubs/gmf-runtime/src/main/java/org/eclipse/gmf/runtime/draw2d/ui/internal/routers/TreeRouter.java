// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.internal.routers.TreeRouter of the graphical modelling
// runtime (not served): routes the connections to one target as the branches of a tree: each runs from its
// source to a shoulder, along the shoulder to the trunk and down the trunk to the target. The trunk's place
// is kept as its vertex (from the middle of the target's side facing the sources to the trunk point); the
// first connection routed sets it half way to its source, setTrunkLocation moves it.
package org.eclipse.gmf.runtime.draw2d.ui.internal.routers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.Bendpoint;
import org.eclipse.draw2d.BendpointConnectionRouter;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;

public class TreeRouter extends BendpointConnectionRouter {

	/** The least distance of the trunk from its target. */
	private static final int MIN_TRUNK = 10;

	private final List connections = new ArrayList();

	private Dimension trunkVertex = new Dimension(0, MIN_TRUNK);

	private boolean vertexSet;

	private BranchRouter branchRouter;

	public TreeRouter() {
		super();
	}

	/** Routes each branch. */
	protected BranchRouter getBranchRouter() {
		if (branchRouter == null) {
			branchRouter = new BranchRouter(this);
		}
		return branchRouter;
	}

	/** The connections of the tree, in the order they were first routed. */
	public List getConnectionList() {
		return connections;
	}

	protected Dimension getTrunkVertex() {
		return trunkVertex;
	}

	protected void setTrunkVertex(Dimension trunkVertex) {
		this.trunkVertex = trunkVertex.getCopy();
		vertexSet = true;
	}

	/** Whether the trunk is vertical: as a tree connection's orientation says, else as the vertex runs. */
	public boolean isTopDown(Connection conn) {
		if (conn instanceof ITreeConnection) {
			ITreeConnection.Orientation orientation = ((ITreeConnection) conn).getOrientation();
			if (orientation == ITreeConnection.Orientation.VERTICAL) {
				return true;
			}
			if (orientation == ITreeConnection.Orientation.HORIZONTAL) {
				return false;
			}
		}
		return Math.abs(trunkVertex.height) >= Math.abs(trunkVertex.width);
	}

	/** The bounds of a figure in the connection's coordinates. */
	static Rectangle bounds(IFigure figure, Connection conn) {
		Rectangle r = figure.getBounds().getCopy();
		figure.translateToAbsolute(r);
		conn.translateToRelative(r);
		return r;
	}

	/** The middle of the target's side toward which the vertex runs. */
	private Point targetSide(Connection conn, boolean topDown, Dimension vertex) {
		Rectangle target = bounds(conn.getTargetAnchor().getOwner(), conn);
		if (topDown) {
			return vertex.height < 0 ? target.getTop() : target.getBottom();
		}
		return vertex.width < 0 ? target.getLeft() : target.getRight();
	}

	private void ensureVertex(Connection conn) {
		if (vertexSet || conn.getSourceAnchor() == null || conn.getTargetAnchor() == null
				|| conn.getSourceAnchor().getOwner() == null || conn.getTargetAnchor().getOwner() == null) {
			return;
		}
		Rectangle source = bounds(conn.getSourceAnchor().getOwner(), conn);
		Rectangle target = bounds(conn.getTargetAnchor().getOwner(), conn);
		boolean topDown;
		if (conn instanceof ITreeConnection && ((ITreeConnection) conn).getOrientation() != ITreeConnection.Orientation.NONE
				&& ((ITreeConnection) conn).getOrientation() != null) {
			topDown = ((ITreeConnection) conn).getOrientation() == ITreeConnection.Orientation.VERTICAL;
		} else {
			topDown = Math.abs(source.getCenter().y - target.getCenter().y) >= Math.abs(source.getCenter().x - target.getCenter().x);
		}
		if (topDown) {
			boolean up = source.getCenter().y < target.getCenter().y;
			int gap = up ? target.y - source.bottom() : source.y - target.bottom();
			int half = Math.max(MIN_TRUNK, gap / 2);
			setTrunkVertex(new Dimension(0, up ? -half : half));
		} else {
			boolean left = source.getCenter().x < target.getCenter().x;
			int gap = left ? target.x - source.right() : source.x - target.right();
			int half = Math.max(MIN_TRUNK, gap / 2);
			setTrunkVertex(new Dimension(left ? -half : half, 0));
		}
	}

	/** Where the branches meet the trunk, in the connection's coordinates. */
	public Point getTrunkLocation(Connection conn) {
		ensureVertex(conn);
		return targetSide(conn, isTopDown(conn), trunkVertex).getTranslated(trunkVertex);
	}

	/** Moves the trunk so that the branches meet it at the point. */
	public void setTrunkLocation(Connection conn, Point ptTrunkLoc) {
		boolean topDown = isTopDown(conn);
		Rectangle target = bounds(conn.getTargetAnchor().getOwner(), conn);
		Dimension toward = topDown ? new Dimension(0, ptTrunkLoc.y < target.getCenter().y ? -1 : 1)
				: new Dimension(ptTrunkLoc.x < target.getCenter().x ? -1 : 1, 0);
		Point side = targetSide(conn, topDown, toward);
		setTrunkVertex(topDown ? new Dimension(0, ptTrunkLoc.y - side.y) : new Dimension(ptTrunkLoc.x - side.x, 0));
	}

	/** The points of the connection's routing constraint (its bendpoints), else its present points. */
	public PointList getPointsFromConstraint(Connection conn) {
		PointList points = new PointList();
		Object constraint = getConstraint(conn);
		if (constraint instanceof List) {
			for (Iterator i = ((List) constraint).iterator(); i.hasNext();) {
				Object bendpoint = i.next();
				if (bendpoint instanceof Bendpoint) {
					points.addPoint(((Bendpoint) bendpoint).getLocation());
				}
			}
		}
		return points.size() >= 2 ? points : conn.getPoints().getCopy();
	}

	/** Whether the points are a branch: source, shoulder, trunk point and target, the last segment along the trunk. */
	public boolean isTreeBranch(Connection conn, PointList points) {
		if (points.size() != 4) {
			return false;
		}
		return isTopDown(conn) ? points.getPoint(2).x == points.getPoint(3).x : points.getPoint(2).y == points.getPoint(3).y;
	}

	/** Whether the branch's shoulder also runs across the trunk. */
	public boolean isOrthogonalTreeBranch(Connection conn, PointList points) {
		if (!isTreeBranch(conn, points)) {
			return false;
		}
		return isTopDown(conn) ? points.getPoint(1).y == points.getPoint(2).y : points.getPoint(1).x == points.getPoint(2).x;
	}

	public void route(Connection conn) {
		if (!connections.contains(conn)) {
			connections.add(conn);
		}
		if (conn.getSourceAnchor() == null || conn.getTargetAnchor() == null) {
			return;
		}
		getBranchRouter().route(conn);
	}

	public void remove(Connection conn) {
		connections.remove(conn);
		super.remove(conn);
		if (connections.isEmpty()) {
			vertexSet = false;
		}
	}
}
