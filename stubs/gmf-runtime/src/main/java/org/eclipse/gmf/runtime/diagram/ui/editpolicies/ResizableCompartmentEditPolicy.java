// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableCompartmentEditPolicy of the
// graphical modelling runtime (not served): the drag policy of a compartment: it is resized with its
// shape, not moved on its own.
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;

public class ResizableCompartmentEditPolicy extends ResizableEditPolicy {

	public ResizableCompartmentEditPolicy() {
		setDragAllowed(false);
	}

	public Command getCommand(Request request) {
		if (REQ_MOVE.equals(request.getType()) || REQ_ORPHAN.equals(request.getType())) {
			return null;
		}
		return super.getCommand(request);
	}
}
