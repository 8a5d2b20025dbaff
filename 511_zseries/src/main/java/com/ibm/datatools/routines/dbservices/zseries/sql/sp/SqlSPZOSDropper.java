/*
 * A stored-procedure dropper for z/OS that adds nothing to SqlSP390Dropper; its constructor passes
 * the connection and routine straight through.
 */
package com.ibm.datatools.routines.dbservices.zseries.sql.sp;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class SqlSPZOSDropper extends SqlSP390Dropper {

	public SqlSPZOSDropper(ConnectionInfo conInfo, Routine sp) throws Exception {
		super(conInfo, sp);
	}

}
