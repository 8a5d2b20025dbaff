/*
 * Turns warning and error code strings into a display message and a suggested action. Both come
 * from ComparisonMessages through two static maps filled at class load. Several codes share one
 * message, and only some codes have an action.
 */
package com.ibm.datatools.dsoe.wapc.common.util;

import com.ibm.datatools.dsoe.wapc.common.ComparisonMessages;

import java.util.HashMap;

public class WarningErrorSubtypeHelper {

	/**
	 * Codes 31000104, 31000106 and 31000009 map to the same database-error text, and 31000000 and
	 * 31000001 map to the same package text. So the code cannot be recovered from the message.
	 */
	private static HashMap<String, String> typeMap = new HashMap<String, String>();
	/**
	 * Covers a subset of typeMap's codes: 31000000, 31000002, 31000003 and 31000004 have a message
	 * but no action.
	 */
	private static HashMap<String, String> actionsMap = new HashMap<String, String>();

	static {
		typeMap.put("31000000", ComparisonMessages.WARNING_ERROR_MESSAGE_PKG_NOT_FOUND);
		typeMap.put("31000001", ComparisonMessages.WARNING_ERROR_MESSAGE_PKG_NOT_FOUND);
		typeMap.put("31000002", ComparisonMessages.WARNING_ERROR_MESSAGE_NO_SQL_FOUND);
		typeMap.put("31000003", ComparisonMessages.WARNING_ERROR_MESSAGE_COMP_CANCELED);
		typeMap.put("31000004", ComparisonMessages.WARNING_ERROR_MESSAGE_COMP_DUPLICATED);
		typeMap.put("31000005", ComparisonMessages.WARNING_ERROR_MESSAGE_DB_CONN_PROBLEM);
		typeMap.put("31000006", ComparisonMessages.WARNING_ERROR_MESSAGE_CLIENT_SHUT_DOWN);
		typeMap.put("31000007", ComparisonMessages.WARNING_ERROR_MESSAGE_OLD_SNAPSHOT_NOT_FOUND);
		typeMap.put("31000008", ComparisonMessages.WARNING_ERROR_MESSAGE_NEW_SNAPSHOT_NOT_FOUND);
		typeMap.put("31000101", ComparisonMessages.WARNING_ERROR_MESSAGE_FILTER_NOT_FOUND);
		typeMap.put("31000102", ComparisonMessages.WARNING_ERROR_MESSAGE_PKG_OWNER_NOT_FOUND);
		typeMap.put("31000103", ComparisonMessages.WARNING_ERROR_MESSAGE_NO_SQL_FROM_SNAPSHOTS_FOUND);
		typeMap.put("31000104", ComparisonMessages.WARNING_ERROR_MESSAGE_DATABASE_ERROR);
		typeMap.put("31000105", ComparisonMessages.WARNING_ERROR_MESSAGE_CLIENT_ERROR);
		typeMap.put("31000106", ComparisonMessages.WARNING_ERROR_MESSAGE_DATABASE_ERROR);

		typeMap.put("31000009", ComparisonMessages.WARNING_ERROR_MESSAGE_DATABASE_ERROR);
		typeMap.put("31000010", ComparisonMessages.WARNING_ERROR_MESSAGE_PKG_NOT_MATCHED);

		actionsMap.put("31000001", ComparisonMessages.WARNING_ERROR_MESSAGE_SUGGEST_REBIND_ACTION);
		actionsMap.put("31000009", ComparisonMessages.WARNING_ERROR_MESSAGE_SUGGEST_REBIND_ACTION);
		actionsMap.put("31000010", ComparisonMessages.WARNING_ERROR_MESSAGE_PKG_NOT_MATCHED_ACTION);
		actionsMap.put("31000005", ComparisonMessages.WARNING_ERROR_MESSAGE_CHECK_OQWT);
		actionsMap.put("31000006", ComparisonMessages.WARNING_ERROR_MESSAGE_RESTART_OQWT);
		actionsMap.put("31000007", ComparisonMessages.WARNING_ERROR_MESSAGE_SCHEDULE_EXPLAIN_TASK);
		actionsMap.put("31000008", ComparisonMessages.WARNING_ERROR_MESSAGE_SCHEDULE_EXPLAIN_TASK);
		actionsMap.put("31000101", ComparisonMessages.WARNING_ERROR_MESSAGE_CREATE_NEW_WORKLOAD);
		actionsMap.put("31000102", ComparisonMessages.WARNING_ERROR_MESSAGE_CREATE_NEW_WORKLOAD);
		actionsMap.put("31000103", ComparisonMessages.WARNING_ERROR_MESSAGE_SCHEDULE_RUN_AGAIN);
		actionsMap.put("31000104", ComparisonMessages.WARNING_ERROR_MESSAGE_SUGGEST_SQL_CODE_ACTION);
		actionsMap.put("31000105", ComparisonMessages.WARNING_ERROR_MESSAGE_RESTART_RUN_AGAIN);
		actionsMap.put("31000106", ComparisonMessages.WARNING_ERROR_MESSAGE_RESTART_RUN_AGAIN);

	}

	/**
	 * Falls back to the code itself when it is not mapped, so an unknown code still shows as text.
	 */
	public static String getSubtypeName(String key) {
		if (typeMap.get(key) == null) {
			return key;
		}
		return typeMap.get(key);
	}

	/**
	 * Returns the fixed text "N/A" for any code without an action, including the four codes that
	 * have only a message, and for a null key.
	 */
	public static String getTypeActionToDo(String key) {
		if (actionsMap.get(key) == null) {
			return "N/A";
		}
		return actionsMap.get(key);
	}

}
