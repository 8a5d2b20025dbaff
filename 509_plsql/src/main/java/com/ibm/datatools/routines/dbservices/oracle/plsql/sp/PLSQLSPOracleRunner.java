package com.ibm.datatools.routines.dbservices.oracle.plsql.sp;

import com.ibm.datatools.routines.dbservices.makers.GenericSPRunner;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Runs an Oracle PL/SQL stored procedure: called as any procedure of the server (CALL with its
 * parameters, its result sets and output values reported).
 */
public class PLSQLSPOracleRunner extends GenericSPRunner {

	public PLSQLSPOracleRunner(ConnectionInfo aConInfo, Routine aRoutine) throws Exception {
		super(aConInfo, aRoutine);
	}
}
