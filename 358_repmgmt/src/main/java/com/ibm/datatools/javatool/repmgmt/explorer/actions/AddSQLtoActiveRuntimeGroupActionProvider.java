/*
 * Adds the add-SQL-to-active-runtime-group action to the context menu after "slot2", updating the
 * action with the current navigator selection each time the menu is filled.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

public class AddSQLtoActiveRuntimeGroupActionProvider extends CommonActionProvider {
	/**
	 * Static, so every provider instance shares and updates one action object.
	 */
	private static final AbstractNavigatorViewAction action = new AddSQLtoActiveRuntimeGroupAction();

	protected AbstractNavigatorViewAction getAction() {
		return action;
	}

	public void fillContextMenu(IMenuManager menu) {
		getAction().selectionChanged(getContext().getSelection());
		menu.insertAfter("slot2", action); //$NON-NLS-1$
	}
}
