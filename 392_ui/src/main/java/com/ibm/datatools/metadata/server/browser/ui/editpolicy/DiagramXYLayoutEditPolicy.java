/*
 * Supplies the diagram's commands for creating nodes and moving existing ones in an XY layout.
 * Creation is handled only for Node requests, parented to the host's Diagram model. For moves, GEF
 * calls the three-argument constraint hook, which stores the request in a field and passes it to
 * the superclass; the superclass then calls the two-argument hook, which reads that field to build
 * a SetConstraintCommand. Add and delete-dependant requests get no command.
 */
package com.ibm.datatools.metadata.server.browser.ui.editpolicy;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.ui.commands.CreateNodeCommand;
import com.ibm.datatools.metadata.server.browser.ui.commands.SetConstraintCommand;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

/**
 * XY layout edit policy for the diagram.
 */
public class DiagramXYLayoutEditPolicy extends XYLayoutEditPolicy {
	/**
	 * Null until the first constraint change, after which it holds the latest move or resize
	 * request.
	 */
	ChangeBoundsRequest _cmdRequest = null;
	EditPart _editPart = null;

	public DiagramXYLayoutEditPolicy(EditPart editPart) {
		_editPart = editPart;
	}

	protected Command createAddCommand(EditPart child, Object constraint) {
		return null;
	}

	protected Command getCreateCommand(CreateRequest request) {
		Command command = null;
		// Exact class comparison, so a Node subclass or any other type gets a null command, which
		// GEF treats as not executable.
		if (request.getNewObjectType() == Node.class) {
			CreateNodeCommand create = new CreateNodeCommand();
			create.setNode((Node) request.getNewObject());
			create.setParent((Diagram) getHost().getModel());
			create.setLocation(request.getLocation());
			create.setLabel("create a node"); //$NON-NLS-1$
			command = create;
		}
		return command;
	}

	protected Command getDeleteDependantCommand(Request request) {
		return null;
	}

	protected EditPolicy createChildEditPolicy(EditPart child) {
		NonResizableEditPolicy childEditPolicy = new NonResizableEditPolicy();
		return childEditPolicy;
	}

	protected Dimension getMinimumSizeFor(GraphicalEditPart child) {
		// Taken from the child's content pane, not its whole figure.
		return child.getContentPane().getMinimumSize();
	}

	// Remembers the request so the two-argument variant can pass it on
	protected Command createChangeConstraintCommand(
			ChangeBoundsRequest request, EditPart child, Object constraint) {
		_cmdRequest = request;
		return super.createChangeConstraintCommand(request, child, constraint);
	}

	protected Command createChangeConstraintCommand(EditPart child,
			Object constraint) {
		SetConstraintCommand constraintCommand = new SetConstraintCommand(
				_editPart, _cmdRequest);
		constraintCommand.setPart((Node) child.getModel());
		// Assumes the layout supplies a Rectangle constraint; any other type fails the cast.
		constraintCommand.setLocation((Rectangle) constraint);
		return constraintCommand;
	}

}
