/*
 * Adds a drop action to a data explorer context menu. Each time the menu is filled, the shared
 * action is bound to this provider's viewer, updated with the current selection, and inserted
 * after the reorganize group.
 */
package com.ibm.datatools.server.routines.plsql.actions.providers;

import com.ibm.datatools.server.routines.actions.DropRoutineAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractActionProvider;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class DropPLSQLPackageActionProvider extends AbstractActionProvider {
	/**
	 * One static instance is shared by every provider of this class, so fillContextMenu resets its
	 * viewer and selection before each use.
	 */
	private static final AbstractAction action = new DropRoutineAction();

	protected AbstractAction getAction() {
		return action;
	}

	public void fillContextMenu(IMenuManager menu) {
		getAction().setCommonViewer(viewer);
		getAction().selectionChanged(new SelectionChangedEvent(
				selectionProvider, getContext().getSelection()));	
		// Inserted by group id, so the menu must already contain "group.reorganize".
		menu.insertAfter("group.reorganize", action);		
	}

}
