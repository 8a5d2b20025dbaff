/*
 * Provides the start-instance action. fillContextMenu filters explorer Instance selections down to
 * DB2 UDB instances with a non-null database set and refreshes the inherited action. It then
 * inserts the action directly into the given menu rather than into a submenu. isEnabled rejects
 * multi-selections before deferring to the inherited check.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Copyright;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.explorer.model.Instance;

import java.util.HashSet;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LUWStartInstanceCommandActionProvider
    extends AbstractGenericCommandsUtilitiesActionProvider {

    protected String getActionText() {
        return IAManager.START_INSTANCE_ACTION;
    }

    protected ImageDescriptor getActionImage() {
        return IconManager.getImageDescriptor("platform:/plugin/"
            + "com.ibm.datatools.adm.expertassistant.ui.db2.luw" + "/icons/start.gif");
    }

    protected String getCommandID() {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.StartInstance";
    }

    public void fillContextMenu(IMenuManager menu) {
        selection = (IStructuredSelection) getContext().getSelection();
        
        // Only the first selected element is inspected. A first element that is not an Instance
        // skips the vendor checks.
        if (selection.getFirstElement() instanceof Instance) {
            Instance i = (Instance) selection.getFirstElement();
            // Returning here means no start entry is added for vendorless or non-DB2 UDB
            // instances.
            if (i.getVendor()==null || !i.getVendor().equals("DB2 UDB")) return;
            HashSet<IConnectionProfile> cps = i.getDatabases();

            // An empty database set still passes; only null stops the action.
            if (cps==null) return;
        }
        action.selectionChanged(selection);

        String actionText = getActionText();
        action.setText(actionText);
        action.setToolTipText(actionText);
        action.setEnabled(isEnabled());

        // No submenu is looked up, so the action always goes into the given menu before slot2.
        String mySlot = "slot2";
        menu.insertBefore(mySlot, action);
    }

    protected boolean isEnabled() {
        // Three selected instances return false immediately. A null selection, or a single or
        // empty one, falls through to the inherited check.
        if (selection != null && selection.size() > 1)
            return false;
        return super.isEnabled();

    }
    public static String copyright()
    {
        return Copyright.IBM_COPYRIGHT;
    }

}
