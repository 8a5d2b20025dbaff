/*
 * Edit policy that answers the show-related-elements request with a command that adds related
 * logical elements to the diagram, and passes every other request to the default policy.
 * getCommand and understandsRequest test the same type string, so the two must stay in step.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies;

import com.ibm.datatools.diagram.logical.internal.ie.commands.IEShowRelatedLogicalElementsCommand;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.ShowRelatedElementsRequest;

public class IERelatedElementsEditPolicy extends AbstractEditPolicy {

    /**
     * @see org.eclipse.gef.editpolicies.AbstractEditPolicy#getCommand(org.eclipse.gef.Request)
     */
    public Command getCommand(Request request) {
        // Once the type matches, the request is cast to ShowRelatedElementsRequest, so any request
        // of this type must be of that class.
        if ("show_related_elements".equals(request.getType()))
            return getShowRelatedElementsCommand((ShowRelatedElementsRequest) request);
        
        return super.getCommand(request);
    }

    /**
     * @see org.eclipse.gef.EditPolicy#understandsRequest(org.eclipse.gef.Request)
     */
    public boolean understandsRequest(Request request) {
        if ("show_related_elements".equals(request.getType()))
            return true;
        
        return super.understandsRequest(request);
    }

    private Command getShowRelatedElementsCommand(ShowRelatedElementsRequest request) {
        // The host must be the diagram edit part, or this cast throws a ClassCastException.
        DiagramEditPart diagramEP = (DiagramEditPart)this.getHost();
        
        // The selected shapes, relationship kinds and expansion type are passed on from the
        // request, the fifth argument is fixed to false, and the request itself is passed as well.
        return new ICommandProxy(
                new IEShowRelatedLogicalElementsCommand(diagramEP, 
                        request.getSelectedShapes(),
                        request.getRelationshipsToShow(),
                        request.getExpansionType(),
                        false,
                        request));

    }

}
