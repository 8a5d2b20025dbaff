/*
 * Puts the configure-automatic-maintenance command into the setup/configure submenu of the context
 * menu. On each fill, the current selection drives the shared action's selection, label, tooltip
 * and enabled state, in that order. The command ID and icon path are each assembled from two
 * string literals. The entry is only added when the setup/configure submenu is present.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LUWConfigureAutomaticMaintenanceCommandActionProvider extends
        AbstractGenericCommandsUtilitiesActionProvider {

    /**
     * Constructor for LUWConfigureAutomaticMaintenanceCommandActionProvider.
     */
    public LUWConfigureAutomaticMaintenanceCommandActionProvider() {
        super();
    }

    protected ImageDescriptor getActionImage() {
        return IconManager
                .getImageDescriptor("platform:/plugin/com.ibm.datatools.adm." + "expertassistant.ui.db2.luw/icons/config-automaint.gif"); //$NON-NLS-1$
    }

    protected String getActionText() {
        return IAManager.CONFIGURE_AUTOMATIC_MAINTENANCE_ACTION_NAME;
    }

    protected String getCommandID() {
        return "com.ibm.datatools.adm.expertassistant.db2.luw." + "ConfigureAutomaticMaintenance"; //$NON-NLS-1$
    }

    @Override
    public void fillContextMenu(IMenuManager menu) {
        selection = (IStructuredSelection) getContext().getSelection(); //get the selection now since it can change while the menu is opened
        // Passed to the action before isEnabled runs, so both work on the same captured selection.
        action.selectionChanged(selection);
        String text = getActionText();
        action.setText(text);
        action.setToolTipText(text);
        // Enablement is left to the inherited rule. A disabled entry is still inserted.
        action.setEnabled(isEnabled());
        // The submenu path is the fully qualified class name of the setup/configure submenu
        // provider, split across two literals.
        IMenuManager sub = menu
                .findMenuUsingPath("com.ibm.datatools.adm.expertassistant.ui."
                        + "db2.luw.actions.submenus.LUWSetupConfigureSubmenuActionProvider");//$NON-NLS-1$
        // Returns silently when that submenu is absent, so the command gets no menu entry.
        if (sub == null) {
            return;
        }
        // Shares slot1 with the configure and BLU acceleration providers, so the order among them
        // follows the order the providers run.
        sub.insertBefore("slot1", action);
    }
}
