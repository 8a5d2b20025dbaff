package com.ibm.datatools.dsoe.vph.zos.util;

import java.util.List;
import java.util.Map;

/**
 * Scripts that put an access plan's PLAN_TABLE rows in place and take them away again (written from
 * its callers: a hint deployment script inserts the statement's original plan before it calls the
 * hint procedure and deletes it after; a plan lockdown keeps the insert script of each statement's
 * plan). A row is a map of PLAN_TABLE column to value, as the explain keeps its plan records.
 */
public class PlanTableUtility {

	/** the columns that tell one plan row from another */
	private static final String[] KEY_COLUMNS = { "QUERYNO", "APPLNAME", "PROGNAME", "QBLOCKNO", "PLANNO",
			"MIXOPSEQ" };

	/**
	 * One INSERT statement a row, into schema.PLAN_TABLE (PLAN_TABLE of the current schema when the
	 * schema is null); a missing value is NULL.
	 */
	public static String generateInsertScript(String schema, List rows) {
		StringBuilder script = new StringBuilder();
		if (rows == null)
			return script.toString();
		for (Object o : rows) {
			Map<?, ?> row = (Map<?, ?>) o;
			StringBuilder columns = new StringBuilder();
			StringBuilder values = new StringBuilder();
			for (Map.Entry<?, ?> e : row.entrySet()) {
				if (columns.length() > 0) {
					columns.append(", ");
					values.append(", ");
				}
				columns.append(e.getKey());
				values.append(literal(e.getValue()));
			}
			script.append("INSERT INTO ").append(table(schema)).append(" (").append(columns).append(") VALUES (")
					.append(values).append(");\n");
		}
		return script.toString();
	}

	/** One DELETE statement a row, by the row's key columns (those it holds). */
	public static String generateDeleteScript(String schema, List rows) {
		StringBuilder script = new StringBuilder();
		if (rows == null)
			return script.toString();
		for (Object o : rows) {
			Map<?, ?> row = (Map<?, ?>) o;
			StringBuilder where = new StringBuilder();
			for (String key : KEY_COLUMNS) {
				if (!row.containsKey(key))
					continue;
				Object value = row.get(key);
				where.append(where.length() > 0 ? " AND " : "").append(key)
						.append(value == null ? " IS NULL" : " = " + literal(value));
			}
			if (where.length() > 0)
				script.append("DELETE FROM ").append(table(schema)).append(" WHERE ").append(where).append(";\n");
		}
		return script.toString();
	}

	private static String table(String schema) {
		return schema == null || schema.trim().length() == 0 ? "PLAN_TABLE" : schema.trim() + ".PLAN_TABLE";
	}

	private static String literal(Object value) {
		if (value == null)
			return "NULL";
		return "'" + value.toString().replace("'", "''") + "'";
	}
}
