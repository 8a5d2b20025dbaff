/*
 * Supplies the Oracle database service to the shared service factory: getDatabaseService wraps the
 * given connection info and open connection in a new OracleDatabaseService.
 */
package com.ibm.datatools.routines.dbservices.oracle.plsql.services;

import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class OracleServiceFactory extends ServiceFactory {
	
	protected DatabaseService getDatabaseService(ConnectionInfo conInfo, Connection con) throws Exception {
		return new OracleDatabaseService(conInfo, con);
	}

}
