// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.TreeGraphicalNodeEditPolicy of the graphical
// modelling runtime (not served): the node policy of a tree branch (served GEF's): a connection ended on the
// branch joins its tree: it is completed on the branch's target edit part. Branches start no connections
// and are not reconnected through it.
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewAndElementRequest;

public class TreeGraphicalNodeEditPolicy extends GraphicalNodeEditPolicy {

	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		if (request instanceof CreateConnectionViewAndElementRequest) {
			return getConnectionAndRelationshipCompleteCommand((CreateConnectionViewAndElementRequest) request);
		}
		return completeOnTarget(request);
	}

	/** The command that completes the connection and its relationship on the branch's target. */
	protected Command getConnectionAndRelationshipCompleteCommand(CreateConnectionViewAndElementRequest request) {
		return completeOnTarget(request);
	}

	private Command completeOnTarget(CreateConnectionRequest request) {
		EditPart target = ((ConnectionEditPart) getHost()).getTarget();
		if (target == null) {
			return null;
		}
		request.setTargetEditPart(target);
		return target.getCommand(request);
	}

	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		return null;
	}

	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		return null;
	}

	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		return null;
	}
}
