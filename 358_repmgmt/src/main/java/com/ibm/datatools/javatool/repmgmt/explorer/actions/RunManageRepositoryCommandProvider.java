package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * ActionProvider to support the RunManageRepositoryCommand action.
 */
public class RunManageRepositoryCommandProvider extends CommonActionProvider {

	private static final AbstractNavigatorViewAction action = new RunManageRepositoryCommandAction();
	
	/**
	 * Return the action.
	 * @return RunManageRepositoryCommandAction
	 */
	protected AbstractNavigatorViewAction getAction() {
		return action;
	}
	
	/**
	 * Fill the context menu with action entries.
	 * @param menu IMenuManager
	 */
	public void fillContextMenu(IMenuManager menu) {
		// set the selection in the action
		getAction().selectionChanged(getContext().getSelection());
		
		menu.insertAfter("slot2", action); //$NON-NLS-1$
		
	}	
	
}
