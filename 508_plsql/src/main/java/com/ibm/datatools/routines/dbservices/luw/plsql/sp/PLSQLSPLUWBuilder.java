/*
 * Builds a PL/SQL stored procedure using the inherited SQL procedure steps, with its own order of
 * session setup, drop and create. Creation is refused when the procedure already exists, was not
 * dropped, and its source lacks CREATE OR REPLACE.
 */
package com.ibm.datatools.routines.dbservices.luw.plsql.sp;

import com.ibm.datatools.plsql.core.util.PLSQLUtility;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.luw.sql.sp.SqlSPUNOBuilder;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.ExistingServerObjectException;

import java.sql.SQLException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * See superclass definition.
 * 
 */
public class PLSQLSPLUWBuilder extends SqlSPUNOBuilder {

	 
	public PLSQLSPLUWBuilder(ConnectionInfo aConInfo, Routine aSp)
			throws Exception {
		super(aConInfo, aSp);
	}

	 
	/**
	 * The session state is set before the existence check so the check runs under the target
	 * schema and path; an existing object is dropped unless the service asks to ignore duplicates,
	 * and compile mode wraps only the create.
	 */
	public void run() { 
		try {
			buildStarted();
			setAutoCommitToFalse();
			setCurrentSchema();
			setCurrentPath();
			checkItExistingInServer();
			if (this.isExistInDatabase) {
				if (getMyDBService().shouldIgnoreExistingDuplicateInServer(
						(Routine) this.buildObject))
					;
				else
					dropIt();
			}
			setCompileMode();
			createIt();
			resetCompileMode();
			buildCompleted();

		} catch (Exception e) {

			// Expected build failures are not written to the plugin log; other exceptions are
			// printed and logged. Any non-empty message is posted with code 5 before buildFailed.
			if (!(e instanceof SQLException)
					&& !(e instanceof ExistingServerObjectException)
					&& !(e instanceof BuildException)) {
				e.printStackTrace();
				DbservicesPlugin.getPlugin().writeLog(IStatus.ERROR, 0,
						e.getMessage(), e);
			}
			if (e.getMessage() != null && e.getMessage().length() != 0)
				getServices().putMessage(5, e.getMessage());
			buildFailed(e);
		} finally { 
			// Compile mode is reset again here because a failure may skip the earlier reset. The
			// inner finally restores path, schema and autocommit even if that reset throws, and a
			// SQLException from any of them is logged, not rethrown.
			try {
				try {
					resetCompileMode();
				} finally {
					restoreCurrentPath();
					restoreCurrentSchema();
					restoreAutoCommit();
				}
			} catch (SQLException sqle) {
				DbservicesPlugin.getPlugin().writeLog(IStatus.ERROR, 0,
						sqle.getMessage(), sqle);
			}
		}
	}

	 
	/**
	 * For example, an existing procedure kept as a duplicate whose source starts with a plain
	 * CREATE yields false, while CREATE OR REPLACE source, or a prior drop, yields true.
	 */
	protected boolean isCreateable() { 
		boolean canCreate = true;
		if (this.isExistInDatabase) {
			if (!PLSQLUtility.isCreateOrReplace(((Routine) buildObject)
					.getSource()) && !this.droppedFromDatabase)
				canCreate = false;
		}

		return canCreate;
	}
}
