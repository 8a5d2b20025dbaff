// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.GraphicalNodeEditPolicy of the graphical modelling
// runtime (not served): the node policy (served GEF 3.2's) of a shape that connections of relationships start and
// end at. A CreateConnectionViewAndElementRequest starts on the source where its semantic edit policy gives a
// command for the relationship from the source's element, and completes on the target with the command of the
// target's semantic edit policy making the relationship between both elements, then the connection view of the
// relationship made between their views. A relationship command that makes no element (it refused the ends)
// leaves no connection, and its undo and redo do nothing.
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewAndElementRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.notation.View;

public class GraphicalNodeEditPolicy extends org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy {

	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		if (!(request instanceof CreateConnectionViewAndElementRequest)) {
			return null;
		}
		CreateRelationshipRequest relationship = relationshipRequest((CreateConnectionViewAndElementRequest) request);
		relationship.setSource(((IGraphicalEditPart) getHost()).resolveSemanticElement());
		relationship.setTarget(null);
		Command start = getHost().getCommand(new EditCommandRequestWrapper(relationship, request.getExtendedData()));
		if (start == null || !start.canExecute()) {
			return null;
		}
		request.setStartCommand(start);
		return start;
	}

	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		if (!(request instanceof CreateConnectionViewAndElementRequest) || request.getStartCommand() == null) {
			return null;
		}
		CreateConnectionViewAndElementRequest connection = (CreateConnectionViewAndElementRequest) request;
		CreateRelationshipRequest relationship = relationshipRequest(connection);
		EditPart source = request.getSourceEditPart();
		relationship.setSource(((IGraphicalEditPart) source).resolveSemanticElement());
		relationship.setTarget(((IGraphicalEditPart) getHost()).resolveSemanticElement());
		Command semantic = getHost().getCommand(new EditCommandRequestWrapper(relationship, request.getExtendedData()));
		if (semantic == null || !semantic.canExecute()) {
			return null;
		}
		Command view = CreateConnectionViewRequest.getCreateCommand(connection.getConnectionViewAndElementDescriptor(),
				new EObjectAdapter((View) source.getModel()), new EObjectAdapter((View) getHost().getModel()),
				(DiagramEditPart) getHost().getViewer().getContents());
		return new RelationshipAndConnectionCommand(relationship, semantic, view);
	}

	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		return null;
	}

	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		return null;
	}

	private static CreateRelationshipRequest relationshipRequest(CreateConnectionViewAndElementRequest request) {
		return (CreateRelationshipRequest) request.getConnectionViewAndElementDescriptor().getCreateElementRequestAdapter()
				.getAdapter(CreateRelationshipRequest.class);
	}

	/** Makes the relationship, records it in its request (the connection view is of it), then the connection view. */
	private static class RelationshipAndConnectionCommand extends Command {

		private final CreateRelationshipRequest request;

		private final Command semantic;

		private final Command view;

		private boolean made;

		RelationshipAndConnectionCommand(CreateRelationshipRequest request, Command semantic, Command view) {
			super(semantic.getLabel());
			this.request = request;
			this.semantic = semantic;
			this.view = view;
		}

		public void execute() {
			semantic.execute();
			CommandResult result = semantic instanceof ICommandProxy ? ((ICommandProxy) semantic).getICommand()
					.getCommandResult() : null;
			Object element = result == null ? null : result.getReturnValue();
			made = element instanceof EObject;
			if (made) {
				request.setNewElement((EObject) element);
				view.execute();
			}
		}

		public boolean canUndo() {
			return !made || semantic.canUndo() && view.canUndo();
		}

		public void undo() {
			if (made) {
				view.undo();
				semantic.undo();
			}
		}

		public void redo() {
			if (made) {
				semantic.redo();
				view.redo();
			}
		}
	}
}
