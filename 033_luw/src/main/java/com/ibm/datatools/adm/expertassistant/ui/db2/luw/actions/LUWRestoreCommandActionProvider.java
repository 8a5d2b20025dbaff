/*
 * Supplies the label, icon and command ID for the restore-database command action. fillContextMenu
 * syncs the inherited action with the context's current selection and updates its text, tooltip
 * and enablement. It then inserts the action into the backup/restore submenu.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LUWRestoreCommandActionProvider
    extends AbstractGenericCommandsUtilitiesActionProvider {

    protected String getActionText() {
        return IAManager.RESTORE_DATABASE_ACTION_NAME;
    }

    protected ImageDescriptor getActionImage() {
        return IconManager.getImageDescriptor("platform:/plugin/"
            + "com.ibm.datatools.adm.expertassistant.ui.db2.luw" + "/icons/restore.gif");
    }

    protected String getCommandID() {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.Restore";
    }

    public void fillContextMenu(IMenuManager menu) {
        // Reloading the selection on each menu build prevents the action from acting on an earlier
        // selection.
        selection = (IStructuredSelection) getContext().getSelection();
        action.selectionChanged(selection);

        String actionText = getActionText();
        action.setText(actionText);
        action.setToolTipText(actionText);
        action.setEnabled(isEnabled());

        IMenuManager submenu =
            menu
                .findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.backuprestoremenu");
        // If the backup/restore submenu is absent, the restore action is silently omitted.
        if (submenu == null)
            return;

        // The slot1 marker sets the action's position within the backup/restore submenu.
        String mySlot = "slot1";
        submenu.insertBefore(mySlot, action);
    }

}
