/*
 * Deploys a PL/SQL package, its specification and an optional body, to the database through the
 * inherited SQL procedure build flow. run saves and sets session state, checks for an existing
 * package, and drops whatever the new DDL cannot replace. It then creates the specification
 * followed by the body and restores the session in a finally block. The routineType field records
 * which part is being created, so the status messages and object-type label name the specification
 * or the body. dropIt sets droppedFromDatabase, which isCreateable reads to allow creating a
 * package whose specification lacks CREATE OR REPLACE.
 */
package com.ibm.datatools.routines.dbservices.luw.plsql.pkg;

import com.ibm.datatools.plsql.core.PlsqlCoreMessages;
import com.ibm.datatools.plsql.core.util.PLSQLUtility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.luw.plsql.PLSQLDbServicesMessages;
import com.ibm.datatools.routines.dbservices.luw.sql.sp.SqlSPUNOBuilder;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.ExistingServerObjectException;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.util.DBServicesConstants;
import com.ibm.datatools.routines.dbservices.util.DBServicesGenUtil;
import com.ibm.db.models.oracle.OraclePackage;

import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

public class PLSQLPackageLUWBuilder extends SqlSPUNOBuilder {

	public PLSQLPackageLUWBuilder(ConnectionInfo aConInfo, Routine aSp) throws Exception {
		super(aConInfo, aSp);
	}

	public void run() {
		try {
			OraclePackage myPackage = (OraclePackage) buildObject;
			buildStarted();

			setAutoCommitToFalse();
			setCurrentSchema();
			setCurrentPath();

			checkItExistingInServer();
			// isExistInDatabase is set by checkItExistingInServer just above. That call has
			// already thrown if the package exists and may not be replaced.
			if (isExistInDatabase) {
				
				// A CREATE OR REPLACE specification replaces itself, so only a body that lacks its
				// own CREATE OR REPLACE needs to be dropped first. Otherwise the whole package is
				// dropped unless the service says the duplicate may be ignored.
				if (PLSQLUtility.isCreateOrReplacePackageSpec(myPackage)) {

					if (!PLSQLUtility.isCreateOrReplacePackageBody(myPackage)) {
						dropIt(genDropPackageBodyDDL());
					}

				} else {

					if (!getMyDBService().shouldIgnoreExistingDuplicateInServer(myPackage))
						dropIt(genDropDDL());
				}
			}
			// Compile mode is set only around creation and reset right after it.
			setCompileMode();
			createIt();

			resetCompileMode();
			buildCompleted();

		} catch (Exception e) {
			// These three exception types are expected build outcomes, so only other exceptions
			// get a stack trace and a log entry.
			if (!((e instanceof SQLException)) && !(e instanceof ExistingServerObjectException)
					&& !(e instanceof BuildException)) {
				e.printStackTrace();
				DbservicesPlugin.getPlugin().writeLog(4, 0,
						e.getMessage(), e);
			}
			// A null or empty message is not shown to the user, but buildFailed is still called.
			if (e.getMessage() != null && e.getMessage().length() != 0) {
				this.getServices().putMessage(5, e.getMessage());
			}
			this.buildFailed(e);

		}
		finally
		{
            // resetCompileMode runs here again on every path. The nested finally makes sure the
            // path, schema and auto-commit are restored even if the reset throws.
            try {
            	try {
            		resetCompileMode();
            	} finally {
            		restoreCurrentPath();
            		restoreCurrentSchema();
            		restoreAutoCommit();
            	}
          	}
          	catch (SQLException sqle) {
    			DbservicesPlugin.getPlugin().writeLog(4, 0, sqle.getMessage(), sqle);
          	}
		}
	}

	/**
	 * Overriding base class to throw ExistingServerObjectException when the
	 * package already exists in the server and may not be replaced.
	 */
	@Override
	protected void checkItExistingInServer() throws SQLException, Exception {
		// A one-element out-parameter that existingInServer fills with the existing object's
		// specific name.
		String[] specific = new String[1];
		Routine myRtn = (Routine) buildObject;

		String msg = PLSQLDbServicesMessages.PLSQLPackageLUWBuilder_packageAlreadyExists;
		ExistingServerObjectException eobj = new ExistingServerObjectException(msg);
		boolean hasMessage = false;
		if (getMyDBService().existingInServer(myRtn, specific)) {
			isExistInDatabase = true;

			String schema = APIUtil.getSchemaName(myRtn);
			String oldlang = getMyDBService().getLanguage(myRtn, schema, myOldSpecificName).trim();
			// A package with a language other than PL/SQL stops the build with a BuildException
			// before the duplicate check.
			checkLanguage(oldlang);
			myOldLang = oldlang;

			// The exception is raised only when the object exists, dropFlag is off and the service
			// does not allow ignoring the duplicate.
			if (!dropFlag && !getMyDBService().shouldIgnoreExistingDuplicateInServer(myRtn)) {
				eobj.setExistingSpecificName(specific[0]);
				eobj.setUserMsg(getUserMsgForExistingObj());
				hasMessage = true;
			}
		}

		if (hasMessage) {
			throw eobj;
		}
	}

	/**
	 * Left empty, so no routine options are applied for packages.
	 */
	protected void setRoutineOptions() throws Exception {

	}

	/**
	 * overriding to check the isCreateOrReplaceFlag
	 */
	protected boolean isCreateable() {
		// Example: an existing package whose specification lacks CREATE OR REPLACE is creatable
		// only after dropIt has set droppedFromDatabase. In every other case the method returns
		// true.
		if (isExistInDatabase) {
			if (!PLSQLUtility.isCreateOrReplacePackageSpec((OraclePackage) buildObject)) {
				if (!droppedFromDatabase) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * overriding to add the package body creation as well
	 */
	@Override
	protected void createIt() throws SQLException, Exception {

		// Marks the specification so the inherited creation's messages name it.
		this.routineType = "MSG_SPECIFICATION"; // $NON-NLS-1$    
		super.createIt();
		createPackageBody();
	}

	/**
	 * Creates the package body, if the package has one.
	 */
	protected void createPackageBody() throws SQLException, Exception {
		OraclePackage myRtn = (OraclePackage) buildObject;
		// The marker switches to the body even when no body DDL is sent.
		this.routineType = "MSG_BODY"; // $NON-NLS-1$
		if (myRtn.getPackageBody() == null)
			return;
		String ddl = myRtn.getPackageBody().getBody();
		// An absent or blank body sends nothing and adds no comment.
		if (ddl == null || ddl.trim().length() == 0)
			return;
		callToSend(ddl);
		commentIt();
	}

	protected void printCreateCompleted(boolean successful) {
		// Any routineType other than MSG_SPECIFICATION, compared without case, is reported as the
		// body.
		if (this.routineType.equalsIgnoreCase("MSG_SPECIFICATION")) { // $NON-NLS-1$
			myType = PLSQLDbServicesMessages.MSG_PLSQL_PACKAGE_SPECIFICATION;
		} else {
			myType = PLSQLDbServicesMessages.MSG_PLSQL_PACKAGE_BODY;
		}

		// Slot 1 of the message substitutions receives the object label. Success picks MSG_INFO_13
		// and failure picks MSG_INFO_47.
		msgsubs[1] = myType;
		String msgno = successful ? DbServicesMessages.MSG_INFO_13 : DbServicesMessages.MSG_INFO_47;
		getServices().putMessage(5, NLS.bind(msgno, msgsubs));

	}

	/**
	 * overriding to drop
	 */
	protected String genDropDDL(String specificName) {
		// The specific name is ignored; the package is dropped by its name alone.
		return genDropDDL();
	}

	/**
	 * overriding to drop
	 */
	protected String genDropDDL() {

		String ddl = DBServicesGenUtil.genStmt(DBServicesConstants.STMT_DROP_PACKAGE,
				DBServicesConstants.QUALIFIED_STMT_DROP_PACKAGE, (Routine) buildObject, myConnectionInfo);
		return ddl;
	}

	/**
	 * Generates the statement that drops the package body.
	 */
	protected String genDropPackageBodyDDL() {

		String ddl = DBServicesGenUtil.genStmt(DBServicesConstants.STMT_DROP_PACKAGE_BODY,
				DBServicesConstants.QUALIFIED_STMT_DROP_PACKAGE_BODY, (Routine) buildObject, myConnectionInfo);
		return ddl;
	}

	/**
	 * Overrides the base class method to use the DDL passed
	 * 
	 * @param dropDDL
	 */

	protected void dropIt(String dropDDL) throws SQLException, Exception {
		Statement dropStmt = null;

		try {
			dropStmt = myCon.createStatement();
			String stmtString = dropDDL;
			// A null DDL returns before anything is echoed or executed, and the statement is still
			// closed by the finally.
			if (stmtString == null)
				return;
			getServices().putMessage(5, stmtString);
			dropStmt.execute(stmtString);
			// Set only after the execute returns without an exception.
			droppedFromDatabase = true;
		} catch (SQLException e) {
			printDropCompleted(false);
			handleSQLException(e);
			getServices().putMessage(5, e.getMessage());
		} finally {
			if (dropStmt != null)
				dropStmt.close();
		}
		if (!warnings_issued) {
			printDropCompleted(true);
		}
	}

	/**
	 * Comment statements address the package as a module.
	 */
	protected String commentCommandRoot() {
		return "COMMENT ON MODULE "; //$NON-NLS-1$

	}

	protected void printDropCompleted(boolean successful) {
		// Drops are always reported with the generic package label, not as specification or body.
		myType = PlsqlCoreMessages.MSG_PLSQL_PACKAGE;

		msgsubs[1] = myType;
		String msgno = successful ? DbServicesMessages.MSG_INFO_14 : DbServicesMessages.MSG_ERROR_114;
		getServices().putMessage(5, NLS.bind(msgno, msgsubs));
	}

	/**
	 * A check to make sure the object existing in the server is written
	 * in PL/SQL.
	 */
	protected void checkLanguage(String oldlang) throws BuildException {

		// The comparison ignores case, so "pl/sql" also passes.
		if (!"PL/SQL".equalsIgnoreCase(oldlang)) { // $NON-NLS-1$            
			String message = DbServicesMessages.MSG_ERROR_139;
			throw new BuildException(message);
		}
	}

	
	protected String getObjectTypeString(Routine myRtn) {
		String objstr = null;
		// Picks the same label as printCreateCompleted, based on routineType.
		if (this.routineType.equalsIgnoreCase("MSG_SPECIFICATION")) {// $NON-NLS-1$
			objstr = PLSQLDbServicesMessages.MSG_PLSQL_PACKAGE_SPECIFICATION;
		} else {
			objstr = PLSQLDbServicesMessages.MSG_PLSQL_PACKAGE_BODY;
		}
		return objstr;

	}

}
