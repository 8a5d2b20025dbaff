/*
 * Marked deprecated. It appends the shared RunProfilingRoutineAction to the "group.open" group on
 * every menu fill, after giving it the viewer and the current selection. No server or driver check
 * is made.
 */
package com.ibm.datatools.server.routines.actions.providers;

import com.ibm.datatools.server.routines.actions.RunProfilingRoutineAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractActionProvider;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;

@Deprecated
public class RunRoutineProfilingActionProvider extends AbstractActionProvider {
	/**
	 * Static, so a single action instance is shared by every instance of this provider.
	 */
	private static final AbstractAction action = new RunProfilingRoutineAction();

	protected AbstractAction getAction() {
		return action;
	}

	public void fillContextMenu(IMenuManager menu) {
		getAction().setCommonViewer(viewer);
		getAction().selectionChanged(
				new SelectionChangedEvent(selectionProvider,
						getContext().getSelection()));
		// Added whatever the selection is; the action's own selection handling is the only filter.
		menu.appendToGroup("group.open", action);
	}
}
