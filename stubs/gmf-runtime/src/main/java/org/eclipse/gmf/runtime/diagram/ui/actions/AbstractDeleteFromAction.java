// Stand-in for org.eclipse.gmf.runtime.diagram.ui.actions.AbstractDeleteFromAction of the graphical modelling
// runtime (not served): the base of the delete actions of a diagram: its request asks the selected shapes and
// connections (not the diagram itself) to destroy their elements; its command is what those edit parts answer
// to that request, as one command (runnable only where every one of them answers), run on the diagram's command
// stack.
package org.eclipse.gmf.runtime.diagram.ui.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;

public abstract class AbstractDeleteFromAction extends DiagramAction {

	public AbstractDeleteFromAction(IWorkbenchPart part) {
		super(part);
	}

	public AbstractDeleteFromAction(IWorkbenchPage page) {
		super(page);
	}

	protected boolean isSelectionListener() {
		return true;
	}

	/** The request to destroy the selected elements (without asking for confirmation). */
	protected Request createTargetRequest() {
		return new EditCommandRequestWrapper(new DestroyElementRequest(getEditingDomain(), false));
	}

	/** The request is made again with the editing domain of the diagram shown now. */
	protected void updateTargetRequest() {
		clearTargetRequest();
	}

	/** The editing domain of the diagram the action works on. */
	protected TransactionalEditingDomain getEditingDomain() {
		DiagramEditPart diagram = getDiagramEditPart();
		return diagram == null ? null : diagram.getEditingDomain();
	}

	/** The selected shapes and connections: the diagram itself is not deleted. */
	protected List getOperationSet() {
		List set = new ArrayList();
		for (Iterator it = getSelectedObjects().iterator(); it.hasNext();) {
			Object part = it.next();
			if (part instanceof IGraphicalEditPart && !(part instanceof DiagramEditPart)) {
				set.add(part);
			}
		}
		return set;
	}

	protected Command getCommand() {
		return getCommand(getTargetRequest());
	}

	/** The commands of the operation set for the request, as one; unexecutable where a part gives none. */
	protected Command getCommand(Request request) {
		CompoundCommand command = new CompoundCommand(getText());
		for (Iterator it = getOperationSet().iterator(); it.hasNext();) {
			Command each = ((EditPart) it.next()).getCommand(request);
			if (each == null) {
				return UnexecutableCommand.INSTANCE;
			}
			command.add(each);
		}
		return command.isEmpty() ? UnexecutableCommand.INSTANCE : command;
	}
}
