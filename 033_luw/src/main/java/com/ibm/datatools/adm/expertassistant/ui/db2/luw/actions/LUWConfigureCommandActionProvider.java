/*
 * Provides the configure command action and decides where it appears in a context menu.
 * fillContextMenu reloads the inherited selection first. When the first selected element is an
 * explorer Instance, it continues only for the DB2 UDB vendor with a non-null database set. It
 * then updates the inherited action and inserts it into the setup/configure submenu, or into the
 * top-level menu if that submenu is absent.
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

public class LUWConfigureCommandActionProvider
    extends AbstractGenericCommandsUtilitiesActionProvider {

    protected String getActionText() {
        return IAManager.CONFIGURE_ACTION_LABEL;
    }

    protected ImageDescriptor getActionImage() {
        return IconManager.getImageDescriptor("platform:/plugin/"
            + "com.ibm.datatools.adm.expertassistant.ui.db2.luw" + "/icons/configure.gif");
    }

    protected String getCommandID() {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.Configure";
    }

    public void fillContextMenu(IMenuManager menu) {
        selection = (IStructuredSelection) getContext().getSelection();
        
        // Only the first selected element is tested. A first element of any other kind skips these
        // vendor checks and the action is still offered.
        if (selection.getFirstElement() instanceof Instance) {
            Instance i = (Instance) selection.getFirstElement();
            // Returning here leaves the action out of the menu. For example, an instance whose
            // vendor is null, or any string other than exactly DB2 UDB, gets no configure entry.
            if (i.getVendor()==null || !i.getVendor().equals("DB2 UDB")) return;
            HashSet<IConnectionProfile> cps = i.getDatabases();

            // Only null is rejected, so an instance with an empty database set still shows the
            // action.
            if (cps==null) return;
        }
        action.selectionChanged(selection);

        String actionText = getActionText();
        action.setText(actionText);
        action.setToolTipText(actionText);
        action.setEnabled(isEnabled());

        IMenuManager submenu =
            menu
                .findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.setupconfiguremenu");

        // Without the setup/configure submenu, the action still appears, placed before slot4 in
        // the top-level menu.
        if (submenu == null) {
            String mySlot = "slot4";
            menu.insertBefore(mySlot, action);
        } else {
            String mySlot  = "slot1";
            submenu.insertBefore(mySlot, action);
        }

    }
    public static String copyright()
    {
        return Copyright.IBM_COPYRIGHT;
    }

}
