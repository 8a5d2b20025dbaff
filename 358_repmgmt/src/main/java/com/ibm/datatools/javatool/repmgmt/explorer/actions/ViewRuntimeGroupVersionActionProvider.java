package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * Action provider to view data or contents of the runtime group version.
 * 
 */
public class ViewRuntimeGroupVersionActionProvider extends
		CommonActionProvider {

	/**
	 * A single static action shared by every provider instance and every menu.
	 */
	private static final AbstractNavigatorViewAction action = new ViewRuntimeGroupVersionAction();

	protected AbstractNavigatorViewAction getAction() {
		return action;
	}

	/**
	 * Fill the context menu with the view runtime group version action
	 */
	public void fillContextMenu(IMenuManager menu) {
		// The selection is pushed into the action before the menu is shown, so enablement matches
		// what was right-clicked.
		getAction().selectionChanged(getContext().getSelection());
		menu.insertAfter("slot2", action); //$NON-NLS-1$
	}
}
