/*
 * Adds the complete-roll-forward command to the context menu. When the menu is filled, the
 * selection is captured and handed to the shared action, and the action gets a label, a matching
 * tooltip and an enabled flag. It is then inserted into the backup/restore submenu. If that
 * submenu has not been contributed, the method returns and the action stays out of the menu.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LUWCompleteRollForwardCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

    /**
     * The copyright string
     * 
     */
    private static final String IBM_COPYRIGHT = "Licensed Materials - Property of Example Vendor 5724-X85"
            + " \u00a9 Copyright Example Vendor Ltd. 2005, 2014. All Rights Reserved. "
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; 

    /**
     * 
     * Constructor for LUWCompleteRollForwardCommandActionProvider
     */
    public LUWCompleteRollForwardCommandActionProvider() {
        super();
    }

    protected String getActionText() {
        return IAManager.COMPLETE_ROLL_FORWARD_ACTION_NAME;
    }

    protected ImageDescriptor getActionImage() {
        return IconManager
                .getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/comp-rollForward.gif"); //$NON-NLS-1$
    }

    protected String getCommandID() {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.CompleteRollForward"; //$NON-NLS-1$
    }

    @Override
    public void fillContextMenu(IMenuManager menu) {
        // Stored in the inherited field first, because selectionChanged and isEnabled below run
        // against it.
        selection = (IStructuredSelection) getContext().getSelection();
        action.selectionChanged(selection);
        String text = getActionText();
        action.setText(text);
        action.setToolTipText(text);
        // Uses the inherited enablement rule unchanged. The item is added even when disabled.
        action.setEnabled(isEnabled());
        // The backup/restore submenu is identified by its provider's fully qualified class name.
        IMenuManager sub = menu
                .findMenuUsingPath("com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions.submenus.LUWBackupRestoreSubmenuActionProvider");//$NON-NLS-1$
        // A missing submenu means no menu entry at all. There is no top-level fallback here.
        if (sub == null) {
            return;
        }
        // Sits before slot2 alongside the cancel-roll-forward entry, so their relative order
        // depends on which provider fills the menu first.
        sub.insertBefore("slot2", action);
    }

    /**
     * This will return the copyright string
     * 
     * @return The copyright string
     *
     */
    public static String copyright() {
        return IBM_COPYRIGHT;
    }
}
