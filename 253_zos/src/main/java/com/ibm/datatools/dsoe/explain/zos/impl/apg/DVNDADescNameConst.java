/*
 * Holds the string constants for the descriptor classes in this package: node-kind names, group
 * labels, attribute-type codes and attribute names. The class has only these static final fields
 * with literal values, so they are compile-time constants that the compiler copies into each class
 * that uses them, and changing a value means recompiling those classes. Node names are lower-case
 * tokens, group labels are capitalized words joined by underscores, and attribute names are
 * upper-case. DVNDADescSection uses ATTR_TIMESTAMP to retag any attribute named TIMESTAMP or
 * EXPLAINTIME while it copies values from a record.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

class DVNDADescNameConst
{

	//node name
	static final String ACCELERATED = "accelerated";
	static final String TABLE = "table";
	static final String TBFUNC = "table_function";
	static final String MQT = "materialized_query_table";
	static final String BUFTB = "buffer_table";
    static final String INMEMORYTB = "inmemory_table";
	static final String COL = "column";
	static final String COLDIST = "coldist";
	static final String HISTOGRAM = "histogram";
	static final String MCOL_HISTOGRAM = "mcolhistogram";
	static final String IDXKEY = "indexkey";
	/**
	 * Unlike the other node names, this value contains a space and a hyphen instead of an
	 * underscore, so any code that matches or builds node names from it must keep that exact text.
	 */
	static final String NONKEYCOLUMN = "non-key column";
	static final String IDXKEYTARGET = "indexkey_target";
	static final String TS = "tablespace";
	static final String TP = "tablepart";
	static final String TBREF = "reference_table";
	static final String MCOLSTATS = "mcolstats";
	static final String MCOLDIST = "mcoldist";

	/**
	 * All three workfile node names begin with "workfile_", so a prefix test on that text matches
	 * each of them.
	 */
	static final String WF_WITH_NAME = "workfile_with_name";
	static final String WF_NO_NAME = "workfile_no_name";
	static final String WF_FOR_TBFUNC = "workfile_for_tablefunction";

	static final String INDEX = "index";
	static final String VINDEX = "virtual_index";
	static final String SPARSE_INDEX = "sparse_index";
	static final String XML_VALUE_INDEX = "xml_value_index";
	static final String XML_DOCID_INDEX = "xml_docid_index";
	/**
	 * The values differ from the constant names, for example HASHSCAN holds "hsscan", so any
	 * lookup must go by the value.
	 */
	static final String MHSCAN = "mhscan";
	static final String HASHSCAN = "hsscan";

	static final String INLIST = "inlist";
	static final String RGLIST = "rglist";
	static final String TBSCAN_NO_JOIN = "rscan_no_join";
	static final String TBSCAN_WITH_JOIN_NO_SORT = "rscan_with_join_no_sort";
	static final String TBSCAN_WITH_JOIN_WITH_SORT = "rscan_with_join_with_sort";
	/**
	 * "rscan" is the leading text of the three TBSCAN_ values above it, so a startsWith test
	 * against this prefix matches all three.
	 */
	static final String TBSCAN_PREFIX = "rscan";

	static final String WFSCAN_NEWTB_WITH_JOIN = "wfscan_newtable_with_join";
	static final String WFSCAN_COMP_WITH_JOIN = "wfscan_composite_with_join";
	static final String WFSCAN_COMP_NO_JOIN = "wfscan_composite_no_join";
	static final String WFSCAN_FOR_HYBRID_JOIN = "wfscan_for_hybrid_join";
	static final String WFSCAN_FOR_UNION_SORT = "wfscan_for_union_sort";
	static final String WFSCAN_FOR_EXCEPT_SORT = "wfscan_for_except_sort";
	/**
	 * This holds text distinct from WFSCAN_FOR_EXCEPT_SORT, so the two constants can be told
	 * apart by value.
	 */
	static final String WFSCAN_FOR_INTERSECT_SORT = "wfscan_for_intersect_sort";
	/**
	 * "wfscan" is the leading text of all seven WFSCAN_ values above, including the intersect
	 * variant.
	 */
	static final String WFSCAN_PREFIX = "wfscan";

	static final String IXSCAN_NO_JOIN = "iscan_no_join";
	static final String IXSCAN_WITH_JOIN_NO_FETCH = "iscan_with_join_no_fetch";
	static final String IXSCAN_WITH_JOIN_WITH_FETCH = "iscan_with_join_with_fetch";
	static final String IXSCAN_FOR_MULTIINDEXES = "iscan_for_multiindexes";
	static final String IXSCAN_FOR_RGLIST = "iscan_for_rglist";
	/**
	 * "iscan" starts all five IXSCAN_ values above; the node names built with "scan" later in the
	 * file, such as sparse_index_scan, do not start with it.
	 */
	static final String IXSCAN_PREFIX = "iscan";
	
	static final String SIXSCAN = "sparse_index_scan";
	static final String VIXSCAN = "xml_value_index_scan";
	static final String DIXSCAN = "xml_docid_index_scan";
	
	static final String VIXAND = "xml_value_index_anding";
	static final String VIXOR = "xml_value_index_oring";
	static final String SORTRID = "sortrid";
	/**
	 * MIXSCAN holds "miscan", which does not begin with "iscan", so a prefix test with
	 * IXSCAN_PREFIX does not catch it.
	 */
	static final String MIXSCAN = "miscan";
	static final String IXOR = "index_oring";
	static final String IXAND = "index_anding";

	static final String FETCH_NO_JOIN = "fetch_no_join";
	static final String FETCH_WITH_JOIN_NO_SORT = "fetch_with_join_no_sort";
	static final String FETCH_WITH_JOIN_WITH_SORT = "fetch_with_join_with_sort";
	/**
	 * "fetch" starts the three FETCH_ values above; RID_FETCH holds "rid_fetch" and does not match
	 * this prefix.
	 */
	static final String FETCH_PREFIX = "fetch";

	static final String SORTN = "sort_newtable";
	static final String SORTC = "sort_composite";
	static final String SORTC_NO_JOIN = "sort_composite_no_join";
	static final String SORTKEY = "sortkey";

	static final String JOIN = "join";
	static final String SEMIJOIN = "semijoin";
	static final String PRED = "predicate";

	static final String PARTITION = "parallelpart";
	static final String TASK = "paralleltask";
	/**
	 * MERGE holds "parallelmerge", while the plain value "merge" is held by MERGE1 further down.
	 */
	static final String MERGE = "parallelmerge";

	static final String ODRBY = "orderby";
	static final String GRPBY = "groupby";
	static final String UNIQUE = "distinct";
	static final String UNION = "union";
	static final String UNIONA = "union_all";
	static final String EXCEPT = "except";
	static final String EXCEPTA = "except_all";
	static final String INTERSECT = "intersect";
	static final String INTERSECTA = "intersect_all";
	/**
	 * These sort names begin with "sort_for_", whereas SORTN and SORTC begin with "sort_" followed
	 * by the input kind.
	 */
	static final String EXCEPT_SORT = "sort_for_except";
	static final String INTERSECT_SORT = "sort_for_intersect";
	static final String MERGE1 = "merge";
	static final String TRUNCATE = "truncate";
	static final String UNION_SORT = "sort_for_union";
	static final String QB = "queryblock";
	static final String QUERY = "query";
	static final String DELETE = "delete";
	static final String UPDATE = "update";
	static final String INSERT = "insert";
	static final String PGRANGE = "pagerange";
	static final String CTETB = "cte_table";
	
	static final String EMPTY = "";

	static final String RID_FETCH="rid_fetch";

	//group
	static final String COL_GROUP = "Columns";
	/**
	 * Group labels follow their node names loosely: for example, MCOLDIST_GROUP holds "ColGroup"
	 * and not a form of "mcoldist".
	 */
	static final String XMLREF_GROUP = "XML_Reference";
	static final String COLDIST_GROUP = "Coldist";
	static final String HISTOGRAM_GROUP = "Histogram";
	static final String MCOL_HISTOGRAM_GROUP = "Multicolumn_Histogram";
	static final String INDEX_GROUP = "Indexes";
	static final String VINDEX_GROUP = "Virtual_Indexes";
	static final String IDXKEY_GROUP = "Indexkeys";
	static final String NONKEYCOLUMNS_GROUP = "Non-key_Columns";
	static final String TS_GROUP = "Tablespace";
	static final String TP_GROUP = "Table_Partitions";
	static final String TBREF_GROUP = "Sideway_Reference_Tables";
	static final String MCOLSTAT_GROUP = "Multicolumn_Stats";
	static final String MCOLDIST_GROUP = "ColGroup";

	static final String TABLE_GROUP = "Table";
	static final String S1PRED_GROUP = "Stage1_Predicates";
	static final String S2PRED_GROUP = "Stage2_Predicates";
	static final String MPRED_GROUP = "Matching_Predicates";
	static final String SPRED_GROUP = "Screening_Predicates";
	static final String JPRED_GROUP = "Join_Predicates";
	static final String AJPRED_GROUP = "Afterjoin_Predicates";

	static final String SORTKEY_GROUP = "Sortkeys";

	static final String TASK_GROUP = "Parallel_Tasks";
	static final String TASK_MULTIKEY_GROUP = "Parallel_Task_Multikeys";

	static final String PGRANGE_GROUP = "Page_Ranges";
	static final String UNUSEDPRED_GROUP = "Unused_Preds";

	//attr type
	static final String ATTR_TIMESTAMP = "1";
	/**
	 * Type codes are the decimal strings "1" to "9", one per constant, and are compared as
	 * Strings, so callers must use equals() and not numeric or reference comparison.
	 */
	static final String ATTR_DEFAULT = "2";
	static final String ATTR_ACCU = "3";
	static final String ATTR_CARD = "4";
	static final String ATTR_CARD_LABEL = "5";
	static final String ATTR_PRED_LABEL = "6";
	static final String ATTR_PRED = "7";
	static final String ATTR_NORMAL = "8";
	static final String ATTR_MISC = "9";

	//parallel attr pattern
	static final String ATTR_PARA_POS = "3";
	/**
	 * These pattern codes reuse "2", "3" and "4", the same text as ATTR_DEFAULT, ATTR_ACCU and
	 * ATTR_CARD, so the value alone does not show which set a code came from; the context must
	 * decide.
	 */
	static final String ATTR_PARA_KEYRANGE = "4";
	static final String ATTR_PARA_PAGERANGE = "2";

	//attr name
	static final String INCARD = "INCARDINALITY";
	/**
	 * OUTCARD holds "CARDINALITY", which is also the ending of INCARDINALITY, INNER_INCARDINALITY
	 * and OUTER_INCARDINALITY, so a suffix test on it matches all of them.
	 */
	static final String OUTCARD = "CARDINALITY";
	static final String TOT = "TOTALCOST";
	static final String IO = "IOCOST";
	static final String CPU = "CPUCOST";

	//for detailed cost
	static final String AFMATCH = "SCANRECNUM";
	/**
	 * The values differ from the constant names, for example AFMATCH holds "SCANRECNUM", so
	 * searches must use the value text.
	 */
	static final String TBCARD = "TABLECARD";
	static final String INDEXPAGES = "INPAGECARD";
	static final String SCANNEDPAGES = "LEAFPAGES";
	static final String WFROWS = "ROWS";
	static final String WFRECSIZE = "RECSIZE";
	static final String LHSCARD = "LHSCARD";
	static final String RHSCARD = "RHSCARD";
	static final String NUMQPARTS = "NUMQUALPARTS";
	static final String NUMPARTS = "NUMPARTS";
	static final String QPART = "QUALPART";

	//for table access
	static final String SCANROW = "SCANROWS";
	static final String DMROW = "DMROWS";
	static final String RDSROW = "RDSROWS";
	static final String NEWTB_INCARD = "INNER_INCARDINALITY";
	static final String COMP_INCARD = "OUTER_INCARDINALITY";

	/**
	 * Both values start with INCARD's text "INCARDINALITY" followed by a digit, so a startsWith
	 * test on INCARD matches them as well.
	 */
	static final String INCARD1 = "INCARDINALITY1";
	static final String INCARD2 = "INCARDINALITY2";

}
