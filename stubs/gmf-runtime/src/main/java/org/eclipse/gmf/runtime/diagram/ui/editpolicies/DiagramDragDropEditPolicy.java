// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.DiagramDragDropEditPolicy of the graphical
// modelling runtime (not served): the edit policy (GEF 3.2) of a diagram that turns a drop of model objects
// into the command making their views on the diagram; the diagram is the target of such drops.
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;

public class DiagramDragDropEditPolicy extends AbstractEditPolicy {

	public boolean understandsRequest(Request request) {
		return RequestConstants.REQ_DROP_OBJECTS.equals(request.getType());
	}

	public Command getCommand(Request request) {
		return understandsRequest(request) ? getDropObjectsCommand((DropObjectsRequest) request) : null;
	}

	public EditPart getTargetEditPart(Request request) {
		return understandsRequest(request) ? getHost() : null;
	}

	/** The command making a view of each dropped model object at the drop's location. */
	public Command getDropObjectsCommand(DropObjectsRequest dropRequest) {
		List descriptors = new ArrayList();
		for (Iterator it = dropRequest.getObjects().iterator(); it.hasNext();) {
			Object dropped = it.next();
			if (dropped instanceof EObject) {
				descriptors.add(new CreateViewRequest.ViewDescriptor(new EObjectAdapter((EObject) dropped),
						PreferencesHint.USE_DEFAULTS));
			}
		}
		if (descriptors.isEmpty()) {
			return null;
		}
		CreateViewRequest request = new CreateViewRequest(descriptors);
		request.setLocation(dropRequest.getLocation());
		Command command = getHost().getCommand(request);
		if (command != null) {
			dropRequest.setResult(request.getNewObject());
		}
		return command;
	}
}
