/*
 * Contributes the restore command action to a context menu. Three small overrides supply the
 * label, the icon and the command ID. fillContextMenu refreshes the inherited action from the
 * current selection and places it in the backup and restore submenu. Enablement comes from the
 * inherited isEnabled, since this class does not override it.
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
 *         Action provider to handle restore command.
 * 
 */
public class LUWRestoreCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

	
	/*
	 * ---------------------------------------------------------------------------------------------- 
	 * protected methods
	 * ----------------------------------------------------------------------------------------------
	 */

	@Override
	protected String getActionText() {
		return IAManager.RESTORE_DATABASE_ACTION_NAME;
	}

	@Override
	protected ImageDescriptor getActionImage() {
		return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/restore.gif");
	}

	@Override
	protected String getCommandID() {
		return "com.ibm.datatools.adm.expertassistant.db2.luw.Restore";
	}

	/*
	 * ---------------------------------------------------------------------------------------------- 
	 * public methods
	 * ----------------------------------------------------------------------------------------------
	 */

	@Override
	public void fillContextMenu(IMenuManager menuManager) {
		
		// This is read anew on every menu fill, so the action reflects the selection the menu was
		// opened on.
		selection = (IStructuredSelection) getContext().getSelection();
		action.selectionChanged(selection);

		String label = getActionText();

		// The same label serves as both menu text and tooltip.
		action.setText(label);
		action.setToolTipText(label);
		action.setEnabled(isEnabled());

		IMenuManager submenu = menuManager.findMenuUsingPath("com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions.submenus.LUWBackupRestoreSubmenuActionProvider");
		// When the submenu is not in this menu, the method returns without inserting anything,
		// even though the action's text and enabled state were already updated.
		if (submenu == null) {
			return;
		}
		
		// The action is placed ahead of the slot2 marker of that submenu.
		submenu.insertBefore("slot2", action);
	}

}
