package com.ibm.datatools.routines.dbservices.sybaseants.builders;

import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.makers.BasicSQLSPBuilder;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.Builder;
import com.ibm.datatools.routines.dbservices.makers.ExistingServerObjectException;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Builds a Sybase procedure: a procedure of its name in its schema (owner) found in the database's metadata is
 * dropped (Sybase procedures have no specific names: DROP PROCEDURE owner.name), then the procedure's source, its
 * CREATE PROCEDURE statement, is run on the connection.
 */
public class SybaseSPBuilder extends BasicSQLSPBuilder implements Builder {

	public SybaseSPBuilder(ConnectionInfo aConInfo, Routine aSp) throws Exception {
		super(aConInfo, aSp);
	}

	public void run() {
		try {
			try {
				buildStarted();
				setAutoCommitToFalse();
				checkItExistingInServer();
				if (isExistInDatabase) {
					dropIt();
				}
				createIt();
				buildCompleted();
			} catch (Exception e) {
				if (!(e instanceof SQLException) && !(e instanceof ExistingServerObjectException)
						&& !(e instanceof BuildException)) {
					DbservicesPlugin.getPlugin().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				}
				if (e.getMessage() != null && e.getMessage().length() != 0) {
					getServices().putMessage(5, e.getMessage());
				}
				buildFailed(e);
			}
		} finally {
			try {
				restoreAutoCommit();
			} catch (SQLException sqle) {
				DbservicesPlugin.getPlugin().writeLog(IStatus.ERROR, 0, sqle.getMessage(), sqle);
			}
		}
	}

	/** Whether the database's metadata has a procedure of this name in the routine's schema. */
	protected void checkItExistingInServer() throws SQLException, Exception {
		Routine routine = (Routine) buildObject;
		String schema = routine.getSchema() == null ? null : routine.getSchema().getName();
		ResultSet rs = myCon.getMetaData().getProcedures(null, schema, routine.getName());
		try {
			while (rs.next()) {
				if (routine.getName().equalsIgnoreCase(rs.getString("PROCEDURE_NAME"))) { //$NON-NLS-1$
					isExistInDatabase = true;
					myOldSpecificName = rs.getString("PROCEDURE_NAME"); //$NON-NLS-1$
					break;
				}
			}
		} finally {
			rs.close();
		}
	}

	/** DROP PROCEDURE [owner.]name of the procedure found in the database. */
	protected String genDropDDL() {
		if (myOldSpecificName == null) {
			return null;
		}
		Routine routine = (Routine) buildObject;
		StringBuffer buf = new StringBuffer("DROP PROCEDURE "); //$NON-NLS-1$
		if (routine.getSchema() != null && routine.getSchema().getName() != null) {
			buf.append(routine.getSchema().getName()).append('.');
		}
		return buf.append(myOldSpecificName).toString();
	}

	/** Sybase procedures are known by their names. */
	protected void postBuildProcess() {
		if (myNewSpecificName == null) {
			myNewSpecificName = ((Routine) buildObject).getName();
		}
		super.postBuildProcess();
	}
}
