/*
 * Contributes the set table integrity command action to the object list manage menu and enables it
 * only when exactly one element is selected. fillContextMenu stores the context's selection in the
 * inherited field before calling isEnabled, which reads that field.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * 
 *         Action provider to handle set table integrity command.
 * 
 */
public class LUWSetTableIntegrityCommandActionProvider  extends AbstractGenericCommandsUtilitiesActionProvider {

	@Override
	protected ImageDescriptor getActionImage() {
		return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/set_integrity.gif");
	}

	@Override
	protected String getActionText() {
		return IAManager.SET_TABLE_INTEGRITY_ACTION_NAME;
	}

	@Override
	protected String getCommandID() {
		return "com.ibm.datatools.adm.expertassistant.db2.luw.SetTableIntegrity";

	}

	@Override
	protected boolean isEnabled() {

		// Exactly one element gives true; an empty selection or two or more elements give false.
		// For example, two selected elements leave the action disabled.
		if (selection.size() == 1) {
			return true;
		} else {
			return false;
		}
	}

 
	/*
	 * ---------------------------------------------------------------------------------------------- 
	 * public methods
	 * ----------------------------------------------------------------------------------------------
	 */

	public void fillContextMenu(IMenuManager menuManager) {

		// This must come before the isEnabled call below, which reads this field.
		selection = (IStructuredSelection) getContext().getSelection();
		action.selectionChanged(selection);

		String label = getActionText();

		action.setText(label);
		action.setToolTipText(label);
		action.setEnabled(isEnabled());

		IMenuManager submenu = menuManager.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.objectlist.menu.manage");
		// Without a menu at this path nothing is inserted, though the action state has already
		// been refreshed.
		if (submenu == null) {
			return;
		}

		// The action is inserted before slot1.
		submenu.insertBefore("slot1", action);
	}

}
