/*
 * Checks, creates, migrates and removes a fixed set of tables under the DB2OE qualifier,
 * delegating the table work to TableManagerUtil, GenericTableManager and TableStatusManager. Each
 * public method is static and synchronized, so calls on any connection run one at a time and share
 * the static warnings list, which enable appends to and clearWarning and getWarning reset and
 * copy. enable and migrate follow one path: read the table status from the database, act on each
 * missing or old-version table, and drop it from the status lists. Then validFormat recomputes the
 * status and throws if unsupported or old tables remain, and the status is saved.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This class is used to check, create, migrate or remove the WIA tables.
 * 
 */
public class WIATableManager {
	private static String className = WIATableManager.class.getName();
	public static final String DATABASE = "DB2OSC";
	public static final String qualifier = "DB2OE";
	/**
	 * Holds OSCMessage warnings from every enable call. enable never clears it, so messages pile
	 * up across calls until a caller uses clearWarning.
	 */
	private static List warnings = new ArrayList();

	/**
	 * check the WIA tables has been created for DB2 OE
	 * 
	 * @param connection
	 * @return true if the WIA tables exist in the correct format
	 * @throws TableManagerException
	 */
	public static synchronized boolean checkEnabled(Connection connection)
			throws TableManagerException {
		String methodName = "int checkEnabled(Connection connection)";
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(className, methodName,
					"Began to check whether the WIA tables are created for DB2OE.");
		}

		// Any lookup failure arrives here already wrapped as a TableManagerException with message
		// 17020106.
		TableStatus ts = getTableStatus(connection);
		TableStatusType tbStatusType = ts.getStatusType();
		// The status is matched by its string form. A type outside the four branches below leaves
		// status false.
		String tbStatusTypeString = tbStatusType.toString();

		boolean status = false;
		// Joined names, for example unknown tables A and B give "DB2OE.A, DB2OE.B".
		String errorToken = "";
		if (tbStatusTypeString.equals(TableStatusType.MISSING.toString())) {
			status = false;
		} else if (tbStatusTypeString.equals(TableStatusType.UNKNOWN_FORMAT
				.toString())) {
			// An UNKNOWN_FORMAT status with an empty unknown list throws nothing and falls through
			// to return false.
			List otherTb = ts.getUnknownTables();
			if (otherTb.size() > 0) {
				int length = otherTb.size();
				for (int i = 0; i < length; i++) {
					if (i == 0) {
						errorToken = errorToken + qualifier + "."
								+ (String) otherTb.get(i);
					} else {
						errorToken = errorToken + ", " + qualifier + "."
								+ (String) otherTb.get(i);
					}
				}
				if (AdminConst.isTraceEnabled()) {
					AdminConst.exitTraceOnly(className, methodName,
							"The format of tables " + errorToken
									+ " is not supported.");
				}
				throw new TableManagerException(null, new OSCMessage(
						"17020115", errorToken));
			}
		} else if (tbStatusTypeString.equals(TableStatusType.OLD_VERSION
				.toString())) {
			// Keys of the old-version map are joined with a bare comma, for example
			// "DB2OE.X,DB2OE.Y". The order follows HashMap iteration, so it is not fixed.
			Iterator oldVerTabsIt = ts.getOldVersionTables().keySet()
					.iterator();
			while (oldVerTabsIt.hasNext()) {
				if (errorToken.length() > 0) {
					errorToken = errorToken + "," + qualifier + "."
							+ (String) oldVerTabsIt.next();
				} else {
					errorToken = errorToken + qualifier + "."
							+ (String) oldVerTabsIt.next();
				}
			}
			String[] tokens = { errorToken };
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exitTraceOnly(className, methodName,
						"The format of the tables " + errorToken
								+ " is out of date.");
			}
			// An OLD_VERSION status always ends in this exception, even when the map is empty and
			// the token is "". Callers must run migrate before checkEnabled can return true.
			throw new TableManagerException(null, new OSCMessage(
					"17020116", tokens));
		} else if (tbStatusTypeString.equals(TableStatusType.CORRECT_FORMAT
				.toString())) {
			status = true;
		}
		return status;
	}

	/**
	 * create the WIA tables
	 * 
	 * @param connection
	 * @param db_name
	 * @param ts_name
	 * @param auxTsName
	 * @return true if the tables were created, false if the database version is not supported
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public static synchronized boolean enable(Connection connection,
			String db_name, String ts_name, String auxTsName)
			throws TableManagerException {
		String methodName = "boolean enable(Connection connection, String db_name, String ts_name)";
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
			AdminConst.entryLogTrace(className, methodName,
					"Began to create WIA tables.");
		}
		// Declared outside the try so the finally block can save whatever status was read. That
		// includes the case where validFormat throws after some tables were already created.
		TableStatus ots = null;
		try {
			// Versions below 8 skip all table work and reach the return false at the end, after
			// the finally block runs.
			int dbVersion = ConnectionFactory.getDBVersion(connection);

			// Compare the server table format with the requested table
			// format.
			ots = TableManagerUtil.getTableStatusFromDB(connection,
					TableType.WIA, qualifier);
			ArrayList<String> missingTb = ots.getMissingTables();
			ArrayList<TableProperties> existingTbs = ots.getExistingTables();

			if (dbVersion >= 8) {
				// WIA can only run in a V8 or later database.
				if (existingTbs.size() > 0) {
					String existingTbName = "";
					int length = existingTbs.size();
					for (int i = 0; i < length; i++) {
						if (i == 0) {
							existingTbName = qualifier + "."
									+ existingTbs.get(i).getName();

							if (AdminConst.isLogEnabled()
									|| AdminConst.isTraceEnabled()) {
								AdminConst.infoLogTrace(className, methodName,
										"existing table: "
												+ existingTbs.get(i).getName());
							}
						} else {
							existingTbName = existingTbName + ", " + qualifier
									+ "." + existingTbs.get(i).getName();

						}
					}
					// Tables that already exist are left untouched. They are only reported as one
					// warning, for example "DB2OE.T1, DB2OE.T2", and enable does not fail.
					String[] warningToken = { existingTbName };

					warnings.add(new OSCMessage("17020117", warningToken));
				}

				/*
				 * create the tables in volatile mode by default
				 */
				boolean isVolatile = true;

				// for v8, the tables are not volatile when the DB mode is
				// below 5
				if (dbVersion == 8
						&& ConnectionFactory.getDbMode(connection) < 5) {
					// Volatile stays true for every version above 8. For example, version 8 with
					// DB mode 3 gives false, version 8 with mode 5 gives true, and version 9 gives
					// true whatever the mode.
					isVolatile = false;
				}

				Iterator<String> itr = missingTb.iterator();
				while (itr.hasNext()) {
					String missingTbName = (String) itr.next();

					if (AdminConst.isLogEnabled()
							|| AdminConst.isTraceEnabled()) {
						AdminConst.infoLogTrace(className, methodName,
								"Missed table: " + missingTbName);
					}
					// This table is missing, needs to be created.
					GenericTableManager tableManager = GenericTableManager
							.getTableManager(TableType.WIA);
					tableManager.createTable(connection, qualifier,
							missingTbName, db_name, ts_name, auxTsName,
							isVolatile);
					// Each table is committed as soon as it is created when auto-commit is off.
					// Tables created before a later createTable failure therefore stay in the
					// database.
					if (!connection.getAutoCommit())
						connection.commit();
					// Moves the name from the missing list to the existing list taken from ots.
					// This lets validFormat and the saved status see the table as created.
					itr.remove();
					TableProperties otp = new TableProperties();
					otp.setName(missingTbName);
					otp.setQualifier(qualifier);
					existingTbs.add(otp);
				}

				// Throws a TableManagerException, 17020115 or 17020116, if unsupported or
				// old-version tables are present. In that case true is not returned.
				validFormat(ots);

				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
					AdminConst.exitLogTrace(className, methodName,
							"Succeeded to create WIA tables.");
				}
				return true;
			}

			else {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
					AdminConst.exitLogTrace(
							className,
							methodName,
							"Failed to create WIA tables because the version is not supported.");
				}
			}
		} catch (SQLException sqlE) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.exceptionLogTrace(sqlE, className, methodName,
						"Failed to create WIA tables.");
			}
			// SQL failures, including a failed commit, map to message 17020101.
			throw new TableManagerException(sqlE, new OSCMessage(
					"17020101", "WIA TABLES"));
		} catch (StaticSQLExecutorException e) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst
						.exceptionTraceOnly(e, className, methodName,
								"Failed to check whether the WIA tables are created for DB2OE.");
			}
			// Static SQL failures map to 17020106, the same code the status checks use, not the
			// creation code 17020101.
			throw new TableManagerException(e, new OSCMessage(
					"17020106", "WIA"));
		} catch (XMLParserFailException oscSqlEx) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.exceptionLogTrace(oscSqlEx, className, methodName,
						"Failed to create WIA tables.");
			}
			throw new TableManagerException(oscSqlEx, new OSCMessage(
					"17020101", "WIA TABLES"));
		} catch (OSCSQLException oscSqlEx) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.exceptionLogTrace(oscSqlEx, className, methodName,
						"Failed to create WIA tables.");
			}
			throw new TableManagerException(oscSqlEx, new OSCMessage(
					"17020101", "WIA TABLES"));
		} catch (ConnectionFailException conFailEx) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.exceptionLogTrace(conFailEx, className, methodName,
						"Failed to create WIA tables.");
			}
			throw new TableManagerException(conFailEx, new OSCMessage(
					"17020101", "WIA Tables"));
		} finally {
			// Runs on success, on the unsupported-version path and on every exception, so the
			// status read above is persisted in all of them.
			TableStatusManager.saveTableStatus(connection, ots);
		}
		return false;
	}

	/**
	 * disable the WIA tables
	 * 
	 * @param connection
	 * @return true when the tables have been disabled
	 * @throws TableManagerException
	 */
	public static synchronized boolean disable(Connection connection)
			throws TableManagerException {
		String methodName = "boolean disable(Connection connection)";
		if (AdminConst.isTraceEnabled()) {
			AdminConst
					.entryTraceOnly(className, methodName,
							"Began to disable the WIA tables for DB2OE.");
		}
		try {
			// Every failure from the delegate is reported as 17020102. true is returned only when
			// no exception was raised.
			TableManagerUtil
					.disable(connection, TableType.WIA, qualifier);
		} catch (OSCSQLException oscSqlE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(oscSqlE, className, methodName,
						"Failed to disable the WIA tables for DB2OE.");
			}
			throw new TableManagerException(oscSqlE, new OSCMessage(
					"17020102", "WIA Tables"));
		} catch (ConnectionFailException conFailE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(conFailE, className, methodName,
						"Failed to disable the WIA tables for DB2OE.");
			}
			throw new TableManagerException(conFailE, new OSCMessage(
					"17020102", "WIA Tables"));
		} catch (XMLParserFailException xmlE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(xmlE, className, methodName,
						"Failed to disable the WIA tables for DB2OE.");
			}
			throw new TableManagerException(xmlE, new OSCMessage(
					"17020102", "WIA Tables"));
		} catch (StaticSQLExecutorException staticSqlE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(staticSqlE, className,
						methodName,
						"Failed to disable the WIA tables for DB2OE.");
			}
			throw new TableManagerException(staticSqlE, new OSCMessage(
					"17020102", "WIA Tables"));
		}

		if (AdminConst.isTraceEnabled()) {
			AdminConst
					.exitTraceOnly(className, methodName,
							"Succeeded to disable the WIA tables for DB2OE.");
		}
		return true;
	}

	/**
	 * migrate the WIA tables
	 * 
	 * @param con
	 * @param db_name
	 * @param ts_name
	 * @param auxTsName
	 * @throws TableManagerException
	 */
	public static synchronized void migrate(Connection con, String db_name,
			String ts_name, String auxTsName) throws TableManagerException {
		String methodName = "void migrate(Connection con, String qualifier, String db_name, String ts_name, String auxTsName)";

		TableStatus ts = null;

		try {

			// The status is read fresh on each call. Tables not listed as old-version are neither
			// migrated nor created here.
			ts = TableManagerUtil.getTableStatusFromDB(con, TableType.WIA,
					qualifier);
			// Maps each old-version table name to its stored version id, which tells the migration
			// where to start.
			HashMap<String, Integer> oldVerTabs = ts.getOldVersionTables();
			if (oldVerTabs.size() > 0) {
				Iterator<String> iterator = oldVerTabs.keySet().iterator();
				while (iterator.hasNext()) {
					String tabName = iterator.next();
					int versionID = oldVerTabs.get(tabName);

					if (AdminConst.isTraceEnabled()) {
						AdminConst.traceOnly(className, methodName,
								"old version table: " + tabName
										+ " version is: " + versionID);
					}

					GenericTableManager tableManager = GenericTableManager
							.getTableManager(TableType.WIA);
					// Each table is migrated from its own version id. The final argument is always
					// false here.
					tableManager.migrate(con, qualifier, tabName, versionID,
							db_name, ts_name, auxTsName, false);
					// Removing through the key-set iterator also removes the entry from the map.
					// validFormat then sees only tables that were not migrated.
					iterator.remove(); // Remove the current table from
										// oldTb, since it has been
										// migrated.
				}
			}

			// After the tables are migrated,
			// check the format of the tables again.
			validFormat(ts);

			// Saved only after validFormat passes. Unlike enable, a failed migration leaves the
			// stored status unsaved.
			TableStatusManager.saveTableStatus(con, ts);
		} catch (OSCSQLException oscSqlE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(oscSqlE, className, methodName,
						"Failed to check whether the WIA tables are created for DB2OE.");
			}
			throw new TableManagerException(oscSqlE, new OSCMessage(
					"17020106", "WIA"));
		} catch (ConnectionFailException conFailE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(conFailE, className, methodName,
						"Failed to check whether the WIA tables are created for DB2OE.");
			}
			throw new TableManagerException(conFailE, new OSCMessage(
					"17020106", "WIA"));
		} catch (XMLParserFailException xmlE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(xmlE, className, methodName,
						"Failed to check whether the WIA tables are created for DB2OE.");
			}
			throw new TableManagerException(xmlE, new OSCMessage(
					"17020106", "WIA"));
		} catch (StaticSQLExecutorException staticSqlE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(staticSqlE, className,
						methodName,
						"Failed to check whether the WIA tables are created for DB2OE.");
			}
			throw new TableManagerException(staticSqlE, new OSCMessage(
					"17020106", "WIA"));
		} catch (SQLException sqlE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(sqlE, className, methodName,
						"Failed to create WIA tables for DB2OE.");
			}
			throw new TableManagerException(sqlE, new OSCMessage(
					"17020101", "WIA TABLES"));
		}
	}

	public static synchronized void clearWarning() {
		// Holds the same class lock as enable, so no enable call can add a warning while the list
		// is being cleared.
		warnings.clear();
	}

	/**
	 * This returns a copy of the shared list, taken while no enable adds to it.
	 */
	public static synchronized List getWarning() {
		// Callers get a snapshot. Later enable calls or clearWarning do not change the returned
		// list, and changes to it do not reach the shared list.
		return new ArrayList(warnings);
	}

	/**
	 * get the table status for WIA
	 * 
	 * @param connection
	 * @return the status of the WIA tables
	 * @throws TableManagerException
	 */
	private static TableStatus getTableStatus(Connection connection)
			throws TableManagerException {
		// Called only from checkEnabled, which already holds the class lock, so this method is not
		// synchronized itself.
		String methodName = "TableStatus getTableStatus(Connection connection)";
		if (AdminConst.isTraceEnabled()) {
			AdminConst
					.entryTraceOnly(className, methodName,
							"Began to get the status of the WIA tables of DB2OE.");
		}
		TableStatus ts = null;
		try {
			// The four checked failures below are all wrapped the same way, as 17020106 with token
			// "WIA".
			ts = TableManagerUtil.getTableStatus(connection,
					TableType.WIA, qualifier);
		} catch (OSCSQLException oscSqlE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(oscSqlE, className, methodName,
						"Failed to check whether the WIA tables are created for DB2OE.");
			}
			throw new TableManagerException(oscSqlE, new OSCMessage(
					"17020106", "WIA"));
		} catch (ConnectionFailException conFailE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(conFailE, className, methodName,
						"Failed to check whether the WIA tables are created for DB2OE.");
			}
			throw new TableManagerException(conFailE, new OSCMessage(
					"17020106", "WIA"));
		} catch (XMLParserFailException xmlE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(xmlE, className, methodName,
						"Failed to check whether the WIA tables are created for DB2OE.");
			}
			throw new TableManagerException(xmlE, new OSCMessage(
					"17020106", "WIA"));
		} catch (StaticSQLExecutorException staticSqlE) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(staticSqlE, className,
						methodName,
						"Failed to check whether the WIA tables are created for DB2OE.");
			}
			throw new TableManagerException(staticSqlE, new OSCMessage(
					"17020106", "WIA"));
		}

		if (AdminConst.isTraceEnabled()) {
			AdminConst.exitTraceOnly(className, methodName,
					"Succeeded to get the status of WIA tables of DB2OE.");
		}
		return ts;
	}

	/**
	 * valid the table format
	 * 
	 * @param ots
	 * @throws TableManagerException
	 */
	private static void validFormat(TableStatus ots)
			throws TableManagerException {
		String methodName = "validFormat(TableStatus ots)";
		// Recomputes the status type first, so the type saved later reflects the tables that
		// enable or migrate have just moved out of the missing or old lists.
		TableStatusManager.updateTableStatusType(ots);
		ArrayList<String> otherTb = ots.getUnknownTables();
		HashMap<String, Integer> oldTb = ots.getOldVersionTables();
		// Unknown tables are checked before old ones. When both kinds exist, only 17020115 for the
		// unknown tables is thrown.
		if (otherTb.size() > 0) {
			String errorToken = "";
			int length = otherTb.size();
			for (int i = 0; i < length; i++) {
				if (i == 0) {
					errorToken = errorToken + qualifier + "."
							+ otherTb.get(i);
				} else {
					errorToken = errorToken + ", " + qualifier + "."
							+ otherTb.get(i);
				}
			}

			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.infoLogTrace(className, methodName,
						"Unsupported table: " + errorToken);
			}

			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.exitLogTrace(className, methodName,
						"Failed to create WIA tables.");
			}

			throw new TableManagerException(null, new OSCMessage(
					"17020115", errorToken));
		} else if (oldTb.size() > 0) {
			String errorToken = "";
			Iterator<String> oldVerTabsIt = oldTb.keySet().iterator();
			while (oldVerTabsIt.hasNext()) {
				if (errorToken.length() > 0) {
					// The literal prefix gives the same text as qualifier plus a dot, for example
					// "DB2OE.X,DB2OE.Y", with no space after the comma.
					errorToken = errorToken + ",DB2OE."
							+ oldVerTabsIt.next();
				} else {
					errorToken = errorToken + qualifier + "."
							+ oldVerTabsIt.next();
				}
			}
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.infoLogTrace(className, methodName, "Old table: "
						+ errorToken);
			}
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.exitLogTrace(className, methodName,
						"Failed to create WIA tables.");
			}
			// The token is passed as a single string here, while checkEnabled passes the same
			// joined text as a one-element array. The method returns normally only when both lists
			// are empty.
			throw new TableManagerException(null, new OSCMessage(
					"17020116", errorToken));
		}
	}

}
