/*
 * Supplies the AS400 platform's DatabaseService; ServiceFactory.getFactory picks this factory when
 * the connection's DB2 version reports DB400, then calls getDatabaseService.
 */
package com.ibm.datatools.routines.dbservices;

import com.ibm.datatools.routines.dbservices.db.util.AS400DatabaseService;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

class AS400ServiceFactory extends ServiceFactory {

	protected DatabaseService getDatabaseService(ConnectionInfo conInfo, Connection con)
		throws Exception {
		return new AS400DatabaseService(conInfo, con);
	}
}
