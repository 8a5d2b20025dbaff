package com.ibm.datatools.dsoe.common.admin;

/**
 * The LUW explain and advise tables LUWExplainTableManager checks, creates and migrates, by
 * release. The tables are created by the database's own installer procedure
 * (SYSPROC.SYSINSTALLOBJECTS, as LUWTableManager does for SYSTOOLS) under the current schema,
 * which the manager sets to the qualifier first; the procedure creates their indexes with them.
 */
public class LUWExplainTableDDL {

	/** the explain tables the explainer reads: without them there is nothing to explain into */
	public static final String[] table_list_minimum = { "EXPLAIN_INSTANCE", "EXPLAIN_STATEMENT", "EXPLAIN_ARGUMENT",
			"EXPLAIN_OBJECT", "EXPLAIN_OPERATOR", "EXPLAIN_PREDICATE", "EXPLAIN_STREAM" };

	/** the explain tables of 9.1 and 9.5 */
	public static final String[] explain_table_list91and95 = { "EXPLAIN_INSTANCE", "EXPLAIN_STATEMENT",
			"EXPLAIN_ARGUMENT", "EXPLAIN_OBJECT", "EXPLAIN_OPERATOR", "EXPLAIN_PREDICATE", "EXPLAIN_STREAM",
			"EXPLAIN_DIAGNOSTIC", "EXPLAIN_DIAGNOSTIC_DATA" };

	/** the explain tables from 9.7 on (with the section actuals) */
	public static final String[] explain_table_list97 = { "EXPLAIN_INSTANCE", "EXPLAIN_STATEMENT",
			"EXPLAIN_ARGUMENT", "EXPLAIN_OBJECT", "EXPLAIN_OPERATOR", "EXPLAIN_PREDICATE", "EXPLAIN_STREAM",
			"EXPLAIN_DIAGNOSTIC", "EXPLAIN_DIAGNOSTIC_DATA", "EXPLAIN_ACTUALS" };

	/** the advise tables */
	public static final String[] advise_table_list = { "ADVISE_INSTANCE", "ADVISE_INDEX", "ADVISE_WORKLOAD",
			"ADVISE_MQT", "ADVISE_PARTITION", "ADVISE_TABLE" };

	/** explain and advise tables of 9.1 and 9.5 */
	public static final String[] table_list91and95 = concat(explain_table_list91and95, advise_table_list);

	/** explain and advise tables from 9.7 on */
	public static final String[] table_list97 = concat(explain_table_list97, advise_table_list);

	/** the explain functions the tools read: none (the explain is read from the tables) */
	public static final String[] func_list = {};

	private static String[] concat(String[] a, String[] b) {
		String[] r = new String[a.length + b.length];
		System.arraycopy(a, 0, r, 0, a.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	/**
	 * The statements creating the explain and advise tables of the release under the current
	 * schema.
	 */
	public static String[] getCreateTable(int dbrel) {
		return new String[] { "CALL SYSPROC.SYSINSTALLOBJECTS('EXPLAIN', 'C', CAST(NULL AS VARCHAR(128)), CURRENT SCHEMA)" };
	}

	/**
	 * The statements creating the tables' indexes: none, the installer procedure creates them
	 * with the tables.
	 */
	public static String[] getCreateIndex(int dbrel) {
		return new String[0];
	}
}
