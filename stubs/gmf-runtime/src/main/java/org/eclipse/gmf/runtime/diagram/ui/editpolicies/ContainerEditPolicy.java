// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy of the graphical
// modelling runtime (not served): GEF's container policy (served 3.2) of a diagram element: arranges its
// children (ArrangeRequest) and pastes views into it; neither has a layout or clipboard service here, so
// both give no command by default.
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.PasteViewRequest;

public class ContainerEditPolicy extends org.eclipse.gef.editpolicies.ContainerEditPolicy {

	public Command getCommand(Request request) {
		if (request instanceof ArrangeRequest) {
			return getArrangeCommand((ArrangeRequest) request);
		}
		if (request instanceof PasteViewRequest) {
			return getPasteCommand((PasteViewRequest) request);
		}
		return super.getCommand(request);
	}

	protected Command getArrangeCommand(ArrangeRequest request) {
		return null;
	}

	protected Command getPasteCommand(PasteViewRequest request) {
		return null;
	}

	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}
}
