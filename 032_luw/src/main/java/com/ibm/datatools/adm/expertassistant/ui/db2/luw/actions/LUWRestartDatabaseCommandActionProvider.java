package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * 
 * This is the Action Provider for the Restart Database Command
 * 
 */
public class LUWRestartDatabaseCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

    protected String getActionText()
    {
        return IAManager.RESTART_DATABASE_ACTION_NAME;
    }
    
    protected ImageDescriptor getActionImage()
    {
        return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/restart.gif");
    }
    
    protected String getCommandID()
    {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.RestartDatabase";
    }
	
	
    public void fillContextMenu(IMenuManager menuManager) {
		// Assigned before delegating, so any read of slotID during the inherited call sees
		// "slot1".
		slotID="slot1";
    	// The Manage submenu is located by the fully qualified name of its provider class, used as
    	// the menu id.
    	IMenuManager submenu = menuManager.findMenuUsingPath("com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions.submenus.LUWManageSubmenuActionProvider");
    	// The submenu found above, not the outer context menu, is what the inherited method
    	// receives.
    	super.fillContextMenu(submenu);  
    }	

    public static String copyright() {
        // Returns a fixed legal notice; the NON-NLS markers keep these literals out of
        // translation.
        return "Licensed Materials - "          //$NON-NLS-1$ 
               +  "Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2014. All Rights Reserved. " //$NON-NLS-1$ 
               + "US Government Users Restricted Rights - " //$NON-NLS-1$ 
               + "Use, duplication or disclosure restricted by GSA ADP" //$NON-NLS-1$ 
               + " Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
}
