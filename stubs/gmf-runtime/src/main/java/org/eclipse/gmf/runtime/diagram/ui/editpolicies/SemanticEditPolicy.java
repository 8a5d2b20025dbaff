// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.SemanticEditPolicy of the graphical
// modelling runtime (not served): a GEF edit policy (served GEF 3.2) that answers semantic edit requests
// (wrapped in an EditCommandRequestWrapper) with the command of the element type of the request's context
// (an element type, or the type of an element), for a create request that type giving none, the command of the
// type of the new element; destroying asks the user first when the request says so.
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class SemanticEditPolicy extends AbstractEditPolicy {

	public Command getCommand(Request request) {
		if (request instanceof EditCommandRequestWrapper) {
			return getSemanticCommand(((EditCommandRequestWrapper) request).getEditCommandRequest());
		}
		if (request instanceof ReconnectRequest) {
			if (RequestConstants.REQ_RECONNECT_SOURCE.equals(request.getType())) {
				return getReorientRelationshipSourceCommand((ReconnectRequest) request);
			}
			if (RequestConstants.REQ_RECONNECT_TARGET.equals(request.getType())) {
				return getReorientRelationshipTargetCommand((ReconnectRequest) request);
			}
		}
		return null;
	}

	/** The command of the element type of the request's context (the request completed for the host); null if none. */
	protected Command getSemanticCommand(IEditCommandRequest request) {
		request = completeRequest(request);
		Object context = request.getEditHelperContext();
		IElementType type = context instanceof IElementType ? (IElementType) context
				: context instanceof EObject ? ElementTypeRegistry.getInstance().getElementType((EObject) context) : null;
		ICommand command = type == null ? null : type.getEditCommand(request);
		if (command == null && request instanceof CreateElementRequest && ((CreateElementRequest) request).getElementType() != null) {
			command = ((CreateElementRequest) request).getElementType().getEditCommand(request);
		}
		if (command == null) {
			return null;
		}
		if (request instanceof DestroyRequest && !shouldProceed((DestroyRequest) request)) {
			return null;
		}
		return new ICommandProxy(command);
	}

	/** Whether to go on destroying: yes, unless the request asks for a confirmation the user refuses. */
	protected boolean shouldProceed(DestroyRequest request) {
		if (!request.isConfirmationRequired()) {
			return true;
		}
		Display display = Display.getCurrent();
		return display != null && MessageDialog.openQuestion(display.getActiveShell(), "Delete from Model", //$NON-NLS-1$
				"Delete the selected elements from the model?"); //$NON-NLS-1$
	}

	/** The command that moves the source of a relationship; none by default. */
	protected Command getReorientRelationshipSourceCommand(ReconnectRequest request) {
		return null;
	}

	/** The command that moves the target of a relationship; none by default. */
	protected Command getReorientRelationshipTargetCommand(ReconnectRequest request) {
		return null;
	}

	/**
	 * The request made complete for the host: a request to destroy, naming no element (one request sent to all
	 * the selected edit parts), becomes one to destroy the host's element; other requests are complete.
	 */
	protected IEditCommandRequest completeRequest(IEditCommandRequest request) {
		if (request instanceof DestroyElementRequest && ((DestroyElementRequest) request).getElementToDestroy() == null
				&& getHost().getModel() instanceof View && ((View) getHost().getModel()).getElement() != null) {
			return new DestroyElementRequest(request.getEditingDomain(), ((View) getHost().getModel()).getElement(),
					((DestroyElementRequest) request).isConfirmationRequired());
		}
		return request;
	}
}
