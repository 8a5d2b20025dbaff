package com.ibm.datatools.dsoe.wapc.common.result;

/**
 * Compares the access plans of a statement entry's source and target statement (their plan
 * records) and sets on the entry whether the access path changed and its query blocks, each with
 * its plan steps, sorts, joins and table accesses on both sides. One analyzer per platform.
 */
public interface SQLStatementPlanAnalyzer {

	void analyze(StatementEntryImpl sei);
}
