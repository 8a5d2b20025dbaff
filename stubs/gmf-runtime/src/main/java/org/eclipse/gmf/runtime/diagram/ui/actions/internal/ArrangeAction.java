// Stand-in for org.eclipse.gmf.runtime.diagram.ui.actions.internal.ArrangeAction of the graphical modelling
// runtime (not served): arranges the selected shapes (or all of the diagram's) through an ArrangeRequest of
// the action's id sent to their container, whose container edit policy lays them out.
package org.eclipse.gmf.runtime.diagram.ui.actions.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest;
import org.eclipse.ui.IWorkbenchPage;

public class ArrangeAction extends DiagramAction {

	private final boolean selectionOnly;

	public ArrangeAction(IWorkbenchPage workbenchPage, boolean selectionOnly) {
		super(workbenchPage);
		this.selectionOnly = selectionOnly;
	}

	protected boolean isSelectionListener() {
		return true;
	}

	/** The request's type is the action's id, which the container's policy reads. */
	protected Request createTargetRequest() {
		return new ArrangeRequest(getId());
	}

	protected void updateTargetRequest() {
		clearTargetRequest();
		((ArrangeRequest) getTargetRequest()).setPartsToArrange(getOperationSet());
	}

	protected List getOperationSet() {
		return createOperationSet();
	}

	/** The selected shapes, or all the diagram's children where the action arranges the whole diagram. */
	protected List createOperationSet() {
		List set = new ArrayList();
		if (selectionOnly) {
			for (Iterator it = getSelectedObjects().iterator(); it.hasNext();) {
				Object part = it.next();
				if (part instanceof IGraphicalEditPart && !(part instanceof DiagramEditPart)) {
					set.add(part);
				}
			}
		} else if (getDiagramEditPart() != null) {
			set.addAll(getDiagramEditPart().getChildren());
		}
		return set;
	}

	/** The command of the parent of the parts to arrange. */
	protected Command getCommand() {
		List set = getOperationSet();
		if (set.isEmpty()) {
			return UnexecutableCommand.INSTANCE;
		}
		EditPart parent = ((EditPart) set.get(0)).getParent();
		Command command = parent == null ? null : parent.getCommand(getTargetRequest());
		return command == null ? UnexecutableCommand.INSTANCE : command;
	}

	/** An action that arranges all shapes of the active diagram of the page. */
	public static ArrangeAction createArrangeAllAction(IWorkbenchPage workbenchPage) {
		ArrangeAction action = new ArrangeAction(workbenchPage, false);
		action.setId("arrangeAllAction"); //$NON-NLS-1$
		action.setText("Arrange All"); //$NON-NLS-1$
		return action;
	}

	/** An action that arranges the selected shapes of the active diagram of the page. */
	public static ArrangeAction createArrangeSelectionAction(IWorkbenchPage workbenchPage) {
		ArrangeAction action = new ArrangeAction(workbenchPage, true);
		action.setId("arrangeSelectionAction"); //$NON-NLS-1$
		action.setText("Arrange Selected"); //$NON-NLS-1$
		return action;
	}

	/** Gets the action ready to run on the current selection; whether it can run. */
	public boolean setup() {
		refresh();
		return isEnabled();
	}
}
