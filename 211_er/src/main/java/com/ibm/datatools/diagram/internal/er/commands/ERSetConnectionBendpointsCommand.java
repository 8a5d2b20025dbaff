package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERFeedbackConnection;
import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERPolylineConnection;
import com.ibm.datatools.diagram.internal.er.draw2d.routers.ERObliqueRouter;
import com.ibm.datatools.diagram.internal.er.draw2d.routers.ERRectilinearRouter;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.AbstractRelationshipEditPart;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.ConnectionRouter;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.RelativeBendpoints;
import org.eclipse.gmf.runtime.notation.datatype.RelativeBendpoint;

/**
 * The <code>ERSetConnectionBendpointsCommand</code> stores the current routed points of the
 * connections attached to an edit part as bendpoints in the model.
 * 
 */
public class ERSetConnectionBendpointsCommand extends AbstractTransactionalCommand {

	/**
	 * The graphical edit part whose connections are updated.
	 */
	private GraphicalEditPart editPart;
	/**
	 * The list of fixed connection edit parts.
	 */
	private List fixedConnectionEditParts = null;

	/**
	 * Returns whether or not a connection edit part may be updated.
	 * @param connectionEditPart edit part to check.
	 * @return whether or not a connection edit part can be modified.
	 */
	private boolean canModify(ConnectionEditPart connectionEditPart){
		// Same rule as when setting bounds. Only relationship connections outside the fixed list
		// are updated, and a null list excludes none.
		if (connectionEditPart instanceof AbstractRelationshipEditPart) {
			if(this.fixedConnectionEditParts == null || !this.fixedConnectionEditParts.contains(connectionEditPart))
				return true;
		}
		return false;
	}

	/**
	 * Updates the model bendpoints from the feedback connection of a rectilinear router.
	 * @param router the router for the edit part.
	 * @param connectionEditPart the connection edit part to update.
	 * @param connection connection figure of the edit part.
	 */
	private void updateConnection(ERRectilinearRouter router, ConnectionEditPart connectionEditPart, ERPolylineConnection connection) {
		// A feedback connection must exist for this connection. The caller checks hasFeedback
		// first.
		ERFeedbackConnection feedbackConnection = router.getFeedback(connection);
		updateBendpoints((Edge) connectionEditPart.getModel(), feedbackConnection.getNewPoints(),
					feedbackConnection.getSourceReferencePoint(), feedbackConnection.getTargetReferencePoint());
	}

	/**
	 * Updates the model bendpoints from the current points of a connection routed obliquely.
	 * @param router the router for the edit part.
	 * @param connectionEditPart the connection edit part to update.
	 * @param connection connection figure of the edit part.
	 */
	private void updateConnection(ERObliqueRouter router, ConnectionEditPart connectionEditPart, ERPolylineConnection connection) {
		// Anchor reference points are absolute. They are translated into the connection's
		// coordinates so they match getPoints.
		Point srcPoint = connection.getSourceAnchor().getReferencePoint();
		Point tarPoint = connection.getTargetAnchor().getReferencePoint();
		// Convert the source and target reference point to the relative positions to the host figure
		connection.translateToRelative(srcPoint);
		connection.translateToRelative(tarPoint);
		//Update the model for the new points for the connection edit part
		updateBendpoints((Edge) connectionEditPart.getModel(), connection.getPoints(), srcPoint, tarPoint);
	}

	/**
	 * Update the model to reflect the new bendpoints
	 * @param edge the connection to be modified
	 * @param newPointList the new point list for the connection
	 * @param sourceRefPoint the source reference point for the connection
	 * @param targetRefPoint the target reference point for the connection
	 */
	private void updateBendpoints(Edge edge, PointList newPointList, Point sourceRefPoint, Point targetRefPoint) {
		// Every routed point, including both ends, is stored as offsets from both reference
		// points. For example, point (120,80) with source (100,50) and target (200,90) gives
		// (20,30, -80,-10).
		List newBendpoints = new LinkedList();
		int numOfPoints = newPointList.size();
		for (short i=0; i< numOfPoints; i++) {
			Dimension s = newPointList.getPoint(i).getDifference(sourceRefPoint);
			Dimension t = newPointList.getPoint(i).getDifference(targetRefPoint);
			newBendpoints.add(new RelativeBendpoint(s.width,s.height,t.width,t.height));
		}
        // The edge's bendpoints must be RelativeBendpoints. The whole list is replaced, never
        // merged.
        RelativeBendpoints points = (RelativeBendpoints)edge.getBendpoints();
        points.setPoints(newBendpoints);
	}

	/**
	 * Execution of command.
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		//Create a new list so that the edit part's own connection lists are not modified.
		List connectionList = new LinkedList(this.editPart.getSourceConnections());
		// Connections in both directions are handled alike. No null check guards the edit part
		// here.
		connectionList.addAll(this.editPart.getTargetConnections());
			
		//Set the new bendpoints for the source and target connections
		Iterator iterator = connectionList.iterator();
		while (iterator.hasNext()) {
			ConnectionEditPart connectionEditPart = (ConnectionEditPart) iterator.next();

			// Rectilinear connections are updated only if they have a feedback connection;
			// oblique connections are updated from their current points.
			if (canModify(connectionEditPart)) {
				ERPolylineConnection connection = (ERPolylineConnection) connectionEditPart.getFigure();
				ConnectionRouter crouter = connection.getConnectionRouter();
				// Rectilinear connections are written only once feedback exists. Connections under
				// any other router are left untouched.
				if (crouter instanceof ERRectilinearRouter) {
					ERRectilinearRouter router = (ERRectilinearRouter) crouter;
					if (router.hasFeedback(connection)) {
						updateConnection(router, connectionEditPart, connection);
					}
				}
				else if (crouter instanceof ERObliqueRouter) {
					updateConnection((ERObliqueRouter)crouter, connectionEditPart, connection);
				}
					
			}
		}
		return CommandResult.newOKCommandResult();
	}
	
	/**
	 * Creates a command to set the bendpoints of the connections of the node after it is laid out.
	 * @param editingDomain  The editing domain through which model changes
	 * @param string The label of the command.
	 * @param editpart The editpart which is the target of this request.
	 * @param fixedConnectionEditParts A list of connection edit parts not to be updated.
	 */
	public ERSetConnectionBendpointsCommand(TransactionalEditingDomain editingDomain, String string, EditPart editpart, List fixedConnectionEditParts) {
		// Connections in the given list are left unchanged. The edit part must be a
		// GraphicalEditPart.
		super(editingDomain, string,null);
		this.editPart = (GraphicalEditPart) editpart;
		this.fixedConnectionEditParts = fixedConnectionEditParts;
	}
}
