/*
 * Manages the WQA set of tables under the fixed DB2OE qualifier: enable creates whichever tables
 * are missing, disable hands off to TableManagerUtil, checkEnabled reports whether the set is
 * usable, and migrate upgrades old-format tables. Every public method is static synchronized, so
 * all calls serialize on the class lock and share the warnings list that enable fills and
 * getWarning copies. enable and migrate follow the same sequence: read a TableStatus from the
 * database, change its missing, existing or old-version collections as tables are created or
 * migrated, check it with validFormat, and pass it to TableStatusManager.saveTableStatus. Each
 * checked failure from the data-access layer is traced and rethrown as TableManagerException with
 * an OSCMessage code.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class WQATableManager {
	private static String className = WQATableManager.class.getName();
	private static String file_prefix = new StringBuilder("file:").append(File.separator)
			.toString();

	/**
	 * Schema qualifier used to build every table and table-space name here; it matches the literal
	 * DB2OE. prefix written into warning and error tokens.
	 */
	final static String qualifier = "DB2OE";

	/**
	 * Raw list shared across all threads and calls. Add, clearWarning and getWarning all hold the
	 * class lock, and getWarning returns a copy of the list.
	 */
	private static List warnings = new ArrayList();

	/**
	 * Runs the disable step for the WQA tables through TableManagerUtil under the class lock. Each
	 * of the four checked failures becomes a TableManagerException with message 17020102. Success
	 * always returns true.
	 */
	public synchronized static boolean disable(Connection connection)
			throws TableManagerException {
		final String methodName = "boolean disable(Connection connection)";
		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(className, methodName, "Began to disable the WQA tables for "
					+ qualifier + ".");
		try {
			TableManagerUtil.disable(connection, TableType.WQA, qualifier);
		} catch (OSCSQLException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to disable the WQA tables for " + qualifier + ".");
			throw new TableManagerException(e, new OSCMessage("17020102",
					"WQA Tables"));
		} catch (ConnectionFailException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to disable the WQA tables for " + qualifier + ".");
			throw new TableManagerException(e, new OSCMessage("17020102",
					"WQA Tables"));
		} catch (XMLParserFailException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to disable the WQA tables for " + qualifier + ".");
			throw new TableManagerException(e, new OSCMessage("17020102",
					"WQA Tables"));
		} catch (StaticSQLExecutorException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to disable the WQA tables for " + qualifier + ".");
			throw new TableManagerException(e, new OSCMessage("17020102",
					"WQA Tables"));
		}
		if (AdminConst.isTraceEnabled())
			AdminConst.exitTraceOnly(className, methodName, "Succeeded to disable the WQA tables for "
					+ qualifier + ".");
		return true;
	}

	/**
	 * Creates each missing WQA table and then checks the whole set. Returns false when the
	 * database version is below 8, after the database and table-space check but before any table
	 * is created. Otherwise it returns true or throws. stgGroup_idx goes only to createTable, and
	 * bp4k_idx goes only to checkDbAndTs.
	 */
	public synchronized static boolean enable(Connection connection, String db_name,
			String stgGroup, String bp4k, String bp8k, String bp16k, String bp32k,
			String stgGroup_idx, String bp4k_idx) throws TableManagerException {
		final String methodName = "boolean enable(Connection connection,String db_name,String stgGroup,"
				+ "String bp4k, String bp8k, String bp16k, String bp32k,String stgGroup_idx,String bp4k_idx)";
		if (AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, methodName, "Began to create WQA tables.");
		if (AdminConst.isTraceEnabled())
			AdminConst.traceOnly(className, methodName, "db_name: " + db_name + "; stgGroup: "
					+ stgGroup + "; bp4k: " + bp4k + "; bp8k: " + bp8k + "; bp16k: " + bp16k
					+ "; bp32k: " + bp32k + "; stgGroup_idx: " + stgGroup_idx + "; bp4k_idx: "
					+ bp4k_idx);
		// Declared outside the try block so the finally block can save whatever status was read.
		// It stays null if the version or mode lookup throws first.
		TableStatus ots = null;
		try {
			// Version and mode choose both the table-space list and the versioned table
			// definitions, so both values are read before anything is created.
			int dbVersion = ConnectionFactory.getDBVersion(connection);
			int dbMode = ConnectionFactory.getDbMode(connection);
			// get the status of existing tables
			ots = TableManagerUtil.getTableStatusFromDB(connection, TableType.WQA, qualifier);
			// get the missed tables and the existing tables.			
			ArrayList<String> missingTb = ots.getMissingTables();
			ArrayList<TableProperties> existingTbs = ots.getExistingTables();
			ArrayList<String> existingTbNames = ots.getExistingTableNames();
			// get the tablespace list to create
			List<TableSpace> tablespaces = TableManagerUtil.getTablespaces(TableType.WQA,
					dbVersion, dbMode);
			// Removes from the table-space list every entry whose table already exists, comparing
			// names case-insensitively. For example, an existing table wqa_x removes the entry for
			// WQA_X, so checkDbAndTs only looks at spaces for tables still to be created.
			for (String tbNameTemp : existingTbNames) {
				for (Iterator<TableSpace> tsIt = tablespaces.iterator(); tsIt.hasNext();) {
					if (tsIt.next().getTableName().equalsIgnoreCase(tbNameTemp))
						tsIt.remove();
				}
			}

			if (AdminConst.isTraceEnabled())
				AdminConst.traceOnly(className, methodName, "Checks the Database and the tablespaces.");
			TableManagerUtil.checkDbAndTs(connection, db_name, stgGroup, bp4k, bp8k, bp16k, bp32k,
					bp4k_idx, tablespaces, TableType.WQA);

			if (dbVersion >= 8) {
				// Existing tables are kept, not recreated. They are reported in one warning,
				// 17020117, whose single token joins their names, e.g. DB2OE.A, DB2OE.B. The
				// warning stays in the shared list across calls until clearWarning runs.
				if (existingTbs.size() > 0) {
					String existingTbName = "";
					for (int i = 0, length = existingTbs.size(); i < length; i++) {
						if (i == 0) {
							existingTbName = new StringBuilder("DB2OE.").append(
									existingTbs.get(i).getName()).toString();
							if (AdminConst.isTraceEnabled())
								AdminConst.infoLogTrace(className, methodName,
										"existing table: " + existingTbs.get(i).getName());
						} else
							existingTbName = new StringBuilder(existingTbName).append(", DB2OE.")
									.append(existingTbs.get(i).getName()).toString();
					}
					String[] warningToken = { existingTbName };
					warnings.add(new OSCMessage("17020117", warningToken));
				}
				// Uses an explicit iterator so each created table can be removed from missingTb
				// during the loop. Names with no versioned definition for this version and mode
				// are skipped and stay in the list.
				for (Iterator<String> itr = missingTb.iterator(); itr.hasNext();) {
					String missingTbName = itr.next();
					GenericTableManager tableManager = GenericTableManager.getTableManager(TableType.WQA);
					VersionedTable table = null;
					table = tableManager.getLatestVersionedTable(dbVersion, dbMode, missingTbName);
					if (table != null) {
						// The main table-space name comes from qualifier.table. One more name is
						// built for each auxiliary table, in the order of the aux list, so
						// query_aux_ts lines up index by index with getAuxTableList.
						String ts_name = TableManagerUtil.getTsName(new StringBuilder(qualifier)
								.append(".").append(missingTbName).toString());
						// one LOB table space for each auxiliary table
						String[] query_aux_ts = new String[table.getAuxTableList().size()];
						for (int a = 0; a < query_aux_ts.length; a++)
							query_aux_ts[a] = TableManagerUtil.getTsName(new StringBuilder(qualifier)
									.append(".").append(table.getAuxTableList().get(a).getAuxTableName()).toString());
						if (AdminConst.isTraceEnabled())
							AdminConst.infoLogTrace(className, methodName, "Missed table: "
									+ missingTbName);
						tableManager.createTable(connection, qualifier, missingTbName, db_name,
								ts_name, query_aux_ts, stgGroup_idx);
						// Commits after each table when auto-commit is off, so tables already
						// created stay committed if a later createTable call throws.
						if (!connection.getAutoCommit())
							connection.commit();
						// Moves the table name from the missing list to the existing list; both
						// lists were taken from ots before the loop.
						itr.remove();
						TableProperties otp = new TableProperties();
						otp.setName(missingTbName);
						otp.setQualifier(qualifier);
						existingTbs.add(otp);
					}
				}

				// Recomputes the status type and throws if any unknown-format or old-version table
				// remains. enable can therefore fail after it has already created and committed
				// tables.
				validFormat(ots);
				if (AdminConst.isTraceEnabled())
					AdminConst.exitLogTrace(className, methodName, "Succeeded to create WQA tables.");

			} else {
				if (AdminConst.isTraceEnabled())
					AdminConst.exitLogTrace(className, methodName,
							"Failed to create WQA tables because the version is not supported.");
				return false;
			}
		} catch (SQLException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WQA tables.");
			throw new TableManagerException(e, new OSCMessage("17020101",
					"WQA TABLES"));
		} catch (StaticSQLExecutorException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to check whether the WQA tables are created for " + qualifier + ".");
			throw new TableManagerException(e, new OSCMessage("17020106",
					"WQA"));
		} catch (XMLParserFailException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WQA tables.");
			throw new TableManagerException(e, new OSCMessage("17020101",
					"WQA TABLES"));
		} catch (OSCSQLException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WQA tables.");
			throw new TableManagerException(e, new OSCMessage("17020101",
					"WQA TABLES"));
		} catch (ConnectionFailException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WQA tables.");
			throw new TableManagerException(e, new OSCMessage("17020101",
					"WQA Tables"));
		} finally {
			// Runs on success, on the version-too-low return and on every exception, even when ots
			// is still null.
			TableStatusManager.saveTableStatus(connection, ots);
		}
		return true;
	}

	/**
	 * Returns true only for CORRECT_FORMAT and false for MISSING. UNKNOWN_FORMAT with a non-empty
	 * unknown list throws 17020115, and OLD_VERSION throws 17020116 naming the old tables. Any
	 * other type, or UNKNOWN_FORMAT with an empty unknown list, falls through and returns false.
	 */
	public synchronized static boolean checkEnabled(Connection connection)
			throws TableManagerException {
		final String methodName = "int checkEnabled(Connection connection)";

		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(className, methodName,
					"Began to check whether the WQA tables are created for " + qualifier + ".");
		TableStatus ts = getTableStatus(connection);
		TableStatusType tbStatusType = ts.getStatusType();
		// Status types are compared through their toString values, not by identity.
		String tbStatusTypeString = tbStatusType.toString();
		boolean status = false;
		String errorToken = "";
		if (tbStatusTypeString.equals(TableStatusType.MISSING.toString()))
			status = false;
		else if (tbStatusTypeString.equals(TableStatusType.UNKNOWN_FORMAT.toString())) {
			ArrayList<String> otherTb = ts.getUnknownTables();
			if (otherTb.size() > 0) {
				// Joins the unknown table names with a comma and a space; for example, unknown
				// tables A and B give the token DB2OE.A, DB2OE.B.
				int length = otherTb.size();
				for (int i = 0; i < length; i++) {
					if (i == 0)
						errorToken = new StringBuilder(errorToken).append("DB2OE.")
								.append(otherTb.get(i)).toString();
					else
						errorToken = new StringBuilder(errorToken).append(", DB2OE.")
								.append(otherTb.get(i)).toString();
				}
				if (AdminConst.isTraceEnabled())
					AdminConst.exitTraceOnly(className, methodName, "The format of tables "
							+ errorToken + " is not supported.");
				throw new TableManagerException(null, new OSCMessage(
						"17020115", errorToken));
			}
		} else if (tbStatusTypeString.equals(TableStatusType.OLD_VERSION.toString())) {
			// Joins the old-version names with a comma and no space, e.g. DB2OE.A,DB2OE.B. The
			// order follows the HashMap's key iteration, not creation order.
			Iterator<String> oldVerTabsIt = ts.getOldVersionTables().keySet().iterator();
			while (oldVerTabsIt.hasNext()) {
				if (errorToken.length() > 0)
					errorToken = new StringBuilder(errorToken).append(",DB2OE.")
							.append(oldVerTabsIt.next()).toString();
				else
					errorToken = new StringBuilder(errorToken).append("DB2OE.")
							.append(oldVerTabsIt.next()).toString();
			}
			String tokens[] = { errorToken };
			if (AdminConst.isTraceEnabled())
				AdminConst.exitTraceOnly(className, methodName, "The format of the tables "
						+ errorToken + " is out of date.");
			throw new TableManagerException(null, new OSCMessage("17020116",
					tokens));
		} else if (tbStatusTypeString.equals(TableStatusType.CORRECT_FORMAT.toString()))
			status = true;
		return status;
	}

	public synchronized static boolean maintain(Connection connection, String creator,
			Timestamp timestamp) throws TableManagerException {
		return false;
	}

	/**
	 * Upgrades each table that the database reports at an old version, passing its stored version
	 * ID to the generic WQA table manager, then checks and saves the status. Unlike enable, the
	 * status is saved only when validFormat passes; a remaining unknown or old table throws before
	 * saveTableStatus. A failure partway through leaves earlier tables migrated.
	 */
	public synchronized static void migrate(Connection con) throws TableManagerException {
		final String methodName = "void migrate(Connection con)";
		TableStatus ts = null;
		try {
			ts = TableManagerUtil.getTableStatusFromDB(con, TableType.WQA, qualifier);
			HashMap<String, Integer> oldVerTabs = ts.getOldVersionTables();
			if (oldVerTabs.size() > 0) {
				for (Iterator iterator = oldVerTabs.keySet().iterator(); iterator.hasNext();) {
					String tabName = (String) iterator.next();
					// The map value is the table's current version ID, which the table manager
					// uses as the starting point of the migration.
					int versionID = ((Integer) oldVerTabs.get(tabName)).intValue();
					if (AdminConst.isTraceEnabled())
						AdminConst.traceOnly(className, methodName, "old version table: " + tabName
								+ " version is: " + versionID);
					GenericTableManager tableManager = GenericTableManager.getTableManager(TableType.WQA);
					tableManager.migrate(con, qualifier, tabName, versionID);
					// Removes each migrated table from the map taken from ts, so validFormat only
					// sees tables that were not migrated.
					iterator.remove();
				}
			}
			// check that no unknown or old-version tables remain
			validFormat(ts);
			TableStatusManager.saveTableStatus(con, ts);
		} catch (OSCSQLException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to check whether the WQA tables are created for " + qualifier + ".");
			throw new TableManagerException(e, new OSCMessage("17020106",
					"WQA"));
		} catch (ConnectionFailException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to check whether the WQA tables are created for " + qualifier + ".");
			throw new TableManagerException(e, new OSCMessage("17020106",
					"WQA"));
		} catch (XMLParserFailException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to check whether the WQA tables are created for " + qualifier + ".");
			throw new TableManagerException(e, new OSCMessage("17020106",
					"WQA"));
		} catch (StaticSQLExecutorException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to check whether the WQA tables are created for " + qualifier + ".");
			throw new TableManagerException(e, new OSCMessage("17020106",
					"WQA"));
		} catch (SQLException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName, "Failed to create WQA tables for "
						+ qualifier + ".");
			throw new TableManagerException(e, new OSCMessage("17020101",
					"WQA TABLES"));
		}
	}

	/**
	 * Warnings added by enable collect across calls and threads until this method empties the
	 * list.
	 */
	public synchronized static void clearWarning() {
		warnings.clear();
	}

	public synchronized static List getWarning() {
		return new ArrayList(warnings);
	}

	/**
	 * Check the table status of the WQA tables of the connection
	 */
	private static TableStatus getTableStatus(Connection connection)
			throws TableManagerException {
		final String methodName = "TableStatus getTableStatus(Connection connection)";

		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(className, methodName,
					"Began to get the status of the WQA tables of " + qualifier + ".");
		TableStatus ts = null;
		try {
			// Reads the status through TableManagerUtil.getTableStatus, while enable and migrate
			// use getTableStatusFromDB. Each of the four checked failures maps to message
			// 17020106.
			ts = TableManagerUtil.getTableStatus(connection, TableType.WQA, qualifier);
		} catch (OSCSQLException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to check whether the WQA tables are created for " + qualifier + ".");
			throw new TableManagerException(e, new OSCMessage("17020106",
					"WQA"));
		} catch (ConnectionFailException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to check whether the WQA tables are created for " + qualifier + ".");
			throw new TableManagerException(e, new OSCMessage("17020106",
					"WQA"));
		} catch (XMLParserFailException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to check whether the WQA tables are created for " + qualifier + ".");
			throw new TableManagerException(e, new OSCMessage("17020106",
					"WQA"));
		} catch (StaticSQLExecutorException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to check whether the WQA tables are created for " + qualifier + ".");
			throw new TableManagerException(e, new OSCMessage("17020106",
					"WQA"));
		}
		if (AdminConst.isTraceEnabled())
			AdminConst.exitTraceOnly(className, methodName,
					"Succeeded to get the status of WQA tables of " + qualifier + ".");
		return ts;
	}

	/**
	 * Refreshes the status type, then throws 17020115 listing the unknown tables if there are any,
	 * and otherwise throws 17020116 listing the old-version tables. It returns normally only when
	 * both collections are empty. Unknown tables are checked first, so when both kinds exist the
	 * old-version tables are not named.
	 */
	private static void validFormat(TableStatus ots) throws TableManagerException {
		final String methodName = "validFormat(TableStatus ots)";
		TableStatusManager.updateTableStatusType(ots);
		List<String> otherTb = ots.getUnknownTables();
		HashMap<String, Integer> oldTb = ots.getOldVersionTables();
		if (otherTb.size() > 0) {
			String errorToken = "";
			for (int i = 0, length = otherTb.size(); i < length; i++) {
				if (i == 0)
					errorToken = new StringBuilder(errorToken).append("DB2OE.")
							.append(otherTb.get(i)).toString();
				else
					errorToken = new StringBuilder(errorToken).append(", DB2OE.")
							.append(otherTb.get(i)).toString();
			}
			if (AdminConst.isTraceEnabled())
				AdminConst.infoLogTrace(className, methodName, "Unsupported table: " + errorToken);
			if (AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, methodName, "Failed to create WQA tables.");
			throw new TableManagerException(null, new OSCMessage(
					"17020115", errorToken));
		} else if (oldTb.size() > 0) {
			String errorToken = "";
			// As in checkEnabled, old-version names are joined with a comma and no space, and the
			// order follows the map's iteration.
			for (Iterator oldVerTabsIt = oldTb.keySet().iterator(); oldVerTabsIt.hasNext();) {
				if (errorToken.length() > 0)
					errorToken = new StringBuilder(errorToken).append(",DB2OE.")
							.append(oldVerTabsIt.next()).toString();
				else
					errorToken = new StringBuilder(errorToken).append("DB2OE.")
							.append(oldVerTabsIt.next()).toString();
			}
			if (AdminConst.isTraceEnabled())
				AdminConst.infoLogTrace(className, methodName, "Old table: " + errorToken);
			if (AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, methodName, "Failed to create WQA tables.");
			throw new TableManagerException(null, new OSCMessage("17020116",
					errorToken));
		}
	}
}
