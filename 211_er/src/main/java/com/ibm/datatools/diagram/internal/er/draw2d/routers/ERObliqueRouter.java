/*
 * Routes connections obliquely with two adjustments to the inherited behaviour. A connection with
 * no bendpoint constraint has both of its routing-style flags turned on before the inherited
 * bend-point calculation. When an ERFeedbackConnection's end points are reset to the edge, one end
 * of its master connection gets a fresh sliding anchor on that end's own owner.
 */
package com.ibm.datatools.diagram.internal.er.draw2d.routers;

import com.ibm.datatools.diagram.internal.er.draw2d.TableFeedbackNodeFigure;
import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERFeedbackConnection;

import java.util.List;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gmf.runtime.draw2d.ui.figures.BaseSlidableAnchor;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.draw2d.ui.internal.routers.ObliqueRouter;

/**
 * Oblique router that fixes the anchors of feedback connections
 * 
 */
@SuppressWarnings("restriction")
public class ERObliqueRouter extends ObliqueRouter {
	protected PointList calculateBendPoints(Connection conn) {
		List bendpoints = (List) conn.getConnectionRouter().getConstraint(conn);
		// An empty or null constraint means no stored bendpoints; only then are the flags changed.
		if ((bendpoints == null || bendpoints.size() == 0)
				&& conn instanceof PolylineConnectionEx) {
			((PolylineConnectionEx) conn).setRoutingStyles(true, true);
		}
		return super.calculateBendPoints(conn);
	}
	
	
	protected void resetEndPointsToEdge(Connection conn, PointList newLine) {
		if(conn instanceof ERFeedbackConnection) {
			super.resetEndPointsToEdge(conn, newLine);
			// A table feedback figure at the source means the source end is the one being moved,
			// so the master's source anchor is replaced; otherwise its target anchor is.
			if(conn.getSourceAnchor().getOwner() instanceof TableFeedbackNodeFigure) {
				((ERFeedbackConnection)conn).getMasterConnection().setSourceAnchor(new BaseSlidableAnchor(((ERFeedbackConnection)conn).getMasterConnection().getSourceAnchor().getOwner()));			
			} else {
				((ERFeedbackConnection)conn).getMasterConnection().setTargetAnchor(new BaseSlidableAnchor(((ERFeedbackConnection)conn).getMasterConnection().getTargetAnchor().getOwner()));	
			}
		} else {
			super.resetEndPointsToEdge(conn, newLine);
		}		
	}


}
