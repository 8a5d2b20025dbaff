package com.ibm.datatools.dsoe.apg.zos;

/**
 * Descriptor name constants
 * 
 */
class DescNameConst {
	//For Top List
	static final String TABLE = "table"; //$NON-NLS-1$ 
	static final String TBFUNC = "table_function"; //$NON-NLS-1$ 
	static final String MQT = "materialized_query_table"; //$NON-NLS-1$ 
	static final String BUFTB = "buffer_table"; //$NON-NLS-1$ 
	static final String COL = "column"; //$NON-NLS-1$ 
	static final String COLDIST = "coldist"; //$NON-NLS-1$ 
	static final String IDXKEY = "indexkey"; //$NON-NLS-1$ 
	static final String TS = "tablespace"; //$NON-NLS-1$ 
	static final String TP = "tablepart"; //$NON-NLS-1$ 
	static final String TBREF = "reference_table"; //$NON-NLS-1$ 
	static final String MCOLSTATS = "mcolstats"; //$NON-NLS-1$ 
	static final String MCOLDIST = "mcoldist"; //$NON-NLS-1$ 

	static final String WF_WITH_NAME = "workfile_with_name"; //$NON-NLS-1$ 
	static final String WF_NO_NAME = "workfile_no_name"; //$NON-NLS-1$ 

	static final String WF_FOR_TBFUNC = "workfile_for_tablefunction"; //$NON-NLS-1$ 

	static final String INDEX = "index"; //$NON-NLS-1$ 
	static final String SPARSE_INDEX = "sparse_index"; //$NON-NLS-1$ 
	/**
	 * The three rscan names all begin with TBSCAN_PREFIX, so a prefix test on "rscan" matches any
	 * of them.
	 */
	static final String TBSCAN_NO_JOIN = "rscan_no_join"; //$NON-NLS-1$
	static final String TBSCAN_WITH_JOIN_NO_SORT = "rscan_with_join_no_sort"; //$NON-NLS-1$
	static final String TBSCAN_WITH_JOIN_WITH_SORT = "rscan_with_join_with_sort"; //$NON-NLS-1$
	static final String TBSCAN_PREFIX = "rscan"; //$NON-NLS-1$
	/**
	 * The wfscan names all begin with WFSCAN_PREFIX, so a prefix test on "wfscan" matches all
	 * five.
	 */
	static final String WFSCAN_NEWTB_WITH_JOIN = "wfscan_newtable_with_join"; //$NON-NLS-1$ 
	static final String WFSCAN_COMP_WITH_JOIN = "wfscan_composite_with_join"; //$NON-NLS-1$ 
	static final String WFSCAN_COMP_NO_JOIN = "wfscan_composite_no_join"; //$NON-NLS-1$
	static final String WFSCAN_FOR_HYBRID_JOIN = "wfscan_for_hybrid_join"; //$NON-NLS-1$ 
	static final String WFSCAN_FOR_UNION_SORT = "wfscan_for_union_sort"; //$NON-NLS-1$ 
	static final String WFSCAN_PREFIX = "wfscan"; //$NON-NLS-1$
	/**
	 * The iscan names all begin with IXSCAN_PREFIX. SIXSCAN ("sparse_index_scan") and MIXSCAN
	 * ("miscan") do not, so a prefix test on "iscan" does not match them.
	 */
	static final String IXSCAN_NO_JOIN = "iscan_no_join"; //$NON-NLS-1$
	static final String IXSCAN_WITH_JOIN_NO_FETCH = "iscan_with_join_no_fetch"; //$NON-NLS-1$
	static final String IXSCAN_WITH_JOIN_WITH_FETCH = "iscan_with_join_with_fetch"; //$NON-NLS-1$
	static final String IXSCAN_FOR_MULTIINDEXES = "iscan_for_multiindexes"; //$NON-NLS-1$
	static final String IXSCAN_PREFIX = "iscan"; //$NON-NLS-1$
	static final String SIXSCAN = "sparse_index_scan"; //$NON-NLS-1$ 
	static final String SORTRID = "sortrid"; //$NON-NLS-1$ 
	static final String MIXSCAN = "miscan"; //$NON-NLS-1$ 
	static final String IXOR = "index_oring"; //$NON-NLS-1$ 
	static final String IXAND = "index_anding"; //$NON-NLS-1$ 
	/**
	 * The fetch names all begin with FETCH_PREFIX, so a prefix test on "fetch" matches all three.
	 */
	static final String FETCH_NO_JOIN = "fetch_no_join"; //$NON-NLS-1$
	static final String FETCH_WITH_JOIN_NO_SORT = "fetch_with_join_no_sort"; //$NON-NLS-1$
	static final String FETCH_WITH_JOIN_WITH_SORT = "fetch_with_join_with_sort"; //$NON-NLS-1$
	static final String FETCH_PREFIX = "fetch"; //$NON-NLS-1$

	/**
	 * SORTC_NO_JOIN begins with the text of SORTC, so a prefix test on SORTC also matches it.
	 */
	static final String SORTN = "sort_newtable"; //$NON-NLS-1$
	static final String SORTC = "sort_composite"; //$NON-NLS-1$
	static final String SORTC_NO_JOIN = "sort_composite_no_join"; //$NON-NLS-1$
	static final String SORTKEY = "sortkey"; //$NON-NLS-1$
	static final String JOIN = "join"; //$NON-NLS-1$
	static final String SEMIJOIN = "semijoin"; //$NON-NLS-1$
	static final String PRED = "predicate"; //$NON-NLS-1$

	static final String PARTITION = "parallelpart"; //$NON-NLS-1$
	static final String TASK = "paralleltask"; //$NON-NLS-1$
	static final String MERGE = "parallelmerge"; //$NON-NLS-1$

	static final String ODRBY = "orderby"; //$NON-NLS-1$
	static final String GRPBY = "groupby"; //$NON-NLS-1$
	/**
	 * distinct
	 */
	static final String UNIQUE = "distinct"; //$NON-NLS-1$
	static final String UNION = "union"; //$NON-NLS-1$
	static final String UNIONA = "union_all"; //$NON-NLS-1$
	static final String UNION_SORT = "sort_for_union"; //$NON-NLS-1$

	static final String QB = "queryblock"; //$NON-NLS-1$
	static final String QUERY = "query"; //$NON-NLS-1$

	static final String DELETE = "delete"; //$NON-NLS-1$
	static final String UPDATE = "update"; //$NON-NLS-1$
	static final String INSERT = "insert"; //$NON-NLS-1$
	
	static final String PGRANGE = "pagerange"; //$NON-NLS-1$
	static final String CTETB = "cte_table"; //$NON-NLS-1$ 
	/**
	 * A descriptor name with no text.
	 */
	static final String EMPTY = ""; //$NON-NLS-1$

	//For Group Title 
	static final String COL_GROUP = "Columns";//$NON-NLS-1$
	static final String COLDIST_GROUP = "Coldist";//$NON-NLS-1$
	static final String INDEX_GROUP = "Indexes";//$NON-NLS-1$
	static final String IDXKEY_GROUP = "Indexkeys";//$NON-NLS-1$
	static final String TS_GROUP = "Tablespace";//$NON-NLS-1$
	static final String TP_GROUP = "Table_Partitions";//$NON-NLS-1$
	static final String TBREF_GROUP = "Sideway_Reference_Tables";//$NON-NLS-1$ 
	static final String MCOLSTAT_GROUP = "Multicolumn_Stats";//$NON-NLS-1$
	static final String MCOLDIST_GROUP = "Multicolumn_Dist";//$NON-NLS-1$

	static final String TABLE_GROUP = "Table";//$NON-NLS-1$
	static final String S1PRED_GROUP = "Stage1_Predicates";//$NON-NLS-1$
	static final String S2PRED_GROUP = "Stage2_Predicates";//$NON-NLS-1$
	static final String MPRED_GROUP = "Matching_Predicates";//$NON-NLS-1$
	static final String SPRED_GROUP = "Screening_Predicates";//$NON-NLS-1$ 
	static final String JPRED_GROUP = "Join_Predicates";//$NON-NLS-1$
	static final String AJPRED_GROUP = "Afterjoin_Predicates";//$NON-NLS-1$
	static final String SORTKEY_GROUP = "Sortkeys";//$NON-NLS-1$

	static final String TASK_GROUP = "Parallel_Tasks";//$NON-NLS-1$
	static final String TASK_MULTIKEY_GROUP = "Parallel_Task_Multikeys";//$NON-NLS-1$

	static final String PGRANGE_GROUP = "Page_Ranges";//$NON-NLS-1$
	
	static final String UNUSEDPRED_GROUP = "Unused_Preds";//$NON-NLS-1$ 


	//For Attribute 
	/**
	 * Text label for timestamp
	 */
	static final String ATTR_TIMESTAMP = "1"; //$NON-NLS-1$

	/**
	 * Text label for default
	 */
	static final String ATTR_DEFAULT = "2"; //$NON-NLS-1$ 
	/**
	 * Text label for accumulate
	 */
	static final String ATTR_ACCU = "3"; //$NON-NLS-1$

	/**
	 * Text label for cardinality
	 */
	static final String ATTR_CARD = "4"; //$NON-NLS-1$
	/**
	 * Text label for cardinality label
	 */
	static final String ATTR_CARD_LABEL = "5"; //$NON-NLS-1$

	/**
	 * Text label for predicate label
	 */
	static final String ATTR_PRED_LABEL = "6"; //$NON-NLS-1$
	/**
	 * Text label for predicate
	 */
	static final String ATTR_PRED = "7"; //$NON-NLS-1$
	/**
	 * Text label for normal attribute
	 */
	static final String ATTR_NORMAL = "8"; //$NON-NLS-1$
	/**
	 * Text label for miscellaneous attribute
	 */
	static final String ATTR_MISC = "9"; //$NON-NLS-1$

	/**
	 * Text label for task position
	 */
	static final String ATTR_PARA_POS = "3";//$NON-NLS-1$
	/**
	 * Text label for task key range
	 */
	static final String ATTR_PARA_KEYRANGE = "4";//$NON-NLS-1$

	/**
	 * Text label for task page range
	 */
	static final String ATTR_PARA_PAGERANGE = "2";//$NON-NLS-1$
	/**
	 * Column names of the explain data, in upper case, used to find attribute values by source
	 * name.
	 */
	static final String INCARD = "INCARDINALITY";//$NON-NLS-1$
	static final String OUTCARD = "CARDINALITY";//$NON-NLS-1$
	static final String TOT = "TOTALCOST";//$NON-NLS-1$
	static final String IO = "IOCOST";//$NON-NLS-1$
	static final String CPU = "CPUCOST";//$NON-NLS-1$
	static final String AFMATCH = "SCANRECNUM";//$NON-NLS-1$
	static final String TBCARD = "TABLECARD";//$NON-NLS-1$
	static final String INDEXPAGES = "INPAGECARD";//$NON-NLS-1$
	static final String SCANNEDPAGES = "LEAFPAGES";//$NON-NLS-1$
	static final String WFROWS = "ROWS";//$NON-NLS-1$
	static final String WFRECSIZE = "RECSIZE";//$NON-NLS-1$
	static final String LHSCARD = "LHSCARD";//$NON-NLS-1$
	static final String RHSCARD = "RHSCARD";//$NON-NLS-1$

	// For Parallel
	static final String NUMQPARTS = "NUMQUALPARTS";//$NON-NLS-1$
	static final String NUMPARTS = "NUMPARTS";//$NON-NLS-1$
	static final String QPART = "QUALPART";//$NON-NLS-1$ 
	static final String SCANROW = "SCANROWS";//$NON-NLS-1$ 
	static final String DMROW = "DMROWS";//$NON-NLS-1$ 
	static final String RDSROW = "RDSROWS";//$NON-NLS-1$ 

	/**
	 * The same column name with an INNER_ or OUTER_ prefix, for the new table and composite sides.
	 */
	static final String NEWTB_INCARD = "INNER_INCARDINALITY";//$NON-NLS-1$
	static final String COMP_INCARD = "OUTER_INCARDINALITY";//$NON-NLS-1$


	/**
	 * Numbered forms of INCARD, used where one step has two input cardinalities.
	 */
	static final String INCARD1 = "INCARDINALITY1";
	static final String INCARD2 = "INCARDINALITY2";

}
