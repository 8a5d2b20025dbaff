/*
 * String keys for a statement group: the group itself, its statements, a workload group, and one
 * key per options kind, each ending in "_options".
 */
package com.ibm.datatools.dsoe.ui.project.util;

/**
 * The statementGroup property information for QueryTuner.
 * 
 */
public interface StatementGroupProperty
{
	/**
	 * Same value as ProjectProperty.STATEMENT_GROUP.
	 */
	public static final String STATEMENT_GROUP = "statementgroup";

	public static final String WORKLOAD_GROUP = "workloadgroup";

	public static final String APG_OPTIONS = "apg_options";

	public static final String REPORT_OPTIONS = "report_options";

	public static final String SA_OPTIONS = "sa_options";

	public static final String QIA_OPTIONS = "qia_options";

	public static final String APA_OPTIONS = "apa_options";

	public static final String QA_OPTIONS = "qa_options";

	public static final String QA_TRANS_OPTIONS = "qa_trans_options";

	public static final String QR_OPTIONS = "qr_options";

	public static final String STATEMENTS = "statements";

	/**
	 * Same value as StatementProperty.STATEMENT.
	 */
	public static final String STATEMENT = "statement";

}
