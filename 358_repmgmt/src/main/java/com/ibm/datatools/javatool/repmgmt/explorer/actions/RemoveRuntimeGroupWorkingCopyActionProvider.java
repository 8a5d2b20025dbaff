package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * ActionProvider to support the RemoveRuntimeGroupWorkingCopy entry in the context menu.
 */
public class RemoveRuntimeGroupWorkingCopyActionProvider extends CommonActionProvider {

	/**
	 * Static, so a single action instance is shared across all navigator contexts.
	 */
	private static final AbstractNavigatorViewAction action = new RemoveRuntimeGroupWorkingCopyAction();
	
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
		
		// Placed after the "slot2" group marker; the menu must define that group.
		menu.insertAfter("slot2", action); //$NON-NLS-1$
		
	}
		
}
