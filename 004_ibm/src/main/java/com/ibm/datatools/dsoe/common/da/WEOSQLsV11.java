/*
 * Holds numbered SQL statement texts in a static map that is filled once at class load, with host
 * variables written as :hv0, :hv1 and so on. The texts are returned by number, optionally with a
 * schema name substituted for a placeholder token.
 */
package com.ibm.datatools.dsoe.common.da;

import java.util.HashMap;
import java.util.Map;

public class WEOSQLsV11 {
	static Map<Integer, String> SQL_MAP;

	private static final String schemaKey = "PlaceHolder_for_Schema";

	static {
		SQL_MAP = new HashMap<Integer, String>();

		SQL_MAP.put(1, "SELECT COUNT(*) AS COUNT FROM "
				+ "DB2OE"
				+ ".DSN_WEO_LITERALS WHERE WLID = :hv0 AND INSTID = :hv1");

		SQL_MAP.put(2, "INSERT INTO "
				+ "DB2OE"
				+ ".DSN_WEO_CANDIDATES (WLID, INSTID, PREDNO, HVNO, EXPLAIN_TASK_ID)VALUES (:hv0, :hv1, :hv2, :hv3,:hv4)");

		SQL_MAP.put(3, "INSERT INTO "
				+ "DB2OE"
				+ ".DSN_WEO_LITERALS(WLID, INSTID, LITERAL_DATA, CAPTURE_STARTTIME,\t"
				+ "CAPTURE_STOPTIME, INSERT_TIME, EO_BATCH_ID, SOURCE) \t"
				+ "VALUES(:hv0,:hv1,:hv2,:hv3,:hv4,CURRENT TIMESTAMP,:hv5,'QM')");

		SQL_MAP.put(4, "INSERT INTO "
				+ "DB2OE"
				+ ".DSN_WEO_LITERAL_SCHEDULE(WLID, QM_WLID, INSERT_TIME,TASKID,IS_RETRIEVED,QMREPO, QMSCHEMA) \t"
				+ "VALUES(:hv0,:hv1,CURRENT TIMESTAMP,:hv2,:hv3,:hv4,:hv5)");

		SQL_MAP.put(5, "SELECT QMREPO, QMSCHEMA,QM_WLID FROM " + "DB2OE"
				+ ".DSN_WEO_LITERAL_SCHEDULE " + "WHERE WLID = :hv0 "
				+ "AND IS_RETRIEVED= :hv1");

		SQL_MAP.put(6, "UPDATE " + "DB2OE"
				+ ".DSN_WEO_LITERAL_SCHEDULE " + "SET IS_RETRIEVED = :hv0 "
				+ "WHERE WLID= :hv1 " + "AND QM_WLID= :hv2");

		SQL_MAP.put(7, "SELECT QM_WLID FROM " + "DB2OE"
				+ ".DSN_WEO_LITERAL_SCHEDULE WHERE WLID = :hv0 "
				+ "AND TASKID = :hv1");
	}

	/**
	 * This returns null for any number outside 1 to 7.
	 */
	public static String getSQL(int sqlNo) {
		return SQL_MAP.get(sqlNo);
	}

	public static String getSQL(int sqlNo, String schema) {
		String SQL = SQL_MAP.get(sqlNo);

		// A null or empty schema returns the stored text unchanged.
		if (schema != null && schema.length() > 0) {
			// Names that are not all upper case and not already quoted get double quotes, so the
			// database keeps their case: MySchema becomes "MySchema", while DB2OE is left as is.
			if (!schema.toUpperCase().equals(schema)
					&& !schema.trim().startsWith("\"")) {
				schema = "\"" + schema + "\"";
			}

			SQL = SQL.replace(schemaKey, schema);
		}

		return SQL;
	}

}
