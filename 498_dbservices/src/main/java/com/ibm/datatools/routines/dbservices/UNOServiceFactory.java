package com.ibm.datatools.routines.dbservices;

import com.ibm.datatools.routines.dbservices.db.util.UNODatabaseService;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import java.sql.Connection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Chosen by ServiceFactory.getFactory when the connection reports a DB2 for Linux, UNIX and Windows (UNO) server.
 */
public class UNOServiceFactory extends ServiceFactory {

	protected DatabaseService getDatabaseService(ConnectionInfo conInfo, Connection con)
		throws Exception {
		return new UNODatabaseService(conInfo, con);
	}
}
