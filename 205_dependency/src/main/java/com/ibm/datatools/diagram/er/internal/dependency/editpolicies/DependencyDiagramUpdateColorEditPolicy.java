/*
 * Turns requests of type "dependencyUpdateSourceColor" on the diagram into an
 * UpdateSourceColorCommand for the host. understandsRequest and getTargetEditPart make the host
 * the target of that request type, and getCommand builds the command. Any other request gets null.
 * The feedback methods draw nothing.
 */
package com.ibm.datatools.diagram.er.internal.dependency.editpolicies;

import com.ibm.datatools.diagram.er.internal.dependency.commands.UpdateSourceColorCommand;
import com.ibm.datatools.diagram.er.internal.dependency.editpolicies.requests.DependencyUpdateSourceColorRequest;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;

/**
 * Create command to update the dependency color.
 *
 */
public class DependencyDiagramUpdateColorEditPolicy extends GraphicalEditPolicy {

	public Command getCommand(Request request) {
		Object type = request.getType();
		if("dependencyUpdateSourceColor".equals(type)) {
			// The casts require a DependencyUpdateSourceColorRequest and a host that is a
			// DiagramEditPart.
			return new UpdateSourceColorCommand(
					(DependencyUpdateSourceColorRequest)request, 
					(DiagramEditPart)getHost());
		}
		return null;
	}

	public void showTargetFeedback(Request request) {
	}

	public void eraseTargetFeedback(Request request) {
	}

	public EditPart getTargetEditPart(Request request) {
		// Returns null for any request this policy does not understand, which leaves targeting to
		// other policies.
		return understandsRequest(request) ?
				getHost() : null;
	}

	public boolean understandsRequest(Request request) {
		if ("dependencyUpdateSourceColor" == request.getType()) {
			return true;
		}
		return false;
	}

}
