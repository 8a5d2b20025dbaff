// Stand-in for org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction of the graphical modelling runtime
// (not served): an action on the selected edit parts of the active diagram part. Its command is the target
// request sent to each selected edit part (GEF 3.2); it is enabled while that command can run, and runs it on
// the diagram's command stack.
package org.eclipse.gmf.runtime.diagram.ui.actions;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.ui.action.AbstractActionHandler;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramCommandStack;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;

public abstract class DiagramAction extends AbstractActionHandler {

	private Request targetRequest;

	public DiagramAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage);
	}

	public DiagramAction(IWorkbenchPart workbenchPart) {
		super(workbenchPart);
	}

	/** The request sent to the selected edit parts. */
	protected abstract Request createTargetRequest();

	protected Request getTargetRequest() {
		if (targetRequest == null) {
			targetRequest = createTargetRequest();
		}
		return targetRequest;
	}

	protected void clearTargetRequest() {
		targetRequest = null;
	}

	/** Brings the target request up to date before the command is asked for. */
	protected void updateTargetRequest() {
	}

	/** The part the action works on: its own part, else the page's active part. */
	protected IWorkbenchPart getWorkbenchPart() {
		IWorkbenchPart part = super.getWorkbenchPart();
		if (part == null && getWorkbenchPage() != null) {
			part = getWorkbenchPage().getActivePart();
		}
		return part;
	}

	protected IDiagramWorkbenchPart getDiagramWorkbenchPart() {
		IWorkbenchPart part = getWorkbenchPart();
		return part instanceof IDiagramWorkbenchPart ? (IDiagramWorkbenchPart) part : null;
	}

	protected DiagramEditPart getDiagramEditPart() {
		IDiagramWorkbenchPart part = getDiagramWorkbenchPart();
		return part == null ? null : part.getDiagramEditPart();
	}

	protected IDiagramGraphicalViewer getDiagramGraphicalViewer() {
		IDiagramWorkbenchPart part = getDiagramWorkbenchPart();
		return part == null ? null : part.getDiagramGraphicalViewer();
	}

	/** Where the mouse is on the diagram viewer's control (0,0 without a viewer). */
	protected org.eclipse.draw2d.geometry.Point getMouseLocation() {
		IDiagramGraphicalViewer viewer = getDiagramGraphicalViewer();
		if (viewer == null || viewer.getControl() == null) {
			return new org.eclipse.draw2d.geometry.Point(0, 0);
		}
		org.eclipse.swt.graphics.Point p = viewer.getControl().toControl(viewer.getControl().getDisplay().getCursorLocation());
		return new org.eclipse.draw2d.geometry.Point(p.x, p.y);
	}

	protected IStructuredSelection getStructuredSelection() {
		IWorkbenchPart part = getWorkbenchPart();
		ISelection selection = null;
		if (part != null && part.getSite() != null && part.getSite().getSelectionProvider() != null) {
			selection = part.getSite().getSelectionProvider().getSelection();
		} else if (getWorkbenchPage() != null) {
			selection = getWorkbenchPage().getSelection();
		}
		return selection instanceof IStructuredSelection ? (IStructuredSelection) selection : StructuredSelection.EMPTY;
	}

	/** The selected edit parts. */
	protected List getSelectedObjects() {
		IStructuredSelection selection = getStructuredSelection();
		return selection.isEmpty() ? Collections.EMPTY_LIST : selection.toList();
	}

	/** The commands of the selected edit parts for the target request, as one command. */
	protected Command getCommand() {
		Request request = getTargetRequest();
		if (request == null) {
			return UnexecutableCommand.INSTANCE;
		}
		CompoundCommand command = new CompoundCommand(getText());
		for (Iterator it = getSelectedObjects().iterator(); it.hasNext();) {
			Object selected = it.next();
			if (selected instanceof EditPart) {
				Command each = ((EditPart) selected).getCommand(request);
				if (each != null) {
					command.add(each);
				}
			}
		}
		return command.isEmpty() ? UnexecutableCommand.INSTANCE : command.unwrap();
	}

	protected boolean calculateEnabled() {
		updateTargetRequest();
		Command command = getCommand();
		return command != null && command.canExecute();
	}

	public void refresh() {
		setEnabled(calculateEnabled());
	}

	/** Runs the command on the diagram's command stack, or by itself where there is none. */
	protected void execute(Command command, IProgressMonitor progressMonitor) {
		if (command == null || !command.canExecute()) {
			return;
		}
		DiagramEditPart diagram = getDiagramEditPart();
		DiagramCommandStack stack = diagram == null || diagram.getDiagramEditDomain() == null ? null
				: diagram.getDiagramEditDomain().getDiagramCommandStack();
		if (stack != null) {
			stack.execute(command, progressMonitor);
		} else {
			command.execute();
		}
	}

	protected void doRun(IProgressMonitor progressMonitor) {
		updateTargetRequest();
		execute(getCommand(), progressMonitor);
	}
}
