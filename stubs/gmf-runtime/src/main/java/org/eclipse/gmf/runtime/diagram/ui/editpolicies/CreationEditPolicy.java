// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy of the graphical
// modelling runtime (not served): answers a create request for views (CreateViewRequest) with the command
// making the views in the host's view; for a view-and-element request, first the command of the element
// type making the element in the host (a diagram, or the host's semantic element) through its semantic
// edit policy, then the view of the new element.
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.commands.CreateCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

public class CreationEditPolicy extends AbstractEditPolicy {

	public boolean understandsRequest(Request request) {
		return RequestConstants.REQ_CREATE.equals(request.getType()) && request instanceof CreateViewRequest;
	}

	public EditPart getTargetEditPart(Request request) {
		return understandsRequest(request) ? getHost() : null;
	}

	public Command getCommand(Request request) {
		if (!understandsRequest(request)) {
			return null;
		}
		if (request instanceof CreateViewAndElementRequest) {
			return getCreateElementAndViewCommand((CreateViewAndElementRequest) request);
		}
		return getCreateCommand((CreateViewRequest) request);
	}

	protected IGraphicalEditPart host() {
		return (IGraphicalEditPart) getHost();
	}

	/** The command making the element (by its type, in the host's element) and then its view. */
	protected Command getCreateElementAndViewCommand(CreateViewAndElementRequest request) {
		CreateElementRequest createElement = (CreateElementRequest) request.getViewAndElementDescriptor()
				.getCreateElementRequestAdapter().getAdapter(CreateElementRequest.class);
		if (createElement.getContainer() == null) {
			// a diagram's elements are made in the diagram (the element types' helpers find the model container
			// from it); another element's in its semantic element
			EObject container = host().getNotationView() instanceof org.eclipse.gmf.runtime.notation.Diagram
					? host().getNotationView() : host().resolveSemanticElement();
			createElement.setContainer(container);
		}
		Command semantic = getHost().getCommand(new EditCommandRequestWrapper(createElement));
		if (semantic == null || !semantic.canExecute()) {
			return null;
		}
		CompoundCommand command = new CompoundCommand();
		command.add(new SemanticCreateCommand(createElement, semantic));
		command.add(getCreateCommand(request));
		return command;
	}

	/** Runs the element type's command and records the element it made in the request (its view is made of it). */
	private static class SemanticCreateCommand extends Command {

		private final CreateElementRequest request;

		private final Command semantic;

		SemanticCreateCommand(CreateElementRequest request, Command semantic) {
			super(semantic.getLabel());
			this.request = request;
			this.semantic = semantic;
		}

		public boolean canExecute() {
			return semantic.canExecute();
		}

		public void execute() {
			semantic.execute();
			if (semantic instanceof ICommandProxy && ((ICommandProxy) semantic).getICommand().getCommandResult() != null) {
				Object made = ((ICommandProxy) semantic).getICommand().getCommandResult().getReturnValue();
				if (made instanceof EObject) {
					request.setNewElement((EObject) made);
				}
			}
		}

		public boolean canUndo() {
			return semantic.canUndo();
		}

		public void undo() {
			semantic.undo();
		}

		public void redo() {
			semantic.redo();
		}
	}

	/** The command making a view of each descriptor in the host's view. */
	protected Command getCreateCommand(CreateViewRequest request) {
		CompoundCommand command = new CompoundCommand();
		for (Iterator i = request.getViewDescriptors().iterator(); i.hasNext();) {
			CreateViewRequest.ViewDescriptor descriptor = (CreateViewRequest.ViewDescriptor) i.next();
			command.add(new ICommandProxy(new CreateCommand(host().getEditingDomain(), descriptor, host().getNotationView())));
		}
		return command.unwrap();
	}
}
