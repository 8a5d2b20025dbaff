/*
 * Creates a new generalization from an existing generalization connection so that the new one
 * starts in the same generalization set. The set is passed to the creation through the request's
 * extended data for the length of the parent call and removed afterwards.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.generalizations;

import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationSet;

import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.TreeGraphicalNodeEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewAndElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.notation.View;

public class IEGeneralizationTreeGraphicalNodeEditPolicy extends TreeGraphicalNodeEditPolicy {

    /**
     * Overrides the super call for creating a command for a connection and the
     * relationship in one request.
     * 
     * @param request
     *            the <code>EditCommandRequest</code>
     * @return a <code>Command</code> to create the view and the relationship
     */
    protected Command getConnectionAndRelationshipCompleteCommand(
            CreateConnectionViewAndElementRequest request) {
        
        // The host view must resolve to a Generalization; a null element here fails before any
        // command is built.
        GeneralizationSet genset = ((Generalization) ViewUtil.resolveSemanticElement((View)getHost().getModel())).getGeneralizationSet();
        request.getExtendedData().put("InitialGeneralizationSet", genset); //$NON-NLS-1$
        
        // The key is present only during this call, so the parent's command building is the only
        // place that can read the initial set.
        Command cmd = super.getConnectionAndRelationshipCompleteCommand(request);
        
        request.getExtendedData().remove("InitialGeneralizationSet"); //$NON-NLS-1$

        CreateElementRequestAdapter requestAdapter = request
            .getConnectionViewAndElementDescriptor()
            .getCreateElementRequestAdapter();

        // If the key reached the relationship creation request's parameters, it is removed there
        // too, so neither request holds the set after this method.
        if (requestAdapter != null) {
            CreateRelationshipRequest createElementRequest = (CreateRelationshipRequest) requestAdapter
                .getAdapter(CreateRelationshipRequest.class);
            if (createElementRequest != null && createElementRequest.getParameter("InitialGeneralizationSet") != null) { //$NON-NLS-1$
                createElementRequest.getParameters().remove("InitialGeneralizationSet"); //$NON-NLS-1$
            }
        }
        
        return cmd;
    }
}
