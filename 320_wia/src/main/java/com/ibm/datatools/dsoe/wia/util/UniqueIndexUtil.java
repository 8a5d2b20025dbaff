/*
 * Keeps, in one static map, the unique key column numbers (strings of 4-digit hex groups) found
 * per connection, per session and per "creator.table" name. addUniqueKeys fills the map, creating
 * each missing level on first use; containUniqueKeys asks whether a given set of key columns
 * covers any stored unique key; remove and clear drop entries. The int[] overloads turn their
 * column numbers into the same hex strings through ColGroupColNoUtil.getHexStr and delegate to the
 * String forms. All methods that touch the map are synchronized on the class, so callers on
 * several threads see one consistent map.
 */
package com.ibm.datatools.dsoe.wia.util;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the column numbers of unique keys per connection, session and table. Unique keys can be
 * added, removed and queried; call clear to free the memory of a session or a connection.
 */

public class UniqueIndexUtil {
	private static final String className = UniqueIndexUtil.class.getName();

	// HashMap<Connection, HashMap<sessionID, HashMap<creator.table, ArrayList<String>>>>
	private static HashMap uniqueIXColNosMap = new HashMap();

	public synchronized static boolean containUniqueKeys(Connection con, int sessionID, String tableCreator,
			String tableName, String keyColNos) {
		String methodName = "containUniqueKeys(Connection con, int sessionID, String tableCreator, String tableName, String keyColNos)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, tableCreator + "/" + tableName + "/"
					+ keyColNos);

		// Stays false when the connection, the session or the table has no entry yet.
		boolean rv = false;
		HashMap byCon = (HashMap) uniqueIXColNosMap.get(con);
		if (byCon != null) {
			// Sessions are keyed by the decimal text of the id, so every method must use
			// String.valueOf(sessionID) for lookups to match.
			HashMap bySession = (HashMap) byCon.get(String.valueOf(sessionID));
			if (bySession != null) {
				ArrayList uniqueKeyColNosAry = (ArrayList) bySession.get(tableCreator + "."
						+ tableName);

				int len = uniqueKeyColNosAry != null ? uniqueKeyColNosAry.size() : 0;
				for (int i = 0; i < len; i++) {
					String uniqueKeyColNos = (String) uniqueKeyColNosAry.get(i);
					// The stored unique key is the subset here: true when every column of some
					// unique key appears in keyColNos, in any order; stored "000A0010" and queried
					// "00100003000A" match, since both groups are found at offsets 0 and 8.
					if (isSubset(keyColNos, uniqueKeyColNos)) {
						rv = true;
						break;
					}
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End. rv: " + rv);
		return rv;
	}

	/**
	 * Return true if every column number of subColNOs occurs in colNOs. Both strings consist of
	 * column numbers of 4 characters each; a match counts only at a position that is a multiple
	 * of 4.
	 * 
	 * @param colNOs
	 * @param subColNOs
	 * 
	 * @return If the subColNOs is a subset of colNOs, return true; otherwise, return false
	 */
	private static boolean isSubset(String colNOs, String subColNOs) {
		String methodName = "isSubset";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "colNOs: " + colNOs + "; subColNOs: "
					+ subColNOs);

		boolean retValue = false;

		// Integer division ignores any trailing characters that do not fill a whole 4-character
		// group; an empty subColNOs gives 0 groups and so true.
		int subLen = subColNOs.length() / 4;
		int i = 0;
		for (; i < subLen; i++) {
			String colNO = subColNOs.substring(i * 4, i * 4 + 4);
			int loc = colNOs.indexOf(colNO);

			// A hit that straddles two groups is skipped: in colNOs "0A000001" the group "0000" is
			// found at 2 and 3, neither a multiple of 4, so the search ends at -1 and the result
			// is false.
			while (loc >= 0 && loc % 4 != 0)
				loc = colNOs.indexOf(colNO, loc + 1); // start from next loc
			if (loc < 0)
				break;
		}

		// The loop reaches subLen only when no group was missing; an early break leaves i smaller.
		if (subLen == i)
			retValue = true;

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "retValue: " + retValue);
		return retValue;

	}

	public static boolean containUniqueKeys(Connection con, int sessionID, String tableCreator,
			String tableName, int[] keyColNos) {
		String methodName = "containUniqueKeys(Connection con, int sessionID, String tableCreator, String tableName, int[] keyColNos)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		boolean rv = false;

		// Each number becomes 4 upper-case hex digits, the same form the stored keys have, so
		// string matching in isSubset works.
		String keycolNosStr = ColGroupColNoUtil.getHexStr(keyColNos);
		rv = containUniqueKeys(con, sessionID, tableCreator, tableName, keycolNosStr);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End. rv: " + rv);

		return rv;

	}

	public synchronized static void addUniqueKeys(Connection con, int sessionID,
			String tableCreator, String tableName, String keyColNos) {
		String methodName = "addUniqueKeys(Connection con, int sessionID, String tableCreator, String tableName, String keyColNos)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, tableCreator + "/" + tableName + "/"
					+ keyColNos);

		HashMap byCon = (HashMap) uniqueIXColNosMap.get(con);
		if (byCon == null) {
			byCon = new HashMap();
			uniqueIXColNosMap.put(con, byCon);
		}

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

		// Duplicates are not checked; adding the same key twice stores it twice.
		uniqueKeyColNosAry.add(keyColNos);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

	}

	public synchronized static void addUniqueKeys(Connection con, int sessionID,
			String tableCreator, String tableName, int[] keyColNos) {
		String methodName = "addUniqueKeys(Connection con, int sessionID, String tableCreator, String tableName, int[] keyColNos)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		String keycolNosStr = ColGroupColNoUtil.getHexStr(keyColNos);
		addUniqueKeys(con, sessionID, tableCreator, tableName, keycolNosStr);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}

	public synchronized static void remove(Connection con, int sessionID, String tableCreator,
			String tableName, String keyColNos) {
		String methodName = "remove(Connection con, int sessionID, String tableCreator, String tableName, String keyColNos)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, tableCreator + "/" + tableName + "/"
					+ keyColNos);

		HashMap byCon = (HashMap) uniqueIXColNosMap.get(con);
		if (byCon != null) {
			HashMap bySession = (HashMap) byCon.get(String.valueOf(sessionID));
			if (bySession != null) {
				String fullTabName = tableCreator + "." + tableName;
				ArrayList uniqueKeyColNosAry = (ArrayList) bySession.get(fullTabName);
				if (uniqueKeyColNosAry != null) {
					// Removes only the first string equal to keyColNos, so columns must be in the
					// same order as when added, and a key added twice needs two calls; an emptied
					// list and its enclosing maps stay in the map.
					uniqueKeyColNosAry.remove(keyColNos);
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}

	public synchronized static void remove(Connection con, int sessionID, String tableCreator,
			String tableName, int[] keyColNos) {
		String methodName = "remove(Connection con, int sessionID, String tableCreator, String tableName, int[] keyColNos";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		String keycolNosStr = ColGroupColNoUtil.getHexStr(keyColNos);
		remove(con, sessionID, tableCreator, tableName, keycolNosStr);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}

	public synchronized static void clear(Connection con, int sessionID) {
		String methodName = "clear(Connection con, int sessionID)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "sessionID: " + sessionID);

		HashMap byCon = (HashMap) uniqueIXColNosMap.get(con);

		if (byCon != null) {
			HashMap bySession = (HashMap) byCon.get(String.valueOf(sessionID));
			if (bySession != null) {
				// The session's table map is emptied before it is removed from the connection's
				// map; other sessions of the connection are kept.
				bySession.clear();
				byCon.remove(String.valueOf(sessionID));
			}

		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}

	/**
	 * For the specified connection, clear its historical sessions.
	 * 
	 * @param con
	 */
	public synchronized static void clear(Connection con) {
		String methodName = "clear(Connection con)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		HashMap byCon = (HashMap) uniqueIXColNosMap.get(con);

		if (byCon != null) {
			// Drops every session of this connection, then the connection's own entry.
			byCon.clear();
			uniqueIXColNosMap.remove(con);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}

}
