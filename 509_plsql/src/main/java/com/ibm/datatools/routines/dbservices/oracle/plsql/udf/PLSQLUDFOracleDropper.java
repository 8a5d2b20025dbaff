/*
 * Supplies the generic function dropper with the DROP FUNCTION text for an Oracle PL/SQL function,
 * built by DBServicesGenUtil from the routine and connection using the plain and the
 * schema-qualified statement templates.
 */
package com.ibm.datatools.routines.dbservices.oracle.plsql.udf;

import com.ibm.datatools.routines.dbservices.makers.GenericUDFDropper;
import com.ibm.datatools.routines.dbservices.util.DBServicesConstants;
import com.ibm.datatools.routines.dbservices.util.DBServicesGenUtil;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Drops an Oracle PL/SQL function by its (schema-qualified) name: Oracle functions have no
 * specific names.
 */
public class PLSQLUDFOracleDropper extends GenericUDFDropper {

	public PLSQLUDFOracleDropper(ConnectionInfo aConInfo, Routine aRoutine) throws Exception {
		super(aConInfo, aRoutine);
	}

	protected String genDropDDL() throws Exception {
		String ddl = DBServicesGenUtil.genStmt(DBServicesConstants.STMT_DROP_FUNCTION,
				DBServicesConstants.QUALIFIED_STMT_DROP_FUNCTION, myRoutine, myConnectionInfo);
		// The generated statement is posted to the services as a message before it is returned, so
		// the text sent to the server is shown.
		getServices().putMessage(5, ddl);
		return ddl;
	}
}
