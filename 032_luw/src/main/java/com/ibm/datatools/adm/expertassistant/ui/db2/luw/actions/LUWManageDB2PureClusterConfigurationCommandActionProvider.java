/*
 * Contributes a cluster-configuration management action, but only when a model helper accepts the
 * current viewer selection. In that case fillContextMenu sets the inherited slotID to "slot2" and
 * hands the menu to the inherited fillContextMenu. That inherited method does the actual
 * insertion. For a rejected selection the menu is left untouched, so the entry does not appear at
 * all rather than appearing disabled.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LUWManageDB2PureClusterConfigurationCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

	protected ImageDescriptor getActionImage()
	{
	    return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/manage_db2_purecluster_configuration.gif");
	}

	protected String getActionText()
	{
	    return IAManager.MANAGE_DB2_PURECLUSTER_CONFIGURATION_ACTION_NAME;
	}

	protected String getCommandID()
	{
	    return "com.ibm.datatools.adm.expertassistant.db2.luw.ManageDB2PureClusterConfiguration";
	}
	
    public void fillContextMenu (IMenuManager menuManager) {
        // The selection is read straight from the context each time, so every menu build is
        // checked against the current selection.
        if (LUWGenericCommandModelHelper.isADB2PureClusterActionValid((IStructuredSelection)getContext().getSelection()))
        {
            // Assigned before the delegation, so any read of slotID during the inherited call sees
            // "slot2".
            slotID="slot2";
             super.fillContextMenu(menuManager);
        }
    }
    
    public static String copyright() {
        // Concatenated fixed legal notice; the NON-NLS markers keep these literals out of
        // translation.
        return "Licensed Materials - "          //$NON-NLS-1$ 
               +  "Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2014. All Rights Reserved. " //$NON-NLS-1$ 
               + "US Government Users Restricted Rights - " //$NON-NLS-1$ 
               + "Use, duplication or disclosure restricted by GSA ADP" //$NON-NLS-1$ 
               + " Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
}
