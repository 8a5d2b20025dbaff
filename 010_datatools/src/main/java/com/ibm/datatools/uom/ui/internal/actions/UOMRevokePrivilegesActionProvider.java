package com.ibm.datatools.uom.ui.internal.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * This action provider provides an action enabler for "Revoke privileges" in the popup menu.
 * 
 * @see com.ibm.datatools.uom.ui.internal.actions.UOMRevokePrivilegesAction
 * 
 */
public class UOMRevokePrivilegesActionProvider extends DropDBObjectActionProvider {
	/**
	 * Returns "Revoke priviliges" action for the given selection.
	 * @param selection structured selection
	 * @return Revoke privileges action if the given selection is a structured selection.
	 * Otherwise, it returns null.
	 */
	public Action getAction(ISelection selection) {
		UOMRevokePrivilegesAction action = null;
		if(selection != null && selection instanceof IStructuredSelection) {
			action = new UOMRevokePrivilegesAction();
		}
		return action;
	}

}
