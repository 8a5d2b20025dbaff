/*
 * Adds the add-SQL-to-runtime-group action to the context menu after "slot2", first passing the
 * current navigator selection to the action.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

public class AddSQLtoRuntimeGroupActionProvider extends CommonActionProvider {
	/**
	 * Static, so one action instance is shared across all providers of this class.
	 */
	private static final AbstractNavigatorViewAction action = new AddSQLtoRuntimeGroupAction();

	protected AbstractNavigatorViewAction getAction() {
		return action;
	}

	public void fillContextMenu(IMenuManager menu) {
		getAction().selectionChanged(getContext().getSelection());
		menu.insertAfter("slot2", action); //$NON-NLS-1$
	}
}
