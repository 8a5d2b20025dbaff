// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy of the graphical
// modelling runtime (not served): drops on an element: model objects dropped (DropObjectsRequest) and edit
// parts dragged in (ChangeBoundsRequest of type drop); the host's element takes them.
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants;

public class DragDropEditPolicy extends AbstractEditPolicy {

	public boolean understandsRequest(Request request) {
		return RequestConstants.REQ_DROP_OBJECTS.equals(request.getType()) || RequestConstants.REQ_DROP.equals(request.getType());
	}

	public Command getCommand(Request request) {
		if (request instanceof DropObjectsRequest && RequestConstants.REQ_DROP_OBJECTS.equals(request.getType())) {
			DropObjectsRequest drop = (DropObjectsRequest) request;
			drop.setRequiredDetail(getRequiredDragDetail(request));
			return getDropObjectsCommand(drop);
		}
		if (request instanceof ChangeBoundsRequest && RequestConstants.REQ_DROP.equals(request.getType())) {
			return getDropCommand((ChangeBoundsRequest) request);
		}
		return null;
	}

	public EditPart getTargetEditPart(Request request) {
		return understandsRequest(request) ? getHost() : null;
	}

	protected Command getDropObjectsCommand(DropObjectsRequest request) {
		return null;
	}

	protected Command getDropCommand(ChangeBoundsRequest request) {
		return null;
	}

	/** The drag detail (SWT DND) the drop needs. */
	protected int getRequiredDragDetail(Request request) {
		return org.eclipse.swt.dnd.DND.DROP_COPY;
	}

	/** The host's semantic element. */
	protected EObject getHostObject() {
		return ((IGraphicalEditPart) getHost()).resolveSemanticElement();
	}
}
