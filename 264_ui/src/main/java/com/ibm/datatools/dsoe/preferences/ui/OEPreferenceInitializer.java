/*
 * Registers default values for the plug-in's preference keys, so a key read before the user has
 * saved a value still returns a defined setting. The Eclipse runtime calls
 * initializeDefaultPreferences, which takes PrefUIPlugin's store and passes it to the static
 * initializeDefaultValues. That method can also be called directly with any other store. Defaults
 * are written in one long pass, grouped by feature area, through the boolean, int and String
 * overloads of setDefault. Some keys are built at run time: from PrefConstants arrays, from the
 * APE operator configuration and from suffixes, and the font keys are set only for certain
 * locales. Each setDefault replaces the earlier default for its key, so where a key is set twice
 * the last call decides.
 */
package com.ibm.datatools.dsoe.preferences.ui;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.SQLUtil;
import com.ibm.datatools.dsoe.preferences.ui.impl.APEPage;

import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Text;

/**
 * Extends AbstractPreferenceInitializer so the Eclipse preference runtime can call it for
 * defaults. It has no fields, so every call works only on the store it is given.
 */
public class OEPreferenceInitializer extends AbstractPreferenceInitializer {

	/**
	 * Runtime entry point that hands PrefUIPlugin's store to initializeDefaultValues. Only
	 * defaults are written, so values the user has already saved keep precedence. Only keys with
	 * no stored value read back these defaults.
	 */
	public void initializeDefaultPreferences() {
		// PrefUIPlugin.getDefault() must already return the plug-in instance here.
		// getPreferenceStore below returns this same store, so code that reads through either one
		// sees these defaults.
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		initializeDefaultValues(store);
	}

	/**
	 * Static shortcut to the same store that initializeDefaultPreferences fills. It lets callers
	 * reach it without an initializer instance.
	 */
	public static IPreferenceStore getPreferenceStore() {
		return PrefUIPlugin.getDefault().getPreferenceStore();
	}

	/**
	 * Public and static, so any IPreferenceStore can receive these defaults, not only the
	 * plug-in's. It only calls setDefault, so running it again writes the same defaults and leaves
	 * user-set values alone. The store must be non-null because the first call dereferences it.
	 * Order matters only where a key appears twice: the later setDefault replaces the earlier
	 * default.
	 */
	public static void initializeDefaultValues(IPreferenceStore store) {

		// General 
		store.setDefault("TRACE_ENABLED", false);
		// Numeric settings like this limit are passed as decimal text through the String overload.
		// The store keeps every value as text, so readers can still obtain "20" as an int with
		// getInt.
		store.setDefault("TRACE_FILE_LIMIT", "20");
		store.setDefault("JDBC_TRACE_ENABLED", false);
		store.setDefault("MAXIMUM_ROW_NUMBER", "1000");
		store.setDefault("6", "2");
		// SQLUtil computes the terminator when this method runs. The default is whatever that call
		// returns at initialization, not a value fixed in this class.
		store.setDefault("STATEMENT_DELIMITER", SQLUtil
				.getDefaultStatementTerminator());
		store.setDefault("SWITCH_DOUBLESINGE_QUOTE", false);
		store.setDefault("USE_DERBY", true);
		// Path defaults come from DSOEConstants here and from Tracer on the next call, both
		// evaluated at initialization time. Changing those sources changes the defaults without
		// touching this method.
		store.setDefault("DERBY_PATH", DSOEConstants.WORKSPACE_PATH);
		store.setDefault("TRACE_PATH", Tracer
				.getDefaultTraceFileDirectory());
		store.setDefault("ESTIMATE_COST_INFORMATION", false);
		store.setDefault("DBSTATUS_PROMPT_DIALOG", true);
		store.setDefault("GENERAL_SHOW_DUPLICATE_PROMPT", true);
		store.setDefault("GENERAL_DUPLICATE_NODE_ACTION_APPEND", true);
		// query name and result name defaults
		store.setDefault("GENERAL_QUERY_NAME",
				PrefConstants.DEFAULT_QUERY_NAME);
		// The query and result name defaults come from PrefConstants, so the text readers see is
		// defined there.
		store
				.setDefault("GENERAL_RESULT_NAME",
						PrefConstants.DEFAULT_RESULT_NAME);
		store.setDefault("GENERAL_CUSTOM_NODE_MANAGEMENT", false);
		
		//Make the check user & connection query timeout
		store.setDefault(PrefConstants.PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_BTN, true);
		// Uses the int overload, unlike most numeric settings here, which are passed as text. Both
		// forms are stored as text and read back through getInt.
		store.setDefault(PrefConstants.PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_VALUE, 100);
		
		// Enable switch sqlid preference.
		store.setDefault(PrefConstants.PKEY_GENERAL_ENABLE_SWTICH_SQLID, true);

		//Workload Capture page
		store.setDefault("WCC_EXPLAIN_CLIENT_SIDE", true);
		store.setDefault("WCC_STMT_COUNT_PER_PAGE", "50");
		//Workload Capture page-->

		//show the get explain content default is true
		store.setDefault("LOGTRACE_EXPLAIN_CONTENT", true);
		store.setDefault("LOGTRACE_EXPLAIN_PRIVILEGE", true);

		// attach remote database?
		store.setDefault("LOCAL_DATABASE_STATUS", false);

		// service sql view & service tab
		store.setDefault("com.ibm.datatools.dsoe.ui.servicesql.transfer.type", "ASCII");

		// QA report
		store.setDefault("QUERY_SHOW_TABLE_REPORT", true);
		store.setDefault("QUERY_SHOW_PREDICATE_REPORT", true);
		store.setDefault("QUERY_SHOW_INDEX_REPORT", true);
		store.setDefault("QUERY_GEN_HTML", true);
		store.setDefault("QUERY_GEN_TEXT", false);
		store.setDefault("QUERY_SHOW_LEGEND", true);

		store.setDefault("WORKLOAD_SHOW_TABLE_REPORT", true);
		store.setDefault("WORKLOAD_GEN_HTML", true);
		store.setDefault("WORKLOAD_GEN_TEXT", false);
		store.setDefault("WORKLOAD_SHOW_LEGEND", true);

		store.setDefault("WAPC_PARTIAL_RESULT", true);
		store.setDefault("WAPC_SHOW_RUNTIME_METRICS", true);

		//APG 
		store.setDefault("Afterjoin_Predicates", true);
		// Every APG key in this run gets true. Keys are case-sensitive strings, so a reader must
		// use exactly the spelling shown, such as "Coldist" and "ColGroup".
		store.setDefault("Coldist", true);
		store.setDefault("Columns", true);
		store.setDefault("GetAPGXMLFile", true);
		store.setDefault("Indexkeys", true);
		store.setDefault("Indexes", true);
		store.setDefault("Join_Predicates", true);
		store.setDefault("Matching_Predicates", true);
		store.setDefault("ColGroup", true);
		store.setDefault("Parallel_Tasks", true);
		store.setDefault("Parallel_Task_Multikeys", true);
		store.setDefault("Screening_Predicates", true);
		store.setDefault("SHOWATTREXPLAIN", true);
		store.setDefault("Sortkeys", true);
		store.setDefault("Stage1_Predicates", true);
		store.setDefault("Stage2_Predicates", true);
		store.setDefault("Table", true);
		store.setDefault("Table_Partitions", true);
		store.setDefault("Tablespace", true);

		// The report folder default comes from PrefConstants.RUNTIME_WORKSPACE_PATH, while
		// DERBY_PATH uses DSOEConstants.WORKSPACE_PATH. These are two separate constants.
		store.setDefault("REPORTFILEPATH", PrefConstants.RUNTIME_WORKSPACE_PATH);
		store.setDefault("GETACCESSPATHHTMLREPORT", false);
		store.setDefault("GETACCESSPATHTEXTREPORT", false);

		store.setDefault("APG_OBJECT_NODE", false);
		store.setDefault("APG_JOIN_NODE", false);
		store.setDefault("APG_ATTRIBUTE_CHANGE", true);
		store.setDefault("APG_SORT_NODE", false);

		// Kept as six-hex-digit text through the String overload. The APE highlight colours
		// further down use the same form.
		store.setDefault("APG_LEFT_NODE", "0000FF");
		store.setDefault("APG_RIGHT_NODE", "00FF00");

		//TUNING ADVISOR QA
		store.setDefault("QA_IS_SHOW_ALL_RECOMMENDATIONS", true);

		//TUNING ADVISOR APA
		store
				.setDefault("APA_IS_SHOW_ALL_RECOMMENDATIONS",
						true);

		//QA print the dgtt ddl log
		store.setDefault("PRINT_DGTT_DDL_EXEC_RESULT", true);
		//QA Prompt dialog when project mixed with zos and luw statements. 
		store.setDefault("QA_PROMPT_PROJ", "NO");

		//QA set default rule preferences 
		store.setDefault("QA_SUPPRESS_RULE_NOT_SHOW_DIALOG", "false");
		// The suppression level and rule list are text. The NOT_SHOW_DIALOG flag is passed as the
		// string "false", which the store holds in the same text form the boolean overload would
		// write.
		store.setDefault("QA_SUPPRESS_RULE_LEVEL",
				"STATEMENT_GROUP_LEVEL");
		store.setDefault("QA_SUPPRESS_RULES", "");

		//APA set default rule preferences 
		store.setDefault("APA_SUPPRESS_RULE_NOT_SHOW_DIALOG", "false");
		// The same three values as the QA suppression block, under APA-prefixed keys.
		store.setDefault("APA_SUPPRESS_RULE_LEVEL",
				"STATEMENT_GROUP_LEVEL");
		store.setDefault("APA_SUPPRESS_RULES", "");

		//SA
		store.setDefault(PrefConstants.SA_DISABLE_VOLATILE, true);
		// These SA keys come from PrefConstants. The WSA block further down uses similar-looking
		// literal keys, and those are separate entries in the store.
		store.setDefault(PrefConstants.SA_DISABLE_XML, true);
		store.setDefault(PrefConstants.SA_DISABLE_DRF, true);
		store.setDefault(PrefConstants.SA_LITERAL_BLANK, true);
		// The threshold and rate are only fixed as strings, "1000000" and "40". No range is
		// checked when they are stored.
		store.setDefault(PrefConstants.SA_SAMPLE_THRESHOLD, "1000000");
		store.setDefault(PrefConstants.SA_SAMPLE_RATE, "40");
		store.setDefault(PrefConstants.SA_FREQUENCY_VALUE_COUNT, "10");
		store.setDefault(PrefConstants.SA_QUANTILE_COUNT, "20");
		store.setDefault(PrefConstants.SA_SORT_NUMBER, "4");
		store.setDefault(PrefConstants.SA_SORT_DEVT, "SYSDA");
		store.setDefault(PrefConstants.SA_RUNSTATS_REPORT, true);

		//Initialize the preferences for RunStats settings 
		store.setDefault(PrefConstants.SA_COLUMN_DIST_STAT_GROUP_NUM_FREQVALUES, "10");
		store.setDefault(PrefConstants.SA_COLUMN_DIST_STAT_GROUP_NUM_QUANTILES, "20");

		//Initialize the preference of report type
		store.setDefault(PrefConstants.SA_REPORT_TYPE, "SUMMARY");

		//Initialize the preferences for Obsolete Period
		store.setDefault(PrefConstants.SA_OBSOLETE, true);
		//			add the LUW value
		store.setDefault(PrefConstants.SA_OBSOLETE_DAYS + "_LUW",
				"180");
		//			add the ZOS value
		store.setDefault(PrefConstants.SA_OBSOLETE_DAYS + "_ZOS",
				"180");

		//Initialize the preferences for histogram collection and tolerance
		store.setDefault(PrefConstants.SA_COLLECT_HISTOGRAM_FOR_LIKE_OP, true);
		store.setDefault(PrefConstants.SA_COLLECT_HISTOGRAM_FOR_RANGE_OP, true);
		store.setDefault(PrefConstants.SA_DISABLE_PERIOD_TOLERANCE, true);
		store.setDefault(PrefConstants.SA_TOLERANCE_DAYS, "7");

		//Initialize the preferences for conflicting type
		store.setDefault(PrefConstants.SA_CONFLICT_TABCARD_LESS_THAN_COLCARD, "0.0010");
		// Conflict tolerances are decimal text. Most are "0.0010", some are "0.001" (equal in
		// value but different as text), and several are "0" or "1". A parsed comparison treats
		// "0.0010" and "0.001" alike; a text comparison does not.
		store.setDefault(PrefConstants.SA_CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD, "0.0010");
		store.setDefault(PrefConstants.SA_CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD, "0.0010");
		store.setDefault(PrefConstants.SA_CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD,
				"0.0010");
		store.setDefault(PrefConstants.SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD, "0");
		store.setDefault(PrefConstants.SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD,
				"0.0010");
		store
				.setDefault(
						PrefConstants.SA_CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD,
						"0");
		store.setDefault(
				PrefConstants.SA_CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD,
				"0.0010");
		store.setDefault(PrefConstants.SA_CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE, "0.0010");
		store.setDefault(PrefConstants.SA_CONFLICT_FREQUENCY_OUT_OF_RANGE, "0.0010");
		store.setDefault(
				PrefConstants.SA_CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD,
				"0.0010");
		store.setDefault(PrefConstants.SA_CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD, "0");
		store.setDefault(PrefConstants.SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES, "0.0010");
		store.setDefault(
				PrefConstants.SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX, "0.0010");
		store.setDefault(
				PrefConstants.SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES,
				"0.0010");
		store
				.setDefault(
						PrefConstants.SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX,
						"0.0010");
		store.setDefault(PrefConstants.SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD, "0.001");
		store.setDefault(PrefConstants.SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD,
				"0.001");
		store.setDefault(PrefConstants.SA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE, "0");
		store.setDefault(PrefConstants.SA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE, "0");
		store.setDefault(PrefConstants.SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD, "0.001");
		store.setDefault(PrefConstants.SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD,
				"0.001");
		// The DRF tolerances use "0.010", ten times the "0.0010" used for most other conflict
		// checks.
		store.setDefault(PrefConstants.SA_CONFLICT_DRF_GREATER_THAN_TABCARD, "0.010");
		store.setDefault(PrefConstants.SA_CONFLICT_DRF_LESS_THAN_NPAGES, "0.010");
		store
				.setDefault(
						PrefConstants.SA_CONFLICT_MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD,
						"0.0010");
		store.setDefault(PrefConstants.SA_CONFLICT_INCONSISTENT_DRF, "1");
		store.setDefault(PrefConstants.SA_CONFLICT_INCONSISTENT_DRF_IN_PARTITIONED_INDEX, "1");
		store.setDefault(PrefConstants.SA_CONFLICT_NONCONTINUOUS_QUANTILE_NUMBER, "1");
		store.setDefault(PrefConstants.SA_CONFLICT_QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE,
				"1");
		store.setDefault(PrefConstants.SA_CONFLICT_QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE, "1");
		// Builds one multi-line text value: eighteen literals joined by SWT's Text.DELIMITER, the
		// platform line separator, with no separator after the last one. Because that separator
		// differs between Windows and other systems, the stored text differs too. Splitting on
		// Text.DELIMITER recovers the eighteen entries in this order.
		store.setDefault("DEFAULT.", new StringBuilder("9999-12-31").append(
				Text.DELIMITER).append("0001-01-01").append(Text.DELIMITER).append("0").append(
				Text.DELIMITER).append("-1").append(Text.DELIMITER).append(
				"0001-01-01.01.01.01.000001").append(Text.DELIMITER).append(
				"9999-12-31.01.01.01.000001").append(Text.DELIMITER).append(
				"0001-01-01.00.00.00.000000").append(Text.DELIMITER).append(
				"9999-12-31.00.00.00.000000").append(Text.DELIMITER).append(
				"9999-12-31.24.00.00.000000").append(Text.DELIMITER).append(
				"0001-01-01-01.01.01.000001").append(Text.DELIMITER).append(
				"9999-12-31-01.01.01.000001").append(Text.DELIMITER).append(
				"0001-01-01-00.00.00.000000").append(Text.DELIMITER).append(
				"9999-12-31-24.00.00.000000").append(Text.DELIMITER).append(
				"9999-12-31-00.00.00.000000").append(Text.DELIMITER).append("-32768")
				.append(Text.DELIMITER).append("32767").append(Text.DELIMITER).append("N").append(
						Text.DELIMITER).append("Y").toString());
		// The same values as SA_SORT_DEVT and SA_SORT_NUMBER above ("SYSDA" and "4"), stored under
		// different PrefConstants keys.
		store.setDefault(PrefConstants.SA_SORT_SORTDEV, "SYSDA");
		store.setDefault(PrefConstants.SA_SORT_SORTNUM, "4");

		//---zOS
		store.setDefault(PrefConstants.SA_ACCESS_OPTIONS_ZOS,
				PrefConstants.SA_ACCESS_OPTIONS_SHRLEVEL_REFERENCE);
		// The z/OS sampling defaults differ from the SA ones: sampling is off and the rate is "25"
		// instead of "40", with the same "1000000" threshold.
		store.setDefault(PrefConstants.SA_TABLE_SAMPLE_ZOS, false);
		store.setDefault(PrefConstants.SA_SAMPLING_RATE_ZOS, "25");
		store.setDefault(PrefConstants.SA_TABLE_SAMPLE_THRESHOLD_ZOS, "1000000");

		// The option values are PrefConstants constants (SA_YES, SA_ALL, SA_NONE). Readers must
		// compare against those constants rather than literal strings.
		store.setDefault(PrefConstants.SA_REPORT, PrefConstants.SA_YES);
		store.setDefault(PrefConstants.SA_UPDATE, PrefConstants.SA_ALL);
		store.setDefault(PrefConstants.SA_HISTORY, PrefConstants.SA_NONE);
		store.setDefault(PrefConstants.SA_FORCE_ROLLUP, PrefConstants.SA_YES);

		store.setDefault(PrefConstants.SA_COLGROUP_INDEX_FREQVAL_COUNT, "15");
		store.setDefault(PrefConstants.SA_COLGROUP_INDEX_HISTOGRAM_NUMQUANTILES, "25");

		//utility impact priority
		store.setDefault(PrefConstants.SA_UTIL_IMPACT_PRIORITY, "50");

		store.setDefault(PrefConstants.SA_INDEX_CLAUSE, true);
		store.setDefault(PrefConstants.SA_INDEX_CLAUSE_DETAILED, true);
		store.setDefault(PrefConstants.SA_INDEX_CLAUSE_SAMPLED, true);

		store.setDefault(PrefConstants.SA_COLLECTION_LEVEL, 2);

		// The key is built by appending a suffix: if SA_COLLECTION_LEVEL held "L", the stored key
		// would be "L_ZOS". It stays distinct from the int default just above it. The obsolete-day
		// keys earlier use the same pattern with "_LUW" and "_ZOS".
		store.setDefault(PrefConstants.SA_COLLECTION_LEVEL + "_ZOS",
				PrefConstants.SA_COLLECTION_LEVEL_INTERMEDIATE);
		store.setDefault(PrefConstants.SA_SERVER_RESOURCE, 50);
		
		// Query Collection Page
		store.setDefault("CHECKINTERVAL",-1);
		// These intervals use the int overload, as CHECKINTERVAL just above does with -1.
		store.setDefault("REFRESH_INTERVAL",60);
		store.setDefault("CACHE_TIME",60);
		// Query History & Explainer & Catalog
		store.setDefault("PROCNAME","DSNAEXP");
		store.setDefault("PROCSCHEMA","SYSPROC");
		
		// Statement Cache Analysis Configuration
		store.setDefault("EXPLAINER_STORE_PROCEDUCE_ENABLE",false);

		store.setDefault("EXPLAIN_STMTCACHE_SP",false);
		// Both of these keys are set again further down, to "111" and "<database default>". Each
		// setDefault replaces the earlier default, so the later values are the ones readers get.
		store.setDefault("EXPLAINER_QUERY_NUMBER","");
		store.setDefault("EXPLAINER_GROUP_MEMBER","");
		
		//zosVEUseUpperCase
		store.setDefault("zosVEUseUpperCase",true);
		
		//luwColumnGroupStatPerference
		store.setDefault("luwColumnGroupStatPerference",true);
		
		//REFRESHDB
		store.setDefault("REFRESHDB",true);
		//REFRESHCATALOG
		store.setDefault("REFRESHCATALOG",false);
		store.setDefault("REFRESHCATALOG",false);
		
		// OPT_RUNSQL SP
		store.setDefault("EXPLAIN_CACHE_PROCNAME","OPT_RUNSQL");
		store.setDefault("EXPLAIN_CACHE_PROCSCHEMA","SYSPROC");
		// SQL Changed when generating report
		store.setDefault("REEXPLAIN_SQLCHANGED",
				"reexplain");
		// Each REEXPLAIN choice is paired with a _CONFIRM flag. The choice is stored as the text
		// "reexplain", not as a boolean.
		store.setDefault("REEXPLAIN_SQLCHANGED_CONFIRM",true);
		// Has run Index Advisor when generating report
		store.setDefault("REEXPLAIN_HASRUNADVISOR",
				"reexplain");
		store.setDefault("REEXPLAIN_HASRUNADVISOR_CONFIRM",true);
		store.setDefault("REFRESHSTATS",true);		
		//EXPLAINER_QUERY_NUMBER
		store.setDefault("EXPLAINER_QUERY_NUMBER","111");
		//EXPLAINER_GROUP_MEMBER
		store.setDefault("EXPLAINER_GROUP_MEMBER","<database default>");

		//EXPLAINER_OPTIMIZATION_HINT
		store.setDefault("EXPLAINER_OPTIMIZATION_HINT",
				"<database default>");
		
		//EXPLAINER zosCurrentPathPreference
		store.setDefault("zosCurrentPathPreference",
				"<database default>");

		store.setDefault("MERGEOPERATOR",true);
		
		// QA outline

		store.setDefault("SHOW_ANNOTATION", true);
		store.setDefault(PrefConstants.QUERY_ANNOTATION_ALWAYS_OUTPUT_H2KEY_L2KEY, true);
		store.setDefault(PrefConstants.QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS, false);
		store.setDefault("MERGE_VIEW_MQT_DEFINITION_LUW", false);
		store.setDefault(PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH, 3);
		// Annotation lists are single strings with entries separated by semicolons;
		// "CARDF;QUALIFIED_ROWS;NPAGESF" holds three names. The sort keys below are
		// comma-separated signed integers.
		store.setDefault(PrefConstants.QUERY_ANNOTATION_TABLE_ANNOTATIONS,
				"CARDF;QUALIFIED_ROWS;NPAGESF");
		store.setDefault(PrefConstants.QUERY_ANNOTATION_PREDICATE_ANNOTATIONS,
				"COLCARDF;MAX_FREQ;FF");
		store.setDefault(PrefConstants.QUERY_ANNOTATION_SORTKEYS,
				"-3,4,2,1,5");

		// Sets QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS a second time. This replaces the false given a
		// few lines earlier, so the effective default is true.
		store.setDefault(PrefConstants.QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS, true);

		// These annotation settings use literal keys with a _LUW suffix and shorter lists, such as
		// "CARD;NPAGES" and "-1,2". The set above uses PrefConstants keys.
		store.setDefault("ALWAYS_OUTPUT_H2KEY_L2KEY_LUW", true);
		store.setDefault("DECLENGTH_LUW", 3);
		store.setDefault("QA_TABLE_ANNOTATIONS_LUW",
				"CARD;NPAGES");
		store.setDefault("QA_PREDICATE_ANNOTATIONS_LUW",
				"COLCARD;MAX_FREQ");
		store.setDefault("SORTFACTORS_LUW",
				"-1,2");
		// The same replacement applies here: MERGE_VIEW_MQT_DEFINITION_LUW was set false above,
		// and this later call makes true the default.
		store.setDefault("MERGE_VIEW_MQT_DEFINITION_LUW", true);

		//--- access path reference rules----------------------------------------------------------------------
		
		for (int i = 0; i < PrefConstants.ACCESS_PATH_RULES.length; i++) {
			// Every entry of ACCESS_PATH_RULES gets the text "yes". An empty array sets nothing,
			// and a repeated name is simply set twice to the same value. Note the lowercase "yes"
			// here against "YES" in the rewrite selections below.
			store.setDefault(PrefConstants.ACCESS_PATH_RULES[i], "yes");
		}
		
		//Query Tuning-->
		store.setDefault(PrefConstants.TUNE_QUERY_PROMPT_AUTO_CREATE_PROJECT_DIALOG, true);
		// The auto-create prompt is on, and both the always-use-existing and always-create-new
		// flags start false.
		store.setDefault(PrefConstants.TUNE_QUERY_SHOW_VERSION_DIALOG, false);
		store.setDefault(PrefConstants.TUNE_QUERY_AWLAYS_USE_EXIST, false);
		store.setDefault(PrefConstants.TUNE_QUERY_AWLAYS_CREATE_NEW, false);
		//Query Tuning-->

		//	set query rewrite rule preferences 
		for (int i = 0; i < PrefConstants.QUERY_REWRITE_RULE_CLICKS.length; i++) {
			// Each CLICKS key gets "true" and each SELECTIONS key gets "YES". The two arrays are
			// walked in separate loops, so they need not have the same length.
			store.setDefault(PrefConstants.QUERY_REWRITE_RULE_CLICKS[i], "true");
		}
		for (int i = 0; i < PrefConstants.QUERY_REWRITE_RULE_SELECTIONS.length; i++) {
			store.setDefault(PrefConstants.QUERY_REWRITE_RULE_SELECTIONS[i],
					"YES");
		}

		//set the default workload query rewrite preferences
		for (int i = 0; i < PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS.length; i++) {
			// The workload arrays follow the same pattern with their own key lists. A rule added
			// to only one of the four arrays gets a default only in that array's group.
			store.setDefault(PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS[i], "true");
		}
		for (int i = 0; i < PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS.length; i++) {
			store.setDefault(PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS[i],
					"YES");
		}

		//WQA
		store.setDefault("WQA.HIGHDEGREE", true);
		store.setDefault("WQA.MEDIUMDEGREE", true);
		store.setDefault("WQA.LOWDEGREE", true);
		store.setDefault("WQA.NOWARNINGS", true);

		//WSA
		store.setDefault("WSA.DISABLE_VOLATILE", false);
		// The WSA block uses literal dotted keys such as "WSA.DISABLE_VOLATILE", distinct from the
		// PrefConstants SA keys. Its defaults do not all match the SA ones; for example,
		// DISABLE_VOLATILE is false here but true for SA.
		store.setDefault("WSA.DISABLE_XML", false);
		store.setDefault("WSA.DISABLE_DRF", false);
		store.setDefault("WSA.LITERAL.BLANK", true);
		store.setDefault("ENABLE_REPAIR_MODE", false);
		store.setDefault("WSA.SAMPLING.THRESHOLD", "1000000");
		store.setDefault("WSA.SAMPLING.RATE", "40");
		store.setDefault("WSA.FREQUENCY.VALUE.COUNT", "10");
		store.setDefault("WSA.QUANTILE.COUNT", "20");
		store.setDefault("WSA.SORT.NUMBER", "4");
		store.setDefault("WSA.SORT.DEVT",
				"SYSDA");
		store.setDefault("WSA.RUNSTATS.REPORT", true);
		store.setDefault("WSA.CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD",
				"0.0010");
		store.setDefault("WSA.CONFLICT.INCONSISTENT_DRF", "1");
		store.setDefault("WSA.CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX", "1");
		store.setDefault("WSA.CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER", "1");
		store.setDefault("WSA.CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE",
				"1");
		store.setDefault("WSA.CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE", "1");
		store.setDefault("WSA.COLLECT_HISTOGRAM_FOR_LIKE_OP", true);
		// Unlike the SA equivalent, range histogram collection is off here, and the tolerance days
		// below are "3" rather than "7".
		store.setDefault("WSA.COLLECT_HISTOGRAM_FOR_RANGE_OP", false);
		store.setDefault("WSA.AGGRESSIVE_COLLECT", false);
		store.setDefault("WSA.DISABLE_PERIOD_TOLERANCE", true);
		store.setDefault("WSA.TOLERANCE_DAYS", "3");
		// These thresholds are fractional text, such as "0.8" for single-column and "0.95" for
		// multi-column. The z/OS WSA thresholds later use whole numbers such as "20" and "5" under
		// other keys.
		store.setDefault("WSA.UNIFORM_THRESHOLD", "1.0");
		store.setDefault("WSA.FREQ_THRESHOLD_FOR_SINGLE_COLUMN", "0.8");
		store.setDefault("WSA.FREQ_THRESHOLD_FOR_MULTI_COLUMN", "0.95");
		store.setDefault("WSA.HIST_THRESHOLD_FOR_SINGLE_COLUMN", "0.8");
		store.setDefault("WSA.HIST_THRESHOLD_FOR_MULTI_COLUMN", "0.95");
		store.setDefault("WSA.CONFLICT.TABCARD_LESS_THAN_COLCARD", "0.0010");
		store.setDefault("WSA.CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD", "0.0010");
		store.setDefault("WSA.CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD", "0.0010");
		store.setDefault("WSA.CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD",
				"0.0010");
		store.setDefault("WSA.CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD", "0");
		store.setDefault("WSA.CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD",
				"0.0010");
		store.setDefault(
				"WSA.CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD",
				"0");
		store
				.setDefault(
						"WSA.CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD",
						"0.0010");
		store.setDefault("WSA.CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE", "0.0010");
		store.setDefault("WSA.CONFLICT.FREQUENCY_OUT_OF_RANGE", "0.0010");
		store
				.setDefault(
						"WSA.CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD",
						"0.0010");
		// Set to "0.0010" here, while the matching SA key above uses "0". The same split holds for
		// the quantile-frequency and histogram-frequency-sum keys below: "0.001" here against "0"
		// for SA.
		store.setDefault("WSA.CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD",
				"0.0010");
		store.setDefault("WSA.CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES", "0.0010");
		store.setDefault("WSA.CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX",
				"0.0010");
		store.setDefault(
				"WSA.CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES",
				"0.0010");
		store
				.setDefault(
						"WSA.CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX",
						"0.0010");
		store.setDefault("WSA.CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD", "0.001");
		store.setDefault("WSA.CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD",
				"0.001");
		store.setDefault("WSA.CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE", "0.001");
		store.setDefault("WSA.CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE",
				"0.001");
		store.setDefault("WSA.CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD", "0.001");
		store.setDefault("WSA.CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD",
				"0.001");
		store.setDefault("WSA.CONFLICT.DRF_GREATER_THAN_TABCARD", "0.010");
		store.setDefault("WSA.CONFLICT.DRF_LESS_THAN_NPAGES", "0.010");
		
		// Set SA_PAGE_PROMPT_DIALOG to true by default.
		store.setDefault("WSA.SA_PAGE_PROMPT_DIALOG", true);
		// Set SA_PAGE_ALWAYS_VALIDDATION to true by default.
		store.setDefault("WSA.SA_PAGE_ALWAYS_VALIDDATION", true);
		
		//set tuning workload default preferences 
		store.setDefault("TUNE_WORKLOAD_POLLING",
				"15");
		// The polling interval is the text "15". Notification and the authorization check are on,
		// and TUNE_WORKLOAD_USE_WCC_SP is off.
		store.setDefault("TUNE_WORKLOAD_NOTIFICATION", true);
		store.setDefault("TUNE_WORKLOAD_USE_WCC_SP", false);
		store.setDefault("TUNE_WORKLOAD_CHECK_AUTHORIZED", true);
		
		// Set the default value of the query weight to 1.
		// Initialize query weighted priority.
		store.setDefault("WCC_QW_POLICY", "1");

		//WIA
		store.setDefault("WIA.PERFORMANCE_GAIN_THRESHOLD", "1");
		// WIA settings are mostly numeric text, with several set to "-1" or an empty string.
		store.setDefault("WIA.USER_SCENARIO", "3");
		store.setDefault("WIA.ENABLE_LARGE_PAGE", false);
		store.setDefault("WIA.FREEPAGE", "0");
		store.setDefault("WIA.PCTFREE", "10");
		store.setDefault("WIA.INCREMENTAL", false);
		store.setDefault("WIA.IXSPACE", "-1");
		store.setDefault("WIA.MAX_IX_LIST", "");
		store.setDefault("WIA.TABLE_PRIORITY", "");
		store.setDefault("WIA.MAX_IX_PER_TABLE", "10");
		store.setDefault("WIA.MAX_KEY_PER_IX", "-1");
		store.setDefault("WIA.RECOMMEND_POLICY", "0");
		store.setDefault("WIA.RUNSTATS", false);
		store.setDefault("WIA.SKIP_RCA", true);
		store.setDefault("WIA.NOT_REMIND_BEFORE_RUN", false);
		store.setDefault("WIA.INDEX_CREATOR", "");
		store.setDefault("WIA.INDEX_GENERATION_POLICY", "2");
		// The medium and high significance thresholds are "33" and "67", so medium sits below
		// high.
		store.setDefault("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD", "33");
		store.setDefault("WIA.HIGH_SIGNIFICANCE_THRESHOLD", "67");
		store.setDefault("WIA.CLUSTERRATIO", "90");
		store.setDefault("WIA.DATAREPEATFACTOR", "-1");
		// The query-weight-group thresholds run from "0" to "100", and all three cost-benefit
		// thresholds share "50".
		store.setDefault("WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP", "0");
		store.setDefault("WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP", "100");
		store.setDefault("WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES", "50");
		store.setDefault("WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES", "50");
		store.setDefault("WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES", "50");
		store.setDefault("WIA.PREFER_SPACE", "Y");
		store.setDefault("WIA.CLEAN_SPACE", "1000");
		store.setDefault("WIA.REGRESS_TOLERANCE", "10");
		store.setDefault("WIA.HC_POLICY", "1");
		store.setDefault("WIA.CANDIDATE_IUD", "MEDIUM");
		// 		for zoS.
		store.setDefault("WIA.INTELLIGENT_COST_BENEFIT_THRESHOLD", "Y");
		// WIA-LUW
		store.setDefault(PrefConstants.WIA_INDEX_PERFORMANCE_THRESHOLD_LUW, "1");
		// The LUW index-advisor keys come from PrefConstants and reuse the "-1" and "0" text forms
		// of the WIA keys above.
		store.setDefault(PrefConstants.WIA_IXSPACE_LUW, "-1");
		store.setDefault(PrefConstants.WIA_TIME_LIMIT_LUW, "0");
		store.setDefault(PrefConstants.WIA_MAX_KEY_PER_IX_LUW, "-1");
		store.setDefault(PrefConstants.WIA_INDEX_CREATOR_LUW, "");

		// WTSA: Create reference constraint
		store.setDefault("STATS_REF_INT",
				"true");
		// WTSA: Statistical view CREATOR
		store
				.setDefault("STATS_VIEW_CREATOR",
						"-1");
		// WTSA: Limit run stats to
		store.setDefault("RUN_STATS_TIME_LIMIT",
				"-1");
		//		WTSA: limit creating new statistical views
		store.setDefault("STATS_VIEWS_LIMIT",
				"-1");
		// WTSA: limit statistical views per table
		store.setDefault("STATS_VIEWS_PER_TABLE_LIMIT",
				"-1");
		// WTSA: Maximum columns per statistical views
		store.setDefault("COLUMNS_PER_STATS_VIEW_LIMIT",
				"20");
		
		//QIA-zOS
        store.setDefault(PrefConstants.QIA_CLUSTERRATIO_ZOS, "50");
        // QIA large-page is the text "N", while WIA.ENABLE_LARGE_PAGE uses the boolean overload.
        // Readers of this key must compare text.
        store.setDefault(PrefConstants.QIA_ENABLE_LARGE_PAGE_ZOS, "N");
        store.setDefault(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS, "-1");
        store.setDefault(PrefConstants.QIA_FREEPAGE_ZOS, "0");
        store.setDefault(PrefConstants.QIA_INDEX_CREATOR_ZOS, "");
        store.setDefault(PrefConstants.QIA_PCTFREE_ZOS, "10");
        store.setDefault(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_ZOS, "1");
		
		//QIA-LUW
		store.setDefault(PrefConstants.QIA_INDEX_SPACE_LUW, "-1");		
		store.setDefault(PrefConstants.QIA_TIME_LIMIT_LUW, "0");
		store.setDefault(PrefConstants.QIA_INDEX_CREATOR_LUW, "");
		store.setDefault(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_LUW, "1");
		
		// Version Management
		store.setDefault(PrefConstants.VERSION_SHOW_ASK_VERSION_NAME_DIALOG, false);

		// font settings
		Properties p = System.getProperties();
		// When osgi.nl.user is set, only its prefix decides; user.language is consulted only when
		// osgi.nl.user is null. indexOf(...) == 0 means "starts with", so "en_US" or "es_ES"
		// match. For example, osgi.nl.user "fr" with user.language "en" sets no font defaults,
		// because user.language is ignored once osgi.nl.user is present.
		if ((p.getProperty("osgi.nl.user") != null
				&& p.getProperty("osgi.nl.user").indexOf("en") == 0)
				|| (p.getProperty("osgi.nl.user") == null && p.getProperty("user.language").indexOf(
						"en") == 0)
				|| (p.getProperty("osgi.nl.user") != null
						&& p.getProperty("osgi.nl.user").indexOf("es") == 0)
				|| (p.getProperty("osgi.nl.user") == null && p.getProperty("user.language").indexOf(
						"es") == 0)) {
			// All seven font keys in this branch receive one identical descriptor string, so
			// changing the default font means editing every one of them. Outside the matching
			// locales, this method sets no default for these keys.
			store
					.setDefault("org.eclipse.ui.workbench.TAB_TEXT_FONT",
							"1|Verdana|9|0|WINDOWS|1|-12|0|0|0|400|0|0|0|0|3|2|1|34|Verdana");
			store
					.setDefault("org.eclipse.ui.workbench.VIEW_MESSAGE_TEXT_FONT",
							"1|Verdana|9|0|WINDOWS|1|-12|0|0|0|400|0|0|0|0|3|2|1|34|Verdana");
			store.setDefault("org.eclipse.jface.dialogfont",
					"1|Verdana|9|0|WINDOWS|1|-12|0|0|0|400|0|0|0|0|3|2|1|34|Verdana");
			store
					.setDefault("org.eclipse.jface.defaultfont",
							"1|Verdana|9|0|WINDOWS|1|-12|0|0|0|400|0|0|0|0|3|2|1|34|Verdana");
			store.setDefault("com.ibm.datatools.dsoe.ui.sqltext",
					"1|Verdana|9|0|WINDOWS|1|-12|0|0|0|400|0|0|0|0|3|2|1|34|Verdana");
			store
					.setDefault("com.ibm.datatools.dsoe.ui.generallabel",
							"1|Verdana|9|0|WINDOWS|1|-12|0|0|0|400|0|0|0|0|3|2|1|34|Verdana");
			store
					.setDefault("com.ibm.datatools.dsoe.ui.queryannotation",
							"1|Verdana|9|0|WINDOWS|1|-12|0|0|0|400|0|0|0|0|3|2|1|34|Verdana");
		}

		store.setDefault("subsystem.refresh.status", false);
		store.setDefault("subsystem.show.user.page", true);

		//SA Preference default value setting
		//	Get Advise 
		//------- Advanced -------
		store.setDefault(PrefConstants.PKEY_SA_ENABLE_VOLATILE_LUW, true);
		// The LUW SA advisor checks all default to on.
		store.setDefault(PrefConstants.PKEY_SA_ENABLE_XML_LUW, true);
		store.setDefault(PrefConstants.PKEY_SA_CHECK_COLUMN_GROUPS_LUW, true);
		store.setDefault(PrefConstants.PKEY_SA_CHECK_INCONSISTENT_STATS_LUW, true);
		store.setDefault(PrefConstants.PKEY_SA_CHECK_DETAILED_INDEX_STATS_LUW, true);
		store.setDefault(PrefConstants.PKEY_SA_CHECK_STATS_VIEW_LUW, true);
		store.setDefault(PrefConstants.PKEY_SA_OBSOLETE_LUW, true);
		// "7.0" is decimal text, so it must be read as a floating-point value; Integer.parseInt on
		// "7.0" throws NumberFormatException.
		store.setDefault(PrefConstants.PKEY_SA_OBSOLETE_DAYS_LUW, "7.0");
		//------- Statistics -------
		//		------- Utility Impact Priority -------
		store.setDefault(PrefConstants.PKEY_SA_UTIL_IMPACT_PRIORITY_LUW, "50");
		//		------- Collection -------
		//			------- Table collection -------
		store.setDefault(PrefConstants.PKEY_SA_FREQUENCY_VALUE_COUNT_LUW, "10");
		store.setDefault(PrefConstants.PKEY_SA_QUANTILE_COUNT_LUW, "20");
		store.setDefault(PrefConstants.PKEY_SA_TABLE_ACCESS_OPTION_LUW,
				PrefConstants.SA_ACCESS_OPTIONS_ALLOW_WRITE_ACCESS);
		store.setDefault(PrefConstants.PKEY_SA_TABLE_SAMPLE_METHOD_LUW,
				PrefConstants.SA_TABLE_SAMPLE_BERNOULLI);
		store.setDefault(PrefConstants.PKEY_SA_SAMPLING_THRESHOLD_LUW, "1000000");
		store.setDefault(PrefConstants.PKEY_SA_SAMPLING_PERCENTAGE_RATE_LUW, "40");
		store.setDefault(PrefConstants.PKEY_SA_REPEATABLE_LUW, "50");
		//------- Report -------
		store.setDefault(PrefConstants.PKEY_SA_QUALITY_LEVEL_LUW, 2);
		//------- Enable Report -------
		store.setDefault(PrefConstants.PKEY_SA_ENABLE_REPOT, false);

		//zOS	
		store.setDefault(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_ZOSONLY_ZOS,
				"YES");
		// The z/OS-only settings are the text "YES", not booleans. getBoolean on these keys does
		// not return true for "YES", so readers must compare strings.
		store.setDefault(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_POINT_SKEW_ZOS,
				"YES");
		store.setDefault(PrefConstants.PKEY_SA_DISTRIBUTION_STATS_RANGE_SKEW_ZOS,
				"YES");
		store.setDefault(PrefConstants.PKEY_SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOSONLY_ZOS,
				"YES");
		store.setDefault(PrefConstants.PKEY_SA_DISABLE_VOLATILE_ZOS, "YES");
		store.setDefault(PrefConstants.PKEY_SA_DISABLE_XML_ZOS, "YES");
		store.setDefault(PrefConstants.PKEY_SA_COLUMN_GROUPS_ZOS, "YES");
		store.setDefault(PrefConstants.PKEY_SA_CHECK_CONFLICTS_ZOS, "YES");
		store.setDefault(PrefConstants.PKEY_SA_DISABLE_PERIOD_TOLERANCE_ZOSONLY_ZOS,
				"YES");
		store.setDefault(PrefConstants.PKEY_SA_TOLERATE_DAYS_ZOSONLY_ZOS, "3");
		//------- (zOS Only) 
		store.setDefault(PrefConstants.PKEY_SA_OBSOLETE_ZOSONLY_ZOS, "YES");
		//------- Advanced -------
		//------- (zOS Only) 
		store.setDefault(PrefConstants.PKEY_SA_OBSOLETE_DAYS_ZOSONLY_ZOS, "365");
		//------- (zOS Only) 
		store.setDefault(PrefConstants.PKEY_SA_DISABLE_DRF_ZOSONLY_ZOS, "YES");
		store.setDefault(PrefConstants.PKEY_SA_LITERAL_BLANK_ZOSONLY_ZOS, "YES");
		store.setDefault(PrefConstants.PKEY_SA_PREDEFINED_DEFAULTS_ZOSONLY_ZOS,
				"YES");
		// The second of three identical builds of the "DEFAULT." value, with the same eighteen
		// entries. If the copies ever diverge, the last one in this method is the effective
		// default.
		store.setDefault("DEFAULT.", new StringBuilder("9999-12-31").append(
				Text.DELIMITER).append("0001-01-01").append(Text.DELIMITER).append("0").append(
				Text.DELIMITER).append("-1").append(Text.DELIMITER).append(
				"0001-01-01.01.01.01.000001").append(Text.DELIMITER).append(
				"9999-12-31.01.01.01.000001").append(Text.DELIMITER).append(
				"0001-01-01.00.00.00.000000").append(Text.DELIMITER).append(
				"9999-12-31.00.00.00.000000").append(Text.DELIMITER).append(
				"9999-12-31.24.00.00.000000").append(Text.DELIMITER).append(
				"0001-01-01-01.01.01.000001").append(Text.DELIMITER).append(
				"9999-12-31-01.01.01.000001").append(Text.DELIMITER).append(
				"0001-01-01-00.00.00.000000").append(Text.DELIMITER).append(
				"9999-12-31-24.00.00.000000").append(Text.DELIMITER).append(
				"9999-12-31-00.00.00.000000").append(Text.DELIMITER).append("-32768")
				.append(Text.DELIMITER).append("32767").append(Text.DELIMITER).append("N").append(
						Text.DELIMITER).append("Y").toString());
		//		------- Sort --
		store.setDefault(PrefConstants.PKEY_SA_SORT_SORTDEV_ZOSONLY_ZOS,
				"SYSDA");
		store.setDefault(PrefConstants.PKEY_SA_SORT_SORTNUM_ZOSONLY_ZOS,
				"4");
		//------- Statistics -------
		//		------- Advanced -------
		//			------- Column Group and Multiple Column -------
		store.setDefault(PrefConstants.PKEY_SA_COLGROUP_INDEX_FREQVAL_COUNT_ZOSONLY_ZOS,
				"10");
		// These counts, "10" and "20", differ from the SA_COLGROUP_INDEX values "15" and "25" set
		// earlier under other keys.
		store.setDefault(
				PrefConstants.PKEY_SA_COLGROUP_INDEX_HISTOGRAM_NUMQUANTILES_ZOSONLY_ZOS,
				"20");
		//		------- Collection -------
		//			------- Table collection -------
		store.setDefault(PrefConstants.PKEY_SA_ACCESS_OPTIONS_ZOS,
				PrefConstants.SA_ACCESS_OPTIONS_SHRLEVEL_CHANGE);
		//		------- Report -------
		store.setDefault(PrefConstants.PKEY_SA_REPORT_ZOSONLY_ZOS, PrefConstants.SA_YES);
		store.setDefault(PrefConstants.PKEY_SA_UPDATE_ZOSONLY_ZOS, PrefConstants.SA_ALL);
		store.setDefault(PrefConstants.PKEY_SA_HISTORY_ZOSONLY_ZOS, PrefConstants.SA_NONE);
		//		------- Advanced -------
		//			------- Collection --
		//				------- (zOS Only) 
		store.setDefault(PrefConstants.PKEY_SA_FORCE_ROLLUP_ZOSONLY_ZOS, PrefConstants.SA_NO);
		//			------- Table collection -------
		store.setDefault(PrefConstants.PKEY_SA_TABLE_SAMPLE_ZOS_ZOSONLY_ZOS, PrefConstants.SA_YES);
		// The rate here is "40", while SA_SAMPLING_RATE_ZOS above holds "25". They are separate
		// keys.
		store.setDefault(PrefConstants.PKEY_SA_SAMPLING_RATE_ZOS, "40");
		store.setDefault(PrefConstants.PKEY_SA_TABLE_SAMPLE_THRESHOLD_ZOS, "1000000");
		// Set default value
		store.setDefault("SA_COLLECTION_LEVEL", 2);		
		//------- Report -------		
		store.setDefault(PrefConstants.PKEY_SA_QUALITY_LEVEL_ZOS, 2);

		
		//GTF, SMF
		store.setDefault("GTF", true);
		store.setDefault("SMF", false);

		//WSA_
		store.setDefault("WSA_ENABLE_VOLATILE_LUW", true);
		// These underscore-named WSA_ keys are separate entries from the dotted "WSA." keys above,
		// even where the names look alike.
		store.setDefault("WSA_ENABLE_XML_LUW", true);
		store.setDefault("WSA_CHECK_COLUMN_GROUPS_LUW", true);
		store.setDefault("WSA_CHECK_OBSOLETE_STATS_LUW", true);
		store.setDefault("WSA_CHECK_STATS_VIEW_LUW", true);
		store.setDefault("WSA_CHECK_DETAILED_INDEX_STATS_LUW", true);
		store.setDefault("WSA_OBSOLETE_DAYS_LUW", "7.0");
		//		------- Advice Scope -------
		store.setDefault("WSA_UTIL_IMPACT_PRIORITY_LUW", "50");
		//		------- Collection -------
		//			------- Table collection -------
		store.setDefault("WSA_FREQUENCY_VALUE_COUNT_LUW", "10");
		store.setDefault("WSA_QUANTILE_COUNT_LUW", "20");
		store.setDefault("WSA_TABLE_ACCESS_OPTION_LUW",
				PrefConstants.SA_ACCESS_OPTIONS_ALLOW_WRITE_ACCESS);
		store.setDefault("WSA_TABLE_SAMPLE_METHOD_LUW",
				PrefConstants.SA_TABLE_SAMPLE_BERNOULLI);
		store.setDefault("WSA_SAMPLING_THRESHOLD_LUW", "1000000");
		store.setDefault("WSA_SAMPLING_PERCENTAGE_RATE_LUW", "40");
		store.setDefault("WSA_REPEATABLE_LUW", "50");

		//Join Method
		store.setDefault("com.ibm.datatools.dsoe.ape.luw.inflow_highlight_color", "ADF0F7");
		// The highlight colours use the same six-hex-digit text form as APG_LEFT_NODE.
		store.setDefault("com.ibm.datatools.dsoe.ape.luw.outflow_highlight_color", "F6D2FA");
		store.setDefault("com.ibm.datatools.dsoe.ape.luw.highlighted_operators","");
		//Common
		store.setDefault("com.ibm.datatools.dsoe.ape.zos.highlight_color","ADF0F7");
		
		// Stored as the string "false", like the QA and APA dialog flags earlier.
		store.setDefault("TASK_LAUNCH_HIDE_SELECTION", "false");

		// set default value for APE page
		List<APEPage.APEOperator> operators = APEPage.APEConfigurationManager.getOperatorsFromConfiguration();
		for (APEPage.APEOperator op : operators){
			// The key is the fixed LUW prefix plus the operator's key: getKey() returning "K"
			// gives "com.ibm.datatools.dsoe.ape.luw.K". If two operators share a key, the later
			// one's value remains.
			String key = "com.ibm.datatools.dsoe.ape.luw." + op.getKey();
			store.setDefault(key, op.toPreferenceValue());
		}

		//Common Advisor Pages Preference initialization for zOS
		store.setDefault(PrefConstants.SA_COMMON_ENABLE_VOLATILE_ZOS, true);
		// The common z/OS advisor keys use the boolean overload, while the z/OS-only PKEY keys
		// above hold "YES" text. Each group is read through its own keys.
		store.setDefault(PrefConstants.SA_COMMON_ENABLE_XML_ZOS, true);
		store.setDefault(PrefConstants.SA_COMMON_ENABLE_DRF_ZOS, true);
		store.setDefault(PrefConstants.SA_COMMON_OBSOLETE_ZOS, true);
		store.setDefault(PrefConstants.SA_COMMON_OBSOLETE_DAYS_ZOS, "180");
		store.setDefault(PrefConstants.SA_COMMON_TOLERANCE_ZOS, true);
		store.setDefault(PrefConstants.SA_COMMON_TOLERANCE_DAYS_ZOS, "3");
		store.setDefault(PrefConstants.SA_COMMON_LITERAL_BLANK_ZOS, true);
		store.setDefault(PrefConstants.SA_COMMON_PREDEFINED_DEFAULTS_ZOS, true);
		// The third identical assignment to "DEFAULT.". As the last one in the method, it is the
		// value that remains.
		store.setDefault("DEFAULT.", new StringBuilder("9999-12-31").append(
				Text.DELIMITER).append("0001-01-01").append(Text.DELIMITER).append("0").append(
				Text.DELIMITER).append("-1").append(Text.DELIMITER).append(
				"0001-01-01.01.01.01.000001").append(Text.DELIMITER).append(
				"9999-12-31.01.01.01.000001").append(Text.DELIMITER).append(
				"0001-01-01.00.00.00.000000").append(Text.DELIMITER).append(
				"9999-12-31.00.00.00.000000").append(Text.DELIMITER).append(
				"9999-12-31.24.00.00.000000").append(Text.DELIMITER).append(
				"0001-01-01-01.01.01.000001").append(Text.DELIMITER).append(
				"9999-12-31-01.01.01.000001").append(Text.DELIMITER).append(
				"0001-01-01-00.00.00.000000").append(Text.DELIMITER).append(
				"9999-12-31-24.00.00.000000").append(Text.DELIMITER).append(
				"9999-12-31-00.00.00.000000").append(Text.DELIMITER).append("-32768")
				.append(Text.DELIMITER).append("32767").append(Text.DELIMITER).append("N").append(
						Text.DELIMITER).append("Y").toString());

		store.setDefault(PrefConstants.SA_DISTRIBUTION_STATS_ZOS, true);
		store.setDefault(PrefConstants.SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOS, true);
		store.setDefault(PrefConstants.SA_COLLECT_HISTOGRAM_FOR_LIKE_OP_ZOS, true);
		store.setDefault(PrefConstants.SA_CHECK_CONFILCT_ZOS, true);
		store.setDefault(PrefConstants.SA_CHECK_CORRELATION_ZOS, true);
		store.setDefault(PrefConstants.SA_ENABLE_REOPT_ZOS, false);
		//Common preferences
		//	runstats general options
		store.setDefault(PrefConstants.WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOS, true);
		store.setDefault(PrefConstants.WSA_COLLECT_HISTOGRAM_FOR_LIKE_OP_ZOS, true);
		store.setDefault(PrefConstants.WSA_AGGRESSIVE_COLLECT_ZOS, false);
		//		sort devt
		store.setDefault(PrefConstants.SA_COMMON_SORT_DEVT_ENABLE_ZOS, true);
		// Each option here pairs an _ENABLE flag with its value. The sort device is enabled and
		// the sort number is not, though both values are filled.
		store.setDefault(PrefConstants.SA_COMMON_SORT_DEVT_ZOS,
				"SYSDA");
		//		Sort number
		store.setDefault(PrefConstants.SA_COMMON_SORT_NUMBER_ENABLE_ZOS, false);
		store.setDefault(PrefConstants.SA_COMMON_SORT_NUMBER_ZOS,
				"4");
		//		Frequency value count
		store.setDefault(PrefConstants.SA_COMMON_FREQVAL_COUNT_ZOS,
				"10");
		//		Quantile count
		store.setDefault(PrefConstants.SA_COMMON_QUANTILE_COUNT_ZOS,
				"20");
		//		runstats report option
		store.setDefault(PrefConstants.SA_COMMON_RUNSTATS_REPORT_ZOS, true);
		//		runstats sampling options
		store.setDefault(PrefConstants.SA_COMMON_SAMPLING_ENABLE_ZOS, true);
		store.setDefault(PrefConstants.SA_COMMON_SAMPLING_RATE_ZOS,
				"40");
		store.setDefault(PrefConstants.SA_COMMON_SAMPLING_THRESHOLD_ZOS,
				"1000000");
		//	tablespace(zOS) options
		store.setDefault(PrefConstants.SA_TS_ACCESS_OPTIONS_ZOS,
				PrefConstants.SA_ACCESS_OPTIONS_SHRLEVEL_CHANGE);
		//	rollup options
		store.setDefault(PrefConstants.SA_UPDATE_ZOS, PrefConstants.SA_ALL);
		store.setDefault(PrefConstants.SA_HISTORY_ZOS, PrefConstants.SA_NONE);
		store.setDefault(PrefConstants.SA_FORCEROLLUP_ZOS,
				PrefConstants.SA_NO);
		//conflict and events		
		store.setDefault(PrefConstants.WSA_UNIFORM_THRESHOLD_ZOS,
				"0");
		// These z/OS thresholds are whole-number text ("0", "20", "5"), unlike the fractional
		// WSA.* thresholds earlier.
		store.setDefault(PrefConstants.WSA_FREQ_THRESHOLD_FOR_SINGLE_COLUMN_ZOS,
				"20");
		store.setDefault(PrefConstants.WSA_FREQ_THRESHOLD_FOR_MULTI_COLUMN_ZOS,
				"5");
		store.setDefault(PrefConstants.WSA_HIST_THRESHOLD_FOR_SINGLE_COLUMN_ZOS,
				"20");
		store.setDefault(PrefConstants.WSA_HIST_THRESHOLD_FOR_MULTI_COLUMN_ZOS,
				"5");
		/**
		 * For LUW Statistics Advisor Page 
		 */
		store.setDefault(PrefConstants.SA_COMMON_ENABLE_VOLATILE_LUW, true);
		store.setDefault(PrefConstants.SA_COMMON_ENABLE_XML_LUW, true);

		//Checkbox in "Get Advise" area
		store.setDefault(PrefConstants.SA_COMMON_CHECK_COLUMN_GROUPS_LUW, true);
		store.setDefault(PrefConstants.SA_COMMON_CHECK_DETAILED_INDEX_STATS_LUW, true);
		// The stats-view check is off for the common LUW page, while PKEY_SA_CHECK_STATS_VIEW_LUW
		// above is true. They are separate keys.
		store.setDefault(PrefConstants.SA_COMMON_CHECK_STATS_VIEW_LUW, false);

		//Checkbox in "Get Advise" area
		store.setDefault(PrefConstants.SA_COMMON_STATISTICS_OBSOLETE_LUW, true);
		// The common LUW obsolete-days value is the whole number "7", unlike the "7.0" text of the
		// PKEY and WSA_ keys above.
		store.setDefault(PrefConstants.SA_COMMON_OBSOLETE_DAYS_LUW, "7");
		store.setDefault(PrefConstants.SA_CHECK_INCONSISTENT_STATS_LUW, true);

		// Each optional WSA limit pairs an _ENABLE flag, set false, with its own value key.
		store.setDefault(PrefConstants.WSA_STATS_REF_INT_LUW, true);
		store.setDefault(PrefConstants.WSA_STATS_VIEW_CREATOR_SCHEMA_ENABLE_LUW, false);
		store.setDefault(PrefConstants.WSA_STATS_VIEW_CREATOR_LUW, "");
		store.setDefault(PrefConstants.WSA_RUN_STATS_TIME_LIMIT_ENABLE_LUW, false);
		store.setDefault(PrefConstants.WSA_RUN_STATS_TIME_LIMIT_LUW, "");
		store.setDefault(PrefConstants.WSA_STATS_VIEWS_LIMIT_ENABLE_LUW, false);
		store.setDefault(PrefConstants.WSA_STATS_VIEWS_LIMIT_LUW, "");
		store.setDefault(PrefConstants.WSA_STATS_VIEWS_PER_TABLE_LIMIT_ENABLE_LUW, false);
		store.setDefault(PrefConstants.WSA_STATS_VIEWS_PER_TABLE_LIMIT_LUW, "");
		store.setDefault(PrefConstants.SA_COMMON_UTIL_IMPACT_PRIORITY_ENABLE_LUW, true);

		store.setDefault(PrefConstants.SA_COMMON_UTIL_IMPACT_PRIORITY_LUW, "50");
		// The common LUW counts "15" and "25" differ from the PKEY_SA counts "10" and "20" set
		// above.
		store.setDefault(PrefConstants.SA_COMMON_FREQUENCY_VALUE_COUNT_LUW, "15");
		store.setDefault(PrefConstants.SA_COMMON_QUANTILE_COUNT_LUW, "25");
		//		Table access option
		store.setDefault(PrefConstants.SA_COMMON_TABLE_ACCESS_OPTION_LUW, "ALLOW WRITE ACCESS");
		//		Table input option
		store.setDefault(PrefConstants.SA_COMMON_TABLE_SAMPLE_METHOD_LUW, "BERNOULLI");
		//      Sampling threshold value
		store.setDefault(PrefConstants.SA_COMMON_SAMPLING_THRESHOLD_LUW, "1000000");
		//		Sampling percentage rate
		store.setDefault(PrefConstants.SA_COMMON_SAMPLING_PERCENTAGE_RATE_LUW, "40");
		//		Repeatable option
		store.setDefault(PrefConstants.SA_COMMON_REPEATABLE_ENABLE_LUW, true);
		//		Repeatable integer input
		store.setDefault(PrefConstants.SA_COMMON_REPEATABLE_LUW, "50");

		//WTSA: minimum performance improvement
		store.setDefault(PrefConstants.WTSA_MIN_PERF_IMPROVE_LUW,
				"20");
		//WTSA: simulated catalog tablespace
		store.setDefault(PrefConstants.WTSA_SIMULATION_CATALOG_TS_LUW, "");
		//WTSA: column table tablespace
		store.setDefault(PrefConstants.WTSA_COLUMN_TABLE_TS_LUW,
				"");
		//WTSA: do you want to prompt warning when simulated catalog tablespace is not specified
		store.setDefault(PrefConstants.WTSA_PROMPT_WARNING, true);
		// IUD is the text "0", and the shadow-table option uses the boolean overload and is on.
		store.setDefault(PrefConstants.WTSA_IUD_LUW, "0");		
		store.setDefault(PrefConstants.WTSA_ADD_SHADOW_TABLE, true);
		
		//set default value for Import/Export Service SQLs page
		store.setDefault("SS_FILES_PATH", "");
		
		//set default value for idaa
		store.setDefault(PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS, "ENABLE");
		// The IDAA settings are text ("ENABLE", "NO"); only the prompt flag uses the boolean
		// overload.
		store.setDefault(PrefConstants.IDAA_USE_VIRTUAL_ACCELERATOR, "NO");
		store.setDefault(PrefConstants.IDAA_VIRTUAL_NAME, "");
		store.setDefault(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT, true);

		// The last default set. Keys added after it only affect earlier ones if they reuse the
		// same key, in which case the later value wins.
		store.setDefault("ENABLE_PRIORITY_FOR_TUNING_RESULT", false);
	}
}
