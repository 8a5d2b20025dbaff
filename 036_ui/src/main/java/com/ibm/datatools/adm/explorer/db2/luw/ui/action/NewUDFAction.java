/*
 * Supplies the connection for the inherited new-user-defined-function action. It reads the first
 * selected flat folder, takes that folder's connection profile and unwraps the ConnectionInfo from
 * its managed connection.
 */
package com.ibm.datatools.adm.explorer.db2.luw.ui.action;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.server.routines.actions.NewUDFWithSQLEditorAction;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class NewUDFAction extends NewUDFWithSQLEditorAction {

		/**
		 * Gives the fixed license notice as a string.
		 */
		public static String copyright() {
			return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
		}
		
		/**
		 * With an empty selection the result is null. Otherwise the selected folder's profile is
		 * expected to be connected under the ConnectionInfo key.
		 */
		@Override
		protected ConnectionInfo findConnectionInfo() {
			final Object obj = ObjectListUtility.getFirstSelectedObject(event.getSelection());
			if (obj == null) {
				return null;
			}

			final FlatFolder currentFolder = (FlatFolder) obj;

			final IConnectionProfile connProfile = currentFolder.getConnectionProfile();

			final IManagedConnection managedConn = connProfile
					.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
			// The managed connection's raw object is the ConnectionInfo, so it is returned by a
			// plain cast.
			return (ConnectionInfo) managedConn.getConnection().getRawConnection();
		}
}
