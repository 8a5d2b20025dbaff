package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.generalizations;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.SemanticEditPolicy;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * SemanticEditPolicy for Data Model GeneralizationSets
 *  
 */
public class IEGeneralizationSetSemanticEditPolicy extends SemanticEditPolicy {
	

    
    /**
     * Overrides parent, supplies the appropriate edit command if the request
     * can be handled by the host.
     *
     */
    protected Command getSemanticCommand(IEditCommandRequest request) {
        // A connection with no semantic element behind it must not issue a destroy command.
        if (request instanceof DestroyRequest
                && getHost() instanceof ConnectionEditPart
                && !((ConnectionEditPart) getHost()).isSemanticConnection()) {
            // If we have a non-semantic connection then don't issue a destroy command.
            return null;
        }
        // The request is completed first so the edit-helper context used below is filled in.
        IEditCommandRequest completedRequest = completeRequest(request);
        /*
         * Inhibit multiple confirmations dialogs
         */
        boolean oldConfirm = false;
        if (completedRequest instanceof DestroyRequest
                && !isParentCanonical(getHost())) {
            oldConfirm = ((DestroyRequest) completedRequest).isConfirmationRequired();
            ((DestroyRequest) completedRequest).setConfirm(false);
        }
        // The command comes from the element type registered for the request's context. No type or
        // no command gives null.
        ElementTypeRegistry registry = ElementTypeRegistry.getInstance();
        IElementType elementType = registry
                .getElementType(completedRequest.getEditHelperContext());
        ICommand semanticCommand = elementType != null 
                ? elementType.getEditCommand(completedRequest) : null;
        if (semanticCommand == null)
            return null;
        
        if (completedRequest instanceof DestroyRequest) { 
            ((DestroyRequest) completedRequest).setConfirm(oldConfirm);
        }
        /*
         * Only if parent is not canonical fire to the user a confirmation
         * message. If parent IS canonical the we have performed the
         * confirmation on the canonical parent to delete it also.
         */
        boolean confirmedNonCanonical = true;
        // Only a destroy asks shouldProceed. Every other request proceeds.
        if (completedRequest instanceof DestroyRequest) {
            confirmedNonCanonical = shouldProceed((DestroyRequest) completedRequest);
        }
        if (confirmedNonCanonical) {
            Command c = new ICommandProxy(semanticCommand);
            // A destroy removes the semantic element and then the host view in one transactional
            // command, so undo restores both together. Nested transactions are enabled for the
            // composed commands.
            if (completedRequest instanceof DestroyRequest) {
                TransactionalEditingDomain domain = ((IGraphicalEditPart) getHost())
                        .getEditingDomain();
                DeleteCommand command = new DeleteCommand(domain,
                        (View) getHost().getModel());
                CompositeTransactionalCommand cc = new CompositeTransactionalCommand(
                        domain, semanticCommand.getLabel());
                cc.setTransactionNestingEnabled(true);
                cc.compose(semanticCommand);
                cc.compose(command);
                c = new ICommandProxy(cc);
            }
            return c;
        }
        return null;
    }

    /**
     * Determine whether or not to proceed w/ destroy - override parent to
     * determine whether the deletion will even happen(whether its parent is
     * canonical).
     * 
     * @param destroyRequest
     * @return whether the we should proceed and confirm(delete) the
     *         destroyRequest
     */
    protected boolean shouldProceed(DestroyRequest destroyRequest) {
        // With a canonical parent the deletion is confirmed there, so this always proceeds without
        // asking again.
        if (isParentCanonical(getHost()))
            return true;
        return super.shouldProceed(destroyRequest);
    }

    /**
     * Determine whether the given editpart(should be host) will delete it's
     * model as well. Always treated as canonical.
     */
    private static boolean isParentCanonical(EditPart editpart) {
    	// Every edit part is treated as canonical.
    	return true;
    }

    
}
