// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.OpenEditPolicy of the graphical modelling
// runtime (not served): a GEF edit policy (served GEF 3.2) that answers the open request (a double click)
// with the subclass's open command.
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;

public abstract class OpenEditPolicy extends AbstractEditPolicy {

	protected abstract Command getOpenCommand(Request request);

	public Command getCommand(Request request) {
		return understandsRequest(request) ? getOpenCommand(request) : null;
	}

	public boolean understandsRequest(Request request) {
		return RequestConstants.REQ_OPEN.equals(request.getType());
	}

	public EditPart getTargetEditPart(Request request) {
		return understandsRequest(request) ? getHost() : null;
	}
}
