/*
 * Supplies the label, icon and command ID for the backup-database command action. fillContextMenu
 * takes the current selection from the context, refreshes the inherited action's selection, text,
 * tooltip and enablement, and then places it in the backup/restore submenu.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LUWBackupCommandActionProvider
    extends AbstractGenericCommandsUtilitiesActionProvider {

    protected String getActionText() {
        return IAManager.BACKUP_DATABASE_ACTION_NAME;
    }

    protected ImageDescriptor getActionImage() {
        return IconManager.getImageDescriptor("platform:/plugin/"
            + "com.ibm.datatools.adm.expertassistant.ui.db2.luw" + "/icons/backupDatabase.gif");
    }

    protected String getCommandID() {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.Backup";
    }

    public void fillContextMenu(IMenuManager menu) {
        // The selection field is reloaded on every menu build, so the action always receives the
        // current selection rather than a stale one.
        selection = (IStructuredSelection) getContext().getSelection();
        action.selectionChanged(selection);

        String actionText = getActionText();
        action.setText(actionText);
        action.setToolTipText(actionText);
        action.setEnabled(isEnabled());

        IMenuManager submenu =
            menu
                .findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.backuprestoremenu");
        // If the backup/restore submenu is absent, the action is left out of the menu entirely. It
        // is never added at the top level.
        if (submenu == null)
            return;

        // Inserting before the slot1 marker fixes the action's group position inside the submenu.
        String mySlot = "slot1";
        submenu.insertBefore(mySlot, action);
    }

}
