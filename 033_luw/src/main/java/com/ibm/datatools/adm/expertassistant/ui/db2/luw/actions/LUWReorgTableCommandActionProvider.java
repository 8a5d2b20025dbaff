/*
 * Supplies the reorganize-table command action, with a plural or singular label depending on
 * whether several objects are selected. fillContextMenu refreshes the inherited action from the
 * context's selection, applies that label and the inherited enablement, and inserts it into the
 * manage submenu.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LUWReorgTableCommandActionProvider
    extends AbstractGenericCommandsUtilitiesActionProvider {

    protected String getActionText() {
        // The label is chosen at each menu build, so the same provider shows the plural label for
        // many tables and the singular one for one table.
        if (this.isMultiSelection()) {
            return IAManager.REORGTABLES_ACTION;
        } else
            return IAManager.REORGTABLE_ACTION;
    }

    protected ImageDescriptor getActionImage() {
        return IconManager.getImageDescriptor("platform:/plugin/"
            + "com.ibm.datatools.adm.expertassistant.ui.db2.luw" + "/icons/reorg_table.gif");
    }

    protected String getCommandID() {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.ReorgTable";
    }

    public void fillContextMenu(IMenuManager menu) {
        // The selection is reloaded first, because getActionText and isEnabled both depend on the
        // current selection.
        selection = (IStructuredSelection) getContext().getSelection();
        action.selectionChanged(selection);

        String actionText = getActionText();
        action.setText(actionText);
        action.setToolTipText(actionText);
        action.setEnabled(isEnabled());

        IMenuManager submenu =
            menu
                .findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.managemenu");
        // No manage submenu means no reorganize-table entry; there is no top-level fallback.
        if (submenu == null)
            return;
        String mySlot = "slot2";
        submenu.insertBefore(mySlot, action);
    }

}
