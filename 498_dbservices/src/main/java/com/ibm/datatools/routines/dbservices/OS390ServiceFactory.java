package com.ibm.datatools.routines.dbservices;

import com.ibm.datatools.routines.dbservices.db.util.OS390DatabaseService;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import java.sql.Connection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Chosen by ServiceFactory.getFactory when the connection reports a DB2 for z/OS (DB390) server.
 */
class OS390ServiceFactory extends ServiceFactory {

	protected DatabaseService getDatabaseService(ConnectionInfo conInfo, Connection con)
		throws Exception {
		return new OS390DatabaseService(conInfo, con);
	}
}
