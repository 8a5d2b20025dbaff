/*
 * Context-menu action that attaches the debugger to a running application reached through a
 * connection profile. run takes the first selected element, resolves its connection info through
 * SQLScriptUtils and opens a dialog for application handle IDs. On OK it hands the connection, IDs
 * and profile to RemoteAppToDebug. initialize gives the action a text-only label and a tooltip.
 */
package com.ibm.datatools.application.debug.actions;

import com.ibm.datatools.application.debug.ApplicationMessages;
import com.ibm.datatools.application.debug.dialog.InputApplicationHandleDialog;
import com.ibm.datatools.application.debug.runner.RemoteAppToDebug;
import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import com.ibm.debug.spd.internal.core.SPDUtils;

import java.sql.Connection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class RemoteAppDebugAction extends AbstractAction {
    /**
     * Maps a profile to its connection info; the constructor sets the shared instance, and the
     * setter lets it be replaced.
     */
    private SQLScriptUtils fScriptUtils;

    public RemoteAppDebugAction() {
        setScriptUtils(SQLScriptUtils.getInstance());
    }

    public SQLScriptUtils getScriptUtils() {
        return this.fScriptUtils;
    }

    public void run() {
        if ((this.event == null) || (this.event.getSelection().isEmpty())) {
            return;
        }
        
        SQLScriptUtils scriptUtils = getScriptUtils();
        IConnectionProfile connProfile = null;
        ConnectionInfo connInfo = null;
        
        ISelection sel = this.event.getSelection();
        if ((sel instanceof IStructuredSelection)) {
            IStructuredSelection structSel = (IStructuredSelection) sel;
            Iterator<?> selIter = structSel.iterator();
            // Only the first selected element is considered; any further selected items are
            // ignored.
            if (selIter.hasNext()) {

                Object selObj = selIter.next();
                if ((selObj instanceof IConnectionProfile)) {
                    connProfile = (IConnectionProfile) selObj;
                    connInfo = scriptUtils.getConnectionInfo(connProfile);
                }
                
                // connInfo stays null when the first element is not a connection profile or yields
                // no connection info, and the action then does nothing.
                if (connInfo != null) {
                    // Assumes the shared database is an ICatalogObject; the same open JDBC
                    // connection goes to both the dialog and the debug runner.
                    final Connection conn = ((ICatalogObject) connInfo.getSharedDatabase()).getConnection();
                    
                    InputApplicationHandleDialog dialog = new InputApplicationHandleDialog(SPDUtils.getShell(), conn, connInfo, connProfile);
                    
                    String applicationID = ""; //$NON-NLS-1$
                    // Cancelling the dialog skips the debug launch entirely.
                    if (dialog.open() == IDialogConstants.OK_ID) {
                        applicationID = dialog.getAppHandleIDs();

                        final RemoteAppToDebug appToDebug = new RemoteAppToDebug(connInfo, conn, applicationID, connProfile);
                        appToDebug.run();
                    }
                }
            }
        }
    }

    public void setScriptUtils(SQLScriptUtils scriptUtils) {
        this.fScriptUtils = scriptUtils;
    }

    protected void initialize() {
        // A null descriptor is used for both images, so the menu entry shows text only.
        ImageDescriptor descriptor = null;
        String text = ApplicationMessages.LAUNCH_APPLICATION_DEBUGGER;
        String toolTip = ApplicationMessages.LAUNCH_APPLICATION_DEBUGGER_TOOLTIP;
        initializeAction(descriptor, descriptor, text, toolTip);
    }
}
