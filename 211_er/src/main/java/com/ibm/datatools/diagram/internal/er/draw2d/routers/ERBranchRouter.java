package com.ibm.datatools.diagram.internal.er.draw2d.routers;

import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERFeedbackConnection;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.BranchRouter;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.TreeRouter;

@SuppressWarnings("restriction")
public class ERBranchRouter extends BranchRouter {

	/**
	 * Branch router needs a reference to the enclosing TreeRouter.
	 * 
	 * @param tree
	 *            - the enclosing TreeRouter
	 */
	public ERBranchRouter(TreeRouter tree) {
		super(tree);
	}

	/**
	 * Returns the trunk location associated with the given incoming connection
	 * that is walking the tree. The trunk is vertical, horizontal or oblique
	 * depending on the trunk vertex (i.e. enclosing router's trunk location
	 * vector). The trunk end point is forced into alignement, when the incoming
	 * connection is orthogonal (i.e. ends with three bendpoints: trunk location
	 * should align with third bendpoint). <br>
	 * <br>
	 * 
	 * For ER, trunk location is not maintained globally. Instead if the
	 * incoming connection is orthogonal, trunk is aligned with the incoming
	 * connection, so as to maintain user adjustments to connection on update,
	 * and to orient trunk according to the connection.
	 * 
	 * @param conn
	 *            - the incoming connection that is walking the tree.
	 * @return Point: the trunk location if the given connection walked alone,
	 *         left to right
	 */
	protected Point getTrunkLocation(Connection conn) {
		// Feedback connections take the base branch router's result unchanged; only regular
		// connections are aligned to their own bendpoints.
		if (!(conn instanceof ERFeedbackConnection)) {
			PointList points = getTree().getPointsFromConstraint(conn);
			Point ptTrunkLoc = getTree().getTrunkLocation(conn);
			// The branch counts as attached only when its last point lies inside the target
			// owner's bounds; otherwise the tree's stored trunk location is returned unchanged.
			boolean targetConnected = conn.getTargetAnchor().getOwner()
					.getBounds().contains(points.getLastPoint());

			// if not a tree branch, return default trunk location
			if (targetConnected && getTree().isTreeBranch(conn, points)) {
				// force endpoint location to align with branching point if
				// incoming
				// connection is either a 2 or 3-bendpoint orthogonal tree
				// branch

				if (getTree().isTopDown(conn)) {//vertical
					// Relies on the point list having at least four points, since index 3 is read.
					ptTrunkLoc.x = points.getPoint(3).x;
				} else {//horizontal
					ptTrunkLoc.y = points.getPoint(3).y;
				}

				// An orthogonal branch also takes the other coordinate from the shoulder point.
				// Example: top-down, point 2 (40,100) and point 3 (40,130) give trunk (40,100).
				if (getTree().isOrthogonalTreeBranch(conn, points)) {
					if (getTree().isTopDown(conn)) {//vertical
						ptTrunkLoc.y = points.getPoint(2).y;
					} else {//horizontal
						ptTrunkLoc.x = points.getPoint(2).x;
					}
					
				}
				return ptTrunkLoc;
			} else {
				return ptTrunkLoc;
			}
		} else {
			return super.getTrunkLocation(conn);
		}
	}
}
