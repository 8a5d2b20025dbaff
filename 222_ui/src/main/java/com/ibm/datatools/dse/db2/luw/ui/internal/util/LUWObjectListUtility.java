/*
 * Finds a database's cluster by walking from the database object to its open connection, then to
 * its connection profile, then to the database manager named by that profile. Cluster support is
 * reported only when that cluster has at least one member. A missing link anywhere in the chain
 * yields null rather than an exception.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.util;

import com.ibm.datatools.core.db2.luw.load.catalog.member.LUWDatabaseMgrProvider;
import com.ibm.db.models.db2.DB2Cluster;
import com.ibm.db.models.db2.DB2DatabaseManager;
import com.ibm.db.models.db2.luw.LUWDatabase;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;

public class LUWObjectListUtility {

	/**
	 * Returns false both when no cluster is found and when the cluster's member list is empty.
	 */
	public static boolean isPureScaleSupported(LUWDatabase db) {
		boolean isPSSupported = false;
		DB2Cluster pureScaleCluster = getPureScaleCluster(db);
		if (pureScaleCluster != null && !pureScaleCluster.getMembers().isEmpty()) {
			isPSSupported = true;
		}

		return isPSSupported;
	}

	public static DB2Cluster getPureScaleCluster(LUWDatabase database) {
		DB2Cluster dbCluster = null;
		ConnectionInfo connInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);
		if (connInfo != null) {
			IConnectionProfile prof = connInfo.getConnectionProfile();
			if (prof != null) {
				LUWDatabaseMgrProvider mgrProvider = new LUWDatabaseMgrProvider();
				// The manager is looked up by the profile's name, not by the profile object.
				DB2DatabaseManager dbMgr = mgrProvider.getDatabaseManager(prof.getName());
				if (dbMgr != null) {
					dbCluster = dbMgr.getCluster();
				}
			}
		}

		return dbCluster;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 " + //$NON-NLS-1$
		       "\ufffd Copyright Examplesoft 2005, 2012. All Rights Reserved. " + //$NON-NLS-1$
		       "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
		       "restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	}
}
