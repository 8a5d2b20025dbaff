/*
 * Manages the WAPC tables under the DB2OSC qualifier by reporting whether they exist in a
 * supported format, creating the missing ones and disabling them. checkEnabled reads the current
 * table status and maps its type to a boolean, or throws with a list of qualified table names.
 * enable reads the database version and mode and the current table status, then checks the
 * database and tablespaces. For each missing table that has a definition it creates the table and
 * its LOB tablespaces, commits, grants privileges and finally validates the format. Warnings about
 * tables that already existed pile up in a static list until clearWarning, and the public methods
 * are synchronized on the class so their calls run one at a time.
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

public class WAPCTableManager {
	/**
	 * Used only as the source name in trace calls.
	 */
	private static String className = WAPCTableManager.class.getName();
	/**
	 * Prefix put before every table name in messages, in table and tablespace creation and in
	 * grants.
	 */
	final static String qualifier = "DB2OSC";

	/**
	 * Raw list of OSCMessage warnings shared by every caller; enable adds to it and only
	 * clearWarning empties it, so read it through getWarning.
	 */
	private static List warnings = new ArrayList();

	/**
	 * Each table that enable creates is granted every entry of privileges, here only ALL, for this
	 * authorization ID.
	 */
	private static String authID = "PUBLIC";// PUBLIC is granted access to all the tables
	private static ArrayList<String> privileges = new ArrayList<String>();
	static {
		privileges.add("ALL");
	}

	/**
	 * All state and methods are static, so an instance carries nothing.
	 */
	public WAPCTableManager() {

	}

	/*
	 * return value false: DISABLED return value true: ENABLED
	 */
	public synchronized static boolean checkEnabled(Connection connection) throws TableManagerException {
		// Status types are compared through toString(). MISSING gives false and CORRECT_FORMAT
		// gives true. UNKNOWN_FORMAT with an empty unknown list falls through to false, and any
		// other type also returns false.
		String methodName = "int checkEnabled(Connection connection)";

		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(className, methodName, "Began to check whether the WAPC tables are created for DB2OSC.");

		TableStatus ts = getTableStatus(connection);
		TableStatusType tbStatusType = ts.getStatusType();
		String tbStatusTypeString = tbStatusType.toString();

		boolean status = false;
		String errorToken = "";

		if (tbStatusTypeString.equals(TableStatusType.MISSING.toString()))
			status = false;
		else if (tbStatusTypeString.equals(TableStatusType.UNKNOWN_FORMAT.toString())) {
			// Unknown tables ["A","B"] give the token "DB2OSC.A, DB2OSC.B" for message 17020115.
			List otherTb = ts.getUnknownTables();
			if (otherTb.size() > 0) {
				int length = otherTb.size();
				for (int i = 0; i < length; i++) {
					if (i == 0)
						errorToken = errorToken + qualifier + "." + otherTb.get(i);
					else
						errorToken = errorToken + ", " + qualifier + "." + otherTb.get(i);
				}

				if (AdminConst.isTraceEnabled())
					AdminConst.exitTraceOnly(className, methodName, "The format of tables " + errorToken + " is not supported.");
				throw new TableManagerException(null, new OSCMessage("17020115", errorToken));
			}

		} else if (tbStatusTypeString.equals(TableStatusType.OLD_VERSION.toString())) {
			// Names are joined with "," and no space, in HashMap key order, so their order in the
			// message is not fixed.
			Iterator oldVerTabsIt = ts.getOldVersionTables().keySet().iterator();
			while (oldVerTabsIt.hasNext()) {
				if (errorToken.length() > 0)
					errorToken = errorToken + "," + qualifier + "." + (String) oldVerTabsIt.next();
				else
					errorToken = errorToken + qualifier + "." + (String) oldVerTabsIt.next();
			}
			String[] tokens = { errorToken };

			if (AdminConst.isTraceEnabled())
				AdminConst.exitTraceOnly(className, methodName, "The format of the tables " + errorToken + " is out of date.");
			throw new TableManagerException(null, new OSCMessage("17020116", tokens));
		} else if (tbStatusTypeString.equals(TableStatusType.CORRECT_FORMAT.toString())) {
			status = true;
		}

		return status;
	}

	/**
	 * Returns false without creating anything when the database version is below 8, and true after
	 * creating every missing table that has a definition. Every failure is thrown as a
	 * TableManagerException.
	 */
	public synchronized static boolean enable(Connection connection, String db_name, String stgGroup, String bp4k, String bp8k,
			String bp16k, String bp32k, String stgGroup_idx, String bp4k_idx) throws TableManagerException {
		String methodName = "boolean enable(Connection connection,String db_name,String stgGroup,String bp4k, String bp8k, String bp16k, String bp32k,"
				+ "String stgGroup_idx,String bp4k_idx)";
		if (AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, methodName, "Began to create WAPC tables.");
		// Stays null if reading the status from the database throws, and the finally block saves
		// whatever ots holds at that point.
		TableStatus ots = null;

		try {

			if (AdminConst.isTraceEnabled())
				AdminConst.traceOnly(className, methodName, "db_name: " + db_name + "; stgGroup: " + stgGroup + "; bp4k: " + bp4k + "; bp8k: "
						+ bp8k + "; bp16k: " + bp16k + "; bp32k: " + bp32k + "; stgGroup_idx: " + stgGroup_idx + "; bp4k_idx: " + bp4k_idx);

			// Version and mode select both the tablespace list and the table definitions used
			// below.
			int dbVersion = ConnectionFactory.getDBVersion(connection);
			int dbMode = ConnectionFactory.getDbMode(connection);

			ots = TableManagerUtil.getTableStatusFromDB(connection, TableType.WAPC, qualifier);

			ArrayList<String> missingTb = ots.getMissingTables();
			ArrayList<TableProperties> existingTbs = ots.getExistingTables();
			ArrayList<String> existingTbNames = ots.getExistingTableNames();

			// Tablespaces whose table name matches an existing table, ignoring case, are removed
			// through the iterator. That way checkDbAndTs sees only the tablespaces of tables
			// still to be created, and removing through the iterator avoids a
			// ConcurrentModificationException.
			List<TableSpace> tablespaces = TableManagerUtil.getTablespaces(TableType.WAPC, dbVersion, dbMode);

			for (String tbNameTemp : existingTbNames) {
				Iterator<TableSpace> tsIt = tablespaces.iterator();
				while (tsIt.hasNext()) {
					if (tsIt.next().getTableName().equalsIgnoreCase(tbNameTemp)) {
						tsIt.remove();
					}
				}
			}

			if (AdminConst.isTraceEnabled())
				AdminConst.traceOnly(className, methodName, "Checks the Database and the tablespaces.");

			// Runs before the version test, so it also runs when the method later returns false.
			// The index storage group is not passed here and is used only by createTable.
			TableManagerUtil.checkDbAndTs(connection, db_name, stgGroup, bp4k, bp8k, bp16k, bp32k, bp4k_idx, tablespaces, TableType.WAPC);

			if (dbVersion >= 8) {

				// Tables that already existed become a single 17020117 warning, for example
				// "DB2OSC.X, DB2OSC.Y", while the trace logs only the first name.
				if (existingTbs.size() > 0) {
					String existingTbName = "";
					int length = existingTbs.size();
					for (int i = 0; i < length; i++) {
						if (i == 0) {
							existingTbName = qualifier + "." + existingTbs.get(i).getName();
							if (AdminConst.isTraceEnabled())
								AdminConst.infoLogTrace(className, methodName, "existing table: " + existingTbs.get(i).getName());
						} else
							existingTbName = existingTbName + ", " + qualifier + "." + existingTbs.get(i).getName();
					}

					String[] warningToken = { existingTbName };
					warnings.add(new OSCMessage("17020117", warningToken));
				}

				// An explicit iterator lets created names be removed from ots's missing list
				// during the loop.
				Iterator<String> itr = missingTb.iterator();
				while (itr.hasNext()) {
					String missingTbName = itr.next();
					if (AdminConst.isTraceEnabled()) {
						AdminConst.infoLogTrace(className, methodName, "Missed table: " + missingTbName);
					}

					GenericTableManager tableManager = GenericTableManager.getTableManager(TableType.WAPC);
					VersionedTable table = null;

					// A null result means no definition exists for this version and mode. The name
					// then stays in the missing list and no grant is made.
					table = tableManager.getLatestVersionedTable(dbVersion, dbMode, missingTbName);
					if (table != null) {
						// Each tablespace name is derived from the qualified table name, and the
						// auxiliary table names get one LOB tablespace each.
						String ts_name = TableManagerUtil.getTsName(qualifier + "." + missingTbName);
						// one LOB table space for each auxiliary table
						String[] auxTsName = new String[table.getAuxTableList().size()];
						for (int a = 0; a < auxTsName.length; a++)
							auxTsName[a] = TableManagerUtil.getTsName(qualifier + "."
									+ table.getAuxTableList().get(a).getAuxTableName());
						tableManager.createTable(connection, qualifier, missingTbName, db_name, ts_name, auxTsName, stgGroup_idx);
						// Committing after each table keeps the tables already created if a later
						// one fails.
						if (!connection.getAutoCommit())
							connection.commit();

						// Moves the name from missing to existing inside ots itself, so
						// validFormat and the saved status reflect the tables just created.
						itr.remove();
						TableProperties otp = new TableProperties();
						otp.setName(missingTbName);
						otp.setQualifier(qualifier);
						existingTbs.add(otp);

						// The grant comes after the commit, so a failed grant still leaves the
						// table created.
						TableManager.grantTable(connection, qualifier + "." + missingTbName, privileges, authID);
					}
				}

				// May still throw for unknown or old-version tables after the missing ones were
				// created.
				validFormat(ots);
			} else {
				if (AdminConst.isTraceEnabled())
					AdminConst.exitLogTrace(className, methodName, "Failed to create WAPC tables because the version is not supported.");
				return false;
			}

			if (AdminConst.isTraceEnabled()) {
				AdminConst.exitLogTrace(className, methodName, "Succeeded to create WAPC tables.");
			}

			return true;

		} catch (SQLException sqlE) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(sqlE, className, methodName, "Failed to create WAPC tables.");
			// SQL, XML, OSC SQL and connection failures all map to 17020101, while the static SQL
			// executor failure maps to 17020106 instead.
			throw new TableManagerException(sqlE, new OSCMessage("17020101", "WAPC TABLES"));
		} catch (StaticSQLExecutorException e) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName, "Failed to check whether the WAPC tables are created for DB2OSC.");
			throw new TableManagerException(e, new OSCMessage("17020106", "WAPC"));
		} catch (XMLParserFailException oscSqlEx) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(oscSqlEx, className, methodName, "Failed to create WAPC tables.");
			throw new TableManagerException(oscSqlEx, new OSCMessage("17020101", "WAPC TABLES"));
		} catch (OSCSQLException oscSqlEx) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(oscSqlEx, className, methodName, "Failed to create WAPC tables.");
			throw new TableManagerException(oscSqlEx, new OSCMessage("17020101", "WAPC TABLES"));
		} catch (ConnectionFailException conFailEx) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(conFailEx, className, methodName, "Failed to create WAPC tables.");
			throw new TableManagerException(conFailEx, new OSCMessage("17020101", "WAPC Tables"));

		} finally {
			// Runs on a true return, a false return and an exception alike, so the status is saved
			// in every case.
			TableStatusManager.saveTableStatus(connection, ots);
		}
	}

	/**
	 * Delegates the whole job to TableManagerUtil and wraps each of its four checked exceptions as
	 * 17020102. It returns true whenever nothing is thrown.
	 */
	public synchronized static boolean disable(Connection connection) throws TableManagerException {

		String methodName = "boolean disable(Connection connection)";
		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(className, methodName, "Began to disable the WAPC tables for DB2OSC.");

		try {
			TableManagerUtil.disable(connection, TableType.WAPC, qualifier);
		} catch (OSCSQLException oscSqlE) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(oscSqlE, className, methodName, "Failed to disable the WAPC tables for DB2OSC.");
			throw new TableManagerException(oscSqlE, new OSCMessage("17020102", "WAPC Tables"));
		} catch (ConnectionFailException conFailE) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(conFailE, className, methodName, "Failed to disable the WAPC tables for DB2OSC.");
			throw new TableManagerException(conFailE, new OSCMessage("17020102", "WAPC Tables"));
		} catch (XMLParserFailException xmlE) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(xmlE, className, methodName, "Failed to disable the WAPC tables for DB2OSC.");
			throw new TableManagerException(xmlE, new OSCMessage("17020102", "WAPC Tables"));
		} catch (StaticSQLExecutorException staticSqlE) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(staticSqlE, className, methodName, "Failed to disable the WAPC tables for DB2OSC.");
			throw new TableManagerException(staticSqlE, new OSCMessage("17020102", "WAPC Tables"));
		}
		
		if(AdminConst.isTraceEnabled()){
			AdminConst.exitTraceOnly(className, methodName, "Succeeded to disable the WAPC tables for DB2OSC.");
		}


		return true;
	}

	/**
	 * Synchronized like enable, so the list is never cleared while an enable is adding to it.
	 */
	public synchronized static void clearWarning() {
		warnings.clear();
	}

	/**
	 * Returns a copy of the shared list, taken while no enable adds to it.
	 */
	public synchronized static List getWarning() {
		return new ArrayList(warnings);
	}

	/**
	 * Wraps every failure from TableManagerUtil as 17020106, so checkEnabled only has to handle
	 * TableManagerException.
	 */
	private static TableStatus getTableStatus(Connection connection) throws TableManagerException {
		String methodName = "TableStatus getTableStatus(Connection connection)";

		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(className, methodName, "Began to get the status of the WAPC tables of DB2OSC.");

		TableStatus ts = null;

		try {
			ts = TableManagerUtil.getTableStatus(connection, TableType.WAPC, qualifier);
		} catch (OSCSQLException oscSqlE) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(oscSqlE, className, methodName, "Failed to check whether the WAPC tables are created for DB2OSC.");
			throw new TableManagerException(oscSqlE, new OSCMessage("17020106", "WAPC"));
		} catch (ConnectionFailException conFailE) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(conFailE, className, methodName, "Failed to check whether the WAPC tables are created for DB2OSC.");
			throw new TableManagerException(conFailE, new OSCMessage("17020106", "WAPC"));
		} catch (XMLParserFailException xmlE) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(xmlE, className, methodName, "Failed to check whether the WAPC tables are created for DB2OSC.");
			throw new TableManagerException(xmlE, new OSCMessage("17020106", "WAPC"));
		} catch (StaticSQLExecutorException staticSqlE) {
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(staticSqlE, className, methodName, "Failed to check whether the WAPC tables are created for DB2OSC.");
			throw new TableManagerException(staticSqlE, new OSCMessage("17020106", "WAPC"));
		}
		
		if(AdminConst.isTraceEnabled()){
			AdminConst.exitTraceOnly(className, methodName, "Succeeded to get the status of WAPC tables of DB2OSC.");
		}

		return ts;

	}

	/**
	 * Recomputes the status type of ots after enable has changed its lists. Unknown tables are
	 * checked before old-version tables, so only one of the two errors is thrown.
	 */
	private static void validFormat(TableStatus ots) throws TableManagerException {
		String methodName = "validFormat(TableStatus ots)";
		TableStatusManager.updateTableStatusType(ots);
		ArrayList<String> otherTb = ots.getUnknownTables();
		HashMap<String, Integer> oldTb = ots.getOldVersionTables();

		// The token is built the same way as in checkEnabled, with ", " between the qualified
		// names.
		if (otherTb.size() > 0) {
			String errorToken = "";
			int length = otherTb.size();
			for (int i = 0; i < length; i++) {
				if (i == 0)
					errorToken = errorToken + qualifier + "." + otherTb.get(i);
				else
					errorToken = errorToken + ", " + qualifier + "." + otherTb.get(i);
			}

			if (AdminConst.isTraceEnabled())
				AdminConst.infoLogTrace(className, methodName, "Unsupported table: " + errorToken);

			if (AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, methodName, "Failed to create WAPC tables.");
			throw new TableManagerException(null, new OSCMessage("17020115", errorToken));

		} else if (oldTb.size() > 0) {
			String errorToken = "";
			Iterator<String> oldVerTabsIt = oldTb.keySet().iterator();
			while (oldVerTabsIt.hasNext()) {
				if (errorToken.length() > 0)
					errorToken = errorToken + "," + qualifier + "." + oldVerTabsIt.next();
				else
					errorToken = errorToken + qualifier + "." + oldVerTabsIt.next();
			}

			if (AdminConst.isTraceEnabled())
				AdminConst.infoLogTrace(className, methodName, "Old table: " + errorToken);

			if (AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, methodName, "Failed to create WAPC tables.");
			throw new TableManagerException(null, new OSCMessage("17020116", errorToken));
		}
	}
}
