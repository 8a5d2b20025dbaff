/*
 * Picks the PSMUtil subclass from the DB2 version that DB2Version reports for the connection:
 * version 6 gets PSMUtilV6, and version 7 or higher gets PSMUtilV7.
 */
package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.common.util.DB2Version;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class PSMUtilFactory {
	
	private PSMUtilFactory() {
		//cannot instantiate this class.
	}
	
	public static PSMUtil createUtil(ConnectionInfo conInfo, Connection con) {
		
		PSMUtil inst = null;
		
		DB2Version dbNameVersion = DB2Version.getSharedInstance(conInfo);
		int version = dbNameVersion.getVersion();
		
		
		if(version == 6)
			inst = new PSMUtilV6(conInfo, con);
		else if(version >= 7)
			inst = new PSMUtilV7(conInfo, con);
		
		
		// The result is still null for versions below 6, so callers must check it.
		return inst;
		
	}

}
