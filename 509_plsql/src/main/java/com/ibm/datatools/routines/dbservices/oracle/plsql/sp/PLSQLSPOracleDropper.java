/*
 * Drops a PL/SQL stored procedure through the generic dropper. The DROP statement is produced by
 * the shared generator from the plain and schema-qualified procedure templates, shown to the user,
 * then returned for execution.
 */
package com.ibm.datatools.routines.dbservices.oracle.plsql.sp;

import com.ibm.datatools.routines.dbservices.makers.GenericSPDropper;
import com.ibm.datatools.routines.dbservices.util.DBServicesConstants;
import com.ibm.datatools.routines.dbservices.util.DBServicesGenUtil;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class PLSQLSPOracleDropper extends GenericSPDropper {

	public PLSQLSPOracleDropper(ConnectionInfo aConInfo, Routine aRoutine)
			throws Exception {
		super(aConInfo, aRoutine);

	}

	
	protected String genDropDDL() throws Exception {
		
		
		String ddl = DBServicesGenUtil.genStmt(DBServicesConstants.STMT_DROP_PROCEDURE,
				DBServicesConstants.QUALIFIED_STMT_DROP_PROCEDURE, myRoutine, myConnectionInfo);

		getServices().putMessage(5, ddl);
		
		return ddl;
	}
	

}
