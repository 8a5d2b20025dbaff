/*
 * Edit policy for ER diagram elements that builds the model commands behind diagram edits and
 * sends destroy requests through the edit helper of ERType.INSTANCE. getCommand unwraps wrapped
 * semantic requests and passes them to getSemanticCommand. For a destroy request,
 * getSemanticCommand completes the request, finds the element type through getEditHelperContext,
 * and pairs the type's destroy command with deletion of the host's notation view. Reconnecting
 * either end of a relationship yields an unexecutable command, and other requests fall through to
 * SemanticEditPolicy.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies;

import com.ibm.datatools.diagram.internal.er.util.ERType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.SemanticEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.ClientContextManager;
import org.eclipse.gmf.runtime.emf.type.core.EditHelperContext;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IClientContext;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * ER specific version of the SemanticEditPolicy.
 *
 */
public class ERSemanticEditPolicy extends SemanticEditPolicy {

	/**
	 * getEditHelperContext builds its context from this type, so the registry lookup for destroy
	 * requests goes through ERType.INSTANCE.
	 */
	protected IElementType getElementType() {
		return ERType.INSTANCE;
	}
	/**
	 * Returning UnexecutableCommand rather than null marks moving a relationship's target end as
	 * not allowed.
	 */
	protected Command getReorientRelationshipTargetCommand(ReconnectRequest request) {
		return UnexecutableCommand.INSTANCE;
	}

	protected Command getReorientRelationshipSourceCommand(ReconnectRequest request) {
		return UnexecutableCommand.INSTANCE;
	}

    /**
     * Requests whose type equals "wrap semantic request" are cast to EditCommandRequestWrapper, so
     * any request with that type must be such a wrapper.
     */
    public Command getCommand(Request request) {
        if ("wrap semantic request".equals(request.getType())) //$NON-NLS-1$
            return getSemanticCommand(((EditCommandRequestWrapper) request)
                    .getEditCommandRequest());

        return super.getCommand(request);
    }
	   /**
	    * Returns null when the request names no element or the element belongs to no resource,
	    * since the client context is looked up from that element.
	    */
	   public Object getEditHelperContext(DestroyElementRequest req) {
	       EObject eObj = req.getElementToDestroy();
	       if (eObj == null || eObj.eResource() == null)
	           return null;
	       IClientContext ctx = ClientContextManager.getInstance()
	               .getClientContextFor(eObj);
	       return new EditHelperContext(getElementType(), ctx);
	   }
       
       protected Command getSemanticCommand(IEditCommandRequest request) {
    	   if (request instanceof DestroyElementRequest) {
    		   IEditCommandRequest completedRequest = completeRequest(request);
    		   // the completed request names the host's element where the request sent to the selection names none
    		   DestroyElementRequest req = (DestroyElementRequest) completedRequest;
    		   IElementType elementType = ElementTypeRegistry.getInstance()
    		    .getElementType(getEditHelperContext(req));
    		   ICommand semanticCommand = elementType != null ? elementType.getEditCommand(completedRequest) : null;
    		   // Stays true for requests that are not DestroyRequest, so those skip the
    		   // shouldProceed check.
    		   boolean canDelete = true;
    		   // No edit command from the element type means this policy contributes no command.
    		   if (null == semanticCommand)
    			   return null;
    		   if (completedRequest instanceof DestroyRequest)
    			   canDelete = shouldProceed((DestroyRequest) completedRequest);
    		   if (canDelete) {
    			   Command c = new ICommandProxy(semanticCommand);
    			   // For a DestroyRequest, the view delete is composed ahead of the semantic
    			   // command, so both run and undo as one command with the semantic command's
    			   // label.
    			   if (completedRequest instanceof DestroyRequest) {
    				   ICommand ic = new DeleteCommand(((IGraphicalEditPart) getHost())
    						   .getEditingDomain(), (View) getHost().getModel());
    				   CompositeCommand cc = new CompositeCommand(semanticCommand.getLabel());
    				   cc.compose(ic);
    				   cc.compose(semanticCommand);
    				   c = new ICommandProxy(cc);				
    			   }
    			   return c;
    		   }
    		   // Reached when shouldProceed declined the destroy, so no command is returned.
    		   return null;
    	   }

    	   // Requests other than DestroyElementRequest keep the behaviour of SemanticEditPolicy.
    	   return super.getSemanticCommand(request);
       }
}
