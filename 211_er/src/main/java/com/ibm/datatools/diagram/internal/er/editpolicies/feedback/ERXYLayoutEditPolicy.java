package com.ibm.datatools.diagram.internal.er.editpolicies.feedback;

import com.ibm.datatools.diagram.internal.er.commands.ERSetBoundsCommand;
import com.ibm.datatools.diagram.internal.er.commands.ERSetConnectionBendpointsCommand;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERTableEditPart;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;

/**
 * Overrides the XYLayoutEditPolicy to provide ER specific bounds and
 * connection bendpoint commands.
 */
public class ERXYLayoutEditPolicy extends XYLayoutEditPolicy {

	/**
	 * Returns the child's incoming connections whose source is another part in the same moved set,
	 * or null when there are none. Self-connections are excluded.
	 */
	private List getFixedConnections(IGraphicalEditPart child, List allEditParts){
		List connections = new LinkedList(child.getTargetConnections());
		List fixedConnections = new LinkedList();
		Iterator iterator = connections.iterator();
		while (iterator.hasNext()) {
			ConnectionEditPart connection = (ConnectionEditPart) iterator
			.next();
			EditPart source = connection.getSource();
			if((!child.equals(source)) && allEditParts.contains(source)){
				fixedConnections.add(connection);
			}
		}
		
		if ( fixedConnections.isEmpty() )
			return null;
		else
			return fixedConnections;

	}

	@SuppressWarnings("unchecked")
	protected Command getAddCommand(Request generic) {
		ChangeBoundsRequest request = (ChangeBoundsRequest) generic;
		List editParts = request.getEditParts();
		CompoundCommand command = new CompoundCommand();
		command.setDebugLabel("Add in ConstrainedLayoutEditPolicy");//$NON-NLS-1$

		// Each child's bounds go to absolute coordinates, are transformed by the request, then
		// become relative to the layout container minus its origin.
		for (int i = 0; i < editParts.size(); i++) {
			GraphicalEditPart childPart = (GraphicalEditPart) editParts.get(i);

			Rectangle r = childPart.getFigure().getBounds().getCopy();
			// convert r to absolute from the original source relative
			childPart.getFigure().translateToAbsolute(r);

			// Modify the original bounds using the request
			r = request.getTransformedRectangle(r);

			getLayoutContainer().translateToRelative(r);
			getLayoutContainer().translateFromParent(r);
			r.translate(getLayoutOrigin().getNegated());

			Object constraint = getConstraintFor(r);

			command.add(createAddCommand(childPart, editParts,
					translateToModelConstraint(constraint)));
		}
		
		
		// Bendpoint commands are appended after every bounds command, so in the compound command
		// they run after all parts have moved.
		for (int i = 0; i < editParts.size(); i++) {
			GraphicalEditPart childPart = (GraphicalEditPart) editParts.get(i);
			if(childPart instanceof ERTableEditPart){
				ERTableEditPart tablePart = (ERTableEditPart) childPart;
				command.add(new ICommandProxy(
						new ERSetConnectionBendpointsCommand(tablePart.getEditingDomain(),
								DiagramUIMessages.SetLocationCommand_Label_Resize, childPart,
								getFixedConnections((IGraphicalEditPart)childPart,editParts))));

			}
		}
			
		// With no commands, unwrap gives an unexecutable command; with exactly one, it returns
		// that command itself.
		return command.unwrap();
	}

	/**
	 * Returns a command that moves an added child shape
	 * 
	 * @param child
	 *                  The child being added
	 * @param editParts
	 *                  the set of parts that are being added
	 * @param constraint
	 *                  the model constraint
	 * @return The command to set the child's location, or null if the child
	 *         is not a shape or the constraint is not a Rectangle
	 */
	protected Command createAddCommand(EditPart child, List editParts,
			Object constraint) {
		// Only the new top-left location is passed, so the size is left unchanged. Non-shape
		// children and non-Rectangle constraints give null, which the compound command ignores.
		if (child instanceof ShapeEditPart && constraint instanceof Rectangle) {
			Rectangle rect = (Rectangle) constraint;
			ICommand boundsCommand = new ERSetBoundsCommand(((ShapeEditPart)child).getEditingDomain(),DiagramUIMessages.SetLocationCommand_Label_Resize,
					child, getFixedConnections((IGraphicalEditPart)child, editParts), rect.getTopLeft());
			return new ICommandProxy(boundsCommand);
		}
		return null;
	}

	/**
	 * Treats the passed constraint as a Rectangle and returns a command that
	 * sets it as the new bounds of the child.
	 * 
	 * @param child
	 *                  EditPart being moved
	 * @param constraint
	 *                  Passed Rectangle
	 */
	protected Command createChangeConstraintCommand(EditPart child,
			Object constraint) {

		// The constraint is cast to Rectangle without a check. The host's editing domain is used
		// here, while createAddCommand uses the child's.
		Rectangle newBounds = (Rectangle) constraint;
		TransactionalEditingDomain editingDomain = ((IGraphicalEditPart)getHost()).getEditingDomain();
		ICommand boundsCommand = new ERSetBoundsCommand(editingDomain, DiagramUIMessages.SetLocationCommand_Label_Resize,
				child, newBounds, true);
		return new ICommandProxy(boundsCommand);
	}

}
