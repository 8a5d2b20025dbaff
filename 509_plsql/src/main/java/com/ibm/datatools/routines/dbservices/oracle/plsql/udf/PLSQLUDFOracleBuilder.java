package com.ibm.datatools.routines.dbservices.oracle.plsql.udf;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.dbservices.oracle.plsql.sp.PLSQLSPOracleBuilder;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Builds an Oracle PL/SQL function as the procedure builder builds a procedure (CREATE sent, its
 * status and compile errors read from the catalog, an invalid function dropped again); an existing
 * function is dropped as a function.
 */
public class PLSQLUDFOracleBuilder extends PLSQLSPOracleBuilder {

	public PLSQLUDFOracleBuilder(ConnectionInfo aConInfo, Routine aUdf) throws Exception {
		super(aConInfo, aUdf);
	}

	protected String genDropDDL() {
		StringBuffer dropDDLBuffer = new StringBuffer("DROP FUNCTION "); //$NON-NLS-1$
		Routine myRtn = (Routine) buildObject;
		if (myRtn.getSchema() != null) {
			dropDDLBuffer.append(SQLIdentifier.toSQLFormat(myRtn.getSchema().getName(), myConnectionInfo)).append('.');
		}
		dropDDLBuffer.append(SQLIdentifier.toSQLFormat(myRtn.getName(), myConnectionInfo));
		return dropDDLBuffer.toString();
	}
}
