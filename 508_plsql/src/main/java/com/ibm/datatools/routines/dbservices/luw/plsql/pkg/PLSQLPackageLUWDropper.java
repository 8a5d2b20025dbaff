/*
 * Drops a PL/SQL package by reusing the generic stored-procedure dropper and supplying the
 * package-specific DROP statement built from the routine and connection.
 */
package com.ibm.datatools.routines.dbservices.luw.plsql.pkg;

import com.ibm.datatools.routines.dbservices.makers.GenericSPDropper;
import com.ibm.datatools.routines.dbservices.util.DBServicesConstants;
import com.ibm.datatools.routines.dbservices.util.DBServicesGenUtil;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class PLSQLPackageLUWDropper extends GenericSPDropper {

	public PLSQLPackageLUWDropper(ConnectionInfo aConInfo, Routine aRoutine)
			throws Exception {
		super(aConInfo, aRoutine);
	}

	@Override
	public void dropIt() {
		// Adds nothing to the inherited drop.
		super.dropIt();

	}

	// Generates the DROP PACKAGE statement and reports it
	protected String genDropDDL() throws Exception {
		String ddl =null;
		ddl =  DBServicesGenUtil.genStmt(
					DBServicesConstants.STMT_DROP_PACKAGE,
					DBServicesConstants.QUALIFIED_STMT_DROP_PACKAGE,
					myRoutine, myConnectionInfo);
		// Echoes the generated statement to the message output before returning it.
		getServices().putMessage(5,ddl);
		return ddl;
	}

}
