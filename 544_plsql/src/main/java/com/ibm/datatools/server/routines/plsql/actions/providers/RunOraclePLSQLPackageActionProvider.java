/*
 * Adds an action that runs an Oracle PL/SQL package to a context menu. Each time the menu is
 * filled, the shared action is bound to this provider's viewer, given the current selection, and
 * appended to the open group.
 */
package com.ibm.datatools.server.routines.plsql.actions.providers;

import com.ibm.datatools.server.routines.plsql.actions.RunOraclePLSQLPackageAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractActionProvider;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class RunOraclePLSQLPackageActionProvider extends AbstractActionProvider {
	/**
	 * Static, so every provider instance hands out the same action object; each menu fill rebinds
	 * its viewer and selection.
	 */
	protected static final AbstractAction action = new RunOraclePLSQLPackageAction();
	
	@Override
	protected AbstractAction getAction() {
		
		return action;
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		getAction().setCommonViewer(viewer);
		getAction().selectionChanged(new SelectionChangedEvent(
				selectionProvider, getContext().getSelection()));	
		// The action lands in the menu's "group.open" section.
		menu.appendToGroup("group.open", action);		
	}

}
