/*
 * Supplies the connection for the inherited new-stored-procedure action. It takes the first
 * selected object as a flat folder and unwraps the ConnectionInfo held by that folder's connection
 * profile.
 */
package com.ibm.datatools.adm.explorer.db2.luw.ui.action;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.server.routines.actions.NewSPWithSQLEditorAction;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class NewSPAction extends NewSPWithSQLEditorAction {


	
	/**
	 * Returns null when nothing is selected. Otherwise the folder's profile is expected to hold a
	 * live managed connection under the ConnectionInfo key.
	 */
	protected ConnectionInfo findConnectionInfo() {
		final Object obj = ObjectListUtility.getFirstSelectedObject(event.getSelection());
		if (obj == null) {
			return null;
		}

		final FlatFolder currentFolder = (FlatFolder) obj;

		final IConnectionProfile connProfile = currentFolder.getConnectionProfile();

		final IManagedConnection managedConn = connProfile
				.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
		// The raw object of that managed connection is the ConnectionInfo itself, so a cast is all
		// that is needed.
		return (ConnectionInfo) managedConn.getConnection().getRawConnection();
	}



	/**
	 * Gives the fixed license notice as a string.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
