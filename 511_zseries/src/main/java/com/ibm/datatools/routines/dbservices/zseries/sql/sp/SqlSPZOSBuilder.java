/*
 * A stored-procedure builder for z/OS that adds nothing to SqlSP390Builder; its constructor passes
 * the connection and routine straight through.
 */
package com.ibm.datatools.routines.dbservices.zseries.sql.sp;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class SqlSPZOSBuilder extends SqlSP390Builder {

	public SqlSPZOSBuilder(ConnectionInfo conInfo, Routine sp) throws Exception {
		super(conInfo, sp);
	}

}
