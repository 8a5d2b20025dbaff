/*
 * Supplies the label, icon and command ID for the configure-automatic-maintenance command action.
 * Each time a context menu is built, fillContextMenu refreshes the inherited action from the
 * context's selection. It sets the text, tooltip and enablement, then inserts the action into the
 * setup/configure submenu.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LUWConfigureAutomaticMaintenanceCommandActionProvider
    extends AbstractGenericCommandsUtilitiesActionProvider {

    protected ImageDescriptor getActionImage() {
        return IconManager
            .getImageDescriptor("platform:/plugin/"
                + "com.ibm.datatools.adm.expertassistant.ui.db2.luw"
                + "/icons/config-automaint.gif");
    }

    protected String getActionText() {
        return IAManager.CONFIGURE_AUTOMATIC_MAINTENANCE_ACTION_NAME;
    }

    protected String getCommandID() {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureAutomaticMaintenance";
    }

    public void fillContextMenu(IMenuManager menu) {
        // The selection is read fresh from the context on each call, so the action reflects what
        // is selected now.
        selection = (IStructuredSelection) getContext().getSelection();
        action.selectionChanged(selection);

        String actionText = getActionText();
        action.setText(actionText);
        action.setToolTipText(actionText);
        action.setEnabled(isEnabled());

        IMenuManager submenu =
            menu
                .findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.setupconfiguremenu");
        // A menu without the setup/configure submenu gets no automatic-maintenance entry at all,
        // with no top-level fallback.
        if (submenu == null)
            return;

        // The slot1 marker sets the action's position within the setup/configure submenu.
        String mySlot = "slot1";
        submenu.insertBefore(mySlot, action);
    }
}
