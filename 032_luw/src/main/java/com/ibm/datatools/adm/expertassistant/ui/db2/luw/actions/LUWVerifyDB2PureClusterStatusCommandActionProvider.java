/*
 * Contributes the verify cluster status command action to the given menu, but only when
 * LUWGenericCommandModelHelper.isADB2PureClusterActionValid returns true for the context's
 * selection. The label, icon and command ID come from the three overrides. The rest of the menu
 * work is done by the inherited fillContextMenu, which runs with slot1 in the shared slotID field.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * 
 * Action provider to handle verify db2 purecluster status command. 
 */
public class LUWVerifyDB2PureClusterStatusCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

	protected ImageDescriptor getActionImage() {
		// The image and the text come from a fixed plugin icon path and an IAManager constant;
		// neither depends on the selection.
		return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/verify_db2_purecluster_status.gif");
	}
	protected String getActionText() {
		return IAManager.VERIFY_DB2_PURECLUSTER_STATUS_ACTION_NAME;
	}

	
    protected String getCommandID() {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.VerifyDB2PureClusterStatus";
    }

 
	/*
	 * ---------------------------------------------------------------------------------------------- 
	 * public methods
	 * ----------------------------------------------------------------------------------------------
	 */

	public void fillContextMenu(IMenuManager menuManager) {
		// Only add this action when a DB2 pureCluster action is valid for the selection
		if (LUWGenericCommandModelHelper.isADB2PureClusterActionValid((IStructuredSelection)getContext().getSelection())) {
			// slotID is set only inside the guard. When the helper returns false, slotID keeps its
			// previous value and nothing is added.
			slotID = "slot1";
			super.fillContextMenu(menuManager);
		}
	}
	

	/**
	 * Returns a constant notice string.
	 */
	public static String copyright() { 
		return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. "+
		  "US Government Users Restricted Rights - Use, duplication or disclosure "+
		  "restricted by GSA ADP Schedule Contract with IBM Corp."; 
	}
}
