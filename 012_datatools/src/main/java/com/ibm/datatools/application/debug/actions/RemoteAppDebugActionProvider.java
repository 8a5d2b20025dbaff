/*
 * Contributes the remote application debug action to a connection profile's context menu.
 * fillContextMenu adds it only when DB2Version reports isUNO and at least 10.1.2. Before inserting
 * the action, it binds the action to the viewer and the current selection.
 */
package com.ibm.datatools.application.debug.actions;

import com.ibm.datatools.common.util.DB2Version;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.providers.AbstractActionProvider;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;

public class RemoteAppDebugActionProvider extends AbstractActionProvider {
    /**
     * Static, so every provider instance shares and re-binds this one action.
     */
    private static final AbstractAction action = new RemoteAppDebugAction();

    protected AbstractAction getAction() {
        return action;
    }

    public void fillContextMenu(IMenuManager menu) {
        // The cast assumes the context selection is a TreeSelection; any other selection type
        // throws ClassCastException.
        TreeSelection selObj = (TreeSelection) getContext().getSelection();
        
        if ((selObj != null) && ((selObj.getFirstElement() instanceof ConnectionProfile))) {
            IConnectionProfile connProfile = (IConnectionProfile) selObj.getFirstElement();
            DB2Version version = DB2Version.getSharedInstance(connProfile);

            if (version.isUNO() && version.isAtLeast(10, 1, 2)) {
                getAction().setCommonViewer(this.viewer);
                // Passes the current selection to the action so that run later sees the profile
                // that was right-clicked.
                getAction().selectionChanged(new SelectionChangedEvent(this.selectionProvider, getContext().getSelection()));
                menu.insertAfter("slot2", action);
            }
        }
    }
}
