/*
 * Supplies the database for a migration by handing back the shared database model that the
 * connection info already holds, with no parsing or loading step.
 */
package com.ibm.datatools.uom.migration.strategy;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class ConnectionMigrateObjectsStrategy implements MigrateObjectsStrategy {
	ConnectionInfo connectionInfo;

	public ConnectionMigrateObjectsStrategy(ConnectionInfo connectionInfo) {
		this.connectionInfo = connectionInfo; 
	}
	
	public ConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	/**
	 * Returns the shared database of the connection.
	 * 
	 * @param fProgressMonitor
	 */
	public Database createDatabase(IProgressMonitor fProgressMonitor) {
		
		// The progress monitor is unused, and the result comes straight from the connection info,
		// so callers work on that shared model rather than on a copy made here.
		return getConnectionInfo().getSharedDatabase();
	}

	public String getErrorInfo() {
		// Always null: reading from a connection records no error text.
		return null;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
