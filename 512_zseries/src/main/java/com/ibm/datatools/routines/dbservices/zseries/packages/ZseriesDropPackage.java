/*
 * Drops the database package that belongs to a stored procedure on DB2 for z/OS, either on a
 * worker thread through run or synchronously through runInCurrentThread. Both paths report the
 * start and set the current schema and path. They confirm the procedure is listed in
 * SYSIBM.SYSROUTINES, echo and execute a DROP PACKAGE statement, and report completion or failure
 * before restoring the session settings. The collection id comes from the extended options; native
 * SQL procedures get a VERSION clause taken from the routine. Only run turns auto-commit off and
 * releases the connection, while dropDb2Package commits by itself.
 */
package com.ibm.datatools.routines.dbservices.zseries.packages;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedure;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.makers.BasicDropper;
import com.ibm.datatools.routines.dbservices.makers.Dropper;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

/**
 * Drops the DB2 package associated with a routine on a z/OS DB2 server.
 */

public class ZseriesDropPackage extends BasicDropper implements Dropper {

	/**
	 * Supplies the collection id used as the package qualifier and, through
	 * ZSeriesCatalogProcedure.getPackageID, the package name that is actually dropped.
	 */
	protected ZSeriesRoutineExtOptions packageExtOptions = null;

	public ZseriesDropPackage(ConnectionInfo aConInfo, Routine aRoutine, ZSeriesRoutineExtOptions pkgExtOptions)
			throws Exception {
		super(aConInfo, aRoutine);

		this.packageExtOptions = pkgExtOptions;

	}

	/**
	 * allow the thread to execute
	 */

	public void run() {
		// Every failure, including a routine that is not found, goes to dropFailed and is not
		// rethrown, because a thread has no caller to receive it.
		try {
			dropStarted();
			setAutoCommitToFalse();
			setCurrentSchema();
			setCurrentPath();

			// Make sure the routine exists on the server

			if (isExistedInServer()) {
			} else {
				// The empty if branch means only the missing case acts: throwing here skips
				// dropPackage and goes straight to dropFailed.
				throw new Exception(NLS.bind(DbServicesMessages.D_NOT_FOUND,
						new String[] { myRoutine.toString(), myDbCon.toString() }));
			}
			dropPackage();
			dropCompleted();
		} catch (Exception e) {
			dropFailed(e);
		} finally {
			// The inner finally restores auto-commit even if restoring the path or schema throws,
			// and SQLExceptions are swallowed so that releaseConnection still runs.
			try {
				try {
					restoreCurrentPath();
					restoreCurrentSchema();
				} finally {
					restoreAutoCommit();
				}
			} catch (SQLException sqle) {
				;
			}
			releaseConnection();
		}
	}

	/**
	 * execute run in the same thread
	 */

	@Override
	public void runInCurrentThread() throws Exception {
		try {
			dropStarted();
			setCurrentSchema();
			setCurrentPath();

			// Make sure the routine exists on the server

			if (isExistedInServer()) {
			} else {
				throw new Exception(NLS.bind(DbServicesMessages.D_NOT_FOUND,
						new String[] { myRoutine.toString(), myDbCon.toString() }));
			}
			dropPackage();
			dropCompleted();
		} catch (Exception e) {
			dropFailed(e);
			// Unlike run, this rethrows after reporting, so the caller sees the failure.
			throw (e);
		} finally {
			// Auto-commit is never changed on this path and the connection is not released, so the
			// caller keeps ownership of it.
			try {
				restoreCurrentPath();
				restoreCurrentSchema();
				// no need autocommit not set
			} catch (SQLException sqle) {
				;
			}
		}
	}

	/**
	 * drop package ignore the errors and warnings
	 */

	protected void dropPackage() throws Exception {
		// SQLExceptions from the drop are shown as messages and swallowed, so a failed drop still
		// leads to dropCompleted; other exceptions propagate.
		try {
			// save the DB2 package name
			saveDB2PackageName();
			// display the statement being executed

			if (Utility.isNativeSQLSP((DB2Routine) myRoutine, myConnectionInfo)) {
				// For native SQL procedures the echoed text adds the routine's version, which
				// requires the routine to be a ZSeriesCatalogProcedure or the cast throws.
				this.getServices().putMessage(5,
						"DROP PACKAGE " + SQLIdentifier.toSQLFormat(packageExtOptions.getColid(), myConnectionInfo) + "."
								+ SQLIdentifier.toSQLFormat(myDB2PackageName, myConnectionInfo) + " VERSION "
								+ SQLIdentifier.toSQLFormat(((ZSeriesCatalogProcedure) myRoutine).getVersion(),
										myConnectionInfo));
			} else {
				this.getServices().putMessage(5, "DROP PACKAGE "
						+ SQLIdentifier.toSQLFormat(packageExtOptions.getColid(), myConnectionInfo) + "."
						+ SQLIdentifier.toSQLFormat(myDB2PackageName, myConnectionInfo));
			}
			dropDb2Package(packageExtOptions.getColid(), ZSeriesCatalogProcedure.getPackageID(packageExtOptions));

		} catch (SQLException sqle) {
			this.getServices().putMessage(5, sqle.getMessage());
		}
	}

	/**
	 * Drops the given package and commits; does nothing if the package name is
	 * empty.
	 * 
	 * @param packageschema
	 * @param packagename
	 * @throws SQLException
	 * @throws Exception
	 */

	public void dropDb2Package(String packageschema, String packagename) throws SQLException, Exception {

		Connection conn = null;
		PreparedStatement dropPkgStmt = null;

		// A null or empty name returns before anything is executed or committed.
		if (packagename == null || packagename.length() == 0) {
			return;
		}
		try {
			conn = myCon;

			if (Utility.isNativeSQLSP((DB2Routine) myRoutine, myConnectionInfo)) {
				dropPkgStmt = conn
						.prepareStatement("DROP PACKAGE "
								+ SQLIdentifier.toSQLFormat(packageschema, myConnectionInfo) + "."
								+ SQLIdentifier.toSQLFormat(packagename, myConnectionInfo) + " VERSION "
								+ SQLIdentifier.toSQLFormat(((ZSeriesCatalogProcedure) myRoutine).getVersion(),
										myConnectionInfo));
			} else {
				dropPkgStmt = conn.prepareStatement("DROP PACKAGE "
						+ SQLIdentifier.toSQLFormat(packageschema, myConnectionInfo) + "."
						+ SQLIdentifier.toSQLFormat(packagename, myConnectionInfo));
			}
			dropPkgStmt.execute();
		} finally {

			if (dropPkgStmt != null) {
				dropPkgStmt.close();
				dropPkgStmt = null;
			}
			// The commit sits in finally, so it is attempted even when execute throws; if the
			// commit throws, that exception replaces the original one.
			conn.commit();
		}
	}

	/**
	 * Checks whether the stored procedure exists in the database.
	 * 
	 * @return true if the routine exists, false otherwise
	 * @throws Exception
	 */
	private boolean isExistedInServer() throws Exception {
		boolean isExist = false;
		String name = myRoutine.getName();
		// A null schema becomes the empty string, so the bound parameter is never null and matches
		// only rows whose SCHEMA is empty.
		String schema = APIUtil.getSchemaName(myRoutine);
		if (schema == null) {
			schema = "";
		}
		PreparedStatement statement = null;
		try {
			// ROUTINETYPE 'P' limits the check to procedures, and any matching row counts as
			// existing.
			String sql = "SELECT SPECIFICNAME FROM SYSIBM.SYSROUTINES WHERE SCHEMA = ? AND NAME = ? AND ROUTINETYPE = 'P'";
			statement = myCon.prepareStatement(sql);
			statement.setString(1, schema);
			statement.setString(2, name);
			ResultSet resultSet = statement.executeQuery();
			if (resultSet.next()) {
				isExist = true;
			}
		} catch (Exception e) {
			// A failed query is reported as not found and then rethrown.
			this.getServices().putMessage(5,
					NLS.bind(DbServicesMessages.D_NOT_FOUND, new String[] { myRoutine.toString(), myDbCon.toString() }));
			throw e;
		} finally {
			if (statement != null) {
				statement.close();
			}
		}
		return isExist;
	}

}
