/*
 * Starts the storage management task assistant for the navigator selection. The provider stores a
 * viewer and selection event on the shared action, and run() reads the first selected element.
 * When that element is a connection profile, run() looks up the profile's connection by name and
 * swaps in the connection's shared database if one is found. Whatever object results is passed
 * both to StorageManagementTAInput and to TaskAssistantHelper.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement.StorageManagementTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;
import com.ibm.dbtools.changecmd.internal.ConnectionService;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * The Storage Management Action for the specific connection profile
 * 
 */
public class StorageManagementAction extends Action {

    /**
     * The popup menu action menu text
     */
    private static final String TEXT = IAManager.StorageManagementAction_ManageStorage;

    /**
     * Null until selectionChanged is called, so run() needs a prior menu fill by the provider.
     */
    protected SelectionChangedEvent event;
    protected CommonViewer viewer;

    /**
     * Constructor
     * 
     */
    public StorageManagementAction() {
        setText(TEXT);
        setToolTipText(TEXT);
        setImageDescriptor(IconManager
                .getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/manage_storage.gif"));
    }

    /**
     * Sets the CommonViewer on which to perform actions
     * 
     * @param viewer
     *            the CommonViewer
     */
    public void setCommonViewer(CommonViewer viewer) {
        this.viewer = viewer;
    }

    /**
     * Set the current selection
     * 
     * @param event
     *            the selection change event
     */
    public void selectionChanged(SelectionChangedEvent event) {
        this.event = event;
    }
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {     
        Object selObj = ((IStructuredSelection) event.getSelection()).getFirstElement();
        // Only profiles are resolved; any other element, including a null one, is passed to the
        // assistant as it is.
        if (selObj instanceof IConnectionProfile) {
            // The lookup is by profile name. If a connection exists for it, selObj becomes that
            // connection's shared database; if the lookup returns null, selObj stays the profile
            // itself.
            ConnectionInfo connInfo = ConnectionService.getConnectionInfo(((IConnectionProfile) selObj).getName());
            if (connInfo != null)
                selObj = connInfo.getSharedDatabase();
        }
        // The input and the assistant both get the same selObj, so after a successful lookup both
        // work on the database object, not the profile.
        StorageManagementTAInput input =
            new StorageManagementTAInput(selObj, "com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement"); 
        // The task id literal must match the one given to the input just above.
        new TaskAssistantHelper().startTaskAssistant(selObj, 
                "com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement.StorageManagementTA", 
                "com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement", input);
    }
    
    /**
     * Returns a constant notice string and reads no state.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Acme " //$NON-NLS-1$
                + "5724-X85 " + "\u00A9 Copyright Acme Corp. 2005, 2010. All Rights Reserved. " //$NON-NLS-1$ 
                + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
                + "by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
    }
}
