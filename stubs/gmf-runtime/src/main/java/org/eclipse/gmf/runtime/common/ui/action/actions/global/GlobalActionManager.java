// Stand-in for org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalActionManager of the graphical
// modelling runtime (not served): makes a part's handlers of global actions; undo and redo act on the
// platform's operation history in the part's undo context (the part's adapter to IUndoContext, else the
// workbench's).
package org.eclipse.gmf.runtime.common.ui.action.actions.global;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.operations.RedoActionHandler;
import org.eclipse.ui.operations.UndoActionHandler;

public final class GlobalActionManager {

	private static final GlobalActionManager INSTANCE = new GlobalActionManager();

	private GlobalActionManager() {
	}

	public static GlobalActionManager getInstance() {
		return INSTANCE;
	}

	/** The handler of the global action for the part; null for an action it has none for. */
	public IAction createActionHandler(IWorkbenchPart part, String actionId) {
		IUndoContext context = part.getAdapter(IUndoContext.class);
		if (context == null) {
			context = PlatformUI.getWorkbench().getOperationSupport().getUndoContext();
		}
		if (GlobalActionId.UNDO.equals(actionId)) {
			return new UndoActionHandler(part.getSite(), context);
		}
		if (GlobalActionId.REDO.equals(actionId)) {
			return new RedoActionHandler(part.getSite(), context);
		}
		return null;
	}
}
