package com.ibm.datatools.dsoe.ia.zos.util;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Unique Indexes Utility. Keeps the unique key column numbers per connection
 * and IndexAdvisor session ID.
 * 
 */
public class UniqueIndexUtil {

	private final static String className = UniqueIndexUtil.class.getName();

	/**
	 * Three levels: connection, then session ID as a String, then "creator.name", then a list of
	 * hex column-number strings, one per unique key.
	 */
	private static HashMap uniqueIXColNosMap = new HashMap();

	/**
	 * True: the set of columns contains the columns of a unique key index
	 * True: if "Pk" contains "k"
	 * 
	 * @param con
	 * @param sessionID
	 *            : SessionID (uniqueness)
	 * @param tableCreator
	 *            table creator
	 * @param tableName
	 *            table name
	 * @param keyColNos
	 *            : 0001 0002
	 */
	public static synchronized boolean containUniqueKeys(Connection con, int sessionID, String tableCreator, String tableName,
			String keyColNos) {

		final String methodName = "containUniqueKeys(Connection con, int sessionID, String tableCreator, String tableName, String keyColNos)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, tableCreator + "/" + tableName + "/" + keyColNos);
		}

		boolean rv = false;

		// This read is synchronized like the add, remove and clear methods, so it cannot run
		// alongside them.
		HashMap byCon = (HashMap) uniqueIXColNosMap.get(con);
		if (byCon != null) {

			HashMap bySession = (HashMap) byCon.get(String.valueOf(sessionID));
			if (bySession != null) {

				// The key must be built exactly as addUniqueKeys builds it, "creator.name", or no
				// list is found.
				ArrayList uniqueKeyColNosAry = (ArrayList) bySession.get(tableCreator + "." + tableName);
				int len = uniqueKeyColNosAry != null ? uniqueKeyColNosAry.size() : 0;
				for (int i = 0; i < len; i++) {
					String uniqueKeyColNos = (String) uniqueKeyColNosAry.get(i);
					// True once any one unique key's columns all appear in keyColNos, so a
					// superset of a unique key counts as unique.
					if (isSubset(keyColNos, uniqueKeyColNos)) {
						rv = true;
						break;
					}
				}

			}

		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End. rv: " + rv);
		}

		return rv;
	}

	/**
	 * @param colNOs
	 *            : "ABD"
	 * @param subColNOs
	 *            : "AB"
	 * @return true, if "colNOs" contains "subColNOs" false, otherwise
	 */
	private static boolean isSubset(String colNOs, String subColNOs) {

		final String methodName = "isSubset";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "colNOs: " + colNOs + "; subColNOs: " + subColNOs);
		}

		boolean retValue = false;

		// Works in 4-character steps; an empty subColNOs has zero steps and counts as contained.
		int subLen = subColNOs.length() / 4;
		int i = 0;
		for (i = 0; i < subLen; i++) {
			String colNO = subColNOs.substring(i * 4, i * 4 + 4);

			// if not found, end loop.
			int loc = colNOs.indexOf(colNO);
			// indexOf can land in the middle of two neighbouring column numbers, e.g. "0001"
			// inside "00000100" at offset 2, so the search moves on until it reaches a match on a
			// multiple of 4.
			while (loc >= 0 && loc % 4 != 0) {
				loc = colNOs.indexOf(colNO, loc + 1);
				// only matches starting on a 4-character column boundary count
			}

			if (loc < 0) {
				break;
			}
		}

		// The loop only reaches subLen when every column number was found; an early break leaves i
		// smaller.
		if (subLen == i) {
			retValue = true;
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "retValue: " + retValue);
		}

		return retValue;
	}

	/**
	 * True: the set of columns contains the columns of a unique key index
	 * True: "Pk" contains "k"
	 * 
	 * @param con
	 * @param sessionID
	 *            : SessionID. Incase two IndexAdvisor on the same connection
	 *            (uniqueness)
	 * @param tableCreator
	 *            table creator
	 * @param tableName
	 *            table name
	 * @param keyColNos
	 */
	public static boolean containUniqueKeys(Connection con, int sessionID, String tableCreator, String tableName,
			int[] keyColNos) {
		final String methodName = "containUniqueKeys(Connection con, int sessionID, String tableCreator, String tableName, int[] keyColNos)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}

		boolean rv = false;
		// Turns the int array into the same 4-digit hex form stored by addUniqueKeys so that the
		// two are comparable.
		String keycolNosStr = ColGroupColNoUtil.getHexStr(keyColNos);

		rv = containUniqueKeys(con, sessionID, tableCreator, tableName, keycolNosStr);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End. rv: " + rv);
		}

		return rv;
	}

	/**
	 * add a record to the unique key index column numbers map
	 * 
	 * @param con
	 * @param sessionID
	 *            : SessionID. incase two IndexAdvisor in the same con
	 *            (uniqueness)
	 * @param tableCreator
	 *            table creator
	 * @param tableName
	 *            table name
	 * @param keyColNos
	 *            : hex value, e.g. 0001 0002
	 */
	public static synchronized void addUniqueKeys(Connection con, int sessionID, String tableCreator, String tableName,
			String keyColNos) {

		final String methodName = "addUniqueKeys(Connection con, int sessionID, String tableCreator, String tableName, String keyColNos)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, tableCreator + "/" + tableName + "/" + keyColNos);
		}

		HashMap byCon = (HashMap) uniqueIXColNosMap.get(con);
		if (byCon == null) {
			byCon = new HashMap();
			uniqueIXColNosMap.put(con, byCon);
		}

		// Session IDs are stored as Strings, so every lookup must use String.valueOf(sessionID) as
		// well.
		HashMap bySession = (HashMap) byCon.get(String.valueOf(sessionID));
		if (bySession == null) {
			bySession = new HashMap();
			byCon.put(String.valueOf(sessionID), bySession);
		}

		String fullTabName = tableCreator + "." + tableName;
		ArrayList uniqueKeyColNosAry = (ArrayList) bySession.get(fullTabName);

		if (uniqueKeyColNosAry == null) {
			uniqueKeyColNosAry = new ArrayList();
			bySession.put(fullTabName, uniqueKeyColNosAry);
		}

		// Duplicates are not checked, so adding the same key twice stores it twice.
		uniqueKeyColNosAry.add(keyColNos);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End.");
		}

	}

	/**
	 * add a record to the unique key index column numbers map
	 * 
	 * @param con
	 * @param sessionID
	 *            : SessionID (uniqueness)
	 * @param tableCreator
	 *            table creator
	 * @param tableName
	 *            table name
	 * @param keyColNos
	 *            : integer array, e.g. [0001, 0002]
	 */
	public static synchronized void addUniqueKeys(Connection con, int sessionID, String tableCreator, String tableName,
			int[] keyColNos) {

		final String methodName = "addUniqueKeys(Connection con, int sessionID, String tableCreator, String tableName, int[] keyColNos)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}

		String keycolNosStr = ColGroupColNoUtil.getHexStr(keyColNos);

		addUniqueKeys(con, sessionID, tableCreator, tableName, keycolNosStr);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	/**
	 * remove a record from the unique key index column numbers map
	 * 
	 * @param con
	 * @param sessionID
	 *            : SessionID (uniqueness)
	 * @param tableCreator
	 *            table creator
	 * @param tableName
	 *            table name
	 * @param keyColNos
	 *            : hex value, e.g. 0001 0002
	 */
	public static synchronized void remove(Connection con, int sessionID, String tableCreator, String tableName,
			String keyColNos) {

		final String methodName = "remove(Connection con, int sessionID, String tableCreator, String tableName, String keyColNos)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, tableCreator + "/" + tableName + "/" + keyColNos);
		}

		HashMap byCon = (HashMap) uniqueIXColNosMap.get(con);
		if (byCon != null) {
			HashMap bySession = (HashMap) byCon.get(String.valueOf(sessionID));

			if (bySession != null) {
				String fullTabName = tableCreator + "." + tableName;
				ArrayList uniqueKeyColNosAry = (ArrayList) bySession.get(fullTabName);

				if (uniqueKeyColNosAry != null) {
					// Removes only the first equal string, so one call undoes one add; empty lists
					// and maps are left in place.
					uniqueKeyColNosAry.remove(keyColNos);
				}
			}

		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End.");
		}

	}

	/**
	 * remove a record from the unique key index column numbers map
	 * 
	 * @param con
	 * @param sessionID
	 *            : SessionID (uniqueness)
	 * @param tableCreator
	 *            table creator
	 * @param tableName
	 *            table name
	 * @param keyColNos
	 *            : integer array, e.g. [0001, 0002]
	 */
	public static synchronized void remove(Connection con, int sessionID, String tableCreator, String tableName,
			int[] keyColNos) {

		final String methodName = "remove(Connection con, int sessionID, String tableCreator, String tableName, int[] keyColNos";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}

		String keycolNosStr = ColGroupColNoUtil.getHexStr(keyColNos);

		remove(con, sessionID, tableCreator, tableName, keycolNosStr);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	/**
	 * clear the matched hashmap entries by the sessionID.
	 * 
	 * @param con
	 * @param sessionID
	 *            : SessionID (uniqueness)
	 */
	public static synchronized void clear(Connection con, int sessionID) {
		final String methodName = "clear(Connection con, int sessionID)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "sessionID: " + sessionID);
		}

		HashMap byCon = (HashMap) uniqueIXColNosMap.get(con);
		if (byCon != null) {
			HashMap bySession = (HashMap) byCon.get(String.valueOf(sessionID));

			if (bySession != null) {
				bySession.clear();
				// Drops the whole session entry; other sessions on the same connection keep their
				// data.
				byCon.remove(String.valueOf(sessionID));
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End.");
		}

	}

	/**
	 * clear all hashmap entries of the connection.
	 * 
	 * @param con
	 */
	public static synchronized void clear(Connection con) {
		final String methodName = "clear(Connection con)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}

		HashMap byCon = (HashMap) uniqueIXColNosMap.get(con);
		if (byCon != null) {
			byCon.clear();
			// Entries are held per connection until this is called, so a connection left here
			// stays in the static map.
			uniqueIXColNosMap.remove(con);
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

}
