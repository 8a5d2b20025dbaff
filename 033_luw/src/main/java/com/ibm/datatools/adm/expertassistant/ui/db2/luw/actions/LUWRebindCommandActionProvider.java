/*
 * Supplies only the rebind action's label, icon and command ID. Menu placement and enablement are
 * left entirely to the inherited provider, since neither is overridden here.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.resource.ImageDescriptor;

public class LUWRebindCommandActionProvider
    extends AbstractGenericCommandsUtilitiesActionProvider
{

    protected String getActionText() {
        return IAManager.REBIND_ACTION;
    }

    protected ImageDescriptor getActionImage() {
        return IconManager.getImageDescriptor("platform:/plugin/"
            + "com.ibm.datatools.adm.expertassistant.ui.db2.luw" + "/icons/rebind.gif");
    }

    /**
     * This string identifies the command the action runs, so it must match the rebind command's
     * identifier exactly.
     */
    protected String getCommandID() {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.Rebind";
    }

}
