package com.ibm.datatools.dsoe.ss.zos;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The INSERT statement that puts one explained PLAN_TABLE row into the PLAN_TABLE of another
 * system (part of the service SQL script). The row is a map of column name to value text, as
 * the explain keeps it; columns the target DB2 version's PLAN_TABLE lacks are left out.
 */
class PlantableRecordGenerator {

	/** columns whose values are numbers (written without quotes) */
	private static final Set<String> NUMERIC = new HashSet<String>(Arrays.asList("QUERYNO", "QBLOCKNO", "PLANNO", "METHOD",
			"TABNO", "MATCHCOLS", "MIXOPSEQ", "ACCESS_DEGREE", "ACCESS_PGROUP_ID", "JOIN_DEGREE", "JOIN_PGROUP_ID",
			"SORTC_PGROUP_ID", "SORTN_PGROUP_ID", "MERGE_JOIN_COLS", "PARENT_QBLOCKNO", "TABLE_SCCSID", "TABLE_MCCSID",
			"TABLE_DCCSID", "ROUTINE_ID", "CTEREF", "STMTTOKEN_NO", "PARENT_PLANNO", "SECTNOI"));

	/** columns PLAN_TABLE has from DB2 9 on */
	private static final Set<String> FROM_V9 = new HashSet<String>(Arrays.asList("PARENT_PLANNO", "BIND_EXPLAIN_ONLY", "SECTNOI",
			"EXPLAIN_TIME", "MERGC", "MERGN"));

	/** columns PLAN_TABLE has from DB2 10 on */
	private static final Set<String> FROM_V10 = new HashSet<String>(Arrays.asList("EXPANSION_REASON", "SCAN_DIRECTION"));

	/**
	 * The INSERT of the row (columns in name order, values as literals, NULL for none). With
	 * convertToVersion -1 (no conversion) every column of the row is kept, else only those of
	 * that version's PLAN_TABLE; the mode (new function or compatibility) does not change the
	 * PLAN_TABLE's columns.
	 */
	String generateInsertPlanTableStmt(int convertToVersion, boolean convertToNFMode, Map record) {
		StringBuilder cols = new StringBuilder();
		StringBuilder values = new StringBuilder();
		Iterator itr = new TreeMap(record).entrySet().iterator();
		while (itr.hasNext()) {
			Map.Entry entry = (Map.Entry) itr.next();
			String col = (String) entry.getKey();
			if (convertToVersion != -1
					&& ((convertToVersion < 9 && FROM_V9.contains(col)) || (convertToVersion < 10 && FROM_V10.contains(col))))
				continue;
			String value = (String) entry.getValue();
			if (cols.length() > 0) {
				cols.append(", ");
				values.append(", ");
			}
			cols.append(col);
			if (value == null)
				values.append("NULL");
			else if (NUMERIC.contains(col))
				values.append(value.trim());
			else
				values.append('\'').append(value.replace("'", "''")).append('\'');
		}
		return new StringBuilder("INSERT INTO PLAN_TABLE (").append(cols).append(") VALUES (").append(values).append(");")
				.toString();
	}
}
