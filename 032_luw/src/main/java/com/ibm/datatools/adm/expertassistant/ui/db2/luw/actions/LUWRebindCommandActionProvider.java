/*
 * Supplies only the label, icon and command ID for a rebind action; menu placement and enablement
 * come entirely from the inherited provider.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * 
 * This is the Action Provider for the Rebind Command
 * 
 */
public class LUWRebindCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

    protected String getActionText() {
        return IAManager.REBIND_ACTION;
    }

    
    protected ImageDescriptor getActionImage()
    {
        return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/rebind.gif");
    }
    
    
    protected String getCommandID()
    {
        // Fixed identifier for this provider's command. getAction in the quiesce provider shows
        // this kind of value being passed to the GenericCommandsUtilitiesAction constructor.
        return "com.ibm.datatools.adm.expertassistant.db2.luw.Rebind";
    }
}
