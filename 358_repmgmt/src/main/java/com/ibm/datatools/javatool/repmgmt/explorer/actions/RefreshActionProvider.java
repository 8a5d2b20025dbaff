package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * ActionProvider to support the RefreshAction entry in the context menu.
 */
public class RefreshActionProvider extends CommonActionProvider {

	/**
	 * One static action is shared by every provider instance, so the selection pushed in
	 * fillContextMenu is the only state it holds.
	 */
	private static final AbstractNavigatorViewAction action = new RefreshAction();
	
	/**
	 * Return the action.
	 * @return
	 */
	protected AbstractNavigatorViewAction getAction() {
		return action;
	}
	
	/**
	 * Fill the context menu with action entries.
	 * @param menu 
	 */
	public void fillContextMenu(IMenuManager menu) {
		// set the selection in the action
		getAction().selectionChanged(getContext().getSelection());
		
		// The selection is pushed into the action before it is added, so its state matches the
		// menu being shown.
		menu.insertAfter("slot3", action); //$NON-NLS-1$
		
	}
}
