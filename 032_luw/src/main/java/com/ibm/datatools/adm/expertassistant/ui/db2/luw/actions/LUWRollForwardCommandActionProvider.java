package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * 
 *         Action provider to handle roll forward command.
 * 
 */
public class LUWRollForwardCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

	
	/*
	 * ---------------------------------------------------------------------------------------------- 
	 * protected methods
	 * ----------------------------------------------------------------------------------------------
	 */

	@Override
	protected String getActionText() {
		return IAManager.ROLL_FORWARD_ACTION_NAME;
	}

	@Override
	protected ImageDescriptor getActionImage() {
		return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/rollForward.gif");
	}

	@Override
	protected String getCommandID() {
		return "com.ibm.datatools.adm.expertassistant.db2.luw.RollForward";
	}

	/*
	 * ---------------------------------------------------------------------------------------------- 
	 * public methods
	 * ----------------------------------------------------------------------------------------------
	 */

	@Override
	public void fillContextMenu(IMenuManager menuManager) {
		
		// The selection is refreshed on each fill, so the action is rebuilt against the selection
		// the menu was opened for.
		selection = (IStructuredSelection) getContext().getSelection();
		action.selectionChanged(selection);

		String label = getActionText();

		action.setText(label);
		action.setToolTipText(label);
		// Enablement is decided by the inherited isEnabled, because this class does not override
		// it.
		action.setEnabled(isEnabled());

		IMenuManager submenu = menuManager.findMenuUsingPath("com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions.submenus.LUWBackupRestoreSubmenuActionProvider");
		// With no such submenu the method returns, and the action is not added anywhere.
		if (submenu == null) {
			return;
		}
		
		// The action is inserted before the slot2 marker, the same slot the restore action uses.
		submenu.insertBefore("slot2", action);
	}

	

	/**
	 * Returns a constant notice string; no method here calls it.
	 */
	public static String copyright() { 
		return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. " +
	 			"US Government Users Restricted Rights - Use, duplication or disclosure " +
	 			"restricted by GSA ADP Schedule Contract with IBM Corp."; 
	}

}
