package com.ibm.datatools.routines.dbservices.oracle.plsql.udf;

import com.ibm.datatools.routines.dbservices.makers.GenericUDFRunner;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Runs an Oracle PL/SQL function: its value selected for the parameter values given.
 */
public class PLSQLUDFOracleRunner extends GenericUDFRunner {

	public PLSQLUDFOracleRunner(ConnectionInfo aConInfo, Routine aRoutine) throws Exception {
		super(aConInfo, aRoutine);
	}
}
