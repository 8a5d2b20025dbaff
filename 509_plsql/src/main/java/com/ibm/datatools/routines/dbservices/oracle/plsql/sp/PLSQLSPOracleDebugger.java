package com.ibm.datatools.routines.dbservices.oracle.plsql.sp;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.dbservices.Services;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * The debug run of an Oracle PL/SQL stored procedure: the procedure is compiled with its debug
 * information (ALTER ... COMPILE DEBUG) on the run's connection, then run as the plain runner runs
 * it.
 */
public class PLSQLSPOracleDebugger extends PLSQLSPOracleRunner {

	public PLSQLSPOracleDebugger(ConnectionInfo aConInfo, Routine aRoutine) throws Exception {
		super(aConInfo, aRoutine);
	}

	protected void specialSetup() throws SQLException {
		super.specialSetup();
		compileForDebug(myCon, "PROCEDURE", myRoutine, myConnectionInfo, getServices()); //$NON-NLS-1$
	}

	/**
	 * Compiles the routine of the given object type (schema-qualified when it has a schema) with
	 * its debug information; the statement is reported as a message first.
	 */
	public static void compileForDebug(Connection con, String objectType, Routine routine, ConnectionInfo conInfo,
			Services services) throws SQLException {
		StringBuffer sql = new StringBuffer("ALTER ").append(objectType).append(' '); //$NON-NLS-1$
		if (routine.getSchema() != null) {
			sql.append(SQLIdentifier.toSQLFormat(routine.getSchema().getName(), conInfo)).append('.');
		}
		sql.append(SQLIdentifier.toSQLFormat(routine.getName(), conInfo)).append(" COMPILE DEBUG"); //$NON-NLS-1$
		if (services != null) {
			services.putMessage(5, sql.toString());
		}
		Statement stmt = con.createStatement();
		try {
			stmt.execute(sql.toString());
		} finally {
			stmt.close();
		}
	}
}
