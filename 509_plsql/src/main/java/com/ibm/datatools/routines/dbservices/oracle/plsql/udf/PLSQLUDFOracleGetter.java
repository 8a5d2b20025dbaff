package com.ibm.datatools.routines.dbservices.oracle.plsql.udf;

import com.ibm.datatools.routines.dbservices.oracle.plsql.sp.PLSQLSPOracleGetter;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Reads the source of an Oracle PL/SQL function back from the server.
 */
public class PLSQLUDFOracleGetter extends PLSQLSPOracleGetter {

	public PLSQLUDFOracleGetter(ConnectionInfo aConInfo, Routine aRtn) throws Exception {
		super(aConInfo, aRtn);
	}

	protected String getObjectType() {
		return "FUNCTION"; //$NON-NLS-1$
	}
}
