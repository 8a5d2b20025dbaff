/*
 * Plugs the PL/SQL-aware database service into the UNO service factory. Each call to
 * getDatabaseService returns a new LUWDatabaseServiceWithPLSQLSupport, so services obtained from
 * this factory use its package-aware duplicate and specific-name handling.
 */
package com.ibm.datatools.routines.dbservices.luw.plsql.services;

import com.ibm.datatools.routines.dbservices.UNOServiceFactory;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class LUWServiceFactoryWithPLSQLSupport extends UNOServiceFactory {

	/*(non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.UNOServiceFactory#getDatabaseService(org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo, java.sql.Connection)
	 */	
	protected DatabaseService getDatabaseService(ConnectionInfo conInfo, Connection con) throws Exception {
	  	return new LUWDatabaseServiceWithPLSQLSupport(conInfo, con);
	}

}
