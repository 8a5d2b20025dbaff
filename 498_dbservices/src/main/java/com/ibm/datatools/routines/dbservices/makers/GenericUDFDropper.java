package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPI;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPIFactory;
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

	/**
	 * Generate the DDL needed to drop the routine associated with this dropper.
	 * @return Drop DDL
	 * @throws Exception
	 */
	protected String genDropDDL() throws Exception{

		String ddl = null;
		
		DatabaseAPI instance = DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon);						
				
		String schemaNameInDB = null;
		if (myRoutine.getSchema()!=null) {
			schemaNameInDB = myRoutine.getSchema().getName() ;
		}
		// The lookup uses schema, name and parameter types, so the DROP targets one overload by
		// its specific name. The schema is null when the routine has none.
		DBAPIResult result = instance.getSpecificUDF(schemaNameInDB, myRoutine.getName(), APIUtil.getSignatureWithoutLengths(myRoutine));
					
		if (result.getReturnCode() == 0 && (result.getSpecificName() == null || result.getSpecificName().length() == 0)) {
			// a server without specific names (Informix): drop by name and signature
			result.close();
			ddl = generateDropDDLWithNoSpecificName();
		} else if (result.getReturnCode() == 0) {
			String schemaName = null;
			if (myRoutine.getSchema()!=null) {
				schemaName = SQLIdentifier.convertDBID(myRoutine.getSchema().getName(), getMyDelim(), getMyPlatf());
			}
			// Both identifiers are converted using the delimiter and platform settings before they
			// go into the DDL.
			String specificname = SQLIdentifier.convertDBID(result.getSpecificName(), getMyDelim(), getMyPlatf());
			StringBuffer buf = new StringBuffer(80);
			buf.append("DROP SPECIFIC FUNCTION ");
			// Without a schema the DROP is unqualified and resolves against the current schema set
			// in run.
			if (schemaName != null)
			{					
				buf.append(schemaName).append(".");
			}
			buf.append(specificname);
			ddl = buf.toString();
			result.close();
		} else {
			// The message is read before the result is closed. The result is closed on both
			// branches.
			String tmp = result.getErrorMessage();
				result.close();
			throw new Exception(tmp);
			}
		
		return ddl;
	}
	

	



	/**
	 * The drop statement naming the routine by its (schema-qualified) name.
	 */
	protected String generateDropDDLWithNoSpecificName() {
		return DBServicesGenUtil.genStmt(DBServicesConstants.STMT_DROP_FUNCTION,
				DBServicesConstants.QUALIFIED_STMT_DROP_FUNCTION, myRoutine, myConnectionInfo);
	}
}
