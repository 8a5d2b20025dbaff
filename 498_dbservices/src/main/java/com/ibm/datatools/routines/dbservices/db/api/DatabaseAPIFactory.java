/*
 * Chooses a platform-specific DatabaseAPI implementation for a connection. Both GetInstance entry
 * points end in getAPI: the first gets its connection from ConService.holdSharedConnection, and
 * the second uses the one it is given. getAPI reads the shared DB2Version for the connection info,
 * tests its platform flags in a fixed order and builds the matching implementation over the same
 * connection info and connection.
 */
package com.ibm.datatools.routines.dbservices.db.api;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.util.ConService;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * DatabaseAPIFactory - Delivers a platform specific DatabaseAPI implementation
 * class (nominally a concrete implementation of the DatabaseAPI interface.)
 * 
 */
public abstract class DatabaseAPIFactory {

	public static DatabaseAPI GetInstance(ConnectionInfo aConInfo) throws SQLException, Exception {
		// The connection comes from ConService's shared hold, not from the caller.
		Connection myCon = ConService.holdSharedConnection(aConInfo);
		
		return getAPI(aConInfo, myCon);
	}

	public static DatabaseAPI GetInstance(ConnectionInfo aConInfo, Connection connection) throws Exception {
		return getAPI(aConInfo, connection);
	}

	private static DatabaseAPI getAPI(ConnectionInfo conInfo, Connection con) throws Exception {
		if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering("DatabaseAPIFactory", "getAPI()", new Object[]{conInfo, con});
		}
		
		// The flags are tested in order and the first match wins, so a version reporting both
		// isDB390 and isUNO would yield DBAPI390Impl.
		DB2Version db2version = DB2Version.getSharedInstance(conInfo);
		DatabaseAPI api = null;

		if (db2version.isDB390()) {
			api = new DBAPI390Impl(conInfo, con);
		} else if (db2version.isDB400()) {
			api = new DBAPI400Impl(conInfo, con);
		} else if (db2version.isUNO()) {
			api = new DBAPIUNOImpl(conInfo, con);
		} else if (db2version.isIDS()) {
			api = new DBAPIIDSImpl(conInfo, con);
		} else if (db2version.isIBMCloudscape()) {
			api = new DBAPICloudscapeImpl(conInfo, con);
		} else if (db2version.getProduct().equalsIgnoreCase("Oracle")) {
			api = new DBAPIGenericImpl(conInfo, con);
		} else {
			// Any other product fails with an exception instead of returning null, so callers
			// never receive a null API.
			throw new Exception(DbServicesMessages.MSG_ERROR_121);
		}
		
		if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting("DatabaseAPIFactory", "getAPI()", api);
		}
		return api;
	}
}
