package com.ibm.datatools.diagram.internal.er.editpolicies;

import com.ibm.datatools.diagram.internal.er.commands.ERShowRelatedPhysicalElementsCommand;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.ShowRelatedElementsRequest;

/**
 * @generated
 */
public class AddERRelatedElementsEditPolicy extends AbstractEditPolicy {

	/**
	 * Returns a command that shows the related elements for a show related elements request
	 * @return command, an ICommandProxy to add the nodes and relationships as described by the request 
	 * @generated NOT
	 */
	public Command getCommand(Request request) {
		if ("show_related_elements".equals(request.getType())) {
			return getShowRelatedElementsCommand((ShowRelatedElementsRequest) request);
		}
		return super.getCommand(request);
	}

	/**
	 * @generated NOT
	 */
	public boolean understandsRequest(Request request) {
		if ("show_related_elements".equals(request.getType())) {
			return true;
		} else {
			return super.understandsRequest(request);
		}
	}

	/**
	 * @generated
	 */
	private Command getShowRelatedElementsCommand(ShowRelatedElementsRequest request) {
		DiagramEditPart diagramEP = (DiagramEditPart) getHost();
		return new ICommandProxy(new ERShowRelatedPhysicalElementsCommand(diagramEP, request.getSelectedShapes(), request.getRelationshipsToShow(), request.getExpansionType(), false, request));
	}

}
