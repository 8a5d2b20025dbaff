/*
 * Supplies the label, icon and command ID for the configure-logging command action.
 * fillContextMenu syncs the inherited action with the context's current selection and updates its
 * text, tooltip and enablement. It then adds the action to the setup/configure submenu only.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LUWConfigureLoggingCommandActionProvider
    extends AbstractGenericCommandsUtilitiesActionProvider {

    protected String getActionText() {
        return IAManager.CONFIG_LOGGING_ACTION_NAME;
    }

    protected ImageDescriptor getActionImage() {
        return IconManager.getImageDescriptor("platform:/plugin/"
            + "com.ibm.datatools.adm.expertassistant.ui.db2.luw" + "/icons/config-dlogging.gif");
    }

    protected String getCommandID() {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.ConfigureLogging";
    }

    public void fillContextMenu(IMenuManager menu) {
        // Reloading the selection here keeps the action and its enablement tied to the menu's
        // current selection.
        selection = (IStructuredSelection) getContext().getSelection();
        action.selectionChanged(selection);

        String actionText = getActionText();
        action.setText(actionText);
        action.setToolTipText(actionText);
        action.setEnabled(isEnabled());

        IMenuManager submenu =
            menu
                .findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.setupconfiguremenu");
        // If the setup/configure submenu cannot be found, the logging action is simply not shown.
        if (submenu == null)
            return;
        // The slot1 marker sets the action's position within the setup/configure submenu.
        String mySlot = "slot1";
        submenu.insertBefore(mySlot, action);
    }
}
