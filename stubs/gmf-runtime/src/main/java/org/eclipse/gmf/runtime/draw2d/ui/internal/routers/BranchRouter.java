// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.internal.routers.BranchRouter of the graphical modelling
// runtime (not served): routes one branch of a tree: from the side of its source facing the trunk, across
// to the trunk along a shoulder and along the trunk to the side of the target (four points).
package org.eclipse.gmf.runtime.draw2d.ui.internal.routers;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;

public class BranchRouter {

	private final TreeRouter tree;

	public BranchRouter(TreeRouter tree) {
		this.tree = tree;
	}

	protected TreeRouter getTree() {
		return tree;
	}

	/** Where this branch meets the trunk. */
	protected Point getTrunkLocation(Connection conn) {
		return getTree().getTrunkLocation(conn);
	}

	public void route(Connection conn) {
		boolean topDown = getTree().isTopDown(conn);
		Point trunk = getTrunkLocation(conn).getCopy();
		Rectangle target = TreeRouter.bounds(conn.getTargetAnchor().getOwner(), conn);
		Point sourceRef = conn.getSourceAnchor().getReferencePoint().getCopy();
		conn.translateToRelative(sourceRef);
		Rectangle source = conn.getSourceAnchor().getOwner() == null ? new Rectangle(sourceRef, sourceRef)
				: TreeRouter.bounds(conn.getSourceAnchor().getOwner(), conn);
		Point end;
		Point shoulder;
		Point start;
		if (topDown) {
			trunk.x = Math.max(target.x, Math.min(target.right(), trunk.x));
			end = new Point(trunk.x, trunk.y < target.getCenter().y ? target.y : target.bottom());
			shoulder = new Point(sourceRef.x, trunk.y);
			start = new Point(sourceRef.x, shoulder.y < source.getCenter().y ? source.y : source.bottom());
		} else {
			trunk.y = Math.max(target.y, Math.min(target.bottom(), trunk.y));
			end = new Point(trunk.x < target.getCenter().x ? target.x : target.right(), trunk.y);
			shoulder = new Point(trunk.x, sourceRef.y);
			start = new Point(shoulder.x < source.getCenter().x ? source.x : source.right(), sourceRef.y);
		}
		PointList points = new PointList();
		points.addPoint(start);
		points.addPoint(shoulder);
		points.addPoint(trunk);
		points.addPoint(end);
		conn.setPoints(points);
	}
}
