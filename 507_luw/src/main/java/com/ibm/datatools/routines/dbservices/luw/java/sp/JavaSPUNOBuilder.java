package com.ibm.datatools.routines.dbservices.luw.java.sp;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.Builder;
import com.ibm.datatools.routines.dbservices.makers.ComplexJavaRtnBuilder;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * JavaSPUNOBuilder is developed to build a java SP for DB2 on UNO platform.
 * 
 */
public class JavaSPUNOBuilder extends ComplexJavaRtnBuilder implements
		Builder {

	/**
	 * Initialize the base java SP UNO builder.
	 * 
	 * @param aConnectionInfo -
	 *            reference to the DB server
	 * @param aRtn -
	 *            java sp being built
	 * @exception Exception 
	 */
	public JavaSPUNOBuilder(ConnectionInfo aConnectionInfo, Routine aRtn)
		throws Exception {

		super(aConnectionInfo, aRtn);
	}

	/**
	 * get build warnings from the specified statement.
	 * 
	 * @param stmt -
	 *            statement to check build warning
	 * @return - return null if not warning is appropriate; If there is warning,
	 *         return a string object with details about the warning.
	 * @exception SQLException 
	 */
	protected String getWarnings(Statement stmt) throws SQLException {

		String warningString = null;

		SQLWarning warnings = stmt.getWarnings();
		// Only the first warning in the chain is reported, for example "tag: 12: text"; null means
		// there were no warnings.
		if (warnings != null) {
			int lineNumber = DbUtil.getLineNumber(warnings);
			String sqlwarning = warnings.getMessage();
			warningString = myMessageTag + ": "
				+ lineNumber + ": " + sqlwarning;
		}
		return warningString;
	}

	/**
	 * remove any procedure with the same specific name. Then, call into the
	 * superclass to create the proc.
	 * 
	 * @exception Exception 
	 */
	protected void createIt() throws SQLException, Exception {
		// Any procedure with the same specific name is removed first so the create does not clash
		// with it.
		this.dropOtherSpecificName();
		super.createIt();
	}

	/**
	 * Run is called in a separate thread for building java SP. Once the thread
	 * is in run mode, it calls into supper's methods to have its work done. The
	 * ordering of calling superclass's methods is crucial.
	 */
	public void run() {
		try {
			buildStarted();
			setAutoCommitToFalse();
			setCurrentSchema();
			createBuildForDebugTables();
			// The steps below depend on one another: the existing routine is checked and dropped
			// before the work directory is set up, and the jar is installed before the CREATE that
			// refers to it.
			checkItExistingInServer();
			dropIt();
			setupWorkDirectory();
			preCompileIt();
			compileIt();
			modifyIt();
			customizeIt();
			jarIt();
			installIt();
			installJars();
			createIt();
			removeWorkDirectory();
			buildCompleted();
		} catch (Exception e) {
			buildFailed = true; // need to set it here as well
								// as the step caused
								// exception
			
			boolean errorAlreadyReported = false;
			
			// A stack trace is printed only for unexpected exception types; SQL and build errors
			// carry messages meant for the user.
			if (!(e instanceof SQLException) && !(e instanceof BuildException)) {
				errorAlreadyReported = true;
				e.printStackTrace(System.err);
			}
	
			if (e.getMessage() != null) {
				getServices().putMessage(5, e.getMessage());
			} else if (!errorAlreadyReported) {
				e.printStackTrace(System.err);
				errorAlreadyReported = true;
			}
			
			// The work directory is removed on failure as well, so a failed build leaves no
			// temporary files behind.
			removeWorkDirectory();
			buildFailed(e);

		} finally {
			// We are done building. It is a good habit to set this property back
			// to the
			// original value and set the current schema back to what the user
			// expects.
			try {
				// Schema and autocommit are restored on both success and failure; errors while
				// restoring are dropped so they cannot hide the build result.
				restoreCurrentSchema();
				restoreAutoCommit();
			} catch (SQLException se) {
				// ignore
			}
		}
	}
}
