package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.RevokePrivilegesAction;

import org.eclipse.jface.action.IMenuManager;

/**
 * Contributes the revoke privileges action to the context menu.
 */

public class RevokePrivilegesActionProvider extends DBDropProvider {
	/**
	 * This is a separate constant from the private one in DBDropProvider, with the same value.
	 */
	private static final String DROP_GROUP = "group.reorganize"; //$NON-NLS-1$

	 private RevokePrivilegesAction dropUserGroupAction = new RevokePrivilegesAction();

	/** 
	 * fillContextMenu(IMenuManager) -> void If the action is available for the selection, show it in the menu, otherwise,
	 * remove it from the menu
	 */
	public void fillContextMenu(IMenuManager aMenu) {
		if (getContext() != null) {	
			dropUserGroupAction.selectionChanged(null, getContext()
					.getSelection());	
			aMenu.appendToGroup(DROP_GROUP, dropUserGroupAction);
		}
	}
	
	
}
