// Stand-in for org.eclipse.gmf.runtime.common.ui.action.global.GlobalAction of the graphical modelling
// runtime (not served): an action a workbench part hands to the action bars as the handler of one
// global action (undo, redo ...), named by its global action id.
package org.eclipse.gmf.runtime.common.ui.action.global;

import org.eclipse.gmf.runtime.common.ui.action.AbstractActionHandler;
import org.eclipse.ui.IWorkbenchPart;

public abstract class GlobalAction extends AbstractActionHandler {

	protected GlobalAction(IWorkbenchPart part) {
		super(part);
	}

	/** The id of the global action this action handles. */
	public abstract String getActionId();
}
