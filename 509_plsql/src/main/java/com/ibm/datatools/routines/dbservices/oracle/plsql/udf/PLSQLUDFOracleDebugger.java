package com.ibm.datatools.routines.dbservices.oracle.plsql.udf;

import com.ibm.datatools.routines.dbservices.oracle.plsql.sp.PLSQLSPOracleDebugger;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * The debug run of an Oracle PL/SQL function: compiled with its debug information, then run as
 * the function runner runs it.
 */
public class PLSQLUDFOracleDebugger extends PLSQLUDFOracleRunner {

	public PLSQLUDFOracleDebugger(ConnectionInfo aConInfo, Routine aRoutine) throws Exception {
		super(aConInfo, aRoutine);
	}

	protected void specialSetup() throws java.sql.SQLException {
		super.specialSetup();
		PLSQLSPOracleDebugger.compileForDebug(myCon, "FUNCTION", myRoutine, myConnectionInfo, getServices()); //$NON-NLS-1$
	}
}
