/*
 * Describes one plan table row on the OLD or NEW side of a query block comparison, readable column
 * by column or as a whole map, and lists which plan table columns exist and which ones to compare.
 * The column arrays give names only and no values.
 */
package com.ibm.datatools.dsoe.wapc.common.api;

import java.util.Map;

public interface PlanStep {
	/**
	 * The 43 column names read from a plan table, in a fixed order.
	 */
	public final static String[] PLAN_TABLE_COLUMNS = { "APPLNAME", "COLLID",
			"PROGNAME", "VERSION", "QUERYNO", "QBLOCKNO", "PLANNO", "METHOD",
			"CREATOR", "TNAME", "TABNO", "ACCESSTYPE", "MATCHCOLS",
			"ACCESSCREATOR", "ACCESSNAME", "INDEXONLY", "SORTN_UNIQ",
			"SORTN_JOIN", "SORTN_ORDERBY", "SORTN_GROUPBY", "SORTC_UNIQ",
			"SORTC_JOIN", "SORTC_ORDERBY", "SORTC_GROUPBY", "PREFETCH",
			"MIXOPSEQ", "COLUMN_FN_EVAL", "ACCESS_DEGREE", "JOIN_DEGREE",
			"PARALLELISM_MODE", "MERGE_JOIN_COLS", "CORRELATION_NAME",
			"PAGE_RANGE", "JOIN_TYPE", "OPTHINT", "HINT_USED", "BIND_TIME",
			"PRIMARY_ACCESSTYPE", "PARENT_QBLOCKNO", "TABLE_TYPE",
			"QBLOCK_TYPE", "MERGC", "MERGN" };

	/**
	 * The same 43 names in the same order, followed by SCAN_DIRECTION and EXPANSION_REASON, for 45
	 * in all.
	 */
	public final static String[] PLAN_TABLE_COLUMNS_V11 = { "APPLNAME",
			"COLLID", "PROGNAME", "VERSION", "QUERYNO", "QBLOCKNO", "PLANNO",
			"METHOD", "CREATOR", "TNAME", "TABNO", "ACCESSTYPE", "MATCHCOLS",
			"ACCESSCREATOR", "ACCESSNAME", "INDEXONLY", "SORTN_UNIQ",
			"SORTN_JOIN", "SORTN_ORDERBY", "SORTN_GROUPBY", "SORTC_UNIQ",
			"SORTC_JOIN", "SORTC_ORDERBY", "SORTC_GROUPBY", "PREFETCH",
			"MIXOPSEQ", "COLUMN_FN_EVAL", "ACCESS_DEGREE", "JOIN_DEGREE",
			"PARALLELISM_MODE", "MERGE_JOIN_COLS", "CORRELATION_NAME",
			"PAGE_RANGE", "JOIN_TYPE", "OPTHINT", "HINT_USED", "BIND_TIME",
			"PRIMARY_ACCESSTYPE", "PARENT_QBLOCKNO", "TABLE_TYPE",
			"QBLOCK_TYPE", "MERGC", "MERGN", "SCAN_DIRECTION",
			"EXPANSION_REASON"
	};

	/**
	 * Leaves out the seven identifying columns APPLNAME through PLANNO and also BIND_TIME, so the
	 * remaining 37 columns include both V11 additions.
	 */
	public final static String[] TEST_DIFFERENT_COLUMNS = { "METHOD", "CREATOR",
			"TNAME", "TABNO", "ACCESSTYPE", "MATCHCOLS", "ACCESSCREATOR",
			"ACCESSNAME", "INDEXONLY", "SORTN_UNIQ", "SORTN_JOIN",
			"SORTN_ORDERBY", "SORTN_GROUPBY", "SORTC_UNIQ", "SORTC_JOIN",
			"SORTC_ORDERBY", "SORTC_GROUPBY", "PREFETCH", "MIXOPSEQ",
			"COLUMN_FN_EVAL", "ACCESS_DEGREE", "JOIN_DEGREE",
			"PARALLELISM_MODE", "MERGE_JOIN_COLS", "CORRELATION_NAME",
			"PAGE_RANGE", "JOIN_TYPE", "OPTHINT", "HINT_USED",
			"PRIMARY_ACCESSTYPE", "PARENT_QBLOCKNO", "TABLE_TYPE",
			"QBLOCK_TYPE", "MERGC", "MERGN", "SCAN_DIRECTION",
			"EXPANSION_REASON"
	};

	/**
	 * 
	 * @return the query block type to which this plan step belongs
	 */
	public QueryBlock.Type getType();

	/**
	 * Returned as an int, while getColumnValue returns every column as a String.
	 */
	public int getPlanNo();

	/**
	 * @param planTableColumnName
	 *            plan table column name
	 * @return the string value of specific plan table columns
	 */
	public String getColumnValue(String planTableColumnName);

	/**
	 * @return plan table column name-value pairs of this plan step
	 */
	public Map<String, String> getColumnKeyValueMap();

	/**
	 * 
	 * @return whether this plan step contains highlighted information
	 */
	public boolean isHighlighted();

	/**
	 * QueryBlock and StatementEntry declare the same method, and StatementEntry documents its
	 * version as releasing memory.
	 */
	public void release();

}
