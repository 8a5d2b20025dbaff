/*
 * Bendpoint policy for tree-routed connections that changes the feedback shown while a line
 * segment is dragged. If segment 2 is dragged so its new line ends outside the target figure, the
 * tree flips between vertical and horizontal and the handle cursor changes to match, in place of
 * the usual feedback. If the first segment is dragged, the usual feedback is shown and then the
 * source anchor slides into line with the first bendpoint. The router must be an ERForestRouter
 * whose sub-router for this connection is an ERTreeRouter.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies;

import com.ibm.datatools.diagram.internal.er.draw2d.routers.ERForestRouter;
import com.ibm.datatools.diagram.internal.er.draw2d.routers.ERTreeRouter;

import java.util.List;

import org.eclipse.draw2d.Bendpoint;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.Cursors;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.requests.BendpointRequest;
import org.eclipse.gmf.runtime.diagram.ui.internal.editpolicies.TreeConnectionBendpointEditPolicy;
import org.eclipse.gmf.runtime.draw2d.ui.figures.BaseSlidableAnchor;
import org.eclipse.gmf.runtime.draw2d.ui.geometry.LineSeg;
import org.eclipse.gmf.runtime.gef.ui.figures.SlidableAnchor;
import org.eclipse.gmf.runtime.gef.ui.internal.handles.LineSegMoveInvisibleHandle;
import org.eclipse.gmf.runtime.gef.ui.internal.tools.ConnectionBendpointTrackerEx;

public class IETreeConnectionBendpointEditPolicy extends TreeConnectionBendpointEditPolicy {
	protected void showMoveLineSegFeedback(BendpointRequest request) {

		Connection conn = getConnection();
		List constraint = (List) conn.getRoutingConstraint();
		// Only index 2 with at least four constraint points can flip the tree, and the segment
		// read is at index 3, one past the request index.
		if ((request.getIndex() == 2) && constraint.size() >= 4) {
			Point ptLoc = new Point(request.getLocation());
			getConnection().getPoints();
			// The mouse location is absolute, so it is converted into connection coordinates
			// before it is compared with segment points.
			getConnection().translateToRelative(ptLoc);
			LineSeg moveLine = getLineSeg(constraint, request.getIndex() + 1);
			LineSeg newLine = moveLine.getParallelLineSegThroughPoint(ptLoc);
			if( isOutsideTarget(newLine)){
				
				// check if the diagram is vertical or horizontal
				Rectangle targetRect = conn.getTargetAnchor().getOwner().getBounds().getCopy();
				conn.getTargetAnchor().getOwner().translateToAbsolute(targetRect);
				conn.translateToRelative(targetRect);
				ERForestRouter forestRouter = (ERForestRouter)conn.getConnectionRouter();
				ERTreeRouter treeRouter = (ERTreeRouter)forestRouter.getSubRouter(conn);
				LineSegMoveInvisibleHandle hdl = null;
				List handleList = handles;
				for (int i = 0; i < handleList.size(); i++) {
					if (handleList.get(i) instanceof LineSegMoveInvisibleHandle)
					{
						LineSegMoveInvisibleHandle per = (LineSegMoveInvisibleHandle)handleList.get(i);
						if(per.getIndex() == 2){
							hdl = per;
							break;
						}
					}
				}

				// A horizontal segment makes the tree top-down; the second flag is true when the
				// new line ends above the target's top, for example end y 40 with top 100.
				if( moveLine.isHorizontal()){
					// set vertical
					if( newLine.getTerminus().y < targetRect.getTop().y)
						treeRouter.setTopDown(true,true);
					else 
						treeRouter.setTopDown(true,false);
					// The cursor changes only if the loop above found the segment handle at index
					// 2.
					if(hdl != null){	
						hdl.setCursor(Cursors.SIZEE);
						((ConnectionBendpointTrackerEx)hdl.getDragTracker()).setDefaultCursor(Cursors.SIZEE);
					}
				}
				else {
					// set horizontal
					if( newLine.getTerminus().x < targetRect.getLeft().x)
						treeRouter.setTopDown(false,true);
					else 
						treeRouter.setTopDown(false,false);
					if(hdl != null){
						hdl.setCursor(Cursors.SIZEN);
						((ConnectionBendpointTrackerEx)hdl.getDragTracker()).setDefaultCursor(Cursors.SIZEN);
					}
				}

				// Returning here skips the inherited feedback, so the flip takes the place of the
				// usual segment move.
				return;
			}
				
		}
		super.showMoveLineSegFeedback(request);
		// This runs after the inherited feedback, so the anchor is computed from the updated
		// constraint.
		if (request.getIndex()==0 && constraint.size()>0) {
			ERForestRouter forestRouter = (ERForestRouter)conn.getConnectionRouter();
			ERTreeRouter treeRouter = (ERTreeRouter)forestRouter.getSubRouter(conn);
			boolean isTopDown = treeRouter.isTopDown(conn);
			Point reference = conn.getSourceAnchor().getReferencePoint().getCopy();
			conn.translateToRelative(reference);
			Point center = conn.getSourceAnchor().getOwner().getBounds().getCenter().getCopy();
			conn.getSourceAnchor().getOwner().translateToAbsolute(center);
			conn.translateToRelative(center);
			Point firstPoint = ((Bendpoint)constraint.get(0)).getLocation();
			// In a top-down tree the anchor takes the first bendpoint's x and the source centre's
			// y; otherwise it takes the centre's x and the bendpoint's y, so the first segment
			// leaves the source straight.
			if (isTopDown) {
				reference.setLocation(firstPoint.x, center.y);
			} else {
				reference.setLocation(center.x, firstPoint.y);
			}
			// The point becomes a location relative to the source bounds, and a new slidable
			// anchor replaces the old one.
			PrecisionPoint pt = BaseSlidableAnchor.getAnchorRelativeLocation(reference, conn.getSourceAnchor().getOwner().getBounds());
			conn.setSourceAnchor(new SlidableAnchor(conn.getSourceAnchor().getOwner(), pt));
		}
	}
	/**
	 * True when the line's end point falls outside the target figure's bounds, compared in
	 * connection coordinates.
	 */
	private boolean isOutsideTarget(LineSeg line){
		Connection conn = getConnection();
		Rectangle targetRect = conn.getTargetAnchor().getOwner().getBounds().getCopy();
		conn.getTargetAnchor().getOwner().translateToAbsolute(targetRect);
		conn.translateToRelative(targetRect);
		return !targetRect.contains(line.getTerminus());
	}
}
