/*
 * Contributes the start database command action to the manage submenu and keeps it disabled when
 * several elements are selected. Unlike the restore and runstats providers, fillContextMenu only
 * chooses the slot and the submenu. It then passes that submenu to the inherited fillContextMenu.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * 
 *         Action provider to handle start database command.
 * 
 */
public class LUWStartDatabaseCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

	/*
	 * ---------------------------------------------------------------------------------------------- 
	 * protected methods
	 * ----------------------------------------------------------------------------------------------
	 */
	
	@Override
	protected String getActionText() {
		return IAManager.START_DATABASE_ACTION_NAME;
	}

	@Override
	protected ImageDescriptor getActionImage() {
		return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/start.gif");
	}

	@Override
	protected String getCommandID() {
		return "com.ibm.datatools.adm.expertassistant.db2.luw.StartDatabase";
	}

	/*
	 * ---------------------------------------------------------------------------------------------- 
	 * public methods
	 * ----------------------------------------------------------------------------------------------
	 */

	public void fillContextMenu(IMenuManager menuManager) {

		// This is assigned before the inherited call, so the shared slotID field holds slot1 when
		// that call runs.
		slotID = "slot1";
		
		// The inherited fillContextMenu receives the submenu looked up here, not menuManager
		// itself.
		IMenuManager submenu = menuManager.findMenuUsingPath("com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions.submenus.LUWManageSubmenuActionProvider");

		super.fillContextMenu(submenu);
	}
	
	
	@Override
	public boolean isEnabled() {
		// A null selection, or one with at most one element, falls through to the inherited rule.
		// Two or more elements give false regardless; for example, two selected elements disable
		// the action.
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
