/*
 * Holds fixed values that the tuning report code reads through static references. These include
 * integer codes for kinds of table access and for four advisors, and enums for database type,
 * parameter type and advisor run status. It also holds fully qualified class names of per-platform
 * analysis types, SQL keywords, parameter-name prefixes and a long run of string keys for HTML
 * report labels. Every field is static final and every enum is a plain list of constants, so
 * nothing here holds state or runs logic. Many values come in LUW and z/OS pairs that mirror the
 * db2luw and db2zos constants of dbtype.
 */
package com.ibm.datatools.dsoe.tuningreport.constants;

public class ReportConstants {
	/**
	 * Negative, like UNKNOWN below, so neither can be mistaken for one of the positive access type
	 * codes 1 to 6. The two negative codes also differ from each other (-5 and -3), so code can
	 * tell them apart.
	 */
	public static final int INAPPL = -5;

	/**
	 * Carries the INAPPL marker as text, for places that hold a string instead of the int code.
	 */
	public static final String INAPPL_STRING = "INAPPL";

	/**
	 * Index Access 
	 */
	public static final int INDEX_ACCESS = 1;

	/**
	 * Table Access
	 */
	public static final int TABLE_ACCESS = 2;

	/**
	 * Derived Table
	 */
	public static final int DERIVED_TABLE = 3;

	/**
	 * Index RID Anding
	 */
	public static final int INDEX_ANDING = 4;

	/**
	 * XML Scan
	 */
	public static final int XML_SCAN = 5;

	/**
	 * Ship remote
	 */
	public static final int SHIP_REMOTE = 6;

	/**
	 * Can not decide the access type
	 */
	public static final int UNKNOWN = -3;

	/**
	 * DB type
	 */
	public enum dbtype {
		/**
		 * Declaration order fixes the ordinals: unknown is 0, db2luw is 1 and db2zos is 2. Adding
		 * a constant at the end keeps the existing ordinals, while inserting one in the middle
		 * shifts them. The trailing comma after db2zos is legal Java and adds no constant.
		 */
		unknown, db2luw, db2zos,
	}

	/**
	 * The text is the plural OTHERS, not the field name. Code that compares against the value must
	 * use OTHERS.
	 */
	public static final String OTHER_STRING = "OTHERS";

	/**
	 * Fully qualified class names are kept as plain strings, in _LUW and _ZOS pairs for the two
	 * platforms of dbtype. The compiler does not check their text, so if one of these classes is
	 * renamed or moved, the string here must be edited by hand.
	 */
	public static final String APAINFO_LUW = "com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisInfo";

	public static final String APAINFO_ZOS = "com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisInfo";

	public static final String QAINFO_LUW = "com.ibm.datatools.dsoe.qa.common.QueryRewriteAnalysisInfo";

	public static final String QAINFO_ZOS = "com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo";

	/**
	 * Unlike most pairs, the two halves differ in both package path and simple class name
	 * (LUWAnnotateInfo against AnnotateInfo). The z/OS name therefore cannot be built from the LUW
	 * name by swapping a platform segment.
	 */
	public static final String ANINFO_LUW = "com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo";

	public static final String ANINFO_ZOS = "com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo";

	/**
	 * Both entries of this pair, and of the explain and index analysis pairs below, share one
	 * simple class name. Only the luw or zos package segment tells them apart, so comparisons need
	 * the full name.
	 */
	public static final String SAINFO_LUW = "com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo";

	public static final String SAINFO_ZOS = "com.ibm.datatools.dsoe.sa.zos.StatisticsAnalysisInfo";

	public static final String EXINFO_LUW = "com.ibm.datatools.dsoe.explain.luw.ExplainInfo";

	public static final String EXINFO_ZOS = "com.ibm.datatools.dsoe.explain.zos.ExplainInfo";

	public static final String IAINFO_LUW = "com.ibm.datatools.dsoe.ia.luw.IndexAnalysisInfo";

	public static final String IAINFO_ZOS = "com.ibm.datatools.dsoe.ia.zos.IndexAnalysisInfo";

	//The keywords in SQL statement
	public final static String[] SQL_KEYWORDS = { "FROM", "WHERE", "ORDER", "SELECT", "INSERT", "UPDATE", "DELETE",
			"MERGE", "CALL", "INTERSECT", "EXCEPT", "GROUP", "VALUE", "VALUES", "SET", "CASE", "IF", "ELSE", "AND",
			"OR" };

	/**
	 * Parameter type 
	 */
	public enum parmtype {
		/**
		 * Declaration order matches luwParmPref and zosParmPref entry by entry, from ctx with CTX_
		 * through ia with IA_, so an index taken from ordinal() picks the matching prefix. Add or
		 * reorder a constant only together with both arrays.
		 */
		ctx, // Context parameter
		parser, // Parser parameter
		annot, // Annotation parameter
		annotqa, // Annotation QA parameter
		apg, // APG parameter
		sa, // SA parameter
		qa, // QA parameter
		apa, // APA parameter
		ia, // Index advis parameter
	};

	//Parameter prefix
	public final static String[] luwParmPref = { "LUWCTX_", "LUWPARSER_", "LUWANNOT_", "LUWANNOTQA_", "LUWAPG_",
			"LUWSA_", "LUWQA_", "LUWAPA_", "LUWIA_" };
	/**
	 * Lists the same nine stems as luwParmPref, in the same order, with ZOS in place of LUW. Both
	 * arrays need at least as many entries as parmtype has constants. Otherwise an index taken
	 * from a later constant runs past the end and throws ArrayIndexOutOfBoundsException.
	 */
	public final static String[] zosParmPref = { "ZOSCTX_", "ZOSPARSER_", "ZOSANNOT_", "ZOSANNOTQA_", "ZOSAPG_",
			"ZOSSA_", "ZOSQA_", "ZOSAPA_", "ZOSIA_" };

	/**
	 * Dense codes 0 to 3, suited to indexing an array of four. The order SA, IA, QA, APA differs
	 * from that of the name strings below (SA, APA, QA, IA) and from parmtype (sa, qa, apa, ia).
	 * Relate them by name, not by position.
	 */
	public static final int ADVISOR_SA = 0;
	public static final int ADVISOR_IA = 1;
	public static final int ADVISOR_QA = 2;
	public static final int ADVISOR_APA = 3;

	/**
	 * Run Status of advisor
	 */
	public enum runStatusType {
		/**
		 * Constants run from states before any run (Not_Run, Not_Licensed) through Started and
		 * Running to the end states Success and Failed. Any code that compares ordinals depends on
		 * this order staying as declared.
		 */
		Not_Run, // not run yet 
		Not_Licensed, // hasn't't right to run
		Started, // it is started
		Running, // it is running 
		Success, // it ran successfully
		Failed, // it ran and failed
	};

	/**
	 * Advisor names whose text equals the field names. The same letters appear as the stems of the
	 * parameter prefixes, for example SA in LUWSA_ and ZOSSA_.
	 */
	public final static String SA = "SA";
	public final static String APA = "APA";
	public final static String QA = "QA";
	public final static String IA = "IA";
	/**
	 * Upper-case text. String.equals is case sensitive, so matching mixed-case input against these
	 * needs equalsIgnoreCase or an upper-cased copy.
	 */
	public final static String BOTH = "BOTH";
	public final static String INNER = "INNER";
	public final static String OUTER = "OUTER";
	/**
	 * The value of each constant is its own field name. Values must stay exactly as written, since
	 * a changed string no longer matches text compared against it.
	 */
	public final static String OPERATOR_ID = "OPERATOR_ID";
	public final static String CORRELATION_ID = "CORRELATION_ID";
	/**
	 * Upper-case YES and NO. These are separate from the HTML_PREDICATE_TABLE_VALUE_YES and _NO
	 * label keys further down, so the plain text and the report label text are held under
	 * different constants.
	 */
	public final static String NO = "NO";
	public final static String YES = "YES";

	/**
	 * Values equal the field names, like the navigation keys that follow.
	 */
	public final static String APA_CLICK_OPID = "APA_CLICK_OPID";
	public final static String QA_CLICK_SQL = "QA_CLICK_SQL";

	public final static String BACK_TO_TOP = "BACK_TO_TOP";
	public final static String BACK_TO_APG = "BACK_TO_APG";
	public final static String BACK_TO_CATALOG = "BACK_TO_CATALOG";
	public final static String BACK_TO_RECOMM_ACTION = "BACK_TO_RECOMM_ACTION";

	/**
	 * From here to HTML_CATALOG_INFO_INDEX_STATS_LAST_UPD, every value is the field's own name.
	 * The keys are grouped by report section: overview, log, recommended action, SQL, access plan
	 * summary, predicates, table access, joins and catalog info. Keep name and value identical
	 * when adding a key, so the pattern holds.
	 */
	public final static String HTML_REPORT_DESC = "HTML_REPORT_DESC";
	public final static String HTML_BUTTON_VIEW_QUERY = "HTML_BUTTON_VIEW_QUERY";
	public final static String HTML_BUTTON_RECOMMENDED_ACTION = "HTML_BUTTON_RECOMMENDED_ACTION";
	public final static String HTML_BUTTON_ACCESS_PLAN = "HTML_BUTTON_ACCESS_PLAN";
	public final static String HTML_BUTTON_DB_CATALOG_INFO = "HTML_BUTTON_DB_CATALOG_INFO";
	public final static String HTML_BUTTON_SAVE_REPORT = "HTML_BUTTON_SAVE_REPORT";

	public final static String HTML_BUTTON_RUNSTATS = "HTML_BUTTON_RUNSTATS";
	public final static String HTML_BUTTON_INDEX = "HTML_BUTTON_INDEX";
	public final static String HTML_BUTTON_PREDICATE = "HTML_BUTTON_PREDICATE";
	public final static String HTML_BUTTON_TABLE_ACCESS = "HTML_BUTTON_TABLE_ACCESS";
	public final static String HTML_BUTTON_JOIN = "HTML_BUTTON_JOIN";
	public final static String HTML_BUTTON_TABLE_INFO = "HTML_BUTTON_TABLE_INFO";
	public final static String HTML_BUTTON_COLUMN_INFO = "HTML_BUTTON_COLUMN_INFO";
	public final static String HTML_BUTTON_INDEX_INFO = "HTML_BUTTON_INDEX_INFO";

	/**
	 * Keys for the overview section: title, database URL, data group member, estimated plan cost,
	 * problem and warning counts, and the columns of the advice table.
	 */
	public final static String HTML_OVERVIEW_TITLE = "HTML_OVERVIEW_TITLE";
	public final static String HTML_OVERVIEW_DB_URL = "HTML_OVERVIEW_DB_URL";
	public final static String HTML_OVERVIEW_DATA_GROUP_MEMBER = "HTML_OVERVIEW_DATA_GROUP_MEMBER";
	public final static String HTML_OVERVIEW_EST_PLAN_COST = "HTML_OVERVIEW_EST_PLAN_COST";
	public final static String HTML_OVERVIEW_CRITICAL_PROBLEM = "HTML_OVERVIEW_CRITICAL_PROBLEM";
	public final static String HTML_OVERVIEW_WARNING = "HTML_OVERVIEW_WARNING";
	public final static String HTML_OVERVIEW_TABLE_COL_ADVICE_NUM = "HTML_OVERVIEW_TABLE_COL_ADVICE_NUM";
	public final static String HTML_OVERVIEW_TABLE_COL_ADVICE_TYPE = "HTML_OVERVIEW_TABLE_COL_ADVICE_TYPE";
	public final static String HTML_OVERVIEW_TABLE_RECOMM_DESC = "HTML_OVERVIEW_TABLE_RECOMM_DESC";

	public final static String HTML_REPORT_LOG_SERVER_LICENSE = "HTML_REPORT_LOG_SERVER_LICENSE";
	public final static String HTML_REPORT_LOG_CLIENT_VERSION = "HTML_REPORT_LOG_CLIENT_VERSION";

	public final static String HTML_RECOMMENDED_ACTION_TITLE = "HTML_RECOMMENDED_ACTION_TITLE";
	public final static String HTML_RECOMMENDED_ACTION_DESC = "HTML_RECOMMENDED_ACTION_DESC";

	/**
	 * Statistics advice keys pair a DDL label with three table columns (advice number, statement
	 * number, statement text). The index advice block below repeats the same three columns and
	 * adds percent gain and disk space.
	 */
	public final static String HTML_RECOMMENDED_ACTION_SA_DDL = "HTML_RECOMMENDED_ACTION_SA_DDL";
	public final static String HTML_RECOMMENDED_ACTION_SA_TABLE_ADVICE_NO = "HTML_RECOMMENDED_ACTION_SA_TABLE_ADVICE_NO";
	public final static String HTML_RECOMMENDED_ACTION_SA_TABLE_STMT_NO = "HTML_RECOMMENDED_ACTION_SA_TABLE_STMT_NO";
	public final static String HTML_RECOMMENDED_ACTION_SA_TABLE_STMT_TEXT = "HTML_RECOMMENDED_ACTION_SA_TABLE_STMT_TEXT";

	public final static String HTML_RECOMMENDED_ACTION_IA_DDL = "HTML_RECOMMENDED_ACTION_IA_DDL";
	public final static String HTML_RECOMMENDED_ACTION_IA_DDL_PERCENT_GAIN = "HTML_RECOMMENDED_ACTION_IA_DDL_PERCENT_GAIN";
	public final static String HTML_RECOMMENDED_ACTION_IA_DDL_DISK_SPACE_USE = "HTML_RECOMMENDED_ACTION_IA_DDL_DISK_SPACE_USE";
	public final static String HTML_RECOMMENDED_ACTION_IA_INDEX_ADVICE_NO = "HTML_RECOMMENDED_ACTION_IA_INDEX_ADVICE_NO";
	public final static String HTML_RECOMMENDED_ACTION_IA_INDEX_STMT_NO = "HTML_RECOMMENDED_ACTION_IA_INDEX_STMT_NO";
	public final static String HTML_RECOMMENDED_ACTION_IA_INDEX_STMT_TEXT = "HTML_RECOMMENDED_ACTION_IA_INDEX_STMT_TEXT";

	public final static String HTML_SQL_TITLE = "HTML_SQL_TITLE";
	public final static String HTML_SQL_DESC = "HTML_SQL_DESC";

	public final static String HTML_APG_SUMMARY_TITLE = "HTML_APG_SUMMARY_TITLE";
	public final static String HTML_APG_SUMMARY_EST_ROW = "HTML_APG_SUMMARY_EST_ROW";
	public final static String HTML_APG_SUMMARY_PLAN_COST = "HTML_APG_SUMMARY_PLAN_COST";
	public final static String HTML_APG_SUMMARY_OPER_COUNT = "HTML_APG_SUMMARY_OPER_COUNT";
	public final static String HTML_APG_SUMMARY_EXPLAIN_TS = "HTML_APG_SUMMARY_EXPLAIN_TS";
	public final static String HTML_TRANSFORMED_QUERY_DESC = "HTML_TRANSFORMED_QUERY_DESC";

	/**
	 * Predicate keys split into section-level title and description, then one key per table
	 * column, ending with the two value labels used in the YES/NO cells.
	 */
	public final static String HTML_PREDICATE_TITLE = "HTML_PREDICATE_TITLE";
	public final static String HTML_PREDICATE_DESC = "HTML_PREDICATE_DESC";
	public final static String HTML_PREDICATE_TABLE_ID = "HTML_PREDICATE_TABLE_ID";
	public final static String HTML_PREDICATE_TABLE_QBID = "HTML_PREDICATE_TABLE_QBID";
	public final static String HTML_PREDICATE_TABLE_PLANID = "HTML_PREDICATE_TABLE_PLANID";
	public final static String HTML_PREDICATE_TABLE_USED_IN_JOIN = "HTML_PREDICATE_TABLE_USED_IN_JOIN";
	public final static String HTML_PREDICATE_TABLE_USED_IN_IXSCAN = "HTML_PREDICATE_TABLE_USED_IN_IXSCAN";
	public final static String HTML_PREDICATE_TABLE_USED_IN_TBSCAN = "HTML_PREDICATE_TABLE_USED_IN_TBSCAN";
	public final static String HTML_PREDICATE_TABLE_FF = "HTML_PREDICATE_TABLE_FF";
	public final static String HTML_PREDICATE_TABLE_PRED_TEXT = "HTML_PREDICATE_TABLE_PRED_TEXT";
	public final static String HTML_PREDICATE_TABLE_VALUE_YES = "HTML_PREDICATE_TABLE_VALUE_YES";
	public final static String HTML_PREDICATE_TABLE_VALUE_NO = "HTML_PREDICATE_TABLE_VALUE_NO";

	/**
	 * Table access and join blocks both carry cumulative total, CPU and I/O cost columns under
	 * their own prefixes. A shared column still needs one key in each block.
	 */
	public final static String HTML_TABLE_ACCESS_TITLE = "HTML_TABLE_ACCESS_TITLE";
	public final static String HTML_TABLE_ACCESS_DESC = "HTML_TABLE_ACCESS_DESC";
	public final static String HTML_TABLE_ACCESS_TABLE_ID = "HTML_TABLE_ACCESS_TABLE_ID";
	public final static String HTML_TABLE_ACCESS_TABLE_JOIN_TYPE = "HTML_TABLE_ACCESS_TABLE_JOIN_TYPE";
	public final static String HTML_TABLE_ACCESS_TABLE_EST_QUAL_ROWS = "HTML_TABLE_ACCESS_TABLE_EST_QUAL_ROWS";
	public final static String HTML_TABLE_ACCESS_TABLE_CUM_TOTAL_COST = "HTML_TABLE_ACCESS_TABLE_CUM_TOTAL_COST";
	public final static String HTML_TABLE_ACCESS_TABLE_CUM_CPU_COST = "HTML_TABLE_ACCESS_TABLE_CUM_CPU_COST";
	public final static String HTML_TABLE_ACCESS_TABLE_CUM_IO_COST = "HTML_TABLE_ACCESS_TABLE_CUM_IO_COST";
	public final static String HTML_TABLE_ACCESS_TABLE_TABLE_NAME = "HTML_TABLE_ACCESS_TABLE_TABLE_NAME";
	public final static String HTML_TABLE_ACCESS_TABLE_INDEX_ACCESS = "HTML_TABLE_ACCESS_TABLE_INDEX_ACCESS";
	public final static String HTML_TABLE_ACCESS_TABLE_PRED_ID = "HTML_TABLE_ACCESS_TABLE_PRED_ID";
	public final static String HTML_TABLE_ACCESS_TABLE_HOW_PRED_APPLIED = "HTML_TABLE_ACCESS_TABLE_HOW_PRED_APPLIED";
	public final static String HTML_TABLE_ACCESS_TABLE_ADVICE_NUM = "HTML_TABLE_ACCESS_TABLE_ADVICE_NUM";

	public final static String HTML_TABLE_JOIN_TITLE = "HTML_TABLE_JOIN_TITLE";
	public final static String HTML_TABLE_JOIN_DESC = "HTML_TABLE_JOIN_DESC";
	public final static String HTML_TABLE_JOIN_TABLE_ID = "HTML_TABLE_JOIN_TABLE_ID";
	public final static String HTML_TABLE_JOIN_TABLE_TYPE = "HTML_TABLE_JOIN_TABLE_TYPE";
	public final static String HTML_TABLE_JOIN_TABLE_CARD = "HTML_TABLE_JOIN_TABLE_CARD";
	public final static String HTML_TABLE_JOIN_TABLE_CUM_TOTAL_COST = "HTML_TABLE_JOIN_TABLE_CUM_TOTAL_COST";
	public final static String HTML_TABLE_JOIN_TABLE_CUM_CPU_COST = "HTML_TABLE_JOIN_TABLE_CUM_CPU_COST";
	public final static String HTML_TABLE_JOIN_TABLE_CUM_IO_COST = "HTML_TABLE_JOIN_TABLE_CUM_IO_COST";
	public final static String HTML_TABLE_JOIN_TABLE_OUTER_OP = "HTML_TABLE_JOIN_TABLE_OUTER_OP";
	public final static String HTML_TABLE_JOIN_TABLE_INNER_OP = "HTML_TABLE_JOIN_TABLE_INNER_OP";
	public final static String HTML_TABLE_JOIN_TABLE_SORT_JOIN_DATA = "HTML_TABLE_JOIN_TABLE_SORT_JOIN_DATA";
	public final static String HTML_TABLE_JOIN_TABLE_PRED_ID = "HTML_TABLE_JOIN_TABLE_PRED_ID";
	public final static String HTML_TABLE_JOIN_TABLE_ADVICE_NUM = "HTML_TABLE_JOIN_TABLE_ADVICE_NUM";

	public final static String HTML_CATALOG_INFO_TITLE = "HTML_CATALOG_INFO_TITLE";
	public final static String HTML_CATALOG_INFO_DESC = "HTML_CATALOG_INFO_DESC";

	public final static String HTML_CATALOG_INFO_TABLE_TITLE = "HTML_CATALOG_INFO_TABLE_TITLE";
	public final static String HTML_CATALOG_INFO_TABLE_DESC = "HTML_CATALOG_INFO_TABLE_DESC";
	public final static String HTML_CATALOG_INFO_TABLE_NAME = "HTML_CATALOG_INFO_TABLE_NAME";
	public final static String HTML_CATALOG_INFO_TABLE_TBSP = "HTML_CATALOG_INFO_TABLE_TBSP";
	public final static String HTML_CATALOG_INFO_TABLE_PARENT_PKEY = "HTML_CATALOG_INFO_TABLE_PARENT_PKEY";
	public final static String HTML_CATALOG_INFO_TABLE_FKEY = "HTML_CATALOG_INFO_TABLE_FKEY";
	public final static String HTML_CATALOG_INFO_TABLE_NUM_OF_COL = "HTML_CATALOG_INFO_TABLE_NUM_OF_COL";
	public final static String HTML_CATALOG_INFO_TABLE_CARD = "HTML_CATALOG_INFO_TABLE_CARD";
	public final static String HTML_CATALOG_INFO_TABLE_NPAGE = "HTML_CATALOG_INFO_TABLE_NPAGE";
	public final static String HTML_CATALOG_INFO_TABLE_AVG_ROW_SIZE = "HTML_CATALOG_INFO_TABLE_AVG_ROW_SIZE";
	public final static String HTML_CATALOG_INFO_TABLE_STAT_LAST_UPD = "HTML_CATALOG_INFO_TABLE_STAT_LAST_UPD";

	public final static String HTML_CATALOG_INFO_COLUMN_TITLE = "HTML_CATALOG_INFO_COLUMN_TITLE";
	public final static String HTML_CATALOG_INFO_COLUMN_DESC = "HTML_CATALOG_INFO_COLUMN_DESC";
	public final static String HTML_CATALOG_INFO_COLUMN_TABLE = "HTML_CATALOG_INFO_COLUMN_TABLE";
	public final static String HTML_CATALOG_INFO_COLUMN_COL_NUM = "HTML_CATALOG_INFO_COLUMN_COL_NUM";
	public final static String HTML_CATALOG_INFO_COLUMN_NAME = "HTML_CATALOG_INFO_COLUMN_NAME";
	public final static String HTML_CATALOG_INFO_COLUMN_TYPE = "HTML_CATALOG_INFO_COLUMN_TYPE";
	public final static String HTML_CATALOG_INFO_COLUMN_LENGTH = "HTML_CATALOG_INFO_COLUMN_LENGTH";
	public final static String HTML_CATALOG_INFO_COLUMN_NULLABLE = "HTML_CATALOG_INFO_COLUMN_NULLABLE";
	/**
	 * The mixed-case COl is part of both the field name and its string value. Because equals is
	 * case sensitive, any lookup by this key must use that exact spelling.
	 */
	public final static String HTML_CATALOG_INFO_COLUMN_COl_CARD = "HTML_CATALOG_INFO_COLUMN_COl_CARD";

	/**
	 * Index catalog keys, from identity columns (table, name, type, uniqueness, use) through
	 * structure and clustering statistics to key columns and the time statistics were last
	 * updated.
	 */
	public final static String HTML_CATALOG_INFO_INDEX_TITLE = "HTML_CATALOG_INFO_INDEX_TITLE";
	public final static String HTML_CATALOG_INFO_INDEX_DESC = "HTML_CATALOG_INFO_INDEX_DESC";
	public final static String HTML_CATALOG_INFO_INDEX_TABLE = "HTML_CATALOG_INFO_INDEX_TABLE";
	public final static String HTML_CATALOG_INFO_INDEX_NAME = "HTML_CATALOG_INFO_INDEX_NAME";
	public final static String HTML_CATALOG_INFO_INDEX_TYPE = "HTML_CATALOG_INFO_INDEX_TYPE";
	public final static String HTML_CATALOG_INFO_INDEX_UNIQUE = "HTML_CATALOG_INFO_INDEX_UNIQUE";
	public final static String HTML_CATALOG_INFO_INDEX_IS_USED = "HTML_CATALOG_INFO_INDEX_IS_USED";
	public final static String HTML_CATALOG_INFO_INDEX_NLEAF = "HTML_CATALOG_INFO_INDEX_NLEAF";
	public final static String HTML_CATALOG_INFO_INDEX_NLEVELS = "HTML_CATALOG_INFO_INDEX_NLEVELS";
	public final static String HTML_CATALOG_INFO_INDEX_CLUSTER_RATIO = "HTML_CATALOG_INFO_INDEX_CLUSTER_RATIO";
	public final static String HTML_CATALOG_INFO_INDEX_CLUSTERING = "HTML_CATALOG_INFO_INDEX_CLUSTERING";
	public final static String HTML_CATALOG_INFO_INDEX_FIRST_KEY_CARD = "HTML_CATALOG_INFO_INDEX_FIRST_KEY_CARD";
	public final static String HTML_CATALOG_INFO_INDEX_FULL_KEY_CARD = "HTML_CATALOG_INFO_INDEX_FULL_KEY_CARD";
	public final static String HTML_CATALOG_INFO_INDEX_KEY_COL = "HTML_CATALOG_INFO_INDEX_KEY_COL";
	public final static String HTML_CATALOG_INFO_INDEX_KEY_ORDER = "HTML_CATALOG_INFO_INDEX_KEY_ORDER";
	public final static String HTML_CATALOG_INFO_INDEX_COL_CARD = "HTML_CATALOG_INFO_INDEX_COL_CARD";
	public final static String HTML_CATALOG_INFO_INDEX_STATS_LAST_UPD = "HTML_CATALOG_INFO_INDEX_STATS_LAST_UPD";

	/**
	 * Fixed English sentences, unlike the key constants above. The QA text points to possible
	 * impact and examples, and the APA text to cause and solution. Any exact match against report
	 * text must use the full wording, including the final period.
	 */
	public static final String RemoveExplanationText_QA = "Check the explanation for this warning for more details about possible impact and examples.";
	public static final String RemoveExplanationText_APA = "Check the explanation for this warning for more details about the possible cause and solution.";
}
