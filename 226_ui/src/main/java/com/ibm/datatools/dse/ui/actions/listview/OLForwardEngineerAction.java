package com.ibm.datatools.dse.ui.actions.listview;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.actions.popup.ForwardEngineerAction;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

public class OLForwardEngineerAction extends ForwardEngineerAction {
	public void run() {
		// A selected connection profile is replaced by its database
		processSelection(ObjectListUtility.getWorkbenchSelection());
        setCommonViewer(ObjectListUtility.getAdminExplorerViewer());
        super.run();
	}
    /**
     * Non-profile selections are passed through unchanged. If a profile's database cannot be
     * found, the action is given an empty selection, not its previous one.
     */
    public void processSelection(IStructuredSelection selection) {
    	Object selObj = ObjectListUtility.getFirstSelectedObject(selection);
    	if (selObj instanceof IConnectionProfile) {
    		// get db selection and fall through
    		selection = makeDatabaseSelectionForProfile((IConnectionProfile)selObj);
    		if (selection == null)
    			selection = StructuredSelection.EMPTY;
    	}
		ISelectionProvider selprovider = ObjectListUtility.getWorkbenchSelectionProvider();
		// Without a workbench selection provider no event is sent, leaving the previous
		// selection.
		if (selprovider != null) {
			selectionChanged(new SelectionChangedEvent(selprovider, selection));
		}
    	
    }

	/**
	 * Returns null on any failure. A missing managed connection or a raw connection that is not a
	 * ConnectionInfo ends in the catch.
	 */
	private IStructuredSelection makeDatabaseSelectionForProfile(
			IConnectionProfile profile) {
		try {
			IManagedConnection managedConn = profile
					.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
			
			ConnectionInfo connInfo = (ConnectionInfo) managedConn.getConnection().getRawConnection();
			return new StructuredSelection(connInfo.getSharedDatabase());
		} catch (Exception e) {
			return null;
		}
	}
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
