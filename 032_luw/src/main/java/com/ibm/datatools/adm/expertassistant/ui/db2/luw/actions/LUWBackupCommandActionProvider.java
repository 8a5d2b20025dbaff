package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.Iterator;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Context menu provider for the Backup command. The action goes into the backup/restore submenu,
 * before its "slot1" marker.
 */
public class LUWBackupCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

    /**
     * 
     * Constructor for LUWBackupCommandActionProvider
     */
    public LUWBackupCommandActionProvider() {
        super();
    }

    protected String getActionText() {
        return IAManager.BACKUP_DATABASE_ACTION_NAME;
    }

    protected ImageDescriptor getActionImage() {
        return IconManager
                .getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/backupDatabase.gif"); //$NON-NLS-1$
    }

    protected String getCommandID() {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.Backup"; //$NON-NLS-1$
    }

    @Override
    public void fillContextMenu(IMenuManager menu) {
        // The selection is read again each time the menu is filled, so the isEnabled check below
        // sees the current selection.
        selection = (IStructuredSelection) getContext().getSelection();
        action.selectionChanged(selection);
        String text = getActionText();
        action.setText(text);
        action.setToolTipText(text);
        action.setEnabled(isEnabled());
        IMenuManager sub = menu
                .findMenuUsingPath("com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions.submenus.LUWBackupRestoreSubmenuActionProvider");//$NON-NLS-1$
        // Without the backup/restore submenu, the action is not added to the menu at all.
        if (sub == null) {
            return;
        }
        sub.insertBefore("slot1", action);

    }

    /**
     * Check if the conditions to invoke this action are met
     * @return true if the action must be enabled
     */
    @Override
    protected boolean isEnabled() {
        // Enabled when at least one selected element is not a temporary table space. An empty
        // selection gives false. For example, two temporary table spaces disable the action, while
        // one temporary and one regular table space enable it.
        if (!super.isEnabled())
            return false;

        boolean foundEnabledElement = false;

        // Go through the list while there are no enabled objects
        Iterator<?> selectionIterator = selection.iterator();
        // The loop stops at the first element that qualifies.
        while (selectionIterator.hasNext() && foundEnabledElement == false) {
            Object selectedObject = selectionIterator.next(); // Selected object

            // Check if its a table space. Backup of Temporary table spaces is not supported
            if (selectedObject instanceof LUWTableSpace) {
                // If the chosen table space is not a temporary table space then the selected object is enabled
                if (LUWGenericCommandModelHelper.isTemporaryTableSpace((LUWTableSpace) selectedObject) == false)
                    foundEnabledElement = true;
            } // Selected element is not a table space
            else {
                foundEnabledElement = true;
            }
        }
        return foundEnabledElement;
    }
}
