// Stand-in for org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalUndoAction of the graphical
// modelling runtime (not served): undos the last operation of the part's undo context (the part's
// IUndoContext adapter, else the workbench's) through the operation history.
package org.eclipse.gmf.runtime.common.ui.action.actions.global;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.ui.action.global.GlobalAction;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class GlobalUndoAction extends GlobalAction {

	public GlobalUndoAction(IWorkbenchPart part) {
		super(part);
		setId(getActionId());
		// The text stays "&Undo" here, whereas the library's undo action puts the label of the
		// operation to be undone into its text.
		setText("&Undo"); //$NON-NLS-1$
	}

	public String getActionId() {
		return ActionFactory.UNDO.getId();
	}

	protected IUndoContext getUndoContext() {
		IWorkbenchPart part = getWorkbenchPart();
		IUndoContext context = part == null ? null : (IUndoContext) part.getAdapter(IUndoContext.class);
		if (context == null) {
			context = PlatformUI.getWorkbench().getOperationSupport().getUndoContext();
		}
		return context;
	}

	public boolean isEnabled() {
		return OperationHistoryFactory.getOperationHistory().canUndo(getUndoContext());
	}

	protected void doRun(IProgressMonitor progressMonitor) {
		IOperationHistory history = OperationHistoryFactory.getOperationHistory();
		try {
			history.undo(getUndoContext(), progressMonitor, null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}
	}
}
