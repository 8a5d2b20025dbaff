/*
 * Builds a PL/SQL stored procedure on an Oracle server and reports its compile errors. run sets
 * session state, checks whether the procedure exists, drops it unless the database service says to
 * ignore the duplicate, and turns on PL/SQL debug compilation when buildFlag is set. It then
 * creates the procedure and restores the session state in a finally block. After creation, the
 * status in all_objects decides the outcome: INVALID counts as a compile failure, so the
 * all_errors rows are reported and the procedure is dropped. The flags hasRoutineCompileError and
 * compileModeReset carry state between createIt, resetCompileMode and run.
 */
package com.ibm.datatools.routines.dbservices.oracle.plsql.sp;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.plsql.core.util.PLSQLUtility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.makers.BasicSQLSPBuilder;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.Builder;
import com.ibm.datatools.routines.dbservices.makers.ExistingServerObjectException;
import com.ibm.datatools.routines.dbservices.util.BuildOptions;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

public class PLSQLSPOracleBuilder extends BasicSQLSPBuilder implements Builder
{

	/**
	 * Values for setCompileMode(int). Only DEBUG_MODE turns PLSQL_DEBUG on; any other value turns
	 * it off.
	 */
	public static final int RELEASE_MODE = 0;
	
	public static final int DEBUG_MODE = 1;
	
	/**
	 * Makes resetCompileMode act once per builder. run calls it both after createIt and in its
	 * finally block.
	 */
	protected boolean compileModeReset = false;
	
	/**
	 * Set by createIt from the all_objects status; run reads it to choose buildFailed over
	 * buildCompleted.
	 */
	protected boolean hasRoutineCompileError = false;

	public PLSQLSPOracleBuilder(ConnectionInfo aConInfo,
			Routine	aSp) throws Exception
	{
		super(aConInfo, aSp);
	}
	
	
	/**
	 * Main method to complete building/creating of a stored procedure.
	 */
	public void run()
	{
		try {
			try {
				// set build mode
				buildStarted();

				setAutoCommitToFalse();

				setCurrentSchema();

				setCurrentPath();

				// Check if the stored procedure exists on the server.
				checkItExistingInServer();

				// check if new sp will replace existing one&Drop when needed
			
				Routine myRoutine = (Routine) myObj;
				// isExistInDatabase was set by checkItExistingInServer just above; the existing
				// procedure is dropped first unless the service reports that the duplicate should
				// be ignored.
				if (isExistInDatabase && !getMyDBService().shouldIgnoreExistingDuplicateInServer(myRoutine)) {
					
					dropIt();
				}
				
				setCompileMode();

				// create stored procedure.
				createIt();
				
				// Restores release mode before the build is finalized. Once compileModeReset is
				// set, the call in the finally block does nothing; if createIt throws, that later
				// call does the reset instead.
				resetCompileMode();
				
				if (hasRoutineCompileError) {
					// finalize the build
					buildFailed();
					
				} else {
				   // finalize the build
					buildCompleted();
				}

			} catch (Exception e) {
				// SQL, existing-object and build exceptions are only reported to the user. Any
				// other exception is also printed and written to the plugin log.
				if ( (!(e instanceof SQLException))
						&& (!(e instanceof ExistingServerObjectException))
						&& (!(e instanceof BuildException)) ) {
					e.printStackTrace();
					DbservicesPlugin.getPlugin().writeLog(
							4,
							0, e.getMessage(), e);
				} 
				// A null or empty message is not shown to the user, but buildFailed still runs.
				if (e.getMessage() != null && e.getMessage().length() != 0)
					getServices().putMessage(5,
							e.getMessage());
				buildFailed(e);
			}
		} finally {
			// Restores session state in reverse order of setup: compile mode, path, schema, then
			// auto-commit. An SQLException raised here is logged, not thrown.
			try {
				resetCompileMode();
				
				restoreCurrentPath();

				restoreCurrentSchema();

				restoreAutoCommit();
			} catch (SQLException sqle) {
				DbservicesPlugin.getPlugin().writeLog(
					4, 0,
					sqle.getMessage(), sqle);
			}
		}
	}
	
	
	/**
	 * Create the stored procedure in the server
	 * 
	 * 
	 * @throws SQLException
	 */
	@Override
	protected void createIt() throws SQLException, Exception {

		// After the base class creates the procedure, the server status decides whether it
		// compiled, because Oracle can store a procedure that failed to compile with status
		// INVALID.
		super.createIt();

		// check the routine status

		hasRoutineCompileError = verifyRoutineStatus();
		
		if (hasRoutineCompileError) {
			// Get the error from the server
			retrieveError();
		}

		// if there is a compile error, drop the sp
		if (hasRoutineCompileError) {

			// Removes the invalid procedure so no uncompiled object stays on the server.
			dropIt();

		}
		
	}	
	
	
	protected boolean verifyRoutineStatus() throws Exception, SQLException,
			BuildException {
		String objectType = null;

		// A DB2Procedure model maps to the catalog type PROCEDURE; any other routine is checked as
		// FUNCTION.
		if (buildObject instanceof DB2Procedure) {
			objectType = "PROCEDURE";
		} else {
			objectType = "FUNCTION";
		}

		return checkRoutineStatus(objectType);
	}
	
	protected void retrieveError() throws BuildException, Exception {

		String sb = retrieveErrorFromServer();
		// Because the flag is set before the test, only a non-empty error text decides whether the
		// message is shown.
		warnings_issued = true;

		// The message names the object kind, stored procedure or UDF, and includes the collected
		// error lines.
		if (sb != null && warnings_issued && sb.length() > 0) {
			// warnings were returned - show message
			Object []subs = {buildObject instanceof DB2Procedure ? DbServicesMessages.MSG_STORED_PROC : DbServicesMessages.MSG_UDF,
					sb.toString()};
			getServices().putMessage(5, 
					NLS.bind(DbServicesMessages.MSG_ERROR_65, subs));
		}

	}	
	
	
	protected String retrieveErrorFromServer() throws Exception, SQLException,
			BuildException {
		String objectType = null;

		// Uses the same mapping as verifyRoutineStatus: DB2Procedure gives PROCEDURE, anything
		// else gives FUNCTION.
		if (buildObject instanceof DB2Procedure) {
			objectType = "PROCEDURE";
		} else {
			objectType = "FUNCTION";
		}

		return retrieveErrorFromServer(objectType);
	}	
	
	/**
	 * Set the SQL Routine options
	 * 
	 */
	protected void setRoutineOptions() throws Exception {
		// Reads the pre-compile options from the first extended-options entry, so that list must
		// not be empty. Nothing is sent when the string is null or empty.
		DB2ExtendedOptions pcOpts = (DB2ExtendedOptions) ((DB2Routine) buildObject)
				.getExtendedOptions().get(0);
		String pc = pcOpts.getPreCompileOpts();

		if (pc != null && pc.length() > 0) {
			BuildOptions.setRoutineOptions(myCon, pc);
		}
	}

	/**
	 * Uses the same options string as setRoutineOptions, but passes it to
	 * BuildOptions.setRoutinePreOpts.
	 */
	protected void setRoutinePreOptions() throws Exception {
		DB2ExtendedOptions pcOpts = (DB2ExtendedOptions) ((DB2Routine) buildObject)
				.getExtendedOptions().get(0);
		String pc = pcOpts.getPreCompileOpts();

		if (pc != null && pc.length() > 0) {
			BuildOptions.setRoutinePreOpts(myCon, pc);
		}
	}

	/**
	 * The create DDL is the text already held in myCreateString, unchanged.
	 */
	protected String genCreateDDL() {

		return this.myCreateString;

	}
	
	protected void setCompileMode() throws SQLException {
		
		// Debug compilation is turned on only when buildFlag is set; otherwise the session is left
		// as it is.
		if (buildFlag)
		{
		  setCompileMode(DEBUG_MODE);
		}		
	}
	
	protected void resetCompileMode() throws SQLException {
		
		if (buildFlag && !compileModeReset)
		{
		  setCompileMode(RELEASE_MODE);
		  compileModeReset = true;
		}		
	}	
	/**
	 * set to debug mode or release mode.
	 * 
	 * @param mode DEBUG_MODE or RELEASE_MODE
	 */
	protected void setCompileMode(int mode) throws SQLException {
		// Auto-commit is turned off before the ALTER SESSION runs. The statement is closed in the
		// finally block even when execution fails.
		CallableStatement stmt = null;
		try
		{
		  String sql = null;

		  myCon.setAutoCommit(false);
		  if ( mode == DEBUG_MODE)
			  sql = "ALTER SESSION SET PLSQL_DEBUG = true";
		  else
			  sql = "ALTER SESSION SET PLSQL_DEBUG = false";

          stmt = myCon.prepareCall(sql);
          
          stmt.execute();
		}
		finally
		{
			if (stmt != null)
				stmt.close();
		}
	}

	protected void checkLanguage(String oldlang) throws BuildException {

		// The comparison ignores case, so "pl/sql" passes. Null or any other language throws
		// BuildException.
		if (!"PL/SQL".equalsIgnoreCase(oldlang)) {
			String message;
			// This procedure cannot be changed because it's not an Oracle procedure
			message = DbServicesMessages.MSG_ERROR_139;

			throw new BuildException(message);
		}
	}
	
	
	/**
	 * Example: routine MYPROC in schema HR gives DROP PROCEDURE, then the schema and the name,
	 * each formatted by SQLIdentifier and joined by a dot. A routine without a schema gives the
	 * name alone.
	 */
	protected String genDropDDL() {
		
		StringBuffer dropDDLBuffer = new StringBuffer("DROP PROCEDURE ");
		
		Routine myRtn = (Routine)buildObject;
		if (myRtn.getSchema() != null) {
			dropDDLBuffer
   				.append(SQLIdentifier.toSQLFormat(myRtn.getSchema().getName(),myConnectionInfo))
     			.append('.');

		}
		dropDDLBuffer.append(SQLIdentifier.toSQLFormat(myRtn.getName(),myConnectionInfo));
		return dropDDLBuffer.toString();
			
	}

	
	
	/**
	 * Reads each all_errors row for the given type, name and owner over the shared connection. The
	 * owner is the routine's schema name, or the service's current schema when the routine has
	 * none; name and owner are trimmed. Each row becomes one line holding attribute, sequence,
	 * "Line" and line, "Position" and position, then text. No rows give an empty string.
	 */
	protected String retrieveErrorFromServer(String objectType) throws Exception, SQLException, BuildException
	{
		StringBuffer sb = new StringBuffer();

		PreparedStatement stmt = null;
		Connection con = null;
		ResultSet rs = null;
		con = myConnectionInfo.getSharedConnection();

		String sql = "select SEQUENCE, LINE, POSITION, TEXT, ATTRIBUTE " +
				"from all_errors where TYPE = ? " +
			 	" AND NAME = ? and OWNER = ? ";
		
		String schema = getMyDBService().getCurrentSchema();

		if (((Routine) buildObject).getSchema() != null) {
			schema = ((Routine) buildObject)
					.getSchema().getName();
		}
		// The statement is prepared before the try block. The finally block closes the result set,
		// if one was opened, and then the statement.
		stmt = con.prepareStatement(sql);
		try {

		stmt.setString(1,objectType);
		stmt.setString(2,((Routine) buildObject).getName().trim());
		stmt.setString(3, schema.trim());

		boolean hasrs = stmt.execute();
		
		if (hasrs) {
			rs = stmt.getResultSet();
			while (rs.next())
			{
				sb.append(rs.getString(5))
				.append(' ')
				.append(rs.getString(1))
				.append(' ')
   				.append(" Line ")
   				.append(rs.getString(2))
    			.append(' ')
      			.append(" Position ")
    			.append(rs.getString(3))
    			.append(' ')
    			.append(rs.getString(4))
    			.append(' ')
   				.append('\n');
			}
		}
		
		return sb.toString();	
		} finally {
			if (rs != null)
				rs.close();
			stmt.close();
		}
		
	}
	
	/**
	 * Returns true as soon as any matching all_objects row has status INVALID, ignoring case and
	 * surrounding spaces. No rows, or only other statuses, give false. The owner is chosen as in
	 * retrieveErrorFromServer.
	 */
	protected boolean checkRoutineStatus(String objectType) throws Exception, SQLException, BuildException
	{

		PreparedStatement stmt = null;
		Connection con = null;
		ResultSet rs = null;
		
		String status = null;
		con = myConnectionInfo.getSharedConnection();

	
		String sql = "select STATUS from all_objects where OBJECT_TYPE = ? " +
			" AND OBJECT_NAME = ? and OWNER = ?";
		
		stmt = con.prepareStatement(sql);
		try {
		String schema = getMyDBService().getCurrentSchema();

		if (((Routine) buildObject).getSchema() != null) {
			schema = ((Routine) buildObject)
					.getSchema().getName();
		}

		stmt.setString(1,objectType);
		stmt.setString(2,((Routine) buildObject).getName().trim());
		stmt.setString(3, schema.trim());

		boolean hasrs = stmt.execute();
		
		if (hasrs) {
			rs = stmt.getResultSet();
			
			while (rs.next())
			{
				status = rs.getString(1);
				
				if (status.trim().equalsIgnoreCase("INVALID"))
					return true;
	
			}
		}
		
		return false;		
		} finally {
			if (rs != null)
				rs.close();
			stmt.close();
		}
		
	}
		
	/**
	 * An existing routine may be created only if its source uses CREATE OR REPLACE or it has
	 * already been dropped. A routine absent from the database can always be created.
	 */
	protected boolean isCreateable() {
		
		if (this.isExistInDatabase) {
			if (PLSQLUtility.isCreateOrReplace(((Routine) buildObject).getSource()) || droppedFromDatabase)
				return true;
			else 
				return false;
		} else
			return true;
	}
	
}
