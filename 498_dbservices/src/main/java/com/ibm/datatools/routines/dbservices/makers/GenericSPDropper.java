package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPI;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPIFactory;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.util.DBServicesConstants;
import com.ibm.datatools.routines.dbservices.util.DBServicesGenUtil;

import java.sql.SQLException;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Dropper that drops a stored procedure by its specific name.
 * 
 */

public class GenericSPDropper extends BasicDropper {


	
	
	/**
	 * Constructor
	 * @param aConInfo
	 * @param aRoutine
	 * @throws Exception
	 */
	public GenericSPDropper(ConnectionInfo aConInfo, Routine aRoutine)
		throws Exception {
		super(aConInfo, aRoutine);
	}

	/**
	 * Drop the routine associated with this dropper.
	 */
	public void run() {
		
		try {
			dropStarted();
			
			setAutoCommitToFalse();
			
			setCurrentSchema();

			dropDDL(genDropDDL());
		
			dropCompleted();
				

		} catch (Exception e)	{
			// Drop failed.
			dropFailed(e);
		} finally {
    		// Errors while restoring are ignored so that they cannot mask the drop's outcome.
    		try {
    			try {
    				restoreCurrentSchema();
    			} finally {
	    			restoreAutoCommit();
    			}
    		} catch (SQLException se) {
    		}
		}
	}
	
	/**
	 * Drop the routine associated with this dropper in the current thread.
	 * @throws Exception
	 */
	public void runInCurrentThread() throws Exception {
		
		// Unlike run, this leaves autocommit untouched and rethrows after dropFailed, so the
		// caller sees the failure.
		try {
			dropStarted();
			
			setCurrentSchema();

			dropDDL(genDropDDL());
		
			dropCompleted();
				

		} catch (Exception e)	{
			// Drop failed.
			dropFailed(e);
			throw e;
		} finally {
    		try {
    			restoreCurrentSchema();
    		} catch (SQLException se) {
    		}
		}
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
		DBAPIResult result = lookUpSpecificName(instance, schemaNameInDB);
					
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
			buf.append(dropSpecificClause());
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
	

	



	/** The server's specific name of the procedure (of the routine's schema, name and parameter types). */
	protected DBAPIResult lookUpSpecificName(DatabaseAPI instance, String schemaNameInDB) {
		return instance.getSpecificSP(schemaNameInDB, myRoutine.getName(), APIUtil.getSignatureWithoutLengths(myRoutine));
	}

	/** The start of the statement dropping the routine by its specific name. */
	protected String dropSpecificClause() {
		return "DROP SPECIFIC PROCEDURE "; //$NON-NLS-1$
	}

	/**
	 * The drop statement naming the routine by its (schema-qualified) name.
	 */
	protected String generateDropDDLWithNoSpecificName() {
		return DBServicesGenUtil.genStmt(DBServicesConstants.STMT_DROP_PROCEDURE,
				DBServicesConstants.QUALIFIED_STMT_DROP_PROCEDURE, myRoutine, myConnectionInfo);
	}

	/**
	 * The routine's parameter types without lengths.
	 */
	protected Vector getSignatureWithoutLengths() {
		return APIUtil.getSignatureWithoutLengths(myRoutine);
	}
}
