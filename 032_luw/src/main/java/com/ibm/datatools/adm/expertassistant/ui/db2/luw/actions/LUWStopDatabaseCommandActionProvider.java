/*
 * Contributes the stop database command action to the manage submenu. fillContextMenu sets the
 * slot to slot1 and passes the located submenu to the inherited fillContextMenu. isEnabled vetoes
 * selections of more than one element and otherwise keeps the inherited rule.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * 
 *         Action provider to handle stop database command.
 * 
 */
public class LUWStopDatabaseCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

	/*
	 * ---------------------------------------------------------------------------------------------- 
	 * protected methods
	 * ----------------------------------------------------------------------------------------------
	 */

	@Override
	protected String getActionText() {
		return IAManager.STOP_DATABASE_ACTION_NAME;
	}

	@Override
	protected ImageDescriptor getActionImage() {
		return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/stop.gif");
	}

	@Override
	protected String getCommandID() {
		return "com.ibm.datatools.adm.expertassistant.db2.luw.StopDatabase";
	}

	/*
	 * ---------------------------------------------------------------------------------------------- 
	 * public methods
	 * ----------------------------------------------------------------------------------------------
	 */

	public void fillContextMenu(IMenuManager menuManager) {

		// This is set in the shared field before the inherited call, so that call runs with slot1.
		slotID = "slot1";

		
		// The inherited call receives this submenu, not menuManager.
		IMenuManager submenu = menuManager.findMenuUsingPath("com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions.submenus.LUWManageSubmenuActionProvider");

		super.fillContextMenu(submenu);
		
	}
	
	@Override
	public boolean isEnabled() {
		// Checking for null first keeps size from being called on an unset selection. For example,
		// three selected elements give false, while one gives the inherited answer.
		if ( (selection != null) && (selection.size() > 1) ) {
			return false;
		} else {
			return super.isEnabled();
		}
	}



	/**
	 * Returns a constant notice string.
	 */
	public static String copyright() { 
		return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. " +
	 			"US Government Users Restricted Rights - Use, duplication or disclosure " +
	 			"restricted by GSA ADP Schedule Contract with IBM Corp."; 
	}
	

}
