/*
 * Static entry point that creates a fresh LoadSPResultSetMetaData for each call and returns its
 * status code unchanged.
 */
package com.ibm.datatools.routines.webservices;

import com.ibm.db.models.db2.DB2Procedure;

public class RoutineWebServiceAPI {
	
	public static int loadRSMetaData( DB2Procedure aSP ) {		
		LoadSPResultSetMetaData lrsmd = new LoadSPResultSetMetaData();
		int rc = lrsmd.loadRSMetaData(aSP);
		return rc;
	}
}
