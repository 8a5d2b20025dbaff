package com.ibm.datatools.routines.dbservices.luw.plsql.sp;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

import com.ibm.datatools.routines.dbservices.makers.GenSPUNORunner;

/**
 * Runs a PL/SQL procedure on DB2 for Linux, UNIX and Windows: called as any procedure of the server
 * (CALL with its parameters, results and output values reported).
 */
public class PLSQLSPLUWRunner extends GenSPUNORunner {

	public PLSQLSPLUWRunner(ConnectionInfo aConInfo, Routine aRoutine) throws Exception {
		super(aConInfo, aRoutine);
	}
}
