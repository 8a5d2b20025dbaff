package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPI;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.util.DBServicesConstants;
import com.ibm.datatools.routines.dbservices.util.DBServicesGenUtil;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Dropper that drops a user-defined function by its specific name: it runs as the procedure dropper does, with the
 * function's specific name looked up and dropped as a function.
 * 
 */

public class GenericUDFDropper extends GenericSPDropper {


	
	
	/**
	 * Constructor
	 * @param aConInfo
	 * @param aRoutine
	 * @throws Exception
	 */
	public GenericUDFDropper(ConnectionInfo aConInfo, Routine aRoutine)
		throws Exception {
		super(aConInfo, aRoutine);
	}

	/** The server's specific name of the function (of the routine's schema, name and parameter types). */
	protected DBAPIResult lookUpSpecificName(DatabaseAPI instance, String schemaNameInDB) {
		return instance.getSpecificUDF(schemaNameInDB, myRoutine.getName(), APIUtil.getSignatureWithoutLengths(myRoutine));
	}

	protected String dropSpecificClause() {
		return "DROP SPECIFIC FUNCTION "; //$NON-NLS-1$
	}

	/**
	 * The drop statement naming the routine by its (schema-qualified) name.
	 */
	protected String generateDropDDLWithNoSpecificName() {
		return DBServicesGenUtil.genStmt(DBServicesConstants.STMT_DROP_FUNCTION,
				DBServicesConstants.QUALIFIED_STMT_DROP_FUNCTION, myRoutine, myConnectionInfo);
	}
}
