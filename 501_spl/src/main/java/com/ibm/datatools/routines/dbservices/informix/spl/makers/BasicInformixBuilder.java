package com.ibm.datatools.routines.dbservices.informix.spl.makers;

import com.ibm.datatools.routines.dbservices.makers.BasicSQLSPBuilder;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.ExistingServerObjectException;
import com.ibm.datatools.routines.dbservices.util.InformixUtility;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * The builder (drop and create) of Informix SPL routines. The routine's source is its CREATE
 * statement; a routine of that name already on the server is dropped first when the build is asked
 * to (the drop flag), by the DROP statement the subclass gives: unqualified, or owner-qualified on
 * an ANSI database, where routines belong to their owner.
 */
public abstract class BasicInformixBuilder extends BasicSQLSPBuilder {

	protected BasicInformixBuilder(ConnectionInfo aConInfo, Routine aRtn) throws Exception {
		super(aConInfo, aRtn);
	}

	/** The DROP statement of the routine, owner-qualified when the database is ANSI. */
	protected abstract String getDdl(boolean isAnsi);

	public void run() {
		try {
			buildStarted();
			setAutoCommitToFalse();
			checkItExistingInServer();
			dropIt();
			createIt();
			buildCompleted();
		} catch (Exception e) {
			if (!(e instanceof SQLException) && !(e instanceof ExistingServerObjectException)
					&& !(e instanceof BuildException)) {
				e.printStackTrace();
			}
			if (e.getMessage() != null && e.getMessage().length() != 0) {
				getServices().putMessage(5, e.getMessage());
			}
			buildFailed(e);
		} finally {
			try {
				restoreAutoCommit();
			} catch (SQLException sqle) {
				getServices().putMessage(5, sqle.getMessage());
			}
		}
	}

	/** SPL routines are the ones this builder replaces (Informix names their language SPL). */
	protected void checkLanguage(String oldlang) throws BuildException {
		if (!"SPL".equalsIgnoreCase(oldlang) && !"SQL".equalsIgnoreCase(oldlang)) { //$NON-NLS-1$ //$NON-NLS-2$
			super.checkLanguage(oldlang);
		}
	}

	/** Drops the routine found on the server, by its DROP statement. */
	protected void dropIt() throws SQLException, Exception {
		if (!isExistInDatabase || !dropFlag) {
			return;
		}
		String ddl = getDdl(new InformixUtility(myCon, myConnectionInfo).isANSI());
		getServices().putMessage(5, ddl);
		JdbcUtil.executeUpdateSQL(myCon, ddl);
		droppedFromDatabase = true;
	}
}
