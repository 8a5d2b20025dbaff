package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * Keys that a filter condition can refer to. Their groups are: package identity, contains filters
 * (CCF_), access plan filters (APCF_), table access types, and runtime metrics (RT_).
 */
public enum CompFilterKeys {

	SOURCE_COLLECTION_ID,
	TARGET_COLLECTION_ID,
	COLLECTION_ID,
	PACKAGE_NAME,
	PACKAGE_OWNER,
	SOURCE_VERSION,
	TARGET_VERSION,
	SOURCE_BIND_TIME,
	TARGET_BIND_TIME,
	VALID,
	OPERATIVE,


	/**
	 * Comparison Contains Filters
	 */
	CCF_AP_CHANGE,				//Access plan change
	CCF_AP_NOT_CHANGE,			//Access plan not change
	CCF_AP_CHANGE_AND_COST_INCREASE,			//Access plan change
	CCF_COST_INCREASE,		//cost greater than
	CCF_AP_CHANGE_OR_COST_INCREASE,			//Access plan change
	CCF_AP_COST_GT_PERCENT,			//cost greater than

	/**
	 * Access Plan Comparison Filter
	 */
	APCF_COMPARE_ALL,				// Compare all package
	APCF_ISCAN_2_RSCAN,				// iscan to rscan
	APCF_MATCHING_2_SCREENING,		// matching index scan to screening
	APCF_INDEX_NO_DECREASE,			// number of indexes decreased
	APCF_NLJ_2_SMJ,					// nested loop join to sort merge join
	APCF_HASH_NOT_USED,				// hash not used
	APCF_PARALLELISM_NOT_USED,		// parallelism not used

	/**
	 * Compare TableAcessTypes
	 */
	SORTS,
	NONMATCHINDEX,
	MSJ,
	RSCAN,
	GROUPBY,
	TEMP,
	MATCHINDEX,
	NLJ,
	LPREFETCH,
	NONINDEXONLY,
	HBJ,
	/**
	 * HBJ and HSJ stand for the same join method. Code that tests for one of them may need to
	 * accept the other as well.
	 */
	HSJ, //HBJ and HSJ are the same
	SPREFETCH,
	MULTIPLEINDEX,
	FULLOUTER,
	CPPARALLELISM,
	LISTINDEX,
	LEFTOUTER,
	IOPARALLELISM,
	ONEFETCHINDEX,
	STARJOIN,
	SQPARALLELISM,
	INDEXONLY,
	INNERJOIN,
	RUNTIMEPARLL,

	/**
	 * Compare the run time informantion
	 */
	RT_EXECUTION_COUNT,
	RT_TOTAL_CPU,
	RT_AVERAGE_CPU,
	RT_TOTAL_ELAPSED,
	RT_AVERAGE_ELAPSED,
	RT_GETPAGE,
	RT_AVERAGE_GETPAGE,
	RT_IO_WAIT_TIME,
	RT_AVERAGE_IO_WAIT_TIME,
	RT_SORTS,//both LUW and zOS
	RT_AVERAGE_SORTS,
	RT_IXCAN,
	RT_AVERAGE_IXCAN,
	RT_RSCAN,
	RT_AVERAGE_RSCAN,
	RT_BUFFER_READS,
	RT_AVERAGE_BUFFER_READS,
	RT_BUFFER_WRITES,
	RT_AVERAGE_BUFFER_WRITES,
	RT_ROWS_EXAMINED,
	RT_AVERAGE_ROWS_EXAMINED,
	RT_ROWS_PROCESSED,
	RT_AVERAGE_ROWS_PROCESSED,
	RT_ROWS_RETURNED,
	RT_NUM_EXECUTIONS,
	RT_STMT_EXEC_TIME,
	RT_QUERY_COST_ESTIMATE,
	RT_COORD_STMT_EXEC_TIME,
	RT_TOTAL_CPU_TIME
}
