/*
 * Provides the quiesce command action, restricted to single selections. fillContextMenu applies a
 * DB2 UDB instance filter, refreshes the inherited action, and places it in the manage submenu
 * before slot2. If that submenu is missing, it places the action in the top-level menu before
 * slot3. getAction builds the action on first use from a supplied selection and applies the same
 * single-element enablement rule.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.actions.generic.GenericCommandsUtilitiesAction;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Copyright;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.explorer.model.Instance;

import java.util.HashSet;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LUWQuiesceCommandActionProvider
    extends AbstractGenericCommandsUtilitiesActionProvider {

    protected String getActionText() {
        return IAManager.QUIESCE_ACTION;
    }

    protected ImageDescriptor getActionImage() {
        return IconManager.getImageDescriptor("platform:/plugin/"
            + "com.ibm.datatools.adm.expertassistant.ui.db2.luw" + "/icons/quiesce.gif");
    }

    protected String getCommandID() {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.Quiesce";
    }

    /**
     * Reads the selection from the context rather than the selection field, so getContext() must
     * be non-null whenever this is called. Exactly one selected element enables the action.
     */
    protected boolean isEnabled() {
        if (((IStructuredSelection) getContext().getSelection()).size() == 1)
            return true;
        return false;
    }

    public void fillContextMenu(IMenuManager menu) {
        selection = (IStructuredSelection) getContext().getSelection();
        if (selection.getFirstElement() instanceof Instance) {
            Instance i = (Instance) selection.getFirstElement();
            // For a vendorless or non-DB2 UDB instance, the method returns before the action is
            // touched, so no quiesce entry appears.
            if (i.getVendor()==null || !i.getVendor().equals("DB2 UDB")) return;
            HashSet<IConnectionProfile> cps = i.getDatabases();

            // Only a null database set is rejected; an empty set passes.
            if (cps==null) return;
        }
        
        action.selectionChanged(selection);

        String actionText = getActionText();
        action.setText(actionText);
        action.setToolTipText(actionText);
        action.setEnabled(isEnabled());

        IMenuManager submenu =
            menu.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.managemenu");

        // Without the manage submenu, the action still appears, inserted before slot3 in the
        // top-level menu.
        if (submenu == null) {
            String mySlot = "slot3";
            menu.insertBefore(mySlot, action);
        } else {
            String mySlot = "slot2";
            submenu.insertBefore(mySlot, action);
        }
    }

    public GenericCommandsUtilitiesAction getAction(IStructuredSelection sel) {
        selection = sel;
        // The action is created lazily once, with its command ID and icon, and then reused.
        // Selection, text, tooltip and enablement are reapplied on every call.
        if (action == null) {
        	 action = new GenericCommandsUtilitiesAction(getCommandID());
        	 action.setImageDescriptor(getActionImage());
        }
        action.selectionChanged(selection);
        
        String actionText = getActionText();
        action.setText(actionText);
        action.setToolTipText(actionText);
        // Enablement is computed from the passed-in selection rather than isEnabled(), which reads
        // the context. For example, two selected objects give a disabled action.
        action.setEnabled(selection.size() == 1);

        return action;
      }

    public static String copyright()
    {
        return Copyright.IBM_COPYRIGHT;
    }

}
