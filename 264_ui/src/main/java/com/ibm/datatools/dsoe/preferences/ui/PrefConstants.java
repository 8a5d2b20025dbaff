/*
 * Central table of preference-store key names, localized UI texts and rule-ID lists for the tuning
 * preference pages, set when the class initializes, in declaration order. Key names are mostly
 * built by joining a dotted prefix such as QSA., WSA., WIA., WDA., WTSA. or IDAA. with a stem and
 * a platform suffix. SUFFIX_LUW and SUFFIX_ZOS come from PrefResource, so they decide the exact
 * stored key text. Display texts are fetched through PrefResource.getText with a resource key that
 * usually, but not always, matches the field name. Parallel String arrays list rule IDs together
 * with their selection and click keys in one fixed order. RUNTIME_WORKSPACE_PATH stays null until
 * initialize runs with properties that hold it, and stored values are read through
 * getPreferenceStore.
 */
package com.ibm.datatools.dsoe.preferences.ui;

import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSRuleID;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisRuleID;
import java.io.File;
import java.util.Properties;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Constant keys, suffixes and labels used by the preference pages.
 */
/**
 * The constants used in the PreferencePages.
 */
/**
 * Preference constants: query rewrite rule keys, statistics advisor labels and
 * flags, access path and query advisor suppression settings, and the related
 * rule lists.
 */
/*
 * Constants for the query rewrite rules, their workload selection and click keys,
 * and the QIA and WSA preference key strings.
 */
/**
 * Display text constants for the workload, index advisor and statistics
 * preference pages, each looked up from PrefResource.
 */
public class PrefConstants {

	/**
	 * Plain English text assigned directly rather than looked up through PrefResource, so it reads
	 * the same in every locale. Being a constant expression, its value is copied into classes that
	 * use it, and those classes must be rebuilt if it changes.
	 */
	public static final String MENU_ITEM = "Query Tuner Preferences";
	/**
	 * Set during class initialization from getName, giving the fully qualified class name. Because
	 * it comes from a method call it is not a constant expression, so users read it from this
	 * class at run time. Inside exceptionLogTrace a parameter with the same name hides this field.
	 */
	public static final String className = PrefConstants.class.getName();
	/**
	 * Only PREFIX and CONTEXT_ID_SA_PAGE are built from this value. The other CONTEXT_ID values
	 * spell the same package text as literals, so changing it moves those two but leaves
	 * CONTEXT_ID_QUERY_REPORT_PAGE, CONTEXT_ID_EXPLAIN_PAGE and CONTEXT_ID_GENERAL_PAGE unchanged.
	 */
	public static final String ID_PLUGIN = "com.ibm.datatools.dsoe.preferences.ui";
	public static final String UI_PLUGIN = "com.ibm.datatools.dsoe.ui";

	/**
	 * Concatenation of two constants, so it is itself a constant: ID_PLUGIN followed by a trailing
	 * dot, ready for a key name to be appended.
	 */
	public static final String PREFIX = ID_PLUGIN + ".";

	/**
	 * Joins ID_PLUGIN, a dot and "sa_preference_page". The explicit "." repeats what PREFIX
	 * already holds, so PREFIX + "sa_preference_page" gives the same text.
	 */
	public static final String CONTEXT_ID_SA_PAGE = ID_PLUGIN + "." + "sa_preference_page"; //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * Shared mutable state that is null from class initialization until initialize runs. After
	 * that it holds the workspace path from the properties, ending in a slash, a backslash or
	 * File.separator. It is neither final nor private, so any code may also assign it directly.
	 */
	public static String RUNTIME_WORKSPACE_PATH = null;
	
	public static final int GUI_ID = 0;

	/**
	 * Fetched from the resource bundle, so every key built with it depends on that text. If the
	 * resource value changes, keys such as PKEY_SA_ENABLE_XML_LUW change too, and entries saved
	 * under the old text are no longer found. It must stay declared above its users: static fields
	 * initialize in text order, so a qualified forward read would see null and splice "null" into
	 * the key.
	 */
	public static final String SUFFIX_LUW = PrefResource.getText("SUFFIX_LUW");
	/**
	 * Counterpart of SUFFIX_LUW for the ZOS keys. It is distinct from ZOS_SUFFIX further down,
	 * which is the literal "_ZOS". A key built with one matches a key built with the other only if
	 * the resource text happens to equal that literal.
	 */
	public static final String SUFFIX_ZOS = PrefResource.getText("SUFFIX_ZOS");
	
	/**
	 * Fixed digit string followed by SUFFIX_LUW. It is a different stored entry from
	 * PKEY_SA_ENABLE_VOLATILE_LUW, which begins with the word ENABLE_VOLATILE, so code reading one
	 * does not see values written under the other.
	 */
	public static final String DISABLE_VOLATILE_LUW = "07010501" + SUFFIX_LUW;
	/**
	 * Builds exactly the same text as PKEY_SA_DISABLE_VOLATILE_ZOS, "ENABLE_VOLATILE" plus
	 * SUFFIX_ZOS, so both names address one stored entry. Writing through either one changes what
	 * the other reads.
	 */
	public static final String ENABLE_VOLATILE_ZOS = "ENABLE_VOLATILE" + SUFFIX_ZOS;
	
	/**
	 * Localized label read once during class initialization. It is final and nothing here fetches
	 * it again, so it keeps the text found at that moment.
	 */
	public static final String DB2_V9_LABEL = PrefResource.getText("DB2_V9_LABEL");

	/**
	 * Literal text with angle brackets, held as is and not localized. Any equality test against it
	 * needs the exact characters, brackets and spaces included.
	 */
	public static final String P_DB_DFT = "<database default>";
	
	/**
	 * The LOGTRACE_ keys here carry neither a dotted prefix nor a platform suffix, so one stored
	 * value serves both platforms. Their values also drop the LOGTRACE_ part of the field name;
	 * for example, LOGTRACE_JDBC is stored under "JDBC_TRACE_ENABLED".
	 */
	public static final String LOGTRACE_JDBC = "JDBC_TRACE_ENABLED";
	public static final String LOGTRACE_TRACE = "TRACE_ENABLED";
	public static final String LOGTRACE_TRACE_FILE_LIMIT = "TRACE_FILE_LIMIT";
	public static final String LOGTRACE_TRACE_PATH = "TRACE_PATH";
	/**
	 * The value reads "TRACE_CURRENT_FILE", while the field name orders the words
	 * CURRENT_TRACE_FILE. Searching saved preferences requires the value's word order.
	 */
	public static final String LOGTRACE_CURRENT_TRACE_FILE = "TRACE_CURRENT_FILE";
	
	/**
	 * Value spells the field name exactly. Keys without a prefix or suffix, like this one, are
	 * shared by every platform.
	 */
	public static final String TUNE_WORKLOAD_CHECK_AUTHORIZED = "TUNE_WORKLOAD_CHECK_AUTHORIZED";
	/**
	 * The field name starts with PKEY_ but the stored key does not, so saved entries appear as
	 * "ENABLE_PRIORITY_FOR_TUNING_RESULT".
	 */
	public static final String PKEY_ENABLE_PRIORITY_FOR_TUNING_RESULT = "ENABLE_PRIORITY_FOR_TUNING_RESULT";
	
	/**
	 * Unlike the LOGTRACE_ keys above, this pair keeps LOGTRACE_ in the stored value. The matching
	 * labels are LOGTRACE_EXPLAIN_CONTENT_LABEL and LOGTRACE_EXPLAIN_PRIVILEGE_LABEL near the end
	 * of the class.
	 */
	public static final String LOGTRACE_EXPLAIN_CONTENT = "LOGTRACE_EXPLAIN_CONTENT";
	public static final String LOGTRACE_EXPLAIN_PRIVILEGE = "LOGTRACE_EXPLAIN_PRIVILEGE";

	/**
	 * Stored as "MAXIMUM_ROW_NUMBER", without the GENERAL_ part of the field name. Its label is
	 * LOGTRACE_PAGE_MAX_ROW_NUMBER and its tooltip GENERAL_Maxrownumber_tooltip, both further
	 * down.
	 */
	public static final String GENERAL_MAX_ROW_NUMBER = "MAXIMUM_ROW_NUMBER";
	/**
	 * Key "STATEMENT_DELIMITER". A second, separate entry named by P_QUERY_DELIMITER
	 * ("sqlStmtDelimiterPreference") also exists, so the two keys share a value only if some code
	 * copies one to the other.
	 */
	public static final String GENERAL_STATEMENT_DELIMITER = "STATEMENT_DELIMITER";
	/**
	 * The stored key is the exact text "SWITCH_DOUBLESINGE_QUOTE", which does not follow the field
	 * name. Keep the value unchanged, or entries saved under it can no longer be reached.
	 */
	public static final String GENERAL_STATEMENT_SIWTCH_QUTOE = "SWITCH_DOUBLESINGE_QUOTE";

	/**
	 * Holds the text "6" rather than a key name, unlike its GENERAL_ neighbours; Integer.parseInt
	 * on it yields 6. As a constant expression it is copied into classes that use it.
	 */
	public static final String GENERAL_DECIMAL_SCALE = "6";

	/**
	 * Value equals the field name. Like its neighbours it carries no platform suffix, so one
	 * stored value serves both platforms.
	 */
	public static final String LOCAL_DATABASE_STATUS = "LOCAL_DATABASE_STATUS";
	public static final String GENERAL_ESTIMATE_COST_INFORMATION = "ESTIMATE_COST_INFORMATION";
	public static final String GENERAL_DBSTATUS_PROMPT_DIALOG = "DBSTATUS_PROMPT_DIALOG";
	
	/**
	 * A pair of keys, a flag and a path, stored as "USE_DERBY" and "DERBY_PATH" without the
	 * GENERAL_ part of the field names.
	 */
	public static final String GENERAL_USE_DERBY = "USE_DERBY";
	public static final String GENERAL_DERBY_PATH = "DERBY_PATH";
	
	/**
	 * These are key names only. The labels are NODE_MANAGE_QUERY_NAME and NODE_MANAGE_RESULT, and
	 * the localized texts DEFAULT_QUERY_NAME and DEFAULT_RESULT_NAME near the end are separate
	 * from these keys.
	 */
	public static final String GENERAL_QUERY_NAME = "GENERAL_QUERY_NAME";
	public static final String GENERAL_RESULT_NAME = "GENERAL_RESULT_NAME";
	public static final String GENERAL_SHOW_DUPLICATE_PROMPT = "GENERAL_SHOW_DUPLICATE_PROMPT";
	/**
	 * Key for duplicate node handling, next to GENERAL_SHOW_DUPLICATE_PROMPT, whose label is
	 * NODE_MANAGE_DUPLICATE_PROMPT further down.
	 */
	public static final String GENERAL_DUPLICATE_NODE_ACTION_APPEND = "GENERAL_DUPLICATE_NODE_ACTION_APPEND";
	public static final String GENERAL_CUSTOM_NODE_MANAGEMENT = "GENERAL_CUSTOM_NODE_MANAGEMENT";
	
	/**
	 * Key "REFRESHDB". It is a separate entry from REEXPLAIN_REFRESH_CATALOGINFO ("REFRESHSTATS")
	 * and from the two REFRESHCATALOG keys below, even though all of these names speak of
	 * refreshing catalog data.
	 */
	public static final String EXPLAINER_REFRESH_CATALOGINFO_FROM_DB = "REFRESHDB";
	/**
	 * EXPLAINER_REFRESHCATALOG_LUW and EXPLAINER_REFRESHCATALOG_ZOS hold the same text
	 * "REFRESHCATALOG" with no platform suffix, so both names read and write a single stored
	 * entry.
	 */
	public static final String EXPLAINER_REFRESHCATALOG_LUW = "REFRESHCATALOG";
	public static final String EXPLAINER_REFRESHCATALOG_ZOS = "REFRESHCATALOG";
	
	/**
	 * Keys "PROCNAME" and "PROCSCHEMA". EXPLAIN_CACHE_PROCNAME and EXPLAIN_CACHE_PROCSCHEMA
	 * further down are different entries, so changing one pair leaves the other as it was.
	 */
	public static final String EXPLAINER_PROCNAME = "PROCNAME";
	public static final String EXPLAINER_PROCSCHEMA = "PROCSCHEMA";
	
	/**
	 * These three keys repeat the field name as their value, including the EXPLAINER_ part, unlike
	 * the bare PROCNAME and PROCSCHEMA above.
	 */
	public static final String EXPLAINER_QUERY_NUMBER = "EXPLAINER_QUERY_NUMBER";
	public static final String EXPLAINER_GROUP_MEMBER = "EXPLAINER_GROUP_MEMBER";
	public static final String EXPLAINER_OPTIMIZATION_HINT = "EXPLAINER_OPTIMIZATION_HINT";
	
	/**
	 * The PKEY_ part of the name is dropped from the stored key "WCC_EXPLAIN_CLIENT_SIDE".
	 */
	public static final String PKEY_WCC_EXPLAIN_CLIENT_SIDE = "WCC_EXPLAIN_CLIENT_SIDE";
	
	/**
	 * CONTEXT_OPTION_ values are short uppercase words, and several differ from their field names;
	 * for example, CONTEXT_OPTION_QUERY_NUMBER is "QUERYNO". Match stored or passed text against
	 * the value, not the name.
	 */
	public static final String CONTEXT_OPTION_QUERY_NUMBER= "QUERYNO";
	public static final String CONTEXT_OPTION_SQLID = "SQLID";
	public static final String CONTEXT_OPTION_SCHEMA = "SCHEMA";
	
	public static final String CONTEXT_OPTION_HINT="HINT";
	public static final String CONTEXT_OPTION_DEGREE="DEGREE";
	public static final String CONTEXT_OPTION_MQT_AGE="MQT_AGE";
	/**
	 * The value is just "MQT", while CONTEXT_OPTION_MQT_AGE holds "MQT_AGE". Exact equals
	 * comparisons keep the two apart.
	 */
	public static final String CONTEXT_OPTION_MQT_TABLE_TYPE="MQT";
	public static final String CONTEXT_OPTION_REEXPLAIN = "REEXPLAIN";
	/**
	 * Value "BYPROC" shares no word with the field name EXPLAIN_SP, so searches for the stored
	 * text must use "BYPROC".
	 */
	public static final String CONTEXT_OPTION_EXPLAIN_SP = "BYPROC";
	
	public static final String CONTEXT_OPTION_ISOLATION="ISOLATION";
	public static final String CONTEXT_OPTION_OPT_PROFILE="OPT_PROFILE";
	
	/**
	 * Value "MAINTD_TAB_TYPES" is the field name without the CONTEXT_OPTION_ part.
	 */
	public static final String CONTEXT_OPTION_MAINTD_TAB_TYPES="MAINTD_TAB_TYPES";
	
	public static final String CONTEXT_OPTION_PATH = "PATH";
	
	/**
	 * CONTEXT_QUERY_OPT, CONTEXT_REFRESH_AGE and CONTEXT_RETURN_COLUMN_STATS leave out the OPTION_
	 * part found in the names above, but otherwise follow the same plain-word pattern.
	 */
	public static final String CONTEXT_QUERY_OPT = "QUERY_OPT";
	public static final String CONTEXT_REFRESH_AGE = "REFRESH_AGE";
	public static final String CONTEXT_RETURN_COLUMN_STATS = "RETURN_COLUMN_STATS";
	
	/**
	 * The P_ZOS_ keys use a different scheme from the suffixed keys: lowercase "zos" at the front,
	 * camel case and a "Preference" ending. They therefore do not depend on SUFFIX_ZOS and stay
	 * stable if that resource text changes.
	 */
	public static final String P_ZOS_CURRENT_DEGREE = "zosCurrentDegreePreference";
	public static final String P_ZOS_CURRENT_MTTFO = "zosCurrentMTTFOPreference";
	public static final String P_ZOS_CURRENT_REFRESH_AGE = "zosCurrentRefreshAgePreference";
	public static final String P_ZOS_CURRENT_QUERY_ACCELERATION = "zosCurrentQueryAccelerationPreference";

	public static final String P_ZOS_CURRENT_SCHEMA = "zosCurrentSchemaPreference";
	public static final String P_ZOS_CURRENT_SQLID = "zosCurrentSQLIDPreference";
	public static final String P_ZOS_CURRENT_PATH = "zosCurrentPathPreference";
	
	/**
	 * Breaks the P_ZOS_ pattern: it is stored as "zosVEUseUpperCase", with no "Preference" ending.
	 */
	public static final String P_ZOS_USE_UPPER_CASE = "zosVEUseUpperCase";
	
	/**
	 * The system-time and business-time keys follow the P_ZOS_ camel-case scheme, e.g.
	 * "zosCurrentSystemTimePreference". There are no P_LUW_ counterparts for them.
	 */
	public static final String P_ZOS_CURRENT_SYSTEM_TIME = "zosCurrentSystemTimePreference";
	public static final String P_ZOS_CURRENT_BUSINESS_TIME = "zosCurrentBusinessTimePreference";


	/**
	 * Last of the P_ZOS_ keys. It also has no P_LUW_ partner, so the two platform sets are not
	 * one-to-one.
	 */
	public static final String P_ZOS_CURRENT_GET_ARCHIVE = "zosCurrentGetArchivePreference";
	
	/**
	 * P_LUW_ keys mirror the ZOS naming with a "luw" lead word. Only DEGREE, MTTFO, REFRESH_AGE,
	 * SCHEMA and PATH appear on both sides. FED_ASYNC, OPT_PROF, ISOLATION, QUERY_OPT,
	 * COLUMN_GROUP_STAT and USE_SP appear only here.
	 */
	public static final String P_LUW_CURRENT_DEGREE = "luwCurrentDegreePreference";
	public static final String P_LUW_CURRENT_MTTFO = "luwCurrentMTTFOPreference";
	public static final String P_LUW_CURRENT_REFRESH_AGE = "luwCurrentRefreshAgePreference";
	
	public static final String P_LUW_CURRENT_SCHEMA = "luwCurrentSchemaPreference";
	public static final String P_LUW_CURRENT_FED_ASYNC = "luwCurrentFedAsyncPreference";
	public static final String P_LUW_CURRENT_OPT_PROF = "luwCurrentOptProfPreference";
	public static final String P_LUW_CURRENT_ISOLATION = "luwCurrentIsolationPreference";
	
	public static final String P_LUW_CURRENT_PATH = "luwCurrentPathPreference";
	
	public static final String P_LUW_CURRENT_QUERY_OPT = "luwCurrentQueryOptPreference";
	
	/**
	 * Stored under "luwColumnGroupStatPerference", with that spelling in the value. The exact text
	 * must be kept for saved entries to be found.
	 */
	public static final String P_LUW_COLUMN_GROUP_STAT = "luwColumnGroupStatPerference";
	/**
	 * Key "luwUseSP" has no "Preference" ending, like P_ZOS_USE_UPPER_CASE on the ZOS side.
	 */
	public static final String P_LUW_USE_SP = "luwUseSP";
	
	/**
	 * Value repeats the field name, including the spelling PROCEDUCE. Keys are matched as exact
	 * text.
	 */
	public static final String EXPLAINER_STORE_PROCEDUCE_ENABLE = "EXPLAINER_STORE_PROCEDUCE_ENABLE";
	/**
	 * Key for the statement cache SP option. Its label is EXPLAINER_PAGE_EXPLAIN_STMT_CACHE_SP
	 * further down.
	 */
	public static final String EXPLAIN_STMTCACHE_SP = "EXPLAIN_STMTCACHE_SP";
	
	/**
	 * Plain key equal to the field name, shared by both platforms.
	 */
	public static final String PRINT_DGTT_DDL_EXEC_RESULT = "PRINT_DGTT_DDL_EXEC_RESULT";

	// Annotation tooltip messages
	public static String ANNOTATION_MESSAGE_EVALUATE_STAGE = PrefResource.getText("ANNOTATION_MESSAGE_EVALUATE_STAGE"); //$NON-NLS-1$
	/**
	 * The annotation texts are public, non-final statics. Each is set once during class
	 * initialization from PrefResource, using its own field name as the resource key. Any code may
	 * reassign them afterwards, and later readers then see the new text.
	 */
	public static String ANNOTATION_MESSAGE_EVALUATE_STAGE_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_EVALUATE_STAGE_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_FF_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_FF_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_FILTER_FACTOR = PrefResource.getText("ANNOTATION_MESSAGE_FILTER_FACTOR"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_FILTER_FACTOR_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_FILTER_FACTOR_TOOLTIP"); //$NON-NLS-1$

	/**
	 * Same pattern as above: the resource key equals the field name, so
	 * ANNOTATION_MESSAGE_LOCAL_JOIN is fetched with "ANNOTATION_MESSAGE_LOCAL_JOIN".
	 */
	public static String ANNOTATION_MESSAGE_LOCAL_JOIN = PrefResource.getText("ANNOTATION_MESSAGE_LOCAL_JOIN"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_LOCAL_JOIN_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_LOCAL_JOIN_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_TABLE_REF = PrefResource.getText("ANNOTATION_MESSAGE_TABLE_REF"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_TABLE_REF_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_TABLE_REF_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_OPERATOR_TYPE = PrefResource.getText("ANNOTATION_MESSAGE_OPERATOR_TYPE"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_OPERATOR_TYPE_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_OPERATOR_TYPE_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_QUALIFIED_ROWS = PrefResource.getText("ANNOTATION_MESSAGE_QUALIFIED_ROWS"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_QUALIFIED_ROWS_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_QUALIFIED_ROWS_TOOLTIP"); //$NON-NLS-1$

	/**
	 * This group holds tooltips only, with no matching plain message field, unlike the message and
	 * tooltip pairs above.
	 */
	public static String ANNOTATION_MESSAGE_CARDF_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_CARDF_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_COLCARDF_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_COLCARDF_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_HIGH2KEY_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_HIGH2KEY_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_LOW2KEY_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_LOW2KEY_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_MAX_FREQ_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_MAX_FREQ_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_NPAGES_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_NPAGES_TOOLTIP"); //$NON-NLS-1$
	public static String ANNOTATION_MESSAGE_TABLE_QUALIFIED_ROWS_TOOLTIP = PrefResource.getText("ANNOTATION_MESSAGE_TABLE_QUALIFIED_ROWS_TOOLTIP"); //$NON-NLS-1$

	//zOS
	public static final String QUERY_ANNOTATION_ALWAYS_OUTPUT_H2KEY_L2KEY = "ALWAYS_OUTPUT_H2KEY_L2KEY" + SUFFIX_ZOS;
	/**
	 * ZOS annotation keys append SUFFIX_ZOS, the resource text, while the LUW set below uses the
	 * literal "_LUW". The ZOS keys therefore change if the resource text changes, but the LUW keys
	 * do not. Here the stem DECLENGTH is followed directly by that suffix.
	 */
	public static final String QUERY_ANNOTATION_DECIMAL_LENGTH = "DECLENGTH" + SUFFIX_ZOS;
	public static final String QUERY_ANNOTATION_PREDICATE_ANNOTATIONS = "QA_PREDICATE_ANNOTATIONS" + SUFFIX_ZOS;
	/**
	 * The stored word is "SORTFACTORS", though the field says SORTKEYS. The label
	 * FORMAT_PAGE_SORTKEYS further down follows the field name, not the stored word.
	 */
	public static final String QUERY_ANNOTATION_SORTKEYS = "SORTFACTORS" + SUFFIX_ZOS;
	public static final String QUERY_ANNOTATION_TABLE_ANNOTATIONS = "QA_TABLE_ANNOTATIONS" + SUFFIX_ZOS;
	/**
	 * The stored word is "MERGE_VIEW_MQT_DEFINITION". Unlike the others in this group, the field
	 * name already ends in _ZOS, and the value still gets SUFFIX_ZOS appended.
	 */
	public static final String QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS = "MERGE_VIEW_MQT_DEFINITION" + SUFFIX_ZOS;
	//LUW
	public static final String QUERY_ANNOTATION_ALWAYS_OUTPUT_H2KEY_L2KEY_LUW = "ALWAYS_OUTPUT_H2KEY_L2KEY_LUW";
	public static final String QUERY_ANNOTATION_DECIMAL_LENGTH_LUW = "DECLENGTH_LUW";
	public static final String QUERY_ANNOTATION_PREDICATE_ANNOTATIONS_LUW = "QA_PREDICATE_ANNOTATIONS_LUW";
	public static final String QUERY_ANNOTATION_SORTKEYS_LUW = "SORTFACTORS_LUW";
	public static final String QUERY_ANNOTATION_TABLE_ANNOTATIONS_LUW = "QA_TABLE_ANNOTATIONS_LUW";
	public static final String QUERY_ANNOTATION_SHOW_VIEW_MQT_LUW = "MERGE_VIEW_MQT_DEFINITION_LUW";
	
	/**
	 * Declared without an initializer, so it stays null until some other code assigns it.
	 * APA_OPTIONS_DIALOG_TITLE on the next line behaves the same way.
	 */
	public static String QA_OPTIONS_DIALOG_TITLE;
	public static String APA_OPTIONS_DIALOG_TITLE;
	
	/**
	 * Localized APG labels. The keys just below differ from these names only by an underscore:
	 * APG_OBJECTNODE is a label, while APG_OBJECT_NODE is a key. Take care to pick the right one.
	 */
	public static String APG_OBJECTNODE = PrefResource.getText("APG_OBJECTNODE"); //$NON-NLS-1$
	public static String APG_JOINNODE = PrefResource.getText("APG_JOINNODE"); //$NON-NLS-1$
	public static String APG_ATTCHANGE = PrefResource.getText("APG_ATTCHANGE"); //$NON-NLS-1$
	public static String APG_SORTNODE = PrefResource.getText("APG_SORTNODE"); //$NON-NLS-1$
	/**
	 * Literal APG keys, each equal to its field name. The tooltips APG_OBJECTNODE_TOOLTIP and its
	 * siblings appear much further down, beside the font constants.
	 */
	public static final String APG_OBJECT_NODE = "APG_OBJECT_NODE";
	public static final String APG_JOIN_NODE = "APG_JOIN_NODE";
	public static final String APG_ATTRIBUTE_CHANGE = "APG_ATTRIBUTE_CHANGE";
	public static final String APG_SORT_NODE = "APG_SORT_NODE";
	/**
	 * The left and right node keys have no label or tooltip among these constants, unlike the four
	 * node kinds above.
	 */
	public static final String APG_LEFT_NODE = "APG_LEFT_NODE";
	public static final String APG_RIGHT_NODE = "APG_RIGHT_NODE";

	// Query report options
	public static final String QUERY_REPORT_INDEX = "QUERY_SHOW_INDEX_REPORT"; //$NON-NLS-1$
	/**
	 * Query report flags are stored under names of the form QUERY_SHOW_ or QUERY_GEN_, not the
	 * QUERY_REPORT_ field names; for example, QUERY_REPORT_PREDICATE is
	 * "QUERY_SHOW_PREDICATE_REPORT".
	 */
	public static final String QUERY_REPORT_PREDICATE = "QUERY_SHOW_PREDICATE_REPORT"; //$NON-NLS-1$
	public static final String QUERY_REPORT_TABLE = "QUERY_SHOW_TABLE_REPORT"; //$NON-NLS-1$
	/**
	 * HTML and text generation use separate keys, so both can be set at once. Nothing here forces
	 * a choice between them.
	 */
	public static final String QUERY_REPORT_GEN_HTML = "QUERY_GEN_HTML"; //$NON-NLS-1$
	public static final String QUERY_REPORT_GEN_TEXT = "QUERY_GEN_TEXT"; //$NON-NLS-1$
	public static final String QUERY_REPORT_SHOW_LEGEND = "QUERY_SHOW_LEGEND"; //$NON-NLS-1$

	// Workload report options
	public static final String WORKLOAD_REPORT_TABLE = "WORKLOAD_SHOW_TABLE_REPORT"; //$NON-NLS-1$
	/**
	 * The workload report set has no index or predicate flags, only table, HTML, text and legend,
	 * each stored with a WORKLOAD_ prefix.
	 */
	public static final String WORKLOAD_REPORT_GEN_HTML = "WORKLOAD_GEN_HTML"; //$NON-NLS-1$
	public static final String WORKLOAD_REPORT_GEN_TEXT = "WORKLOAD_GEN_TEXT"; //$NON-NLS-1$
	public static final String WORKLOAD_REPORT_SHOW_LEGEND = "WORKLOAD_SHOW_LEGEND"; //$NON-NLS-1$

	/**
	 * WAPC keys equal their field names. The check box texts are WAPC_PARTIAL_RESULT_TEXT and
	 * WAPC_SHOW_METRICS_TEXT further down; the second drops RUNTIME_ from its name.
	 */
	public static final String WAPC_PARTIAL_RESULT = "WAPC_PARTIAL_RESULT";
	public static final String WAPC_SHOW_RUNTIME_METRICS = "WAPC_SHOW_RUNTIME_METRICS";

	//LUW
	public static final String PKEY_SA_QUALITY_LEVEL_LUW = "QUALITY_LEVEL" + SUFFIX_LUW;
	
	/**
	 * LUW statistics keys are a stem plus SUFFIX_LUW. Several stems are shared with the ZOS set
	 * below: QUALITY_LEVEL, ENABLE_VOLATILE, ENABLE_XML, FREQUENCY.VALUE.COUNT, QUANTILE.COUNT,
	 * SAMPLING.THRESHOLD, STATISTICS.OBSOLETE and OBSOLETE.DAYS. Only the distinct suffix texts
	 * keep each pair apart.
	 */
	public static final String PKEY_SA_ENABLE_VOLATILE_LUW = "ENABLE_VOLATILE" + SUFFIX_LUW;
	public static final String PKEY_SA_ENABLE_XML_LUW = "ENABLE_XML" + SUFFIX_LUW;
	
	/**
	 * These four CHECK_ stems appear only with SUFFIX_LUW. The SA_COMMON_CHECK_ keys near the end
	 * put "QSA." in front of the same stems and are separate entries.
	 */
	public static final String PKEY_SA_CHECK_COLUMN_GROUPS_LUW = "CHECK_COLUMN_GROUPS" + SUFFIX_LUW;
	public static final String PKEY_SA_CHECK_INCONSISTENT_STATS_LUW = "CHECK_INCONSISTENT_STATS" + SUFFIX_LUW;
	public static final String PKEY_SA_CHECK_DETAILED_INDEX_STATS_LUW = "CHECK_DETAILED_INDEX_STATS" + SUFFIX_LUW;
	public static final String PKEY_SA_CHECK_STATS_VIEW_LUW = "CHECK_STATS_VIEW" + SUFFIX_LUW;
	
	/**
	 * Stem UTIL_IMPACT_PRIORITY. SA_COMMON_UTIL_IMPACT_PRIORITY_LUW later adds "QSA." in front and
	 * has its own _ENABLE partner.
	 */
	public static final String PKEY_SA_UTIL_IMPACT_PRIORITY_LUW = "UTIL_IMPACT_PRIORITY" + SUFFIX_LUW;
	
	/**
	 * Dotted stems such as "FREQUENCY.VALUE.COUNT" sit beside underscore stems in one scheme. The
	 * dots are plain characters in the key text.
	 */
	public static final String PKEY_SA_FREQUENCY_VALUE_COUNT_LUW = "FREQUENCY.VALUE.COUNT" + SUFFIX_LUW;
	public static final String PKEY_SA_QUANTILE_COUNT_LUW = "QUANTILE.COUNT" + SUFFIX_LUW;
	public static final String PKEY_SA_TABLE_ACCESS_OPTION_LUW = "TABLE_ACCESS_OPTION" + SUFFIX_LUW;
	public static final String PKEY_SA_TABLE_SAMPLE_METHOD_LUW = "TABLE_SAMPLE_METHOD" + SUFFIX_LUW;
	/**
	 * Threshold and rate are two keys. The ZOS side names its rate SAMPLING.RATE, while this one
	 * is SAMPLING.PERCENTAGE.RATE, so the stems differ between platforms.
	 */
	public static final String PKEY_SA_SAMPLING_THRESHOLD_LUW = "SAMPLING.THRESHOLD" + SUFFIX_LUW;
	public static final String PKEY_SA_SAMPLING_PERCENTAGE_RATE_LUW = "SAMPLING.PERCENTAGE.RATE" + SUFFIX_LUW;
	/**
	 * REPEATABLE has no ZOS counterpart among the suffixed keys.
	 */
	public static final String PKEY_SA_REPEATABLE_LUW = "REPEATABLE" + SUFFIX_LUW;
	public static final String PKEY_SA_OBSOLETE_LUW = "STATISTICS.OBSOLETE" + SUFFIX_LUW;
	/**
	 * OBSOLETE.DAYS pairs with STATISTICS.OBSOLETE above. The same two stems are used again with
	 * SUFFIX_ZOS for the ZOS keys.
	 */
	public static final String PKEY_SA_OBSOLETE_DAYS_LUW = "OBSOLETE.DAYS" + SUFFIX_LUW;
	
	//zOS
	public static final String PKEY_SA_QUALITY_LEVEL_ZOS = "QUALITY_LEVEL" + SUFFIX_ZOS;
	/**
	 * Field names that carry ZOSONLY do not put that word in the key. The stored text is just the
	 * stem and SUFFIX_ZOS, here "DISTRIBUTION_STATS" plus the suffix.
	 */
	public static final String PKEY_SA_DISTRIBUTION_STATS_ZOSONLY_ZOS = "DISTRIBUTION_STATS" + SUFFIX_ZOS;
	/**
	 * The point and range skew checks are stored as CHECK_POINT_SKEW and CHECK_RANGE_SKEW with the
	 * suffix. The unsuffixed SA_DISABLE_POINT_SKEW and SA_DISABLE_RANGE_SKEW further down hold
	 * different texts and are separate entries.
	 */
	public static final String PKEY_SA_DISTRIBUTION_STATS_POINT_SKEW_ZOS = "CHECK_POINT_SKEW" + SUFFIX_ZOS;
	public static final String PKEY_SA_DISTRIBUTION_STATS_RANGE_SKEW_ZOS = "CHECK_RANGE_SKEW" + SUFFIX_ZOS;
	/**
	 * Range histogram key. The WSA and QSA variants further down carry their own prefixes, so each
	 * is its own entry.
	 */
	public static final String PKEY_SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOSONLY_ZOS = "COLLECT_HISTOGRAM_FOR_RANGE_OP" + SUFFIX_ZOS;
	
	/**
	 * The field says DISABLE, but the value is built from "ENABLE_VOLATILE", producing the same
	 * key as ENABLE_VOLATILE_ZOS. Both fields therefore share one stored value.
	 */
	public static final String PKEY_SA_DISABLE_VOLATILE_ZOS = "ENABLE_VOLATILE" + SUFFIX_ZOS;
	/**
	 * Same pattern for XML: the value is "ENABLE_XML" plus SUFFIX_ZOS, the stem that
	 * PKEY_SA_ENABLE_XML_LUW uses with the LUW suffix.
	 */
	public static final String PKEY_SA_DISABLE_XML_ZOS = "ENABLE_XML" + SUFFIX_ZOS;


    // SA column groups prefs
    public static final String PKEY_SA_COLUMN_GROUPS_ZOS = "CHECK_CORRELATION"
            + PrefConstants.SUFFIX_ZOS;

    // SA check conflicts prefs
    public static final String PKEY_SA_CHECK_CONFLICTS_ZOS = "ENABLE_CONFLICT"
            + PrefConstants.SUFFIX_ZOS;

    // SA tolerance prefs
    public static final String PKEY_SA_DISABLE_PERIOD_TOLERANCE_ZOSONLY_ZOS = "ENABLE_PERIOD_TOLERANCE"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Identifying Obsolete Statistics in Catalog' pref
    public static final String PKEY_SA_OBSOLETE_ZOSONLY_ZOS = "STATISTICS.OBSOLETE"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Statistic is obsolete after' pref
    public static final String PKEY_SA_OBSOLETE_DAYS_ZOSONLY_ZOS = "OBSOLETE.DAYS"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Disable static range filter factor' pref
    public static final String PKEY_SA_DISABLE_DRF_ZOSONLY_ZOS = "ENABLE_DRF"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Replace literal with' pref
    public static final String PKEY_SA_LITERAL_BLANK_ZOSONLY_ZOS = "LITERAL.BLANK"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Use recommendations with default values'
    public static final String PKEY_SA_PREDEFINED_DEFAULTS_ZOSONLY_ZOS = "PREDEFINED_DEFAULTS"
            + PrefConstants.SUFFIX_ZOS;

    // Prefix for default values of preference keys
    public static final String SA_DEFAULT = "DEFAULT.";

    // SA tolerance days pref
    public static final String PKEY_SA_TOLERATE_DAYS_ZOSONLY_ZOS = "TOLERANCE_DAYS"
            + PrefConstants.SUFFIX_ZOS;

    // SA enable reopt(only zos has)
    public static final String PKEY_SA_ENABLE_REPOT = "ENABLE_REOPT"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Sort device'
    public static final String PKEY_SA_SORT_SORTDEV_ZOSONLY_ZOS = "SORT.DEVT"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Number of sort devices'
    public static final String PKEY_SA_SORT_SORTNUM_ZOSONLY_ZOS = "SORT.NUMBER"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Maximum number of the most frequent column group values'
    public static final String PKEY_SA_COLGROUP_INDEX_FREQVAL_COUNT_ZOSONLY_ZOS = "FREQUENCY.VALUE.COUNT"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Number of histogram quantiles to be collected for the ICF column
    // group of the first key column of an index'
    public static final String PKEY_SA_COLGROUP_INDEX_HISTOGRAM_NUMQUANTILES_ZOSONLY_ZOS = "QUANTILE.COUNT"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Access options'
    public static final String PKEY_SA_ACCESS_OPTIONS_ZOS = "RUNSTATS.SHRLEVEL"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Report data collected while generating statistics script'
    public static final String PKEY_SA_REPORT_ZOSONLY_ZOS = "RUNSTATS.REPORT"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Update system catalog statistics'
    public static final String PKEY_SA_UPDATE_ZOSONLY_ZOS = "RUNSTATS.UPDATE"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Insert historical statistics'
    public static final String PKEY_SA_HISTORY_ZOSONLY_ZOS = "RUNSTATS.HISTORY"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Force roll up'
    public static final String PKEY_SA_FORCE_ROLLUP_ZOSONLY_ZOS = "RUNSTATS.FORCEROLLUP"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Use table sample RUNSTATS' on z/OS
    public static final String PKEY_SA_TABLE_SAMPLE_ZOS_ZOSONLY_ZOS = "ENABLE_SAMPLING"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Sampling rate'
    public static final String PKEY_SA_SAMPLING_RATE_ZOS = "SAMPLING.RATE"
            + PrefConstants.SUFFIX_ZOS;

    // SA 'Sampling threshold'
    public static final String PKEY_SA_TABLE_SAMPLE_THRESHOLD_ZOS = "SAMPLING.THRESHOLD"
            + PrefConstants.SUFFIX_ZOS;

    /**
     * The values read SA_CHECK_, not SA_DISABLE_, and carry no suffix. They differ from the
     * suffixed CHECK_CORRELATION and CHECK_POINT_SKEW keys and from the QSA-prefixed
     * SA_CHECK_CORRELATION_ZOS.
     */
    public static final String SA_DISABLE_CORRELATION = "SA_CHECK_CORRELATION"; //$NON-NLS-1$ 		
    public static final String SA_DISABLE_POINT_SKEW = "SA_CHECK_POINT_SKEW";//$NON-NLS-1$
    public static final String SA_DISABLE_RANGE_SKEW = "SA_CHECK_RANGE_SKEW";//$NON-NLS-1$

    // Statistics Advisor preference keys, common for both LUW and ZOS
    public static final String PKEY_SA_COLLECTION_LEVEL = "SA_COLLECTION_LEVEL";//$NON-NLS-1$
    /**
     * These fixed words are the stored form of the level. The same-named SA_COLLECTION_LEVEL_
     * labels further down come from PrefResource and change with the locale.
     */
    public static final String PKEY_SA_COLLECTION_LEVEL_ADVANCED = "ADVANCED";//$NON-NLS-1$
    public static final String PKEY_SA_COLLECTION_LEVEL_BASIC = "BASIC";//$NON-NLS-1$
    public static final String PKEY_SA_COLLECTION_LEVEL_CUSTOM = "CUSTOM";//$NON-NLS-1$
    /**
     * The intermediate level is stored as "MEDIUM", not "INTERMEDIATE", so code testing for it has
     * to compare against this constant's value.
     */
    public static final String PKEY_SA_COLLECTION_LEVEL_INTERMEDIATE = "MEDIUM";//$NON-NLS-1$

    /**
     * Quality levels carry the SA_QUALITY_LEVEL_ prefix inside the value, unlike the bare
     * collection-level words above. The same text also serves as the resource key of the
     * SA_QUALITY_LEVEL_ labels further down.
     */
    public static final String PKEY_SA_QUALITY_LEVEL_LOW = "SA_QUALITY_LEVEL_LOW";//$NON-NLS-1$
    public static final String PKEY_SA_QUALITY_LEVEL_MEDIUM = "SA_QUALITY_LEVEL_MEDIUM";//$NON-NLS-1$
    public static final String PKEY_SA_QUALITY_LEVEL_HIGH = "SA_QUALITY_LEVEL_HIGH";//$NON-NLS-1$
    public static final String PKEY_SA_QUALITY_LEVEL_CUSTOM = "SA_QUALITY_LEVEL_CUSTOM";//$NON-NLS-1$
   
    
    /**
     * Unprefixed suppress keys. The QA_, APA_ and WAPA_ variants further down are separate entries
     * with their own prefixes.
     */
    public static final String SUPPRESS_RULE_LEVEL = "SUPPRESS_RULE_LEVEL";//$NON-NLS-1$

    public static final String SUPPRESS_RULE_NOT_SHOW_DIALOG = "SUPPRESS_RULE_NOT_SHOW_DIALOG";//$NON-NLS-1$
    
    /**
     * Key equal to its name, giving one entry for all platforms.
     */
    public static final String REPOSITORY_CONNECTION_ALIAS = "REPOSITORY_CONNECTION_ALIAS";//$NON-NLS-1$
    
    
    /**
     * These context IDs spell the package text literally instead of using ID_PLUGIN. The query
     * report ID ends in "apr_prefs".
     */
    public static final String CONTEXT_ID_QUERY_REPORT_PAGE = "com.ibm.datatools.dsoe.preferences.ui.apr_prefs";//$NON-NLS-1$
    /**
     * The value contains a space between "workload" and "report_preference_page". Any ID compared
     * with it must include that space exactly to match.
     */
    public static final String CONTEXT_ID_WORKLOAD_REPORT_PAGE = "com.ibm.datatools.dsoe.preferences.ui.workload report_preference_page";//$NON-NLS-1$
    
    /**
     * Held as fixed eight-digit text rather than a number, so it is compared as a String.
     * INVALID_NON_NEGATIVE_INTEGER, SCHEMA_NAME_EMPTY and PROCEDURE_NAME_EMPTY have the same form.
     */
    public static final String INVALID_DOUBLE_NUMBER = "99010112";
    public static final String INVALID_NON_NEGATIVE_INTEGER = "99010109";

    /**
     * Explain page context ID: again a literal copy of the package text, followed by
     * ".global_prefs_exp".
     */
    public static final String CONTEXT_ID_EXPLAIN_PAGE = "com.ibm.datatools.dsoe.preferences.ui.global_prefs_exp";//$NON-NLS-1$

  
    /**
     * Same eight-digit text form as INVALID_DOUBLE_NUMBER above. Nothing in this class turns it
     * into a message.
     */
    public static final String SCHEMA_NAME_EMPTY = "99010120";
    public static final String PROCEDURE_NAME_EMPTY = "99010121";
    
    /**
     * Also literal; unlike CONTEXT_ID_SA_PAGE, it is not derived from ID_PLUGIN.
     */
    public static final String CONTEXT_ID_GENERAL_PAGE = "com.ibm.datatools.dsoe.preferences.ui.general_preference_page";
    
    

    /**
     * Type codes 0 to 3, each a distinct int constant expression, so they can serve as case labels
     * in a switch. DBTYPE_NONE equals 0, the value an int field holds before any assignment.
     */
    public static final int DBTYPE_NONE = 0;

    public static final int DBTYPE_DB2ZOS = 1;

    public static final int DBTYPE_DB2LUW = 2;
    
    /**
     * Highest type code, 3. Any new code needs a value not already taken by 0, 1 or 2.
     */
    public static final int DBTYPE_IDS = 3;

    // sqls status
    public static final String SQLSTATE_UNKNOWN = "UNKNOWN";

    // SQL state of a successful completion
    public static final String SQLSTATE_OK = "00000";

    /**
     * Camel-case key "sqlStmtDelimiterPreference". It is not the same entry as
     * GENERAL_STATEMENT_DELIMITER ("STATEMENT_DELIMITER").
     */
    public static final String P_QUERY_DELIMITER = "sqlStmtDelimiterPreference";

    /**
     * Fixed product texts. IDS_LITERAL and IDS further down hold identical text, so either
     * compares equal to the same value.
     */
    public static final String DB2UDBAS400_LITERAL = "DB2 UDB iSeries";

    public static final String DB2UDBLUW_LITERAL = "DB2 UDB";
    
    public static final String IDS_LITERAL = "Informix";

    /**
     * Fixed suffix literals, unlike SUFFIX_LUW and SUFFIX_ZOS, which come from PrefResource. The
     * LUW annotation keys share the "_LUW" text with LUW_SUFFIX but spell it themselves.
     */
    public static final String LUW_SUFFIX = "_LUW";
    public static final String ZOS_SUFFIX= "_ZOS";

    /**
     * Lowercase value equal to the field name.
     */
    public static final String button = "button";
    /**
     * These version texts mix forms: three start with "V" and the last is "10.0". String.compareTo
     * puts "10.0" before "V8.0" because '1' sorts before 'V', so they cannot be ranked as text.
     */
    public static final String DB_VERSION_8_REL_0_LITERAL = "V8.0";
    public static final String DB_VERSION_8_REL_1_LITERAL = "V8.1";
    public static final String DB_VERSION_8_REL_2_LITERAL = "V8.2";
    public static final String DB_VERSION_10_REL_0_LITERAL = "10.0";
    
    // begin define db versions
    public static final int DB_VERSION_7 = 7;
    /**
     * Major versions 7 to 9 as ints, with 7 declared on the line above. There is no 10 here;
     * DB_VERSION_10_REL_0_LITERAL exists only as text.
     */
    public static final int DB_VERSION_8 = 8;
    public static final int DB_VERSION_9 = 9;
    /**
     * Same text as IDS_LITERAL.
     */
    public static final String IDS = "Informix";
    
    /**
     * APG option names are mixed case, e.g. "Afterjoin_Predicates", "Coldist" and "Indexkeys".
     * Keys are matched as exact text, so the case must be kept as written.
     */
    public static final String APG_AFTERJOIN = "Afterjoin_Predicates";
    public static final String APG_COLUMNDIST = "Coldist";
    public static final String APG_COLUMNS = "Columns";
    /**
     * Value "GetAPGXMLFile" reads differently from the field name APG_GENAPGXML.
     */
    public static final String APG_GENAPGXML = "GetAPGXMLFile";
    public static final String APG_INDEXKEY = "Indexkeys";
    public static final String APG_INDICES = "Indexes";
    public static final String APG_JOIN = "Join_Predicates";
    public static final String APG_MATCHING = "Matching_Predicates";
    public static final String APG_PARALLEL_TASKS = "Parallel_Tasks";
    public static final String APG_PARALLEL_TASKS_MULTIKEYS = "Parallel_Task_Multikeys";
    /**
     * The report and display keys switch to all uppercase without underscores, e.g.
     * "GETACCESSPATHHTMLREPORT", unlike the mixed-case predicate and table names in this group.
     */
    public static final String APG_REPORT_GEN_HTML = "GETACCESSPATHHTMLREPORT";
    public static final String APG_REPORT_GEN_TEXT = "GETACCESSPATHTEXTREPORT";
    /**
     * Value "REPORTFILEPATH". A separate path key, WORKLOAD_REPORT_PATH ("workload.report.path"),
     * exists further down.
     */
    public static final String APG_REPORT_PATH = "REPORTFILEPATH";
    public static final String APG_SCREENING = "Screening_Predicates";
    public static final String APG_SHOWATTR = "SHOWATTREXPLAIN";
    public static final String APG_SORTKEY = "Sortkeys";
    /**
     * The stage 1 and stage 2 names end in _Predicates, like the other predicate kinds here:
     * Afterjoin, Join, Matching and Screening.
     */
    public static final String APG_STAGE1 = "Stage1_Predicates";    
    public static final String APG_STAGE2 = "Stage2_Predicates";
    public static final String APG_TABLE = "Table";
    /**
     * Value "ColGroup". The table, table partition and tablespace names next to it use full words.
     */
    public static final String APG_TABLE_COL_GROUP = "ColGroup";
    public static final String APG_TABLEPAR = "Table_Partitions";
    public static final String APG_TABLESPACE = "Tablespace";

    /**
     * The cache procedure keys equal their field names. They are separate from EXPLAINER_PROCNAME
     * and EXPLAINER_PROCSCHEMA, which store under "PROCNAME" and "PROCSCHEMA".
     */
    public static final String EXPLAIN_CACHE_PROCNAME = "EXPLAIN_CACHE_PROCNAME";
    public static final String EXPLAIN_CACHE_PROCSCHEMA = "EXPLAIN_CACHE_PROCSCHEMA";
    /**
     * These timing keys are stored under the bare words "CACHE_TIME", "CHECKINTERVAL" and
     * "REFRESH_INTERVAL", without the EXPLAINER_ part.
     */
    public static final String EXPLAINER_CACHE_TIME = "CACHE_TIME";
    public static final String EXPLAINER_CHECKINTERVAL = "CHECKINTERVAL";
    public static final String EXPLAINER_REFRESH_INTERVAL = "REFRESH_INTERVAL";
    /**
     * Each re-explain condition has a plain key and a _CONFIRM key, e.g. REEXPLAIN_HASRUNADVISOR
     * and REEXPLAIN_HASRUNADVISOR_CONFIRM. The labels REEXPLAIN_PAGE_HASRUNADVISORS and
     * REEXPLAIN_PAGE_CONFIRM appear near the end.
     */
    public static final String REEXPLAIN_HASRUNADVISOR = "REEXPLAIN_HASRUNADVISOR";
    public static final String REEXPLAIN_HASRUNADVISOR_CONFIRM = "REEXPLAIN_HASRUNADVISOR_CONFIRM";
    /**
     * The lowercase words "local", "reexplain" and "systemexplain" sit among uppercase keys.
     * String equality is case-sensitive, so "LOCAL" would not match.
     */
    public static final String REEXPLAIN_LOCAL = "local";
    public static final String REEXPLAIN_REEXPLAIN = "reexplain";
    /**
     * Stored as "REFRESHSTATS", distinct from EXPLAINER_REFRESH_CATALOGINFO_FROM_DB ("REFRESHDB").
     */
    public static final String REEXPLAIN_REFRESH_CATALOGINFO = "REFRESHSTATS";
    public static final String REEXPLAIN_SQLCHANGED = "REEXPLAIN_SQLCHANGED";
    public static final String REEXPLAIN_SQLCHANGED_CONFIRM = "REEXPLAIN_SQLCHANGED_CONFIRM";
    public static final String REEXPLAIN_SYSTEMEXPLAIN = "systemexplain";
   
    // begin query formatter preference keys
    public static final String QUERY_FORMATTER_MERGEOPERATOR = "MERGEOPERATOR";
    /**
     * Plain keys "MERGEOPERATOR" and "SHOW_ANNOTATION" with no prefix; the QUERY_FORMATTER_ part
     * of the names is not stored.
     */
    public static final String QUERY_FORMATTER_SHOW_ANNOTATION = "SHOW_ANNOTATION";
    // end query formatter preference keys
    
    
    // begin query rewrite preference keys
    public static final String QUERY_REWRITE_AMBIGUOUS_CURSOR = QueryRewriteZOSRuleID.AMBIGUOUS_CURSOR.toString(); 
    /**
     * Each rule has three members. The rule key comes from QueryRewriteZOSRuleID.toString() while
     * this class initializes, and two literal keys end in _CLICK and _SELECTION. Only the rule key
     * depends on that class; the literal keys stay the same whatever toString returns.
     */
    public static final String QUERY_REWRITE_AMBIGUOUS_CURSOR_CLICK = "QUERY_REWRITE_AMBIGUOUS_CURSOR_CLICK"; 
    public static final String QUERY_REWRITE_AMBIGUOUS_CURSOR_SELECTION = "QUERY_REWRITE_AMBIGUOUS_CURSOR_SELECTION"; 
    /**
     * Loading PrefConstants calls toString on each of these rule members, so QueryRewriteZOSRuleID
     * must be available. An exception there fails the whole class initialization, and every later
     * access to PrefConstants then raises NoClassDefFoundError.
     */
    public static final String QUERY_REWRITE_CARTESIAN_JOIN = QueryRewriteZOSRuleID.CARTESIAN_JOIN.toString(); 
    public static final String QUERY_REWRITE_CARTESIAN_JOIN_CLICK = "QUERY_REWRITE_CARTESIAN_JOIN_CLICK"; 
    public static final String QUERY_REWRITE_CARTESIAN_JOIN_SELECTION = "QUERY_REWRITE_CARTESIAN_JOIN_SELECTION"; 
    public static final String QUERY_REWRITE_DISTINCT_REPLACE_BY_GB = QueryRewriteZOSRuleID.DISTINCT_REPLACE_BY_GB.toString(); 
    public static final String QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_CLICK = "QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_CLICK"; 
    public static final String QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_SELECTION = "QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_SELECTION";
    /**
     * The rule fields are not constant expressions because of the toString call. Their _CLICK and
     * _SELECTION partners are constant expressions and are copied into the classes that use them.
     */
    public static final String QUERY_REWRITE_JOIN_KEY = QueryRewriteZOSRuleID.JOIN_KEY.toString(); 
    public static final String QUERY_REWRITE_JOIN_KEY_CLICK = "QUERY_REWRITE_JOIN_KEY_CLICK";
    public static final String QUERY_REWRITE_JOIN_KEY_SELECTION = "QUERY_REWRITE_JOIN_KEY_SELECTION";
    public static final String QUERY_REWRITE_MISSING_RI_JOIN_PRED = QueryRewriteZOSRuleID.MISSING_RI_JOIN_PRED.toString(); 
    public static final String QUERY_REWRITE_MISSING_RI_JOIN_PRED_CLICK = "QUERY_REWRITE_MISSING_RI_JOIN_PRED_CLICK"; 
    public static final String QUERY_REWRITE_MISSING_RI_JOIN_PRED_SELECTION = "QUERY_REWRITE_MISSING_RI_JOIN_PRED_SELECTION"; 
    public static final String QUERY_REWRITE_NOT_IN_SUBQ = QueryRewriteZOSRuleID.NOT_IN_SUBQ.toString(); 
    public static final String QUERY_REWRITE_NOT_IN_SUBQ_CLICK = "QUERY_REWRITE_NOT_IN_SUBQ_CLICK"; 
    public static final String QUERY_REWRITE_NOT_IN_SUBQ_SELECTION = "QUERY_REWRITE_NOT_IN_SUBQ_SELECTION"; 
    public static final String QUERY_REWRITE_OUTJ_2_PARENT_TABLE = QueryRewriteZOSRuleID.OUTJ_2_PARENT_TABLE.toString(); 
    public static final String QUERY_REWRITE_OUTJ_2_PARENT_TABLE_CLICK = "QUERY_REWRITE_OUTJ_2_PARENT_TABLE_CLICK";
    public static final String QUERY_REWRITE_OUTJ_2_PARENT_TABLE_SELECTION = "QUERY_REWRITE_OUTJ_2_PARENT_TABLE_SELECTION";
    public static final String QUERY_REWRITE_PRED_LOCALIZE_JOIN = QueryRewriteZOSRuleID.PRED_LOCALIZE_JOIN.toString(); 
    public static final String QUERY_REWRITE_PRED_LOCALIZE_JOIN_CLICK = "QUERY_REWRITE_PRED_LOCALIZE_JOIN_CLICK"; 
    public static final String QUERY_REWRITE_PRED_LOCALIZE_JOIN_SELECTION = "QUERY_REWRITE_PRED_LOCALIZE_JOIN_SELECTION"; 
    public static final String QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB = QueryRewriteZOSRuleID.PRED_LOCALIZE_SINGLE_TAB.toString(); 
    public static final String QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_CLICK = "QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_CLICK"; 
    public static final String QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_SELECTION = "QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_SELECTION";
    /**
     * The field name doubles PRED as PRED_PRED_PUSH_DOWN, while the rule member is PRED_PUSH_DOWN.
     * The literal keys follow the field name, so they are stored as
     * "QUERY_REWRITE_PRED_PRED_PUSH_DOWN_CLICK" and "..._SELECTION".
     */
    public static final String QUERY_REWRITE_PRED_PRED_PUSH_DOWN = QueryRewriteZOSRuleID.PRED_PUSH_DOWN.toString(); 
    public static final String QUERY_REWRITE_PRED_PRED_PUSH_DOWN_CLICK = "QUERY_REWRITE_PRED_PRED_PUSH_DOWN_CLICK";
    public static final String QUERY_REWRITE_PRED_PRED_PUSH_DOWN_SELECTION = "QUERY_REWRITE_PRED_PRED_PUSH_DOWN_SELECTION";
    public static final String QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE = QueryRewriteZOSRuleID.PRED_TRANSITIVE_CLOSURE.toString(); 
    public static final String QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_CLICK = "QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_CLICK";
    public static final String QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_SELECTION = "QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_SELECTION";
    public static final String QUERY_REWRITE_REORG_GROUP_BY_COL = QueryRewriteZOSRuleID.REORG_GROUP_BY_COL.toString(); 
    public static final String QUERY_REWRITE_REORG_GROUP_BY_COL_CLICK = "QUERY_REWRITE_REORG_GROUP_BY_COL_CLICK";
    public static final String QUERY_REWRITE_REORG_GROUP_BY_COL_SELECTION = "QUERY_REWRITE_REORG_GROUP_BY_COL_SELECTION";
    public static final String QUERY_REWRITE_RESIDUAL_PRED_REWRITE = QueryRewriteZOSRuleID.RESIDUAL_PRED_REWRITE.toString(); 
    public static final String QUERY_REWRITE_RESIDUAL_PRED_REWRITE_CLICK = "QUERY_REWRITE_RESIDUAL_PRED_REWRITE_CLICK";
    public static final String QUERY_REWRITE_RESIDUAL_PRED_REWRITE_SELECTION = "QUERY_REWRITE_RESIDUAL_PRED_REWRITE_SELECTION";
    /**
     * Sargable rule triple. QUERY_REWRITE_RULES lists it right after PRED_TRANSITIVE_CLOSURE, not
     * in the alphabetical order these declarations follow.
     */
    public static final String QUERY_REWRITE_SARGABLE_PRED_REWRITE = QueryRewriteZOSRuleID.SARGABLE_PRED_REWRITE.toString(); 
    public static final String QUERY_REWRITE_SARGABLE_PRED_REWRITE_CLICK = "QUERY_REWRITE_SARGABLE_PRED_REWRITE_CLICK";
    public static final String QUERY_REWRITE_SARGABLE_PRED_REWRITE_SELECTION = "QUERY_REWRITE_SARGABLE_PRED_REWRITE_SELECTION";
    public static final String QUERY_REWRITE_STAR_IN_SELECT_LIST = QueryRewriteZOSRuleID.STAR_IN_SELECT_LIST.toString(); 
    public static final String QUERY_REWRITE_STAR_IN_SELECT_LIST_CLICK = "QUERY_REWRITE_STAR_IN_SELECT_LIST_CLICK"; 
    /**
     * Last declared triple. QUERY_REWRITE_RULES orders the rules differently from this list,
     * starting with MISSING_RI_JOIN_PRED and ending with NOT_IN_SUBQ.
     */
    public static final String QUERY_REWRITE_STAR_IN_SELECT_LIST_SELECTION = "QUERY_REWRITE_STAR_IN_SELECT_LIST_SELECTION"; 
    // end query rewrite preference keys

    // Begin: Strings for dialog
    public static final String ANNOTATION_TAB_CUSTOMIZE_DIALOG_TABLE          =PrefResource.getText("ANNOTATION_TAB_CUSTOMIZE_DIALOG_TABLE");
	/**
	 * These dialog texts are final, unlike the annotation messages earlier, so they cannot be
	 * reassigned after class initialization.
	 */
	public static final String ANNOTATION_TAB_CUSTOMIZE_DIALOG_AVAILABLE      =PrefResource.getText("ANNOTATION_TAB_CUSTOMIZE_DIALOG_AVAILABLE");
	public static final String ANNOTATION_TAB_CUSTOMIZE_DIALOG_DISPLAY        =PrefResource.getText("ANNOTATION_TAB_CUSTOMIZE_DIALOG_DISPLAY");
	public static final String ANNOTATION_TAB_CUSTOMIZE_DIALOG_PREDICATE      =PrefResource.getText("ANNOTATION_TAB_CUSTOMIZE_DIALOG_PREDICATE");
	
	
	// Begin: Statistics Advisor Strings
	
	public static final String SA_COLLECT_HISTOGRAM_FOR_LIKE_OP =PrefResource.getText("SA_COLLECT_HISTOGRAM_FOR_LIKE_OP");
	/**
	 * Final label for the range histogram option. Its tooltip
	 * SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_TOOLTIP further down is non-final.
	 */
	public static final String SA_COLLECT_HISTOGRAM_FOR_RANGE_OP =PrefResource.getText("SA_COLLECT_HISTOGRAM_FOR_RANGE_OP");
	
	
	/**
	 * Conflict label fetched with its own field name. The WSA conflict key for the same case is
	 * "WSA.CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD", which shares the text
	 * after SA_CONFLICT_.
	 */
	public static final String SA_CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD  =PrefResource.getText("SA_CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD");
	public static final String SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX  =PrefResource.getText("SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX");
	public static final String SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES=  PrefResource.getText("SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES");
	// End: Statistics Advisor Strings

	
	public static String SA_CONFIG_TITLE =PrefResource.getText("SA_CONFIG_TITLE");
	/**
	 * This block mixes final and non-final fields. Labels such as SA_SAMPLE_RATE are final, while
	 * most tooltips are plain static and can be reassigned at run time.
	 */
	public static String SA_GENERAL =PrefResource.getText("SA_GENERAL");
	public static String SA_TOLERATE_CONFLICT=PrefResource.getText("SA_TOLERATE_CONFLICT");
	public static String SA_TOLERATE_CONFLICT_TOOLTIP=PrefResource.getText("SA_TOLERATE_CONFLICT_TOOLTIP");
	public static String SA_SAMPLE_GROUP=PrefResource.getText("SA_SAMPLE_GROUP");
	public static final String SA_SAMPLE_RATE=PrefResource.getText("SA_SAMPLE_RATE");
	public static String SA_SAMPLE_RATE_TOOLTIP=PrefResource.getText("SA_SAMPLE_RATE_TOOLTIP");
	public static final String SA_SAMPLE_THRESHOLD=PrefResource.getText("SA_SAMPLE_THRESHOLD");
	public static String SA_SAMPLE_THRESHOLD_TOOLTIP=PrefResource.getText("SA_SAMPLE_THRESHOLD_TOOLTIP");
	public static String SA_CONFLICT=PrefResource.getText("SA_CONFLICT");
	public static String SA_INCONSISTENT_DRF=PrefResource.getText("SA_INCONSISTENT_DRF");
	public static String SA_INCONSISTENT_DRF_IN_PART_INDEX=PrefResource.getText("SA_INCONSISTENT_DRF_IN_PART_INDEX");
	public static String SA_QUANTILE_HIGHVALUE_GREATER_NEXT_LOWVALUE=PrefResource.getText("SA_QUANTILE_HIGHVALUE_GREATER_NEXT_LOWVALUE");
	public static String SA_QUANTILE_HIGHVALUE_LESS_LOWVALUE=PrefResource.getText("SA_QUANTILE_HIGHVALUE_LESS_LOWVALUE");
	public static String SA_MAXIMUM_FREQ_LESS_RECIPROCAL_COLCARD=PrefResource.getText("SA_MAXIMUM_FREQ_LESS_RECIPROCAL_COLCARD");
	public static String SA_NON_CONTINUOUS_QUANTILE=PrefResource.getText("SA_NON_CONTINUOUS_QUANTILE");
	public static String SA_SORTDEV=PrefResource.getText("SA_SORTDEV");
	/**
	 * SA_SORTDEV above and SA_SORT_DEVT here fetch different resource keys, and SA_SORT_SORTDEV
	 * further down fetches a third. Each may hold different text.
	 */
	public static final String SA_SORT_DEVT=PrefResource.getText("SA_SORT_DEVT");
	public static final String SA_SORT_NUMBER=PrefResource.getText("SA_SORT_NUMBER");
	public static final String SA_DISABLE_VOLATILE=PrefResource.getText("SA_DISABLE_VOLATILE");
	public static String SA_DISABLE_VOLATILE_TOOLTIP=PrefResource.getText("SA_DISABLE_VOLATILE_TOOLTIP");
	public static final String SA_DISABLE_XML=PrefResource.getText("SA_DISABLE_XML");
	public static String SA_DISABLE_XML_TOOLTIP=PrefResource.getText("SA_DISABLE_XML_TOOLTIP");
	public static final String SA_REPORT_TYPE=PrefResource.getText("SA_REPORT_TYPE");
	public static String SA_REPORT_TYPE_SUMMARY_TOOLTIP=PrefResource.getText("SA_REPORT_TYPE_SUMMARY_TOOLTIP");
	public static String SA_REPORT_TYPE_DETAIL_TOOLTIP=PrefResource.getText("SA_REPORT_TYPE_DETAIL_TOOLTIP");
	public static final String SA_RUNSTATS_REPORT=PrefResource.getText("SA_RUNSTATS_REPORT");
	/**
	 * Fetched with the resource key "SA_STATISTICS_OBSOLETE", not the field name SA_OBSOLETE. To
	 * show a different resource entry, change this argument, not the field.
	 */
	public static final String SA_OBSOLETE=PrefResource.getText("SA_STATISTICS_OBSOLETE");
	public static String SA_OBSOLETE_TOOLTIP=PrefResource.getText("SA_OBSOLETE_TOOLTIP");
	public static final String SA_OBSOLETE_DAYS=PrefResource.getText("SA_OBSOLETE_DAYS");
	public static String SA_TOLERATE_DAYS=PrefResource.getText("SA_TOLERATE_DAYS");
	/**
	 * SA_TOLERATE_DAYS above is non-final and SA_TOLERANCE_DAYS here is final. They read different
	 * resource keys, so the two texts are independent.
	 */
	public static final String SA_TOLERANCE_DAYS=PrefResource.getText("SA_TOLERANCE_DAYS");
	public static String SA_SORTDEV_TOOLTIP=PrefResource.getText("SA_SORTDEV_TOOLTIP");
	public static String SA_SORT_NUMBER_TOOLTIP=PrefResource.getText("SA_SORT_NUMBER_TOOLTIP");
	public static final String SA_DISABLE_DRF=PrefResource.getText("SA_DISABLE_DRF");
	public static String SA_DISABLE_DRF_TOOLTIP=PrefResource.getText("SA_DISABLE_DRF_TOOLTIP");
	public static String SA_CONFLICT_THRESHOLD=PrefResource.getText("SA_CONFLICT_THRESHOLD");
	public static String SA_CONFLICT_RULE=PrefResource.getText("SA_CONFLICT_RULE");
	public static final String SA_QUANTILE_COUNT=PrefResource.getText("SA_QUANTILE_COUNT");
	public static String SA_QUANTILE_COUNT_TOOLTIP=PrefResource.getText("SA_QUANTILE_COUNT_TOOLTIP");
	/**
	 * Literal keys among resource texts: "SA_PAGE_ALWAYS_VALIDDATION" and "SA_PAGE_PROMPT_DIALOG"
	 * are stored as written. The WSA page uses separate keys with a "WSA." prefix.
	 */
	public static final String SA_PAGE_ALWAYS_VALIDDATION="SA_PAGE_ALWAYS_VALIDDATION";
	public static final String SA_PAGE_PROMPT_DIALOG="SA_PAGE_PROMPT_DIALOG";
	
	/**
	 * Final label with a non-final tooltip on the next line, the pattern most label and tooltip
	 * pairs in this block follow.
	 */
	public static final String SA_FREQUENCY_VALUE_COUNT=PrefResource.getText("SA_FREQUENCY_VALUE_COUNT");
	public static String SA_FREQUENCY_VALUE_COUNT_TOOLTIP=PrefResource.getText("SA_FREQUENCY_VALUE_COUNT_TOOLTIP");

	
	//Distribution statistics
	public static final String SA_DISTRIBUTION_STATS=PrefResource.getText("SA_DISTRIBUTION_STATS");
	
	/**
	 * The distribution, column group, conflict and predefined-default labels each come with a
	 * final tooltip, fetched by the field name plus _TOOLTIP.
	 */
	public static final String SA_DISTRIBUTION_STATS_TOOLTIP=PrefResource.getText("SA_DISTRIBUTION_STATS_TOOLTIP");
	
	public static final String SA_COLUMN_GROUPS=PrefResource.getText("SA_COLUMN_GROUPS");

	public static final String SA_COLUMN_GROUPS_TOOLTIP=PrefResource.getText("SA_COLUMN_GROUPS_TOOLTIP");
	
	public static final String SA_CHECK_CONFLICTS=PrefResource.getText("SA_CHECK_CONFLICTS");

	public static final String SA_CHECK_CONFLICTS_TOOLTIP=PrefResource.getText("SA_CHECK_CONFLICTS_TOOLTIP");
	
	
	public static final String SA_PREDEFINED_DEFAULTS=PrefResource.getText("SA_PREDEFINED_DEFAULTS");

	public static final String SA_PREDEFINED_DEFAULTS_TOOLTIP=PrefResource.getText("SA_PREDEFINED_DEFAULTS_TOOLTIP");
	
	/**
	 * The same resource key "SA_LITERAL_BLANK" is fetched again for SA_BLANK_CHK_TEXT further
	 * down, so both fields hold equal text.
	 */
	public static final String SA_LITERAL_BLANK = PrefResource.getText("SA_LITERAL_BLANK");
	
	public static String SA_LITERAL_BLANK_TOOLTIP = PrefResource.getText("SA_LITERAL_BLANK_TOOLTIP");
	
	/******************************STATS Advisor Conflict Detect****************************/
	public static String SA_COLLECT_HISTOGRAM_FOR_LIKE_OP_TOOLTIP = PrefResource.getText("SA_COLLECT_HISTOGRAM_FOR_LIKE_OP_TOOLTIP");
	/**
	 * Non-final histogram tooltips. Their final labels were declared near the start of the
	 * statistics strings.
	 */
	public static String SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_TOOLTIP = PrefResource.getText("SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_TOOLTIP");
	
	/**
	 * Conflict labels fetched by field name. Each shares its tail with a WSA.CONFLICT. key further
	 * down; for example, SA_CONFLICT_DRF_LESS_THAN_NPAGES matches
	 * "WSA.CONFLICT.DRF_LESS_THAN_NPAGES" and has a _TOOLTIP1 text near the end.
	 */
	public static final String SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX = PrefResource.getText("SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX");
	public static final String SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES = PrefResource.getText("SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES");
	public static final String SA_CONFLICT_DRF_GREATER_THAN_TABCARD = PrefResource.getText("SA_CONFLICT_DRF_GREATER_THAN_TABCARD");
	public static final String SA_CONFLICT_DRF_LESS_THAN_NPAGES = PrefResource.getText("SA_CONFLICT_DRF_LESS_THAN_NPAGES");
	public static final String SA_CONFLICT_FREQUENCY_OUT_OF_RANGE = PrefResource.getText("SA_CONFLICT_FREQUENCY_OUT_OF_RANGE");
	/**
	 * The inconsistent-DRF cases have two label sets: SA_INCONSISTENT_DRF and
	 * SA_INCONSISTENT_DRF_IN_PART_INDEX earlier, and these SA_CONFLICT_ versions. The two sets use
	 * different resource keys.
	 */
	public static final String SA_CONFLICT_INCONSISTENT_DRF = PrefResource.getText("SA_CONFLICT_INCONSISTENT_DRF");
	public static final String SA_CONFLICT_INCONSISTENT_DRF_IN_PARTITIONED_INDEX = PrefResource.getText("SA_CONFLICT_INCONSISTENT_DRF_IN_PARTITIONED_INDEX");
	public static final String SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD = PrefResource.getText("SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD");
	public static final String SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD = PrefResource.getText("SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD");
	public static final String SA_CONFLICT_MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD = PrefResource.getText("SA_CONFLICT_MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD");
	public static final String SA_CONFLICT_NONCONTINUOUS_QUANTILE_NUMBER = PrefResource.getText("SA_CONFLICT_NONCONTINUOUS_QUANTILE_NUMBER");
	public static final String SA_CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD = PrefResource.getText("SA_CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD");
	public static final String SA_CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD = PrefResource.getText("SA_CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD");
	public static final String SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD = PrefResource.getText("SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD");
	public static final String SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD = PrefResource.getText("SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD");
	public static final String SA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE = PrefResource.getText("SA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE");
	public static final String SA_CONFLICT_QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE = PrefResource.getText("SA_CONFLICT_QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE");
	public static final String SA_CONFLICT_QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE = PrefResource.getText("SA_CONFLICT_QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE");
	public static final String SA_CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD = PrefResource.getText("SA_CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD");
	/**
	 * This name spells GREAT_THAN, while the histogram variant on the next line spells
	 * GREATER_THAN. The WSA keys use both spellings as written.
	 */
	public static final String SA_CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE = PrefResource.getText("SA_CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE");
	public static final String SA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE = PrefResource.getText("SA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE");
	public static final String SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD = PrefResource.getText("SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD");
	public static final String SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD = PrefResource.getText("SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD");
	public static final String SA_CONFLICT_TABCARD_LESS_THAN_COLCARD = PrefResource.getText("SA_CONFLICT_TABCARD_LESS_THAN_COLCARD");
	public static final String SA_CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD = PrefResource.getText("SA_CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD");
	public static final String SA_CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD = PrefResource.getText("SA_CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD");
	public static final String SA_CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD = PrefResource.getText("SA_CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD");
	/**
	 * Period tolerance label. The WSA key is stored as "WSA.DISABLE_PERIOD_TOLERANCE", while the
	 * stored stem of the SA ZOS key reads ENABLE_PERIOD_TOLERANCE.
	 */
	public static final String SA_DISABLE_PERIOD_TOLERANCE = PrefResource.getText("SA_DISABLE_PERIOD_TOLERANCE");	
	
	/**
	 * Access option labels: ZOS and LUW headings with tooltips, then four choice texts whose names
	 * split into ALLOW_ and SHRLEVEL_ pairs.
	 */
	public final static String  SA_ACCESS_OPTIONS_ZOS = PrefResource.getText("SA_ACCESS_OPTIONS_ZOS");
	public final static String  SA_ACCESS_OPTIONS_ZOS_TOOLTIP = PrefResource.getText("SA_ACCESS_OPTIONS_ZOS_TOOLTIP");
	
	public final static String  SA_ACCESS_OPTIONS_LUW = PrefResource.getText("SA_ACCESS_OPTIONS_LUW");
	public final static String  SA_ACCESS_OPTIONS_LUW_TOOLTIP = PrefResource.getText("SA_ACCESS_OPTIONS_LUW_TOOLTIP");
	
	public final static String  SA_ACCESS_OPTIONS_ALLOW_READ_ACCESS = PrefResource.getText("SA_ACCESS_OPTIONS_ALLOW_READ_ACCESS");
	public final static String  SA_ACCESS_OPTIONS_ALLOW_WRITE_ACCESS = PrefResource.getText("SA_ACCESS_OPTIONS_ALLOW_WRITE_ACCESS");
	public final static String  SA_ACCESS_OPTIONS_SHRLEVEL_CHANGE = PrefResource.getText("SA_ACCESS_OPTIONS_SHRLEVEL_CHANGE");
	public final static String  SA_ACCESS_OPTIONS_SHRLEVEL_REFERENCE = PrefResource.getText("SA_ACCESS_OPTIONS_SHRLEVEL_REFERENCE");
	
	/**
	 * UPDATE and HISTORY each have a label, a tooltip and two option texts named SPACE and
	 * ACCESS_PATH, declared in a different order in the two groups.
	 */
	public final static String  SA_UPDATE = PrefResource.getText("SA_UPDATE");
	public final static String  SA_UPDATE_TOOLTIP = PrefResource.getText("SA_UPDATE_TOOLTIP");
	public final static String  SA_UPDATE_SPACE = PrefResource.getText("SA_UPDATE_SPACE");
	public final static String  SA_UPDATE_ACCESS_PATH = PrefResource.getText("SA_UPDATE_ACCESS_PATH");
	
	public final static String  SA_HISTORY = PrefResource.getText("SA_HISTORY");
	public final static String  SA_HISTORY_TOOLTIP = PrefResource.getText("SA_HISTORY_TOOLTIP");
	public final static String  SA_HISTORY_ACCESS_PATH = PrefResource.getText("SA_HISTORY_ACCESS_PATH");
	public final static String  SA_HISTORY_SPACE = PrefResource.getText("SA_HISTORY_SPACE");
	
	/**
	 * Three final labels fetched by field name.
	 */
	public final static String  SA_COLGROUP_INDEX=PrefResource.getText("SA_COLGROUP_INDEX");
	public final static String  SA_COLGROUP_INDEX_FREQVAL_COUNT=PrefResource.getText("SA_COLGROUP_INDEX_FREQVAL_COUNT");
	public final static String  SA_COLGROUP_INDEX_HISTOGRAM_NUMQUANTILES=PrefResource.getText("SA_COLGROUP_INDEX_HISTOGRAM_NUMQUANTILES");
	
	/**
	 * Localized display texts for the collection levels, different from the fixed stored words
	 * ADVANCED, BASIC, CUSTOM and MEDIUM. This INTERMEDIATE label corresponds by name to the
	 * stored "MEDIUM".
	 */
	public final static String  SA_COLLECTION_LEVEL=PrefResource.getText("SA_COLLECTION_LEVEL");
	public final static String  SA_COLLECTION_LEVEL_ADVANCED=PrefResource.getText("SA_COLLECTION_LEVEL_ADVANCED");
	public final static String  SA_COLLECTION_LEVEL_BASIC=PrefResource.getText("SA_COLLECTION_LEVEL_BASIC");
	public final static String  SA_COLLECTION_LEVEL_CUSTOM=PrefResource.getText("SA_COLLECTION_LEVEL_CUSTOM");
	public final static String  SA_COLLECTION_LEVEL_INTERMEDIATE=PrefResource.getText("SA_COLLECTION_LEVEL_INTERMEDIATE");
	
	public final static String  SA_COLLECTION_LEVEL_ADVANCED_TOOLTIP=PrefResource.getText("SA_COLLECTION_LEVEL_ADVANCED_TOOLTIP");
	public final static String  SA_COLLECTION_LEVEL_BASIC_TOOLTIP=PrefResource.getText("SA_COLLECTION_LEVEL_BASIC_TOOLTIP");
	public final static String  SA_COLLECTION_LEVEL_CUSTOM_TOOLTIP=PrefResource.getText("SA_COLLECTION_LEVEL_CUSTOM_TOOLTIP");
	public final static String  SA_COLLECTION_LEVEL_INTERMEDIATE_TOOLTIP=PrefResource.getText("SA_COLLECTION_LEVEL_INTERMEDIATE_TOOLTIP");
	
	/**
	 * The resource keys passed here are exactly the texts that the PKEY_SA_QUALITY_LEVEL_
	 * constants store, such as "SA_QUALITY_LEVEL_LOW".
	 */
	public final static String  SA_QUALITY_LEVEL_LOW=PrefResource.getText("SA_QUALITY_LEVEL_LOW");
	public final static String  SA_QUALITY_LEVEL_MEDIUM=PrefResource.getText("SA_QUALITY_LEVEL_MEDIUM");
	public final static String  SA_QUALITY_LEVEL_HIGH=PrefResource.getText("SA_QUALITY_LEVEL_HIGH");
	public final static String  SA_QUALITY_LEVEL_CUSTOM=PrefResource.getText("SA_QUALITY_LEVEL_CUSTOM");
	
	
	/**
	 * Column distribution group heading and its two count labels, all final.
	 */
	public static final String  SA_COLUMN_DIST_STAT_GROUP=PrefResource.getText("SA_COLUMN_DIST_STAT_GROUP");
	public static final String  SA_COLUMN_DIST_STAT_GROUP_NUM_FREQVALUES=PrefResource.getText("SA_COLUMN_DIST_STAT_GROUP_NUM_FREQVALUES");
	public static final String  SA_COLUMN_DIST_STAT_GROUP_NUM_QUANTILES=PrefResource.getText("SA_COLUMN_DIST_STAT_GROUP_NUM_QUANTILES");
	
	/**
	 * SA_CUSTOM_TAB_COMMON_DSEC passes the resource key "SA_CUSTOM_TAB_COMMON_DSEC" as written,
	 * while SA_CUSTOM_TAB_DESC ends in DESC.
	 */
	public static final String  SA_CUSTOM_TAB=PrefResource.getText("SA_CUSTOM_TAB");
	public static final String  SA_CUSTOM_TAB_COMMON=PrefResource.getText("SA_CUSTOM_TAB_COMMON");
	public static final String  SA_CUSTOM_TAB_COMMON_DSEC=PrefResource.getText("SA_CUSTOM_TAB_COMMON_DSEC");
	public static final String  SA_CUSTOM_TAB_DESC=PrefResource.getText("SA_CUSTOM_TAB_DESC");
	public static final String  SA_CUSTOM_TAB_ZOS=PrefResource.getText("SA_CUSTOM_TAB_ZOS");
	
	public static final String  SA_FORCE_ROLLUP=PrefResource.getText("SA_FORCE_ROLLUP");
	public static final String  SA_FORCE_ROLLUP_TOOLTIP=PrefResource.getText("SA_FORCE_ROLLUP_TOOLTIP");
	
	/**
	 * Tab names and descriptions, each fetched by field name.
	 */
	public static final String  SA_GENERAL_TAB=PrefResource.getText("SA_GENERAL_TAB");
	public static final String  SA_GENERAL_TAB_DESC=PrefResource.getText("SA_GENERAL_TAB_DESC");
	
	public static final String  SA_RUNSTATS_TAB=PrefResource.getText("SA_RUNSTATS_TAB");
	public static final String  SA_RUNSTATS_TAB_DESC=PrefResource.getText("SA_RUNSTATS_TAB_DESC");
	
	public static final String  SA_GENERAL_TAB_LUW=PrefResource.getText("SA_GENERAL_TAB_LUW");
	public static final String  SA_GENERAL_TAB_ZOS=PrefResource.getText("SA_GENERAL_TAB_ZOS");
	
	public static final String  SA_INDEX_CLAUSE=PrefResource.getText("SA_INDEX_CLAUSE");
	public static final String  SA_INDEX_CLAUSE_DETAILED=PrefResource.getText("SA_INDEX_CLAUSE_DETAILED");
	
	public static final String  SA_DETAILED_INDEX=PrefResource.getText("SA_DETAILED_INDEX");
	
	public static final String  SA_STATS_VIEW=PrefResource.getText("SA_STATS_VIEW");
	/********************************Now for Common Part*******************************************/
	public static final String  SA_YES=PrefResource.getText("PREF_YES");
	/**
	 * Common yes, no, none and all texts, fetched with PREF_ keys although the fields start with
	 * SA_.
	 */
	public static final String  SA_NO=PrefResource.getText("PREF_NO");
	public static final String  SA_NONE=PrefResource.getText("PREF_NONE");
	public static final String  SA_ALL=PrefResource.getText("PREF_ALL");
	
	/**
	 * The parentheses change nothing: the value is plain "DETAIL", a constant expression like
	 * SA_REPORT_TYPE_SUMMARY below. The tooltips for both are resource texts declared earlier.
	 */
	public static final String SA_REPORT_TYPE_DETAIL = ("DETAIL");
	public static final String SA_REPORT_TYPE_SUMMARY = ("SUMMARY");

	// Statistics advisor
	public static final String SA_INDEX_CLAUSE_SAMPLED = PrefResource
			.getText("SA_INDEX_CLAUSE_SAMPLED");

	/**
	 * From here the labels are split across two lines, but each is still a single getText call
	 * with its field name as the key.
	 */
	public static final String SA_REPORT = PrefResource
			.getText("SA_REPORT");
	public static final String SA_REPORT_TOOLTIP = PrefResource
			.getText("SA_REPORT_TOOLTIP");

	/**
	 * Sampling rate labels are per platform, while the repeatable sampling texts below have no
	 * platform split.
	 */
	public static final String SA_SAMPLING_RATE_ZOS = PrefResource
			.getText("SA_SAMPLING_RATE_ZOS");
	public static final String SA_SAMPLING_RATE_LUW = PrefResource
			.getText("SA_SAMPLING_RATE_LUW");
	public static final String SA_SAMPLING_REPEATABLE = PrefResource
			.getText("SA_SAMPLING_REPEATABLE");
	public static final String SA_SAMPLING_REPEATABLE_TOOLTIP = PrefResource
			.getText("SA_SAMPLING_REPEATABLE_TOOLTIP");

	public static final String SA_SORT = PrefResource
			.getText("SA_SORT");
	public static final String SA_SORT_SORTDEV = PrefResource
			.getText("SA_SORT_SORTDEV");
	public static final String SA_SORT_SORTNUM = PrefResource
			.getText("SA_SORT_SORTNUM");
	/**
	 * Table sample texts: BERNOULLI and SYSTEM choices, plus LUW and ZOS headings and thresholds.
	 */
	public static final String SA_TABLE_SAMPLE_BERNOULLI = PrefResource
			.getText("SA_TABLE_SAMPLE_BERNOULLI");
	public static final String SA_TABLE_SAMPLE_LUW = PrefResource
			.getText("SA_TABLE_SAMPLE_LUW");
	public static final String SA_TABLE_SAMPLE_LUW_TOOLTIP = PrefResource
			.getText("SA_TABLE_SAMPLE_LUW_TOOLTIP");
	public static final String SA_TABLE_SAMPLE_SYSTEM = PrefResource
			.getText("SA_TABLE_SAMPLE_SYSTEM");
	public static final String SA_TABLE_SAMPLE_ZOS = PrefResource
			.getText("SA_TABLE_SAMPLE_ZOS");
	public static final String SA_TABLE_SAMPLE_THRESHOLD_ZOS = PrefResource
			.getText("SA_TABLE_SAMPLE_THRESHOLD_ZOS");
	public static final String SA_TABLE_SAMPLE_THRESHOLD_LUW = PrefResource
			.getText("SA_TABLE_SAMPLE_THRESHOLD_LUW");
	public static final String SA_UTIL_IMPACT_PRIORITY = PrefResource
			.getText("SA_UTIL_IMPACT_PRIORITY");
	public static final String SA_UTIL_IMPACT_PRIORITY_TOOLTIP = PrefResource
			.getText("SA_UTIL_IMPACT_PRIORITY_TOOLTIP");
	public static final String SA_MISC = PrefResource
			.getText("SA_MISC");

	/**
	 * Client and server resource labels. The three level words in the next array are fixed and not
	 * localized.
	 */
	public static final String SA_CLIENT_RESOURCE = PrefResource
			.getText("SA_CLIENT_RESOURCE");
	public static final String SA_SERVER_RESOURCE = PrefResource
			.getText("SA_SERVER_RESOURCE");

	/**
	 * Array of three fixed texts in ascending order: index 0 "LOW", 1 "MEDIUM", 2 "HIGH". The
	 * array reference is final, but any code can overwrite its elements, and every reader would
	 * see the change.
	 */
	public static final String[] SA_RSC_CONST_DEGREE = new String[] {
			"LOW", "MEDIUM", "HIGH" };

	/**
	 * Several fields in this block fetch a resource key unrelated to their own name.
	 * SA_COMMRULES_PANEL_TITLE_TEXT reads "SA_COMMRULES_PANEL_TITLE_LABEL" and
	 * SA_TABLESTAT_CHB_TEXT reads "SA_DISABLE_VOLATILE_ZOS". Edit the argument, not the field, to
	 * change which text appears.
	 */
	public static final String SA_COMMRULES_PANEL_TITLE_TEXT = PrefResource.getText("SA_COMMRULES_PANEL_TITLE_LABEL");
	public static final String SA_TABLESTAT_CHB_TEXT = PrefResource.getText("SA_DISABLE_VOLATILE_ZOS");
	public static final String SA_XMLSTAT_CHB_TEXT = PrefResource.getText("SA_DISABLE_XML_ZOS");
	/**
	 * The resource key is spelled "SA_REPETITION_CHB_LABLE", and the lookup uses that text as
	 * written.
	 */
	public static final String SA_REPETITION_CHB_TEXT = PrefResource.getText("SA_REPETITION_CHB_LABLE");
	/**
	 * Reads "SA_OBSOLETE_ZOSONLY_ZOS", so its text is independent of SA_OBSOLETE, which reads
	 * "SA_STATISTICS_OBSOLETE".
	 */
	public static final String SA_OLD_CHB_TEXT = PrefResource.getText("SA_OBSOLETE_ZOSONLY_ZOS");
	public static final String SA_OBSOLETE_ZOSONLY_ZOS_TOOLTIP = PrefResource.getText("SA_OBSOLETE_ZOSONLY_ZOS_TOOLTIP");
	public static final String SA_OBSOLETEAGE_LABEL_TEXT = PrefResource.getText("SA_OBSOLETEDAY_ZOSONLY_ZOS");
	public static final String SA_TOLERATE_CHB_TEXT = PrefResource.getText("SA_TOLERATE_CHECKOPTION_LABEL");
	public static final String SA_TOLERATE_LABEL_TEXT = PrefResource.getText("SA_TOLERATE_DAYS_MAX");

	/**
	 * Same resource key as SA_LITERAL_BLANK, so the two fields hold equal text.
	 */
	public static final String SA_BLANK_CHK_TEXT = PrefResource.getText("SA_LITERAL_BLANK");
	public static final String SA_ADD_PREDEFINED_CHK_TEXT = PrefResource.getText("SA_ADD_PREDEFINED_CHK_TEXT");
	public static final String SA_SPECRULES_PANEL_TITLE_TEXT = PrefResource.getText("SA_SPECRULES_PANEL_TITLE_TEXT");
	public static final String SA_BASIC_CHB_TEXT = PrefResource.getText("SA_BASIC_CHB_TEXT");
	public static final String SA_BASIC_CHB_TOOLTIP = PrefResource.getText("SA_BASIC_CHB_TOOLTIP");
	/**
	 * Reads "SA_CHECK_CONFLICTS_ZOS", although the field is named INCONSISTENT. Its tooltip is the
	 * next field.
	 */
	public static final String SA_INCONSISTENT_CHB_TEXT = PrefResource.getText("SA_CHECK_CONFLICTS_ZOS");
	public static final String SA_CHECK_CONFLICTS_ZOS_TOOLTIP = PrefResource.getText("SA_CHECK_CONFLICTS_ZOS_TOOLTIP");
	public static final String SA_CHECK_BASIC_CHB_TEXT = PrefResource.getText("SA_CHECK_BASIC_CHB_TEXT");
	public static final String SA_CHECK_BASIC_CHB_TOOLTIP = PrefResource.getText("SA_CHECK_BASIC_CHB_TOOLTIP");
	/**
	 * The resource key "SA_ENABLE_REPOT_LABEL" follows the spelling of PKEY_SA_ENABLE_REPOT, not
	 * the stored stem ENABLE_REOPT.
	 */
	public static final String SA_CHECK_REOPT_CHB_TEXT = PrefResource.getText("SA_ENABLE_REPOT_LABEL");

	public static final String SA_COMMON_PARA_PANEL_LABEL = PrefResource.getText("SA_COMMON_PARA_PANEL_LABEL");
	public static final String SA_SPECIFIC_PARA_PANEL_LABEL = PrefResource.getText("SA_SPECIFIC_PARA_PANEL_LABEL");
	/**
	 * The WSA panel label sits beside the SA common and specific panel labels; all three are
	 * final.
	 */
	public static final String WSA_SPECIFIC_PARA_PANEL_LABEL = PrefResource.getText("WSA_SPECIFIC_PARA_PANEL_LABEL");

	public static final String WQA_PAGE_SHOW_ALL_DESC = PrefResource.getText("WQA_PAGE_SHOW_ALL_DESC");
	/**
	 * The same resource key "WQA_PAGE_SHOW_ALL_LABEL" is read again by APA_HIDDEN_RECOMMENDATION
	 * and QA_HIDDEN_RECOMMENDATION, giving three fields with equal text.
	 */
	public static final String WQA_PAGE_SHOW_ALL_LABEL = PrefResource.getText("WQA_PAGE_SHOW_ALL_LABEL");

	public static final String SERVICESQL_TRANSFER_ASCII = "ASCII";//$NON-NLS-1$
	/**
	 * The dotted value begins with the same text as UI_PLUGIN, followed by
	 * ".servicesql.transfer.type".
	 */
	public static final String SERVICESQL_TRANSFER_TYPE = "com.ibm.datatools.dsoe.ui.servicesql.transfer.type";//$NON-NLS-1$

	// QA Suppress
	public static final String QA_SUPPRESS_RULE_NOT_SHOW_DIALOG = "QA_SUPPRESS_RULE_NOT_SHOW_DIALOG";
	/**
	 * The QA suppress keys mirror SUPPRESS_RULE_LEVEL and SUPPRESS_RULE_NOT_SHOW_DIALOG with a QA_
	 * prefix, so they are separate entries.
	 */
	public static final String QA_SUPPRESS_RULE_LEVEL = "QA_SUPPRESS_RULE_LEVEL";
	public static final String QA_SUPPRESS_RULES = "QA_SUPPRESS_RULES";
	public static final String QA_IS_SHOW_ALL_RECOMMENDATIONS = "QA_IS_SHOW_ALL_RECOMMENDATIONS";
	public static final String APA_IS_SHOW_ALL_RECOMMENDATIONS = "APA_IS_SHOW_ALL_RECOMMENDATIONS";
	public static final String WAPA_IS_SHOW_ALL_RECOMMENDATIONS = "WAPA_IS_SHOW_ALL_RECOMMENDATIONS";
	/**
	 * A single comma. String.split treats its argument as a regular expression, and a comma has no
	 * special meaning there, so "A,B".split(SUPPRESS_RULE_SPLITER) yields "A" and "B", while
	 * "".split gives one empty element.
	 */
	public static final String SUPPRESS_RULE_SPLITER = ",";
	
	public static final String QA_PROMPT_PROJ = "QA_PROMPT_PROJ";
	/**
	 * Plain QA keys with no suffix, shared by both platforms.
	 */
	public static final String QA_SCOPE_PROJ = "QA_SCOPE_PROJ";

	// APA Suppress
	public static final String APA_SUPPRESS_RULE_NOT_SHOW_DIALOG = "APA_SUPPRESS_RULE_NOT_SHOW_DIALOG";
	/**
	 * The APA suppress keys follow the QA set with an APA_ prefix. The WAPA level and rules keys
	 * appear a few lines further down.
	 */
	public static final String APA_SUPPRESS_RULE_LEVEL = "APA_SUPPRESS_RULE_LEVEL";
	public static final String APA_SUPPRESS_RULES = "APA_SUPPRESS_RULES";

	/**
	 * Holds the same text as WQA_PAGE_SHOW_ALL_LABEL, because it reads the same resource key.
	 */
	public static final String APA_HIDDEN_RECOMMENDATION = PrefResource.getText("WQA_PAGE_SHOW_ALL_LABEL");

	public static final String QA_HIDDEN_RECOMMENDATION = PrefResource.getText("WQA_PAGE_SHOW_ALL_LABEL");
	public static final String QA_PAGE_LABEL = PrefResource.getText("QA_PAGE_LABEL");
	public static final String APA_PAGE_LABEL = PrefResource.getText("APA_PAGE_LABEL");
	public static final String QA_LEVEL_LABEL = PrefResource.getText("QA_LEVEL_LABEL");
	public static final String APA_LEVEL_LABEL = PrefResource.getText("APA_LEVEL_LABEL");
	/**
	 * APA_WAPA_LEVEL_LABEL and WAPA_LEVEL_LABEL read separate resource keys and may hold different
	 * text.
	 */
	public static final String APA_WAPA_LEVEL_LABEL = PrefResource.getText("APA_WAPA_LEVEL_LABEL");
	public static final String WAPA_LEVEL_LABEL = PrefResource.getText("WAPA_LEVEL_LABEL");
	public static final String WAPA_SUPPRESS_RULE_LEVEL = "WAPA_SUPPRESS_RULE_LEVEL";
	public static final String WAPA_SUPPRESS_RULES = "WAPA_SUPPRESS_RULES";

	/**
	 * Fifteen rule keys in a fixed order, repeated entry for entry by
	 * QUERY_REWRITE_RULE_SELECTIONS and QUERY_REWRITE_RULE_CLICKS, so index i in all three names
	 * the same rule. Adding or moving a rule needs the same change at the same index in each
	 * array, and in the three WORKLOAD_ arrays.
	 */
	public static final String[] QUERY_REWRITE_RULES = new String[] {
			QUERY_REWRITE_MISSING_RI_JOIN_PRED, QUERY_REWRITE_PRED_LOCALIZE_JOIN,
			QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB, QUERY_REWRITE_PRED_PRED_PUSH_DOWN, QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE,
			QUERY_REWRITE_SARGABLE_PRED_REWRITE,
			QUERY_REWRITE_RESIDUAL_PRED_REWRITE,
			QUERY_REWRITE_STAR_IN_SELECT_LIST, QUERY_REWRITE_DISTINCT_REPLACE_BY_GB, QUERY_REWRITE_REORG_GROUP_BY_COL,
			QUERY_REWRITE_CARTESIAN_JOIN, QUERY_REWRITE_JOIN_KEY, QUERY_REWRITE_AMBIGUOUS_CURSOR,
			QUERY_REWRITE_OUTJ_2_PARENT_TABLE, QUERY_REWRITE_NOT_IN_SUBQ };

	/**
	 * Literal copies of the QUERY_REWRITE_..._SELECTION constants, not references to them. They
	 * hold the same text now, but editing a constant's value would not update this array. Index 3
	 * uses the PRED_PRED_PUSH_DOWN spelling.
	 */
	public static final String[] QUERY_REWRITE_RULE_SELECTIONS = new String[] {
			"QUERY_REWRITE_MISSING_RI_JOIN_PRED_SELECTION",
			"QUERY_REWRITE_PRED_LOCALIZE_JOIN_SELECTION",
			"QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_SELECTION",
			"QUERY_REWRITE_PRED_PRED_PUSH_DOWN_SELECTION",
			"QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_SELECTION",
			"QUERY_REWRITE_SARGABLE_PRED_REWRITE_SELECTION",
			"QUERY_REWRITE_RESIDUAL_PRED_REWRITE_SELECTION",
			"QUERY_REWRITE_STAR_IN_SELECT_LIST_SELECTION",
			"QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_SELECTION",
			"QUERY_REWRITE_REORG_GROUP_BY_COL_SELECTION",
			"QUERY_REWRITE_CARTESIAN_JOIN_SELECTION",
			"QUERY_REWRITE_JOIN_KEY_SELECTION",
			"QUERY_REWRITE_AMBIGUOUS_CURSOR_SELECTION",
			"QUERY_REWRITE_OUTJ_2_PARENT_TABLE_SELECTION",
			"QUERY_REWRITE_NOT_IN_SUBQ_SELECTION"};

	/**
	 * Fifteen literals ending in _CLICK, in the same order as QUERY_REWRITE_RULES. For example,
	 * index 12 is "QUERY_REWRITE_AMBIGUOUS_CURSOR_CLICK", matching QUERY_REWRITE_AMBIGUOUS_CURSOR
	 * at index 12 of the rules array.
	 */
	public static final String[] QUERY_REWRITE_RULE_CLICKS = new String[] {
			"QUERY_REWRITE_MISSING_RI_JOIN_PRED_CLICK",
			"QUERY_REWRITE_PRED_LOCALIZE_JOIN_CLICK",
			"QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_CLICK",
			"QUERY_REWRITE_PRED_PRED_PUSH_DOWN_CLICK",
			"QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_CLICK",
			"QUERY_REWRITE_SARGABLE_PRED_REWRITE_CLICK",
			"QUERY_REWRITE_RESIDUAL_PRED_REWRITE_CLICK",
			"QUERY_REWRITE_STAR_IN_SELECT_LIST_CLICK",
			"QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_CLICK",
			"QUERY_REWRITE_REORG_GROUP_BY_COL_CLICK",
			"QUERY_REWRITE_CARTESIAN_JOIN_CLICK",
			"QUERY_REWRITE_JOIN_KEY_CLICK",
			"QUERY_REWRITE_AMBIGUOUS_CURSOR_CLICK",
			"QUERY_REWRITE_OUTJ_2_PARENT_TABLE_CLICK",
			"QUERY_REWRITE_NOT_IN_SUBQ_CLICK"};

	/**
	 * access path ids
	 */
	public static String AP_PAGE_SORT_MERGE_JOIN = AccessPathZOSAnalysisRuleID.LESS_JOIN_COLS_THAN_JOIN_PREDS_IN_SMJ.toString();
	/**
	 * The AP_PAGE_ rule fields are non-final and filled from AccessPathZOSAnalysisRuleID members
	 * through toString during class initialization. The field names do not match the member names;
	 * AP_PAGE_NESTED_LOOP_JOIN, for example, comes from INNER_RSCAN_IN_NLJ.
	 */
	public static String AP_PAGE_NESTED_LOOP_JOIN = AccessPathZOSAnalysisRuleID.INNER_RSCAN_IN_NLJ.toString();
	public static String AP_PAGE_CARTESIAN_JOIN = AccessPathZOSAnalysisRuleID.CARTESIANJOIN
			.toString();
	public static String AP_PAGE_RELATIONAL_SCAN = AccessPathZOSAnalysisRuleID.RSCAN.toString();
	public static String AP_PAGE_NONMATCHING_INDEX_SCAN = AccessPathZOSAnalysisRuleID.NONMATCHINGIXSCAN
			.toString();
	public static String AP_PAGE_RID_POOL_USAGE = AccessPathZOSAnalysisRuleID.RIDPOOLUSAGE.toString();
	/**
	 * AP_PAGE_INDIVIDUAL reads INDIVIDUALSORT, and its tooltip AP_PAGE_INDIVIDUAL_TOOLTIP
	 * describes sort checks.
	 */
	public static String AP_PAGE_INDIVIDUAL = AccessPathZOSAnalysisRuleID.INDIVIDUALSORT
			.toString();
	/**
	 * Description texts
	 */
	public static String AP_PAGE_LABEL = "Select rules for the access path advisor to consider when making recommendations";

	/**
	 * These tooltips are fixed English literals, not PrefResource lookups, so they do not follow
	 * the locale. They are non-final and could be replaced at run time.
	 */
	public static String AP_PAGE_NESTED_LOOP_JOIN_TOOLTIP = "Select this option to specify that the access path advisor considers a nested loop join when making recommendations. The advisor checks whether the access method for the inner table is a relational scan.";
	public static String AP_PAGE_CARTESIAN_JOIN_TOOLTIP = "Select this option to specify that the access path advisor considers a Cartesian join when making recommendations. A Cartesian join is a form of nested loop join without join predicates between the two tables.";

	public static String AP_PAGE_RELATIONAL_SCAN_TOOLTIP = "Select this option to specify that the access path advisor considers a relational scan when making recommendations.";
	public static String AP_PAGE_NONMATCHING_INDEX_SCAN_TOOLTIP = "Select this option to specify that the access path advisor checks whether the access method of a table is a nonmatching index scan. In a non-matching index scan no matching columns are in the index and all index keys are examined.";
	public static String AP_PAGE_RID_POOL_USAGE_TOOLTIP = "Select this option to specify that the access path advisor checks whether an RID pool is used by multiple index scan and list prefetch.";

	public static String AP_PAGE_INDIVIDUAL_TOOLTIP = "Select this option to specify that the access path advisor checks whether a sort operation is used. Sort can be used for join processing, group by, order by, duplicate removal and subquery processing. You can design queries and indexes to avoid sorts.";
	/**
	 * The sort merge join tooltip is declared last, although that rule comes first in
	 * ACCESS_PATH_RULES.
	 */
	public static String AP_PAGE_SORT_MERGE_JOIN_TOOLTIP = "Select this option to specify that the access path advisor considers a sort merge join when making recommendations. The advisor checks whether the number of join columns selected by the optimizer equals the number of join predicates. If not, a warning is generated.";

	/**
	 * Seven rule keys, copied from the AP_PAGE_ fields when the array is built, from
	 * AP_PAGE_SORT_MERGE_JOIN first to AP_PAGE_INDIVIDUAL last. Those fields are non-final, so
	 * assigning one later leaves the old value in the array.
	 */
	public static final String[] ACCESS_PATH_RULES = new String[] {
			PrefConstants.AP_PAGE_SORT_MERGE_JOIN,
			PrefConstants.AP_PAGE_NESTED_LOOP_JOIN,
			PrefConstants.AP_PAGE_CARTESIAN_JOIN,
			PrefConstants.AP_PAGE_RELATIONAL_SCAN,
			PrefConstants.AP_PAGE_NONMATCHING_INDEX_SCAN,
			PrefConstants.AP_PAGE_RID_POOL_USAGE,
			PrefConstants.AP_PAGE_INDIVIDUAL };

	/**
	 * Non-final key whose value equals its field name, like the three TUNE_QUERY_ keys below.
	 */
	public static String VERSION_SHOW_ASK_VERSION_NAME_DIALOG = "VERSION_SHOW_ASK_VERSION_NAME_DIALOG";

	public static String TUNE_QUERY_PROMPT_AUTO_CREATE_PROJECT_DIALOG = "TUNE_QUERY_PROMPT_AUTO_CREATE_PROJECT_DIALOG";
	public static String TUNE_QUERY_SHOW_VERSION_DIALOG = "TUNE_QUERY_SHOW_VERSION_DIALOG";

	/**
	 * Stored under the exact texts "TUNE_QUERY_AWLAYS_USE_EXIST" and
	 * "TUNE_QUERY_AWLAYS_CREATE_NEW". Keep the spelling so saved values are still found.
	 */
	public static String TUNE_QUERY_AWLAYS_USE_EXIST = "TUNE_QUERY_AWLAYS_USE_EXIST";
	public static String TUNE_QUERY_AWLAYS_CREATE_NEW = "TUNE_QUERY_AWLAYS_CREATE_NEW";

	/**
	 * Prefix for workload keys. The WORKLOAD_QUERY_REWRITE_RULES array below spells "WQA." as a
	 * literal instead of using this constant, with the same result: "WQA." followed by the rule's
	 * toString text.
	 */
	public static final String WQA = "WQA."; //$NON-NLS-1$

    
    // prefixes for workload rule preferences; it is the rule ID (see above with a "." between the 2 parts)
    public static final String[] WORKLOAD_QUERY_REWRITE_RULES = new String[] {
            "WQA." + QUERY_REWRITE_MISSING_RI_JOIN_PRED,
            "WQA." + QUERY_REWRITE_PRED_LOCALIZE_JOIN,
            "WQA." + QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB,
            "WQA." + QUERY_REWRITE_PRED_PRED_PUSH_DOWN,
            "WQA." + QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE,
            "WQA." + QUERY_REWRITE_SARGABLE_PRED_REWRITE,
            "WQA." + QUERY_REWRITE_RESIDUAL_PRED_REWRITE,
            "WQA." + QUERY_REWRITE_STAR_IN_SELECT_LIST,
            "WQA." + QUERY_REWRITE_DISTINCT_REPLACE_BY_GB,
            "WQA." + QUERY_REWRITE_REORG_GROUP_BY_COL,
            "WQA." + QUERY_REWRITE_CARTESIAN_JOIN,
            "WQA." + QUERY_REWRITE_JOIN_KEY,
            "WQA." + QUERY_REWRITE_AMBIGUOUS_CURSOR,
            "WQA." + QUERY_REWRITE_OUTJ_2_PARENT_TABLE,
            "WQA." + QUERY_REWRITE_NOT_IN_SUBQ,
        };

    /**
     * Workload selection keys put WQA_ and an underscore before the single-query key name, e.g.
     * "WQA_QUERY_REWRITE_MISSING_RI_JOIN_PRED_SELECTION", while the workload rule keys use "WQA."
     * with a dot.
     */
    public static String WQA_QUERY_REWRITE_MISSING_RI_JOIN_PRED_SELECTION = "WQA_QUERY_REWRITE_MISSING_RI_JOIN_PRED_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_PRED_LOCALIZE_JOIN_SELECTION = "WQA_QUERY_REWRITE_PRED_LOCALIZE_JOIN_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_SELECTION = "WQA_QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_PRED_PRED_PUSH_DOWN_SELECTION = "WQA_QUERY_REWRITE_PRED_PRED_PUSH_DOWN_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_SELECTION = "WQA_QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_SARGABLE_PRED_REWRITE_SELECTION = "WQA_QUERY_REWRITE_SARGABLE_PRED_REWRITE_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_RESIDUAL_PRED_REWRITE_SELECTION = "WQA_QUERY_REWRITE_RESIDUAL_PRED_REWRITE_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_STAR_IN_SELECT_LIST_SELECTION = "WQA_QUERY_REWRITE_STAR_IN_SELECT_LIST_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_SELECTION = "WQA_QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_REORG_GROUP_BY_COL_SELECTION = "WQA_QUERY_REWRITE_REORG_GROUP_BY_COL_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_CARTESIAN_JOIN_SELECTION = "WQA_QUERY_REWRITE_CARTESIAN_JOIN_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_JOIN_KEY_SELECTION = "WQA_QUERY_REWRITE_JOIN_KEY_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_AMBIGUOUS_CURSOR_SELECTION = "WQA_QUERY_REWRITE_AMBIGUOUS_CURSOR_SELECTION"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_OUTJ_2_PARENT_TABLE_SELECTION = "WQA_QUERY_REWRITE_OUTJ_2_PARENT_TABLE_SELECTION"; //$NON-NLS-1$
    /**
     * Last workload selection key. These fields are non-final, so reassigning one does not change
     * the array built from them just below.
     */
    public static String WQA_QUERY_REWRITE_NOT_IN_SUBQ_SELECTION = "WQA_QUERY_REWRITE_NOT_IN_SUBQ_SELECTION"; //$NON-NLS-1$

    /**
     * Filled from the fifteen WQA_..._SELECTION fields at class initialization, in the same order
     * as QUERY_REWRITE_RULES. The array keeps those values even if a field is reassigned later.
     * The trailing comma is allowed and adds no element.
     */
    public static final String[] WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS = new String[] {
            PrefConstants.WQA_QUERY_REWRITE_MISSING_RI_JOIN_PRED_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_PRED_LOCALIZE_JOIN_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_PRED_PRED_PUSH_DOWN_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_SARGABLE_PRED_REWRITE_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_RESIDUAL_PRED_REWRITE_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_STAR_IN_SELECT_LIST_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_REORG_GROUP_BY_COL_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_CARTESIAN_JOIN_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_JOIN_KEY_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_AMBIGUOUS_CURSOR_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_OUTJ_2_PARENT_TABLE_SELECTION,
            PrefConstants.WQA_QUERY_REWRITE_NOT_IN_SUBQ_SELECTION,
        };

    /**
     * Workload click keys mirror the selection keys with _CLICK, again WQA_ plus the single-query
     * key name.
     */
    public static String WQA_QUERY_REWRITE_MISSING_RI_JOIN_PRED_CLICK = "WQA_QUERY_REWRITE_MISSING_RI_JOIN_PRED_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_PRED_LOCALIZE_JOIN_CLICK = "WQA_QUERY_REWRITE_PRED_LOCALIZE_JOIN_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_CLICK = "WQA_QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_PRED_PRED_PUSH_DOWN_CLICK = "WQA_QUERY_REWRITE_PRED_PRED_PUSH_DOWN_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_CLICK = "WQA_QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_SARGABLE_PRED_REWRITE_CLICK = "WQA_QUERY_REWRITE_SARGABLE_PRED_REWRITE_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_RESIDUAL_PRED_REWRITE_CLICK = "WQA_QUERY_REWRITE_RESIDUAL_PRED_REWRITE_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_STAR_IN_SELECT_LIST_CLICK = "WQA_QUERY_REWRITE_STAR_IN_SELECT_LIST_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_CLICK = "WQA_QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_REORG_GROUP_BY_COL_CLICK = "WQA_QUERY_REWRITE_REORG_GROUP_BY_COL_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_CARTESIAN_JOIN_CLICK = "WQA_QUERY_REWRITE_CARTESIAN_JOIN_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_JOIN_KEY_CLICK = "WQA_QUERY_REWRITE_JOIN_KEY_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_AMBIGUOUS_CURSOR_CLICK = "WQA_QUERY_REWRITE_AMBIGUOUS_CURSOR_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_OUTJ_2_PARENT_TABLE_CLICK = "WQA_QUERY_REWRITE_OUTJ_2_PARENT_TABLE_CLICK"; //$NON-NLS-1$
    public static String WQA_QUERY_REWRITE_NOT_IN_SUBQ_CLICK = "WQA_QUERY_REWRITE_NOT_IN_SUBQ_CLICK"; //$NON-NLS-1$

    /**
     * Fifteen click keys in rule order, with WQA_QUERY_REWRITE_AMBIGUOUS_CURSOR_CLICK at index 12.
     * The trailing comma adds no element, so the length matches the other rule arrays.
     */
    public static final String[] WORKLOAD_QUERY_REWRITE_RULE_CLICKS = new String[] {
            PrefConstants.WQA_QUERY_REWRITE_MISSING_RI_JOIN_PRED_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_PRED_LOCALIZE_JOIN_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_PRED_LOCALIZE_SINGLE_TAB_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_PRED_PRED_PUSH_DOWN_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_PRED_TRANSITIVE_CLOSURE_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_SARGABLE_PRED_REWRITE_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_RESIDUAL_PRED_REWRITE_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_STAR_IN_SELECT_LIST_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_DISTINCT_REPLACE_BY_GB_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_REORG_GROUP_BY_COL_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_CARTESIAN_JOIN_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_JOIN_KEY_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_AMBIGUOUS_CURSOR_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_OUTJ_2_PARENT_TABLE_CLICK,
            PrefConstants.WQA_QUERY_REWRITE_NOT_IN_SUBQ_CLICK, 
         };
    /**
     * Stored as "SESSION_ID" with no "WQA." prefix, although the field is named WQA_SESSION_ID.
     */
    public static final String WQA_SESSION_ID = "SESSION_ID"; //$NON-NLS-1$
    
    /**
     * The warning degree keys carry the "WQA." prefix in their value, e.g. "WQA.HIGHDEGREE",
     * unlike WQA_SESSION_ID above.
     */
    public static final String WQA_HWARNINGDEGREE = "WQA.HIGHDEGREE"; //$NON-NLS-1$
    public static final String WQA_MWARNINGDEGREE = "WQA.MEDIUMDEGREE"; //$NON-NLS-1$
    public static final String WQA_LWARNINGDEGREE = "WQA.LOWDEGREE"; //$NON-NLS-1$
    public static final String WQA_NOWARNINGS = "WQA.NOWARNINGS"; //$NON-NLS-1$

    // prefixes for QIA preferences
    public static final String QIA = "QIA."; //$NON-NLS-1$

    /**
     * QIA keys are "QIA." plus a name plus a platform suffix, with the prefix written literally
     * rather than through the QIA constant. This one is "QIA.CLUSTERRATIO" followed by SUFFIX_ZOS.
     */
    public static final String QIA_CLUSTERRATIO_ZOS = "QIA.CLUSTERRATIO" + SUFFIX_ZOS; //$NON-NLS-1$

    public static final String QIA_ENABLE_LARGE_PAGE_ZOS = "QIA.ENABLE_LARGE_PAGE" + SUFFIX_ZOS; //$NON-NLS-1$

    /**
     * The ZOS and LUW max key entries share "QIA.MAX_KEY_PER_IX" and differ only by suffix text,
     * so they stay separate only while SUFFIX_ZOS and SUFFIX_LUW differ.
     */
    public static final String QIA_MAX_KEY_PER_IX_ZOS = "QIA.MAX_KEY_PER_IX" + SUFFIX_ZOS; //$NON-NLS-1$

    public static final String QIA_FREEPAGE_ZOS = "QIA.FREEPAGE" + SUFFIX_ZOS; //$NON-NLS-1$

    public static final String QIA_PCTFREE_ZOS = "QIA.PCTFREE" + SUFFIX_ZOS; //$NON-NLS-1$

    public static final String QIA_INDEX_CREATOR_ZOS = "QIA.INDEX_CREATOR" + SUFFIX_ZOS; //$NON-NLS-1$

    public static final String QIA_MAX_KEY_PER_IX_LUW = "QIA.MAX_KEY_PER_IX" + SUFFIX_LUW; //$NON-NLS-1$

    /**
     * ZOS performance gain threshold. The LUW form below uses the same stem, and the WIA version
     * "WIA.PERFORMANCE_GAIN_THRESHOLD" has no suffix at all.
     */
    public static final String QIA_INDEX_PERFORMANCE_THRESHOLD_ZOS = "QIA.PERFORMANCE_GAIN_THRESHOLD" + SUFFIX_ZOS; //$NON-NLS-1$

    /**
     * The stored stem is SPACE_LIMIT, although the field says INDEX_SPACE.
     */
    public static final String QIA_INDEX_SPACE_LUW = "QIA.SPACE_LIMIT" + SUFFIX_LUW; //$NON-NLS-1$

    public static final String QIA_TIME_LIMIT_LUW = "QIA.TIME_LIMIT" + SUFFIX_LUW; //$NON-NLS-1$

    public static final String QIA_INDEX_CREATOR_LUW = "QIA.INDEX_CREATOR" + SUFFIX_LUW; //$NON-NLS-1$

    public static final String QIA_INDEX_PERFORMANCE_THRESHOLD_LUW = "QIA.PERFORMANCE_GAIN_THRESHOLD" + SUFFIX_LUW; //$NON-NLS-1$

    // prefixes for WSA preferences
    public static final String WSA = "WSA."; //$NON-NLS-1$

    /**
     * WSA keys are "WSA." plus a name with no platform suffix, so one value applies to both
     * platforms wherever no _ZOS or _LUW variant exists further down.
     */
    public static final String WSA_DISABLE_VOLATILE = "WSA.DISABLE_VOLATILE"; //$NON-NLS-1$

    public static final String WSA_DISABLE_XML = "WSA.DISABLE_XML"; //$NON-NLS-1$

    public static final String WSA_DISABLE_DRF = "WSA.DISABLE_DRF"; //$NON-NLS-1$

    /**
     * Mixed dot and underscore stems are kept as written, e.g. "WSA.LITERAL.BLANK" next to
     * "WSA.COLLECT_HISTOGRAM_FOR_LIKE_OP".
     */
    public static final String WSA_LITERAL_BLANK = "WSA.LITERAL.BLANK"; //$NON-NLS-1$

    public static final String WSA_COLLECT_HISTOGRAM_FOR_LIKE_OP = "WSA.COLLECT_HISTOGRAM_FOR_LIKE_OP"; //$NON-NLS-1$

    /**
     * Stored as "ENABLE_REPAIR_MODE" with no "WSA." prefix, unlike its neighbours.
     */
    public static final String WSA_ENABLE_REPAIR_MODE = "ENABLE_REPAIR_MODE"; //$NON-NLS-1$

    /**
     * Differs from WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOS near the end, which stores
     * "WSA.WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP" plus SUFFIX_ZOS. They are two separate entries.
     */
    public static final String WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP = "WSA.COLLECT_HISTOGRAM_FOR_RANGE_OP"; //$NON-NLS-1$

    public static final String WSA_SAMPLE_THRESHOLD = "WSA.SAMPLING.THRESHOLD"; //$NON-NLS-1$

    public static final String WSA_SAMPLE_RATE = "WSA.SAMPLING.RATE"; //$NON-NLS-1$

    /**
     * FREQUENCY.VALUE.COUNT and QUANTILE.COUNT appear in three forms across the class: with no
     * prefix but with a suffix, with "WSA." here, and with "QSA." plus a suffix near the end.
     */
    public static final String WSA_FREQUENCY_VALUE_COUNT = "WSA.FREQUENCY.VALUE.COUNT"; //$NON-NLS-1$

    public static final String WSA_QUANTILE_COUNT = "WSA.QUANTILE.COUNT"; //$NON-NLS-1$

    /**
     * Sort device key. The sort number key WSA_SORT_NUMBER is declared separately, after the first
     * conflict keys.
     */
    public static final String WSA_SORT_DEVT = "WSA.SORT.DEVT"; //$NON-NLS-1$

    public static final String WSA_RUNSTATS_REPORT = "WSA.RUNSTATS.REPORT"; //$NON-NLS-1$

    // Conflict detect items
    public static final String WSA_CONFLICT_MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD = "WSA.CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD"; //$NON-NLS-1$

    /**
     * Conflict keys are "WSA.CONFLICT." plus a condition name that matches the tail of an
     * SA_CONFLICT_ label, here NONCONTINUOUS_QUANTILE_NUMBER.
     */
    public static final String WSA_CONFLICT_NONCONTINUOUS_QUANTILE_NUMBER = "WSA.CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER"; //$NON-NLS-1$

    public static final String WSA_CONFLICT_QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE = "WSA.CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE"; //$NON-NLS-1$

    public static final String WSA_CONFLICT_QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE = "WSA.CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE"; //$NON-NLS-1$

    public static final String WSA_CONFLICT_INCONSISTENT_DRF = "WSA.CONFLICT.INCONSISTENT_DRF"; //$NON-NLS-1$

    public static final String WSA_CONFLICT_INCONSISTENT_DRF_IN_PARTITIONED_INDEX = "WSA.CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX"; //$NON-NLS-1$

    public static final String WSA_SORT_NUMBER = "WSA.SORT.NUMBER"; //$NON-NLS-1$

    /**
     * Threshold keys without a suffix. The ZOS variants near the end append SUFFIX_ZOS to the same
     * text, so the two sets are separate entries.
     */
    public static final String WSA_UNIFORM_THRESHOLD = "WSA.UNIFORM_THRESHOLD"; //$NON-NLS-1$

    public static final String WSA_FREQ_THRESHOLD_FOR_SINGLE_COLUMN = "WSA.FREQ_THRESHOLD_FOR_SINGLE_COLUMN"; //$NON-NLS-1$

    public static final String WSA_FREQ_THRESHOLD_FOR_MULTI_COLUMN = "WSA.FREQ_THRESHOLD_FOR_MULTI_COLUMN"; //$NON-NLS-1$

    public static final String WSA_HIST_THRESHOLD_FOR_SINGLE_COLUMN = "WSA.HIST_THRESHOLD_FOR_SINGLE_COLUMN"; //$NON-NLS-1$

    public static final String WSA_HIST_THRESHOLD_FOR_MULTI_COLUMN = "WSA.HIST_THRESHOLD_FOR_MULTI_COLUMN"; //$NON-NLS-1$

    /**
     * Aggressive collect key. The ZOS variant repeats WSA in its text,
     * "WSA.WSA_AGGRESSIVE_COLLECT" plus the suffix, and is a separate entry.
     */
    public static final String WSA_AGGRESSIVE_COLLECT = "WSA.AGGRESSIVE_COLLECT"; //$NON-NLS-1$

    /**
     * Keys for the tolerance flag and its day count, stored without a suffix.
     */
    public static final String WSA_DISABLE_PERIOD_TOLERANCE = "WSA.DISABLE_PERIOD_TOLERANCE";//$NON-NLS-1$

    public static final String WSA_TOLERANCE_DAYS = "WSA.TOLERANCE_DAYS";//$NON-NLS-1$

    /**
     * Table card less than column card
     */
    public static final String WSA_CONFLICT_TABCARD_LESS_THAN_COLCARD = "WSA.CONFLICT.TABCARD_LESS_THAN_COLCARD";

    /**
     * Table card less than column group card
     */
    public static final String WSA_CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD = "WSA.CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD";

    /**
     * Column group card greater than the card of a superset column group
     */
    public static final String WSA_CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD = "WSA.CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD";

    // WSA conflict code
    public static final String WSA_CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE = "WSA.CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE";
    /**
     * Each WSA conflict key is "WSA.CONFLICT." plus a condition name shared with an SA_CONFLICT_
     * label, e.g. NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD. One name spells
     * GREAT_THAN and the others GREATER_THAN, and all must be kept as written.
     */
    public static final String WSA_CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD = "WSA.CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD";
    public static final String WSA_CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD = "WSA.CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD";
    public static final String WSA_CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD = "WSA.CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD";
    public static final String WSA_CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD = "WSA.CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD";
    public static final String WSA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD = "WSA.CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD";
    public static final String WSA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD = "WSA.CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD";
    public static final String WSA_CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD = "WSA.CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD";
    public static final String WSA_CONFLICT_FREQUENCY_OUT_OF_RANGE = "WSA.CONFLICT.FREQUENCY_OUT_OF_RANGE";
    public static final String WSA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES = "WSA.CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES";
    public static final String WSA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX = "WSA.CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX";
    /**
     * The single-column variants insert SINGLE_COL_ into the same condition names used by the two
     * keys above.
     */
    public static final String WSA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES = "WSA.CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES";
    public static final String WSA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX = "WSA.CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX";
    public static final String WSA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD = "WSA.CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD";
    public static final String WSA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD = "WSA.CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD";
    public static final String WSA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD = "WSA.CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD";
    public static final String WSA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD = "WSA.CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD";
    public static final String WSA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE = "WSA.CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE";
    public static final String WSA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE = "WSA.CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE";
    public static final String WSA_CONFLICT_DRF_LESS_THAN_NPAGES = "WSA.CONFLICT.DRF_LESS_THAN_NPAGES";
    /**
     * Last conflict key; its tail matches SA_CONFLICT_DRF_GREATER_THAN_TABCARD.
     */
    public static final String WSA_CONFLICT_DRF_GREATER_THAN_TABCARD = "WSA.CONFLICT.DRF_GREATER_THAN_TABCARD";

    /**
     * Localized text looked up with the resource key "WSA_PAGE_PROMPT_DIALOG". The stored key two
     * lines down has the different value "WSA.SA_PAGE_PROMPT_DIALOG".
     */
    public static final String WSA_PAGE_PROMPT_DIALOG_TEXT = PrefResource
            .getText("WSA_PAGE_PROMPT_DIALOG");
    public static final String WSA_PAGE_ALWAYS_VALIDDATION_TEXT = PrefResource
            .getText("WSA_PAGE_ALWAYS_VALIDDATION");
    /**
     * These keys are the SA page keys with "WSA." in front, which keeps the SA and WSA page
     * settings in separate entries.
     */
    public static final String WSA_PAGE_PROMPT_DIALOG = "WSA.SA_PAGE_PROMPT_DIALOG";
    public static final String WSA_PAGE_ALWAYS_VALIDDATION = "WSA.SA_PAGE_ALWAYS_VALIDDATION";

    /**
     * Workload tuning keys equal their field names. The labels are the WORKLOAD_PAGE_ fields
     * further down.
     */
    public static final String TUNE_WORKLOAD_POLLING = "TUNE_WORKLOAD_POLLING";
    public static final String TUNE_WORKLOAD_NOTIFICATION = "TUNE_WORKLOAD_NOTIFICATION";
    public static final String TUNE_WORKLOAD_USE_WCC_SP = "TUNE_WORKLOAD_USE_WCC_SP";

    public static final String WIA = "WIA.";
    /**
     * Named _ZOS, but stored as "WIA.PERFORMANCE_GAIN_THRESHOLD" without any suffix. The LUW
     * counterpart, WIA_INDEX_PERFORMANCE_THRESHOLD_LUW, inserts SUFFIX_LUW after "WIA." instead.
     */
    public static final String WIA_INDEX_PERFORMANCE_THRESHOLD_ZOS = "WIA.PERFORMANCE_GAIN_THRESHOLD";
    public static final String WIA_IXSPACE = "WIA.IXSPACE";
    /**
     * Several WIA settings come as a value key plus a CUSTOM_ key: WIA.IXSPACE and
     * WIA.CUSTOM_IXSPACE, the MAX_KEY_PER_IX pair and the INDEX_CREATOR pair.
     */
    public static final String WIA_CUSTOM_IXSPACE = "WIA.CUSTOM_IXSPACE";
    public static final String WIA_MAX_IX_PER_TABLE = "WIA.MAX_IX_PER_TABLE";
    public static final String WIA_MAX_IX_LIST = "WIA.MAX_IX_LIST";
    public static final String WIA_NOT_REMIND_BEFORE_RUN = "WIA.NOT_REMIND_BEFORE_RUN";
    public static final String WIA_RECOMMEND_POLICY = "WIA.RECOMMEND_POLICY";
    public static final String WIA_MAX_KEY_PER_IX = "WIA.MAX_KEY_PER_IX";
    public static final String WIA_CUSTOM_MAX_KEY_PER_IX = "WIA.CUSTOM_MAX_KEY_PER_IX";
    public static final String WIA_SKIP_RCA = "WIA.SKIP_RCA";
    public static final String WIA_FREEPAGE = "WIA.FREEPAGE";
    public static final String WIA_PCTFREE = "WIA.PCTFREE";
    public static final String WIA_CLUSTERRATIO = "WIA.CLUSTERRATIO";
    public static final String WIA_DATAREPEATFACTOR = "WIA.DATAREPEATFACTOR";
    public static final String WIA_RUNSTATS = "WIA.RUNSTATS";
    public static final String WIA_ENABLE_LARGE_PAGE = "WIA.ENABLE_LARGE_PAGE";
    public static final String WIA_INCREMENTAL = "WIA.INCREMENTAL";
    /**
     * Index creator keys. The LUW versions below put SUFFIX_LUW between "WIA." and the name.
     */
    public static final String WIA_INDEX_CREATOR = "WIA.INDEX_CREATOR";
    public static final String WIA_CUSTOM_INDEX_CREATOR = "WIA.CUSTOM_INDEX_CREATOR";

    //special options for user scenario dependent tuning
    public static final String WIA_INDEX_GENERATION_POLICY = "WIA.INDEX_GENERATION_POLICY";
    /**
     * Significance thresholds for medium and high. No low one is declared here, but the
     * query-group and benefit keys below do include LOW.
     */
    public static final String WIA_MEDIUM_SIGNIFICANCE_THRESHOLD = "WIA.MEDIUM_SIGNIFICANCE_THRESHOLD";
    public static final String WIA_HIGH_SIGNIFICANCE_THRESHOLD = "WIA.HIGH_SIGNIFICANCE_THRESHOLD";
    public static final String WIA_TABLE_PRIORITY = "WIA.TABLE_PRIORITY";
    /**
     * The value is longer than the field name:
     * "WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP". Stored keys are matched by this
     * full text.
     */
    public static final String WIA_HIGH_SIG_QGROUP = "WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP";
    public static final String WIA_LOW_SIG_QGROUP = "WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP";
    public static final String WIA_HIGH_SIG_BENEFIT = "WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES";
    public static final String WIA_MED_SIG_BENEFIT = "WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES";
    public static final String WIA_LOW_SIG_BENEFIT = "WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES";
    /**
     * User scenario key. The localized scenario names follow as WIA_USER_SCENARIO_ labels.
     */
    public static final String WIA_USER_SCENARIO = "WIA.USER_SCENARIO";
    public static final String WIA_INTELLIGENT_COST_BENEFIT_THRESHOLD = "WIA.INTELLIGENT_COST_BENEFIT_THRESHOLD";
    public static final String WIA_CANDIDATE_IUD = "WIA.CANDIDATE_IUD";

    //UI labels
    public static final String WIA_USER_SCENARIO_APPLICATION_TUNING = PrefResource
            .getText("WIA_USER_SCENARIO_APPLICATION_TUNING");
    public static final String WIA_USER_SCENARIO_FINE_TUNING = PrefResource
            .getText("WIA_USER_SCENARIO_FINE_TUNING");
    public static final String WIA_USER_SCENARIO_HOUSE_CLEANING = PrefResource
            .getText("WIA_USER_SCENARIO_HOUSE_CLEANING");
    public static final String WIA_USER_SCENARIO_NEW_APPLICATION_DEPLOYMENT = PrefResource
            .getText("WIA_USER_SCENARIO_NEW_APPLICATION_DEPLOYMENT");
    public static final String WIA_USER_SCENARIO_PERFORMANCE_REDESIGN = PrefResource
            .getText("WIA_USER_SCENARIO_PERFORMANCE_REDESIGN");
    /**
     * Resource key "WIA_USER_SCENARIO_PROBLEM_DETERMINATOR", passed as written.
     */
    public static final String WIA_USER_SCENARIO_PROBLEM_DETERMINATOR = PrefResource
            .getText("WIA_USER_SCENARIO_PROBLEM_DETERMINATOR");
    public static final String WIA_USER_SCENARIO_REVISED_APPLICATION_DEPLOYMENT = PrefResource
            .getText("WIA_USER_SCENARIO_REVISED_APPLICATION_DEPLOYMENT");

    //constant values as tuning options for house cleaning
    public static final String WIA_HOUSE_CLEAN_SPACE_REDUCTION = "WIA_HOUSE_CLEAN_SPACE_REDUCTION";
    /**
     * The house-cleaning option values use underscores only ("WIA_HOUSE_CLEAN_..."), with no dot,
     * so they lack the "WIA." prefix form of the keys around them.
     */
    public static final String WIA_HOUSE_CLEAN_PERFORMANCE_REDUCTION = "WIA_HOUSE_CLEAN_PERFORMANCE_REDUCTION";

    /**
     * HC policy key, followed by three house-cleaning setting keys in the WIA. form.
     */
    public static final String WIA_HC_POLICY = "WIA.HC_POLICY";

    public static final String WIA_CLEAN_SPACE = "WIA.CLEAN_SPACE";
    public static final String WIA_REGRESS_TOLERANCE = "WIA.REGRESS_TOLERANCE";
    public static final String WIA_PREFER_SPACE = "WIA.PREFER_SPACE";

    /**
     * LUW WIA keys put SUFFIX_LUW between "WIA." and the name: "WIA.", then the suffix text, then
     * "SPACE_LIMIT". QIA keys do the reverse and end with the suffix.
     */
    public static final String WIA_IXSPACE_LUW = "WIA." + SUFFIX_LUW + "SPACE_LIMIT";
    public static final String WIA_TIME_LIMIT_LUW = "WIA." + SUFFIX_LUW + "TIME_LIMIT";
    /**
     * Split over two lines but still one concatenation: "WIA.", SUFFIX_LUW,
     * "PERFORMANCE_GAIN_THRESHOLD".
     */
    public static final String WIA_INDEX_PERFORMANCE_THRESHOLD_LUW = "WIA." + SUFFIX_LUW
            + "PERFORMANCE_GAIN_THRESHOLD";
    public static final String WIA_MAX_KEY_PER_IX_LUW = "WIA." + SUFFIX_LUW + "MAX_KEY_PER_IX";
    public static final String WIA_CUSTOM_MAX_KEY_PER_IX_LUW = "WIA." + SUFFIX_LUW
            + "CUSTOM_MAX_KEY_PER_IX";
    /**
     * Creator key with SUFFIX_LUW inside. The unsuffixed WIA_INDEX_CREATOR is a different entry.
     */
    public static final String WIA_INDEX_CREATOR_LUW = "WIA." + SUFFIX_LUW + "INDEX_CREATOR";
    public static final String WIA_CUSTOM_INDEX_CREATOR_LUW = "WIA." + SUFFIX_LUW
            + "CUSTOM_INDEX_CREATOR";
    /**
     * WDA prefix. Like the LUW WIA keys, the WDA keys below place SUFFIX_LUW right after it.
     */
    public static final String WDA = "WDA.";

    /**
     * Non-final WDA labels fetched by field name. Some resource keys have their own spellings,
     * such as "WDA_MQT_REFERSH_LABEL" and "WDA_TABLESPACE_SIMULATION_CATALAOG_GROUPLABEL", which
     * must be kept as written.
     */
    public static String WDA_UNLIMITED_VALUE_DISPLAY = PrefResource.getText("WDA_UNLIMITED_VALUE_DISPLAY");
    public static String WDA_LUW_GLOBAL_PAGE_LABEL = PrefResource.getText("WDA_LUW_GLOBAL_PAGE_LABEL");
    public static String WDA_PAGE_ADVICE_TIME_LABEL = PrefResource.getText("WDA_PAGE_ADVICE_TIME_LABEL");
    public static String WDA_MAX_INDEX_DISK_SPACE_GROUP_LABEL = PrefResource.getText("WDA_MAX_INDEX_DISK_SPACE_GROUP_LABEL");
    public static String WDA_MAX_INDEX_DISK_SPACE_DEFAULT_LABEL = PrefResource.getText("WDA_MAX_INDEX_DISK_SPACE_DEFAULT_LABEL");
    public static String WDA_MAX_INDEX_DISK_SPACE_CUSTOM_LABEL = PrefResource.getText("WDA_MAX_INDEX_DISK_SPACE_CUSTOM_LABEL");
    public static String WDA_TABLESPACE_LABEL = PrefResource.getText("WDA_TABLESPACE_LABEL");
    public static String WDA_PAGE_INDEX_DISK_SPACE_LABEL = PrefResource.getText("WDA_PAGE_INDEX_DISK_SPACE_LABEL");
    public static String WDA_MQT_REFERSH_LABEL = PrefResource.getText("WDA_MQT_REFERSH_LABEL");
    public static String WDA_TABLESPACE_SIMULATION_CATALAOG_GROUPLABEL = PrefResource.getText("WDA_TABLESPACE_SIMULATION_CATALAOG_GROUPLABEL");
    public static String WDA_TABLESPACE_SIMULATION_CATALAOG_LABEL1 = PrefResource.getText("WDA_TABLESPACE_SIMULATION_CATALAOG_LABEL1");
    public static String WDA_TABLESPACE_SIMULATION_CATALAOG_LABEL2 = PrefResource.getText("WDA_TABLESPACE_SIMULATION_CATALAOG_LABEL2");
    public static String WDA_TABLESPACE_MQT_GROUPLABEL = PrefResource.getText("WDA_TABLESPACE_MQT_GROUPLABEL");
    public static String WDA_SCHEMA_FOR_INDEX_AND_MQT_GROUPLABEL = PrefResource.getText("WDA_SCHEMA_FOR_INDEX_AND_MQT_GROUPLABEL");
    public static String WDA_SCHEMA_FOR_INDEX_AND_MQT_CUSTOM_LABEL = PrefResource.getText("WDA_SCHEMA_FOR_INDEX_AND_MQT_CUSTOM_LABEL");
    public static String WDA_SCHEMA_FOR_WORKLOAD_GROUPLABEL = PrefResource.getText("WDA_SCHEMA_FOR_WORKLOAD_GROUPLABEL");
    public static String WDA_SCHEMA_FOR_WORKLOAD_DEFAULT_LABEL = PrefResource.getText("WDA_SCHEMA_FOR_WORKLOAD_DEFAULT_LABEL");
    public static String WDA_SCHEMA_FOR_WORKLOAD_CUSTOM_LABEL = PrefResource.getText("WDA_SCHEMA_FOR_WORKLOAD_CUSTOM_LABEL");
    
    /**
     * WDA keys are "WDA.", SUFFIX_LUW, then a name. WDA_IXSPACE_LUW ("IXSPACE") and
     * WDA_SPACE_LIMIT ("SPACE_LIMIT") are different entries.
     */
    public static final String WDA_IXSPACE_LUW = "WDA." + SUFFIX_LUW + "IXSPACE";
    public static final String WDA_TIME_LIMIT_LUW = "WDA." + SUFFIX_LUW + "TIME_LIMIT";
    public static final String WDA_SPACE_LIMIT = "WDA." + SUFFIX_LUW + "SPACE_LIMIT";
    /**
     * The tail repeats WDA, giving "WDA." plus the suffix plus "WDA_SPACE_CUSTOM_LIMIT". The
     * custom tablespace keys follow the same form.
     */
    public static final String WDA_SPACE_CUSTOM_LIMIT = "WDA." + SUFFIX_LUW + "WDA_SPACE_CUSTOM_LIMIT";

    public static final String WDA_TABLESPACE = "WDA." + SUFFIX_LUW + "TABLESPACE";
    public static final String WDA_CUSTOM_TABLESPACE = "WDA." + SUFFIX_LUW + "WDA_CUSTOM_TABLESPACE";
    public static final String WDA_CATALOG_TABLESPACE = "WDA." + SUFFIX_LUW + "CATALOG_TABLESPACE";
    public static final String WDA_CATALOG_CUSTOM_TABLESPACE = "WDA." + SUFFIX_LUW
            + "WDA_CATALOG_CUSTOM_TABLESPACE";

    /**
     * The refresh type key ends in "MQT_REFRESHTYPE", while the field name spells REFERSH. The
     * IMMEDICATLY and DEFERRED tails are kept as written.
     */
    public static final String WDA_MQT_REFERSH = "WDA." + SUFFIX_LUW + "MQT_REFRESHTYPE";
    public static final String WDA_REFRESH_IMM_LUW = "WDA." + SUFFIX_LUW + "IMMEDICATLY";
    public static final String WDA_REFRESH_DEF_LUW = "WDA." + SUFFIX_LUW + "DEFERRED";
    public static final String WDA_SCHEMA_LUW = "WDA." + SUFFIX_LUW + "SCHEMA";
    public static final String WDA_CUSTOM_SCHEMA_LUW = "WDA." + SUFFIX_LUW + "WDA_CUSTOM_SCHEMA_LUW";
    public static final String WDA_TABLE_SCHEMA_LUW = "WDA." + SUFFIX_LUW + "TABLE_SCHEMA";
    /**
     * Max key per index for WDA. The WIA and QIA versions are separate entries with their own
     * prefixes.
     */
    public static final String WDA_MAX_KEY_PER_IX_LUW = "WDA." + SUFFIX_LUW + "MAX_KEY_PER_IX";

    /**
     * Plain key equal to the field name.
     */
    public static final String WCC_QW_POLICY = "WCC_QW_POLICY";

    //Generic font constants
    public static final String TAB_TEXT_FONT = "org.eclipse.ui.workbench.TAB_TEXT_FONT";
    /**
     * Font IDs in the org.eclipse namespace, written as literals. GENERAL_FONT_NAME further down
     * holds the same text as DIALOG_FONT.
     */
    public static final String VIEW_MESSAGE_TEXT_FONT = "org.eclipse.ui.workbench.VIEW_MESSAGE_TEXT_FONT";
    public static final String DIALOG_FONT = "org.eclipse.jface.dialogfont";
    public static final String DEFAULT_FONT = "org.eclipse.jface.defaultfont";

    //DSOE titled font constants
    public static final String SQL_TEXT_FONT = "com.ibm.datatools.dsoe.ui.sqltext";
    /**
     * Each of these font IDs is the UI plugin's package text followed by a dot and a name.
     */
    public static final String GENERALLAB_FONT = "com.ibm.datatools.dsoe.ui.generallabel";
    public static final String QUERYANNOTATION_FONT = "com.ibm.datatools.dsoe.ui.queryannotation";

    /**
     * One pipe-separated string held verbatim. Nothing in this class splits or checks it.
     */
    public static final String DEFAULT_FONT_SETTING = "1|Verdana|9|0|WINDOWS|1|-12|0|0|0|400|0|0|0|0|3|2|1|34|Verdana";

    /**
     * Lowercase dotted keys, a third naming form beside the uppercase and camel-case keys. Entries
     * are found only by their exact text.
     */
    public static final String SUBSYSTEM_REFRESH_STATUS = "subsystem.refresh.status";
    public static final String SUBSYSTEM_SHOW_USER_PAGE = "subsystem.show.user.page";
    public static final String SUBSYSTEM_NOT_SHOW_CACHE_WARNING = "subsystem.not.show.cache.warning";
    public static final String QA_ADVISOR_NOT_SHOW_AGAIN = "qa.not.show.again";
    public static final String SERVICE_SQL_WORKLOAD_PATH = "service.sql.workload.path";
    public static final String WORKLOAD_REPORT_PATH = "workload.report.path";

    /**
     * SQLTEXT_FONT_NAME and QUERYANNOTATION_FONT_NAME both hold "org.eclipse.jface.textfont", and
     * GENERAL_FONT_NAME repeats DIALOG_FONT, so these names point to shared fonts.
     */
    public static final String SQLTEXT_FONT_NAME = "org.eclipse.jface.textfont";
    public static final String GENERAL_FONT_NAME = "org.eclipse.jface.dialogfont";
    public static final String QUERYANNOTATION_FONT_NAME = "org.eclipse.jface.textfont";

    /**
     * English sentence kept as a literal and not localized. The two short choice words "GTF" and
     * "SMF" follow.
     */
    public static final String ENABLE_TRACE_OPTION = "Always prompt to show destination options";
    public static final String ENABLE_TRACE_OPTION_GTF = "GTF";
    public static final String ENABLE_TRACE_OPTION_SMF = "SMF";

    //APG menu tool tip info
    public static String APG_OBJECTNODE_TOOLTIP = PrefResource
            .getText("APG_OBJECTNODE_TOOLTIP");
    /**
     * Non-final APG tooltips fetched with field-name keys. They go with APG_OBJECTNODE and its
     * sibling labels declared earlier.
     */
    public static String APG_JOINNODE_TOOLTIP = PrefResource
            .getText("APG_JOINNODE_TOOLTIP");
    public static String APG_ATTCHANGE_TOOLTIP = PrefResource
            .getText("APG_ATTCHANGE_TOOLTIP");
    public static String APG_SORTNODE_TOOLTIP = PrefResource
            .getText("APG_SORTNODE_TOOLTIP");

	/**
	 * Workload page texts fetched by field name. They are non-final, so readers see replaced text
	 * if any code reassigns them.
	 */
	public static String WORKLOAD_PAGE_CHECK_STATUS_TOOLTIP = PrefResource.getText("WORKLOAD_PAGE_CHECK_STATUS_TOOLTIP");

	public static String WORKLOAD_PAGE_USE_WCCSP = PrefResource.getText("WORKLOAD_PAGE_USE_WCCSP");

	public static String WORKLOAD_PAGE_USE_WCCSP_TOOLTIP = PrefResource.getText("WORKLOAD_PAGE_USE_WCCSP_TOOLTIP");

	public static String WORKLOAD_PAGE_RECEIVE_NOTIFICATION_LABEL = PrefResource.getText("WORKLOAD_PAGE_RECEIVE_NOTIFICATION_LABEL");

	public static String WORKLOAD_PAGE_RECEIVE_NOTIFICATION_TOOLTIP = PrefResource.getText("WORKLOAD_PAGE_RECEIVE_NOTIFICATION_TOOLTIP");

	public static String WORKLOAD_PAGE_CHECK_STATUS_LABEL = PrefResource.getText("WORKLOAD_PAGE_CHECK_STATUS_LABEL");

	public static String WORKLOAD_PAGE_MINUTES_LABEL = PrefResource.getText("WORKLOAD_PAGE_MINUTES_LABEL");

	public static String WORKLOAD_PAGE_CHECK_AUTHORIZED = PrefResource.getText("WORKLOAD_PAGE_CHECK_AUTHORIZED");

	/**
	 * WIA page labels start here. From here to the methods, every field is a non-final
	 * PrefResource text keyed by its own name.
	 */
	public static String WIA_PAGE_RECOMMEND_POLICY_LABEL = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_LABEL");

	public static String WIA_PAGE_RECOMMEND_POLICY_INDEX_GAIN = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_INDEX_GAIN");

	public static String WIA_PAGE_RECOMMEND_POLICY_QUERY_GAIN = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_QUERY_GAIN");

	public static String WIA_PAGE_RECOMMEND_POLICY_AUTOMATIC = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_AUTOMATIC");

	public static String WIA_PAGE_RECOMMEND_POLICY_INDEX_GAIN_DESC = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_INDEX_GAIN_DESC");

	public static String WIA_PAGE_RECOMMEND_POLICY_QUERY_GAIN_DESC = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_QUERY_GAIN_DESC");

	public static String WIA_PAGE_RECOMMEND_POLICY_AUTOMATIC_DESC = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_AUTOMATIC_DESC");

	public static String WIA_PAGE_INDEX_TAB = PrefResource.getText("WIA_PAGE_INDEX_TAB");

	public static String WIA_PAGE_MB_LABEL = PrefResource.getText("WIA_PAGE_MB_LABEL");

	public static String WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE_TOOLTIP = PrefResource.getText("WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE_TOOLTIP");
	
	public static String WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE_TEXT_TOOLTIP = PrefResource.getText("WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE_TEXT_TOOLTIP");

	public static String WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX_TOOLTIP = PrefResource.getText("WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX_TOOLTIP");
	
	/**
	 * This resource key ends with _TEXT_TOOLTIP. The text-box and button tooltips for the same
	 * option are separate resource entries.
	 */
	public static String WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX_TEXT_TOOLTIP = PrefResource.getText("WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX_TEXT_TOOLTIP");	

	public static String WIA_PAGE_SPECIFY_DASD_SPACE_TOOLTIP = PrefResource.getText("WIA_PAGE_SPECIFY_DASD_SPACE_TOOLTIP");

	public static String WIA_PAGE_SPECIFY_DASD_SPACE_TEXT_TOOLTIP = PrefResource.getText("WIA_PAGE_SPECIFY_DASD_SPACE_TEXT_TOOLTIP");

	public static String WIA_PAGE_REMOVE_CUSTOMIZED_IX_NUMBER_TOOLTIP = PrefResource.getText("WIA_PAGE_REMOVE_CUSTOMIZED_IX_NUMBER_TOOLTIP");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_CUSTOM = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_CUSTOM");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY_DESC = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY_DESC");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY_TOOLTIP = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_ONLY_TOOLTIP");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_DESC = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_DESC");

	public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_MODERATE = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_MODERATE");

	public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_MODERATE_DESC = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_MODERATE_DESC");

	public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_REMOVE_BUTTON = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_REMOVE_BUTTON");

	public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_REMOVE_BUTTON_TOOLTIP = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_REMOVE_BUTTON_TOOLTIP");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST_DESC = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST_DESC");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST_TOOLTIP = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_BENEFIT_COST_TOOLTIP");

	public static String WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX = PrefResource.getText("WIA_PAGE_SPECIFY_KEY_NUMBER_PER_IX");

	public static String WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE = PrefResource.getText("WIA_PAGE_SPECIFY_IX_NUMBER_PER_TABLE");

	public static String WIA_PAGE_SPECIFY_DASD_SPACE = PrefResource.getText("WIA_PAGE_SPECIFY_DASD_SPACE");

	public static String WIA_PAGE_UNLIMITED_KEY_PER_IX = PrefResource.getText("WIA_PAGE_UNLIMITED_KEY_PER_IX");

	public static String WIA_PAGE_UNLIMITED_KEY_PER_IX_TOOLTIP = PrefResource.getText("WIA_PAGE_UNLIMITED_KEY_PER_IX_TOOLTIP");

	public static String WIA_PAGE_UNLIMITED_KEY_PER_IX_DESC = PrefResource.getText("WIA_PAGE_UNLIMITED_KEY_PER_IX_DESC");

	public static String WIA_PAGE_UNLIMITED_IX_PER_TABLE = PrefResource.getText("WIA_PAGE_UNLIMITED_IX_PER_TABLE");

	public static String WIA_PAGE_UNLIMITED_IX_PER_TABLE_TOOLTIP = PrefResource.getText("WIA_PAGE_UNLIMITED_IX_PER_TABLE_TOOLTIP");

	public static String WIA_PAGE_UNLIMITED_DASD_SPACE = PrefResource.getText("WIA_PAGE_UNLIMITED_DASD_SPACE");

	public static String WIA_PAGE_UNLIMITED_DASD_SPACE_TOOLTIP = PrefResource.getText("WIA_PAGE_UNLIMITED_DASD_SPACE_TOOLTIP");

	public static String WIA_PAGE_REMOVE_CUSTOMIZED_IX_NUMBER = PrefResource.getText("WIA_PAGE_REMOVE_CUSTOMIZED_IX_NUMBER");

	public static String WIA_PAGE_TITLE = PrefResource.getText("WIA_PAGE_TITLE");

	public static String WIA_PAGE_KEYS_TOOLTIP = PrefResource.getText("WIA_PAGE_KEYS_TOOLTIP");

	public static String WIA_PAGE_KEYS_LABEL = PrefResource.getText("WIA_PAGE_KEYS_LABEL");

	public static String WIA_PAGE_MAX_KEY_PER_IX_OPTION = PrefResource.getText("WIA_PAGE_MAX_KEY_PER_IX_OPTION");

	public static String WIA_PAGE_MAX_KEY_PER_IX_OPTION_TOOLTIP = PrefResource.getText("WIA_PAGE_MAX_KEY_PER_IX_OPTION_TOOLTIP");

	public static String WIA_PAGE_RECOMMEND_POLICY_OPTION = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_OPTION");

	public static String WIA_PAGE_RECOMMEND_POLICY_OPTION_DESC = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_OPTION_DESC");

	public static String WIA_PAGE_MAX_IX_PER_TABLE_LABEL = PrefResource.getText("WIA_PAGE_MAX_IX_PER_TABLE_LABEL");

	public static String WIA_PAGE_INDEX_RECOMM_POLICY_AUTO = PrefResource.getText("WIA_PAGE_INDEX_RECOMM_POLICY_AUTO");

	public static String WIA_PAGE_MAX_IX_PER_TABLE_DESC = PrefResource.getText("WIA_PAGE_MAX_IX_PER_TABLE_DESC");

	public static String WIA_PAGE_RUNSTATS_OPTION = PrefResource.getText("WIA_PAGE_RUNSTATS_OPTION");

	public static String WIA_PAGE_RUNSTATS_OPTION_DESC = PrefResource.getText("WIA_PAGE_RUNSTATS_OPTION_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_CATALOG_STATISTICS = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_CATALOG_STATISTICS");

	public static String WIA_PAGE_QUERY_WEIGHT_ESTIMATE_COST = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_ESTIMATE_COST");

	public static String WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU");

	public static String WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_DESC");

	/**
	 * Several _DESC fields differ by a single word, such as CPU versus CPU_TIME, and each reads
	 * its own resource key.
	 */
	public static String WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_ESTIMATE_COST_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_ESTIMATE_COST_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTION_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTION_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_CATALOG_STATISTICS_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_CATALOG_STATISTICS_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_EXECUTION_TIME = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_EXECUTION_TIME");

	public static String WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU");

	public static String WIA_PAGE_QUERY_WEIGHT_EXECUTION_TIME_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_EXECUTION_TIME_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_OPTION = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_OPTION");

	public static String WIA_PAGE_QUERY_WEIGHT_OPTION_DESC = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_OPTION_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_INTRO = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_INTRO");

	public static String WIA_PAGE_RECOMMEND_POLICY_DESC = PrefResource.getText("WIA_PAGE_RECOMMEND_POLICY_DESC");

	public static String WIA_PAGE_QUERY_WEIGHT_DESCRIPTION = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_DESCRIPTION");

	public static String WIA_PAGE_QUERY_WEIGHT_POLICY_TAB = PrefResource.getText("WIA_PAGE_QUERY_WEIGHT_POLICY_TAB");

	public static String WIA_PAGE_PCTFREE_OPTION = PrefResource.getText("WIA_PAGE_PCTFREE_OPTION");

	/**
	 * PCTFREE has two tooltips, TOOLTIP1 and TOOLTIP, read from two separate resource keys for the
	 * same option.
	 */
	public static String WIA_PAGE_PCTFREE_OPTION_TOOLTIP1 = PrefResource.getText("WIA_PAGE_PCTFREE_OPTION_TOOLTIP1");

	
	public static String WIA_PAGE_PCTFREE_OPTION_TOOLTIP = PrefResource.getText("WIA_PAGE_PCTFREE_OPTION_TOOLTIP");
	
	public static String WSA_PAGE_TITLE = PrefResource.getText("WSA_PAGE_TITLE");
	
	/**
	 * Resource key "WSA_PAGE_VALIDDATION_GROUP", passed as written.
	 */
	public static String WSA_PAGE_VALIDDATION_GROUP = PrefResource.getText("WSA_PAGE_VALIDDATION_GROUP");
	
	public static String WIA_SPECIFIC_SECTION_TITLE_LABEL = PrefResource.getText("WIA_SPECIFIC_SECTION_TITLE_LABEL");
	
	public static String WIA_PAGE_LABEL_ONLY_WIA = PrefResource.getText("WIA_PAGE_LABEL_ONLY_WIA");
	

	/**
	 * for IA advisor
	 */
	public static String IA_SPECIFIC_SECTION_TITLE_LABEL = PrefResource.getText("IA_SPECIFIC_SECTION_TITLE_LABEL");

	
	/**
	 * for WSA
	 */
	public static String WSA_CONFLICT_DESC = PrefResource.getText("WSA_CONFLICT_DESC");
	
	/**
	 * WSA description and page texts fetched by field name. The threshold labels correspond by
	 * name to keys such as WSA.UNIFORM_THRESHOLD.
	 */
	public static String WSA_GENERAL_DESC = PrefResource.getText("WSA_GENERAL_DESC");
	
	public static String WSA_PAGE_AGGRESSIVE_COLLECT = PrefResource.getText("WSA_PAGE_AGGRESSIVE_COLLECT");
	
	public static String WSA_PAGE_AGGRESSIVE_COLLECT_TOOLTIP = PrefResource.getText("WSA_PAGE_AGGRESSIVE_COLLECT_TOOLTIP");
	
	public static String WSA_PAGE_FREQ_MULTI_COLUMN = PrefResource.getText("WSA_PAGE_FREQ_MULTI_COLUMN");
	
	public static String WSA_PAGE_FREQ_MULTI_COLUMN_TOOLTIP = PrefResource.getText("WSA_PAGE_FREQ_MULTI_COLUMN_TOOLTIP");
	
	public static String WSA_PAGE_FREQ_SINGLE_COLUMN = PrefResource.getText("WSA_PAGE_FREQ_SINGLE_COLUMN");
	
	public static String WSA_PAGE_FREQ_SINGLE_COLUMN_TOOLTIP = PrefResource.getText("WSA_PAGE_FREQ_SINGLE_COLUMN_TOOLTIP");
	
	public static String WSA_PAGE_FREQ_THRESHOLD = PrefResource.getText("WSA_PAGE_FREQ_THRESHOLD");
	
	public static String WSA_PAGE_HIST_MULTI_COLUMN = PrefResource.getText("WSA_PAGE_HIST_MULTI_COLUMN");
	
	public static String WSA_PAGE_HIST_MULTI_COLUMN_TOOLTIP = PrefResource.getText("WSA_PAGE_HIST_MULTI_COLUMN_TOOLTIP");
	
	public static String WSA_PAGE_HIST_SINGLE_COLUMN = PrefResource.getText("WSA_PAGE_HIST_SINGLE_COLUMN");
	
	public static String WSA_PAGE_HIST_SINGLE_COLUMN_TOOLTIP = PrefResource.getText("WSA_PAGE_HIST_SINGLE_COLUMN_TOOLTIP");
	
	public static String WSA_PAGE_HIST_THRESHOLD = PrefResource.getText("WSA_PAGE_HIST_THRESHOLD");
	
	public static String WSA_PAGE_THRESHOLD = PrefResource.getText("WSA_PAGE_THRESHOLD");
	
	public static String WSA_PAGE_THRESHOLD_INTRO = PrefResource.getText("WSA_PAGE_THRESHOLD_INTRO");
	
	public static String WSA_PAGE_THRESHOLD_UNIFORM = PrefResource.getText("WSA_PAGE_THRESHOLD_UNIFORM");
	
	public static String WSA_PAGE_THRESHOLD_UNIFORM_TOOLTIP = PrefResource.getText("WSA_PAGE_THRESHOLD_UNIFORM_TOOLTIP");
	
	

	public static String WORKLOAD_STMTTAB_ADVISORS_RUNIA_PREFERENCE = PrefResource.getText("WORKLOAD_STMTTAB_ADVISORS_RUNIA_PREFERENCE");

	public static String WORKLOAD_STMTTAB_ADVISORS_RUNIA_PREFERENCE_TOOLTIP = PrefResource.getText("WORKLOAD_STMTTAB_ADVISORS_RUNIA_PREFERENCE_TOOLTIP");

	/**
	 * for workload optimization tab
	 */
	public static String WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_PRIORITY = PrefResource.getText("WORKLOAD_SATAB_RECOMMENDLIST_COLUMN_PRIORITY");
	
	/**
	 * for workload statistics advisor
	 */
	public static String WSA_CHECK_ADDITIONAL_COLUMN_CHB_TEXT = PrefResource.getText("WSA_CHECK_ADDITIONAL_COLUMN_CHB_TEXT");
	
	/**
	 * WSA rule panel texts. SA_RULES_TAB_TITLE_TEXT and SA_PARA_TAB_TITLE_TEXT among them are SA
	 * tab titles fetched the same way.
	 */
	public static String WSA_SPECRULES_PANEL_TITLE_TEXT = PrefResource.getText("WSA_SPECRULES_PANEL_TITLE_TEXT");
	
	public static String WSA_CHECK_BASIC_CHB_TEXT = PrefResource.getText("WSA_CHECK_BASIC_CHB_TEXT");
	
	public static String WSA_CHECK_INCONSISTENT_LABEL_TEXT = PrefResource.getText("WSA_CHECK_INCONSISTENT_LABEL_TEXT");
	
	public static String WSA_CHECK_BASIC_COLUMN_LABEL_TEXT = PrefResource.getText("WSA_CHECK_BASIC_COLUMN_LABEL_TEXT");
	
	public static String SA_RULES_TAB_TITLE_TEXT = PrefResource.getText("SA_RULES_TAB_TITLE_TEXT");
	
	public static String SA_PARA_TAB_TITLE_TEXT = PrefResource.getText("SA_PARA_TAB_TITLE_TEXT");
	
	public static String WSA_CHECK_ADDITIONAL_COLUMN_CHB_TOOLTIP = PrefResource.getText("WSA_CHECK_ADDITIONAL_COLUMN_CHB_TOOLTIP");
	
	public static String WSA_CHECK_BASIC_COLUMN_LABEL_TOOLTIP = PrefResource.getText("WSA_CHECK_BASIC_COLUMN_LABEL_TOOLTIP");

    /**
     * Requires props to hold a String under "RUNTIME_WORKSPACE_PATH". A missing key gives null and
     * the endsWith test throws NullPointerException, while a non-String value makes the cast throw
     * ClassCastException. On success the path ends in a separator: "C:\ws" gets File.separator
     * appended, while "/home/ws/" and "C:\ws\" are kept. Both slash kinds are accepted on every
     * platform, and calling it again replaces the earlier value.
     */
    public static void initialize(Properties props)
    {
        // Uses Hashtable.get, which sees only entries stored directly in props and ignores any
        // defaults the Properties object was built with, unlike getProperty.
        RUNTIME_WORKSPACE_PATH = (String) props.get("RUNTIME_WORKSPACE_PATH");
        // make sure the workspace path ends with a separator
        if (!RUNTIME_WORKSPACE_PATH.endsWith("/") && !RUNTIME_WORKSPACE_PATH.endsWith("\\"))
            RUNTIME_WORKSPACE_PATH = RUNTIME_WORKSPACE_PATH + File.separator;
    }
    
    /**
     * Returns the store reached through PrefUIPlugin.getDefault(). The key constants above are the
     * names used to read and write values in that store. Each call asks the plugin again; nothing
     * is cached here.
     */
    public static IPreferenceStore getPreferenceStore()
    {
        return PrefUIPlugin.getDefault().getPreferenceStore();
    }
    
    /**
     * Inside this method the parameter className hides the static field of the same name, so code
     * added to the body that reads className gets the argument, not this class's name.
     */
    public static void exceptionLogTrace(Throwable throwable, String className,
            String methodName, String message)
    {
    }
    /**
     * Declared after the methods but still set during class initialization, which completes before
     * initialize or getPreferenceStore can run from another class. These BLU labels are non-final
     * and fetched by field name.
     */
    public static String BLU_PAGE_RADIOBUTTON_LABEL_CUSTOM_TS = PrefResource
            .getText("BLU_PAGE_RADIOBUTTON_LABEL_CUSTOM_TS");
    public static String BLU_PAGE_GROUP_TITLE_TS_COLUMN_ORGANIZAED = PrefResource
            .getText("BLU_PAGE_GROUP_TITLE_TS_COLUMN_ORGANIZAED");
    public static String BLU_PAGE_RADIOBUTTON_LABEL_AUTO = PrefResource
            .getText("BLU_PAGE_RADIOBUTTON_LABEL_AUTO");
    public static String BLU_PAGE_CHECKBUTTON_LABEL_PROMPT = PrefResource
            .getText("BLU_PAGE_CHECKBUTTON_LABEL_PROMPT");
    /**
     * Each BLU level has a radio button label (RB) and a separate text label, read from two
     * resource keys.
     */
    public static String BLU_PAGE_RB_LABEL_NONE = PrefResource
            .getText("BLU_PAGE_RB_LABEL_NONE");
    public static String BLU_PAGE_TEXT_LABEL_NONE = PrefResource
            .getText("BLU_PAGE_TEXT_LABEL_NONE");

    public static String BLU_PAGE_RB_LABEL_LOW = PrefResource
            .getText("BLU_PAGE_RB_LABEL_LOW");
    public static String BLU_PAGE_TEXT_LABEL_LOW = PrefResource
            .getText("BLU_PAGE_TEXT_LABEL_LOW");

    public static String BLU_PAGE_RB_LABEL_MEDIUM = PrefResource
            .getText("BLU_PAGE_RB_LABEL_MEDIUM");
    public static String BLU_PAGE_TEXT_LABEL_MEDIUM = PrefResource
            .getText("BLU_PAGE_TEXT_LABEL_MEDIUM");

    public static String BLU_PAGE_RB_LABEL_HIGH = PrefResource
            .getText("BLU_PAGE_RB_LABEL_HIGH");
    public static String BLU_PAGE_TEXT_LABEL_HIGH = PrefResource
            .getText("BLU_PAGE_TEXT_LABEL_HIGH");
    public static String BLU_PAGE_GROUP_LABEL_IUD = PrefResource
            .getText("BLU_PAGE_GROUP_LABEL_IUD");

    public static String BLU_PAGE_CHECKBUTTON_LABEL_SHADOW = PrefResource
            .getText("BLU_PAGE_CHECKBUTTON_LABEL_SHADOW");

    /**
     * The APE keys use dotted lowercase prefixes that differ only in their last word, "zos" or
     * "luw". The field names spell PREDERENCE and PROFIX; the values do not contain those words.
     */
    public static final String APE_PREDERENCE_KEY_ZOS_PROFIX = "com.ibm.datatools.dsoe.ape.zos";
    public static final String APE_PREDERENCE_KEY_LUW_PROFIX = "com.ibm.datatools.dsoe.ape.luw";
    /**
     * The LUW prefix plus ".inflow_highlight_color". Both parts are constants, so the whole key is
     * a constant expression.
     */
    public static final String APE_PREDERENCE_KEY_LUW_INFLOW_HIGHLIGHT_COLOR = APE_PREDERENCE_KEY_LUW_PROFIX
            + ".inflow_highlight_color";
    public static final String APE_PREDERENCE_KEY_LUW_OUTFLOW_HIGHLIGHT_COLOR = APE_PREDERENCE_KEY_LUW_PROFIX
            + ".outflow_highlight_color";
    public static final String APE_PREDERENCE_KEY_LUW_HIGHLIGHTED_OPERATORS = APE_PREDERENCE_KEY_LUW_PROFIX
            + ".highlighted_operators";
    /**
     * The ZOS side has a single highlight color key, the ZOS prefix plus ".highlight_color", where
     * LUW has inflow, outflow and highlighted-operators keys.
     */
    public static final String APE_PREDERENCE_KEY_ZOS_HIGHLIGHT_COLOR = APE_PREDERENCE_KEY_ZOS_PROFIX
            + ".highlight_color";

    /**
     * Plain key equal to the field name.
     */
    public static final String TASK_LAUNCH_HIDE_SELECTION = "TASK_LAUNCH_HIDE_SELECTION";

    /**
     * English message literal, non-final and not localized, so other code can reassign it.
     */
    public static String DIALOG_TRACE_CLEAR = "The trace was cleared successfully.";
    
    public static final String WCC_STMT_COUNT_PER_PAGE = "WCC_STMT_COUNT_PER_PAGE";
    
	/**
	 * Prefix for the common statistics keys below, which join QSA, a stem and a platform suffix;
	 * for example, QSA + "SORT.DEVT" + SUFFIX_ZOS starts with "QSA.SORT.DEVT".
	 */
	public static final String QSA = "QSA.";
	//Statistics Advisor
	public static final String SA_COMMON_ENABLE_VOLATILE_ZOS = QSA + "COMMON_ENABLE_VOLATILE" + SUFFIX_ZOS;
	/**
	 * QSA keys are separate entries from the unprefixed PKEY_SA_ keys even where the rest of the
	 * text matches; compare "QSA.COMMON_ENABLE_XML" plus suffix with "ENABLE_XML" plus suffix.
	 */
	public static final String SA_COMMON_ENABLE_XML_ZOS = QSA + "COMMON_ENABLE_XML" + SUFFIX_ZOS;
	//for enable drf
	public static final String SA_COMMON_ENABLE_DRF_ZOS = QSA + "COMMON_ENABLE_DRF" + SUFFIX_ZOS;

	/**
	 * Obsolete flag and day count, stored as "QSA.COMMON_OBSOLETE" and "QSA.COMMON_OBSOLETE_DAYS"
	 * with SUFFIX_ZOS. The LUW versions use the dotted stems STATISTICS.OBSOLETE and OBSOLETE.DAYS
	 * instead.
	 */
	public static final String SA_COMMON_OBSOLETE_ZOS = QSA + "COMMON_OBSOLETE" + SUFFIX_ZOS;
	public static final String SA_COMMON_OBSOLETE_DAYS_ZOS = QSA + "COMMON_OBSOLETE_DAYS" + SUFFIX_ZOS;
	/**
	 * Written without spaces around +, but built the same way: "QSA.COMMON_TOLERANCE" followed by
	 * SUFFIX_ZOS.
	 */
	public static final String SA_COMMON_TOLERANCE_ZOS = QSA +"COMMON_TOLERANCE"+SUFFIX_ZOS;
	public static final String SA_COMMON_TOLERANCE_DAYS_ZOS = QSA +"COMMON_TOLERANCE_DAYS"+SUFFIX_ZOS;
	/**
	 * Unlike the COMMON_ stems around it, this stem is "LITERAL.BLANK". It differs from the
	 * unprefixed ZOS literal-blank key only by the leading "QSA.".
	 */
	public static final String SA_COMMON_LITERAL_BLANK_ZOS = QSA + "LITERAL.BLANK" + SUFFIX_ZOS;
	/**
	 * The stem is spelled "COMMON_PERDEFINED_DEFAULTS"; keep it as written so saved entries still
	 * match.
	 */
	public static final String SA_COMMON_PREDEFINED_DEFAULTS_ZOS = QSA + "COMMON_PERDEFINED_DEFAULTS" + SUFFIX_ZOS;
	
	/**
	 * Same text "DEFAULT." as SA_DEFAULT, so prepending either one gives identical strings.
	 */
	public static final String SA_COMMON_DEFAULT_ZOS = "DEFAULT.";
 	/**
 	 * This group puts SA_ inside the stem after "QSA.", e.g. "QSA.SA_DISTRIBUTION_STATS" plus the
 	 * suffix, unlike the COMMON_ stems above.
 	 */
 	public static final String SA_DISTRIBUTION_STATS_ZOS = QSA + "SA_DISTRIBUTION_STATS" + SUFFIX_ZOS;
	public static final String SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOS = QSA + "SA_COLLECT_HISTOGRAM_FOR_RANGE_OP" + SUFFIX_ZOS;
	public static final String SA_COLLECT_HISTOGRAM_FOR_LIKE_OP_ZOS = QSA + "SA_COLLECT_HISTOGRAM_FOR_LIKE_OP" + SUFFIX_ZOS;
	/**
	 * The field is spelled CONFILCT, but the stored stem is "SA_CHECK_CONFLICT", so searches over
	 * stored keys need the value's spelling.
	 */
	public static final String SA_CHECK_CONFILCT_ZOS = QSA + "SA_CHECK_CONFLICT" + SUFFIX_ZOS;
	public static final String SA_CHECK_CORRELATION_ZOS = QSA + "SA_CHECK_CORRELATION" + SUFFIX_ZOS;     
	/**
	 * Stem "SA_ENABLE_REOPT" under QSA. The unprefixed ENABLE_REOPT key is a separate entry.
	 */
	public static final String SA_ENABLE_REOPT_ZOS = QSA + "SA_ENABLE_REOPT" + SUFFIX_ZOS;

	/**
	 * "WSA." + "WSA_..." repeats WSA, giving keys that start "WSA.WSA_". They differ from the
	 * unsuffixed "WSA.COLLECT_HISTOGRAM_FOR_RANGE_OP" key declared earlier.
	 */
	public static final String WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOS = "WSA." + "WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP" + SUFFIX_ZOS;
	public static final String WSA_COLLECT_HISTOGRAM_FOR_LIKE_OP_ZOS = "WSA." + "WSA_COLLECT_HISTOGRAM_FOR_LIKE_OP" + SUFFIX_ZOS;
	public static final String WSA_AGGRESSIVE_COLLECT_ZOS = "WSA." + "WSA_AGGRESSIVE_COLLECT" + SUFFIX_ZOS;

	/**
	 * Sort device and sort number each have an enable key (COMMON_ENABLE_SORTDEVT,
	 * COMMON_ENABLE_SORTNUM) and a value key (SORT.DEVT, SORT.NUMBER) under QSA.
	 */
	public static final String SA_COMMON_SORT_DEVT_ENABLE_ZOS = QSA + "COMMON_ENABLE_SORTDEVT" + SUFFIX_ZOS;
	public static final String SA_COMMON_SORT_DEVT_ZOS = QSA + "SORT.DEVT" + SUFFIX_ZOS;
	public static final String SA_COMMON_SORT_NUMBER_ENABLE_ZOS = QSA + "COMMON_ENABLE_SORTNUM" + SUFFIX_ZOS;
	public static final String SA_COMMON_SORT_NUMBER_ZOS = QSA + "SORT.NUMBER" + SUFFIX_ZOS;
  
	/**
	 * QSA frequency and quantile counts for ZOS. They use the same stems as the unprefixed ZOS
	 * keys and the LUW pair further down, and are told apart by prefix and suffix.
	 */
	public static final String SA_COMMON_FREQVAL_COUNT_ZOS = QSA + "FREQUENCY.VALUE.COUNT" + SUFFIX_ZOS;
	public static final String SA_COMMON_QUANTILE_COUNT_ZOS = QSA + "QUANTILE.COUNT"+ SUFFIX_ZOS;

	/**
	 * Report, sampling enable, sampling rate and threshold keys, all with COMMON_ stems.
	 */
	public static final String SA_COMMON_RUNSTATS_REPORT_ZOS = QSA + "COMMON_RUNSTATS_REPORT"+SUFFIX_ZOS;
	public static final String SA_COMMON_SAMPLING_ENABLE_ZOS = QSA + "COMMON_ENABLE_SAMPLING"+SUFFIX_ZOS;
    
    public static final String SA_COMMON_SAMPLING_RATE_ZOS = QSA + "COMMON_SAMPLING_RATE"+SUFFIX_ZOS;
	public static final String SA_COMMON_SAMPLING_THRESHOLD_ZOS = QSA + "COMMON_SAMPLING_THRESHOLD"+SUFFIX_ZOS;
	/**
	 * RUNSTATS stems under QSA: SHRLEVEL, UPDATE, HISTORY and FORCEROLLUP. Each also exists
	 * without QSA as a separate entry.
	 */
	public static final String SA_TS_ACCESS_OPTIONS_ZOS = QSA +"RUNSTATS.SHRLEVEL" + SUFFIX_ZOS;
    
    public static final String SA_UPDATE_ZOS = QSA +"RUNSTATS.UPDATE" + SUFFIX_ZOS;
	public static final String SA_HISTORY_ZOS = QSA +"RUNSTATS.HISTORY" + SUFFIX_ZOS;
	public static final String SA_FORCEROLLUP_ZOS = QSA +"RUNSTATS.FORCEROLLUP" + SUFFIX_ZOS;
    
    //  Workload Statistics Advisor
	public static final String WSA_UNIFORM_THRESHOLD_ZOS = "WSA.UNIFORM_THRESHOLD" + SUFFIX_ZOS; 
	/**
	 * Same threshold names as the unsuffixed WSA keys earlier, with SUFFIX_ZOS appended, e.g.
	 * "WSA.FREQ_THRESHOLD_FOR_SINGLE_COLUMN" plus the suffix.
	 */
	public static final String WSA_FREQ_THRESHOLD_FOR_SINGLE_COLUMN_ZOS = "WSA.FREQ_THRESHOLD_FOR_SINGLE_COLUMN" + SUFFIX_ZOS; 
	public static final String WSA_FREQ_THRESHOLD_FOR_MULTI_COLUMN_ZOS = "WSA.FREQ_THRESHOLD_FOR_MULTI_COLUMN" + SUFFIX_ZOS; 
	public static final String WSA_HIST_THRESHOLD_FOR_SINGLE_COLUMN_ZOS = "WSA.HIST_THRESHOLD_FOR_SINGLE_COLUMN" + SUFFIX_ZOS; 
	public static final String WSA_HIST_THRESHOLD_FOR_MULTI_COLUMN_ZOS = "WSA.HIST_THRESHOLD_FOR_MULTI_COLUMN" + SUFFIX_ZOS; 
	
	//LUW SA
	public static final String SA_COMMON_ENABLE_VOLATILE_LUW = QSA + "ENABLE_VOLATILE" + SUFFIX_LUW;
	/**
	 * LUW QSA keys leave out COMMON_ for volatile and XML: "QSA.ENABLE_VOLATILE" plus SUFFIX_LUW,
	 * where ZOS uses "QSA.COMMON_ENABLE_VOLATILE".
	 */
	public static final String SA_COMMON_ENABLE_XML_LUW = QSA + "ENABLE_XML" + SUFFIX_LUW;
	
	/**
	 * CHECK_ stems under QSA. SA_CHECK_INCONSISTENT_STATS_LUW below has the same form, although
	 * its field name lacks COMMON_.
	 */
	public static final String SA_COMMON_CHECK_COLUMN_GROUPS_LUW = QSA + "CHECK_COLUMN_GROUPS"+SUFFIX_LUW;
    public static final String SA_COMMON_CHECK_DETAILED_INDEX_STATS_LUW = QSA+"CHECK_DETAILED_INDEX_STATS"+SUFFIX_LUW;
    public static final String SA_COMMON_CHECK_STATS_VIEW_LUW = QSA+"CHECK_STATS_VIEW"+SUFFIX_LUW;
    
    /**
     * Dotted stems STATISTICS.OBSOLETE and OBSOLETE.DAYS under QSA, with SUFFIX_LUW.
     */
    public static final String SA_COMMON_STATISTICS_OBSOLETE_LUW = QSA + "STATISTICS.OBSOLETE"+SUFFIX_LUW;
    public static final String SA_COMMON_OBSOLETE_DAYS_LUW = QSA + "OBSOLETE.DAYS"+SUFFIX_LUW;
    public static final String SA_CHECK_INCONSISTENT_STATS_LUW = QSA+"CHECK_INCONSISTENT_STATS"+SUFFIX_LUW;
    
    /**
     * LUW WSA keys append SUFFIX_LUW. Each limit pairs an _ENABLE flag key with a value key, e.g.
     * WSA.RUN_STATS_TIME_LIMIT_ENABLE and WSA.RUN_STATS_TIME_LIMIT.
     */
    public static final String WSA_STATS_REF_INT_LUW = "WSA.STATS_REF_INT"+SUFFIX_LUW; 
    public static final String WSA_STATS_VIEW_CREATOR_SCHEMA_ENABLE_LUW = "WSA.STATS_VIEW_CREATOR_SCHEMA_ENABLE"+SUFFIX_LUW;
    public static final String WSA_STATS_VIEW_CREATOR_LUW = "WSA.STATS_VIEW_CREATOR"+SUFFIX_LUW;
    public static final String WSA_RUN_STATS_TIME_LIMIT_ENABLE_LUW = "WSA.RUN_STATS_TIME_LIMIT_ENABLE"+SUFFIX_LUW;
    public static final String WSA_RUN_STATS_TIME_LIMIT_LUW = "WSA.RUN_STATS_TIME_LIMIT"+SUFFIX_LUW;
    /**
     * The views limit and the per-table views limit are separate pairs. The per-table key text
     * contains PER_TABLE, so the two never collide.
     */
    public static final String WSA_STATS_VIEWS_LIMIT_ENABLE_LUW = "WSA.STATS_VIEWS_LIMIT_ENABLE"+SUFFIX_LUW;
    public static final String WSA_STATS_VIEWS_LIMIT_LUW = "WSA.STATS_VIEWS_LIMIT"+SUFFIX_LUW;
    public static final String WSA_STATS_VIEWS_PER_TABLE_LIMIT_ENABLE_LUW = "WSA.STATS_VIEWS_PER_TABLE_LIMIT_ENABLE"+SUFFIX_LUW;
    public static final String WSA_STATS_VIEWS_PER_TABLE_LIMIT_LUW = "WSA.STATS_VIEWS_PER_TABLE_LIMIT"+SUFFIX_LUW;
    
    /**
     * Enable flag and value key for UTIL_IMPACT_PRIORITY under QSA. The unprefixed
     * PKEY_SA_UTIL_IMPACT_PRIORITY_LUW is a third entry with the same stem.
     */
    public static final String SA_COMMON_UTIL_IMPACT_PRIORITY_ENABLE_LUW = QSA+"UTIL_IMPACT_PRIORITY_ENABLE"+SUFFIX_LUW;
    public static final String SA_COMMON_UTIL_IMPACT_PRIORITY_LUW = QSA+"UTIL_IMPACT_PRIORITY"+SUFFIX_LUW;

	public static final String SA_COMMON_FREQUENCY_VALUE_COUNT_LUW  = QSA + "FREQUENCY.VALUE.COUNT"+SUFFIX_LUW;
	public static final String SA_COMMON_QUANTILE_COUNT_LUW = QSA + "QUANTILE.COUNT"+SUFFIX_LUW;
    
	
	/**
	 * Table access option under QSA. The stem matches PKEY_SA_TABLE_ACCESS_OPTION_LUW apart from
	 * the prefix.
	 */
	public static final String SA_COMMON_TABLE_ACCESS_OPTION_LUW = QSA+"TABLE_ACCESS_OPTION"+SUFFIX_LUW;
	/**
     * select statistics gathering algorithm
     */
    public static final String SA_COMMON_TABLE_SAMPLE_METHOD_LUW = QSA+"TABLE_SAMPLE_METHOD"+SUFFIX_LUW;
    /**
     * Sampling threshold and percentage rate under QSA, with the same stems as the unprefixed LUW
     * keys.
     */
    public static final String SA_COMMON_SAMPLING_THRESHOLD_LUW = QSA+"SAMPLING.THRESHOLD"+SUFFIX_LUW;
    public static final String SA_COMMON_SAMPLING_PERCENTAGE_RATE_LUW = QSA+"SAMPLING.PERCENTAGE.RATE"+SUFFIX_LUW;
    
    /**
     * REPEATABLE_ENABLE and REPEATABLE form a flag and value pair.
     */
    public static final String SA_COMMON_REPEATABLE_ENABLE_LUW = QSA+"REPEATABLE_ENABLE"+SUFFIX_LUW;
    public static final String SA_COMMON_REPEATABLE_LUW = QSA+"REPEATABLE"+SUFFIX_LUW;

    /**
     * Prefix for the WTSA keys, which put it before a stem that itself starts with WTSA_.
     */
    public static final String WTSA = "WTSA.";
    
    /**
     * The value reads "WTSA.WTSA_MIN_PERF_IMPROVE_LUW" followed by SUFFIX_LUW, so the stem already
     * ends in _LUW before the suffix is added.
     */
    public static final String WTSA_MIN_PERF_IMPROVE_LUW = WTSA + "WTSA_MIN_PERF_IMPROVE_LUW" + SUFFIX_LUW;
    /**
     * Simulation catalog tablespace key and its custom variant: "WTSA.WTSA_SIMULATION_CATALOG_TS"
     * and the same with "_CUSTOM", each plus SUFFIX_LUW.
     */
    public static final String WTSA_SIMULATION_CATALOG_TS_LUW = WTSA
            + "WTSA_SIMULATION_CATALOG_TS" + SUFFIX_LUW;
    public static final String WTSA_SIMULATION_CATALOG_TS_CUSTOM_LUW = WTSA
        + "WTSA_SIMULATION_CATALOG_TS_CUSTOM" + SUFFIX_LUW;
    
    public static final String WTSA_COLUMN_TABLE_TS_LUW = WTSA
        + "WTSA_COLUMN_TABLE_TS" + SUFFIX_LUW;
    public static final String WTSA_COLUMN_TABLE_TS_CUSTOM_LUW = WTSA
        + "WTSA_COLUMN_TABLE_TS_CUSTOM" + SUFFIX_LUW;
    
    /**
     * The field name has no LUW part, but the value still ends with SUFFIX_LUW.
     * WTSA_ADD_SHADOW_TABLE does the same, and WTSA_IUD_LUW stores the stem WTSA_IUD_IMPACT.
     */
    public static final String WTSA_PROMPT_WARNING = WTSA + "WTSA_PROMPT_WARNING" + SUFFIX_LUW;
    public static final String WTSA_IUD_LUW = WTSA + "WTSA_IUD_IMPACT" + SUFFIX_LUW;
    public static final String WTSA_ADD_SHADOW_TABLE = WTSA + "WTSA_ADD_SHADOW_TABLE" + SUFFIX_LUW;
    /**
     * Plain key with no prefix or suffix.
     */
    public static final String SS_FILES_PATH = "SS_FILES_PATH";
    
    /**
     * Prefix for the IDAA keys, whose stems start with WTAA_ rather than IDAA_.
     */
    public static final String IDAA = "IDAA.";
   
    /**
     * The value is "IDAA.WTAA_CURRENT_QUERY_ACCELERATION" plus SUFFIX_ZOS, singular where the
     * field says ACCELERATIONS. It is separate from P_ZOS_CURRENT_QUERY_ACCELERATION.
     */
    public static final String IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS = IDAA + "WTAA_CURRENT_QUERY_ACCELERATION" + SUFFIX_ZOS;   
    public static final String IDAA_USE_VIRTUAL_ACCELERATOR = IDAA + "WTAA_USE_VIRTUAL_ACCELERATOR" + SUFFIX_ZOS;
    /**
     * Virtual accelerator name key and its prompt key, both IDAA keys with SUFFIX_ZOS, beside the
     * use flag on the line above.
     */
    public static final String IDAA_VIRTUAL_NAME = IDAA + "WTAA_VIRTUAL_ACCEL_NAME" + SUFFIX_ZOS;
    public static final String IDAA_VIRTUAL_NAME_PROMPT = IDAA +  "WTAA_ACCEL_NAME_PROMPT" + SUFFIX_ZOS;

	// Keys and texts the pages and panels read that this version did not hold
	public static String CUSTOMIZE_COLUMN_PAGE_ADDALL_tooltip = PrefResource.getText("CUSTOMIZE_COLUMN_PAGE_ADDALL_tooltip"); //$NON-NLS-1$
	/**
	 * Customize column page texts. Resource keys such as "CUSTOMIZE_COLUMN_PAGE_Down_tooltip" keep
	 * their mixed case and are passed exactly as written.
	 */
	public static String CUSTOMIZE_COLUMN_PAGE_ADD_tooltip = PrefResource.getText("CUSTOMIZE_COLUMN_PAGE_ADD_tooltip"); //$NON-NLS-1$
	public static String CUSTOMIZE_COLUMN_PAGE_DOWN_LABEL = PrefResource.getText("CUSTOMIZE_COLUMN_PAGE_DOWN_LABEL"); //$NON-NLS-1$
	public static String CUSTOMIZE_COLUMN_PAGE_Down_tooltip = PrefResource.getText("CUSTOMIZE_COLUMN_PAGE_Down_tooltip"); //$NON-NLS-1$
	public static String CUSTOMIZE_COLUMN_PAGE_REMOVEALL_tooltip = PrefResource.getText("CUSTOMIZE_COLUMN_PAGE_REMOVEALL_tooltip"); //$NON-NLS-1$
	public static String CUSTOMIZE_COLUMN_PAGE_REMOVE_tooltip = PrefResource.getText("CUSTOMIZE_COLUMN_PAGE_REMOVE_tooltip"); //$NON-NLS-1$
	public static String CUSTOMIZE_COLUMN_PAGE_UP_LABEL = PrefResource.getText("CUSTOMIZE_COLUMN_PAGE_UP_LABEL"); //$NON-NLS-1$
	public static String CUSTOMIZE_COLUMN_PAGE_Up_tooltip = PrefResource.getText("CUSTOMIZE_COLUMN_PAGE_Up_tooltip"); //$NON-NLS-1$
	/**
	 * Localized default names, separate from the GENERAL_QUERY_NAME and GENERAL_RESULT_NAME keys
	 * near the top.
	 */
	public static String DEFAULT_QUERY_NAME = PrefResource.getText("DEFAULT_QUERY_NAME"); //$NON-NLS-1$
	public static String DEFAULT_RESULT_NAME = PrefResource.getText("DEFAULT_RESULT_NAME"); //$NON-NLS-1$
	/**
	 * Export and import wizard texts, all non-final and keyed by field name.
	 */
	public static String EXPORT_PREFERENCES_WIZARD_DESC = PrefResource.getText("EXPORT_PREFERENCES_WIZARD_DESC"); //$NON-NLS-1$
	public static String EXPORT_PREFERENCES_WIZARD_TITLE = PrefResource.getText("EXPORT_PREFERENCES_WIZARD_TITLE"); //$NON-NLS-1$
	public static String EXPORT_PREFERENCES_WIZARD_TO_LABEL = PrefResource.getText("EXPORT_PREFERENCES_WIZARD_TO_LABEL"); //$NON-NLS-1$
	public static String FORMAT_PAGE_SORTKEYS = PrefResource.getText("FORMAT_PAGE_SORTKEYS"); //$NON-NLS-1$
	/**
	 * IA preference level texts. The severity key is spelled "IA_PREFERENCE_SERVERITY" and is
	 * passed as written.
	 */
	public static String IA_PREFERENCE_DEFAULT = PrefResource.getText("IA_PREFERENCE_DEFAULT"); //$NON-NLS-1$
	public static String IA_PREFERENCE_HIGH = PrefResource.getText("IA_PREFERENCE_HIGH"); //$NON-NLS-1$
	public static String IA_PREFERENCE_LOW = PrefResource.getText("IA_PREFERENCE_LOW"); //$NON-NLS-1$
	public static String IA_PREFERENCE_MEDIUM = PrefResource.getText("IA_PREFERENCE_MEDIUM"); //$NON-NLS-1$
	public static String IA_PREFERENCE_SERVERITY = PrefResource.getText("IA_PREFERENCE_SERVERITY"); //$NON-NLS-1$
	public static String IMPORT_PREFERENCES_FILE_NOT_EXIST = PrefResource.getText("IMPORT_PREFERENCES_FILE_NOT_EXIST"); //$NON-NLS-1$
	public static String IMPORT_PREFERENCES_WIZARD_BROWSE_BUTTON = PrefResource.getText("IMPORT_PREFERENCES_WIZARD_BROWSE_BUTTON"); //$NON-NLS-1$
	public static String IMPORT_PREFERENCES_WIZARD_DESC = PrefResource.getText("IMPORT_PREFERENCES_WIZARD_DESC"); //$NON-NLS-1$
	public static String IMPORT_PREFERENCES_WIZARD_FROM_LABEL = PrefResource.getText("IMPORT_PREFERENCES_WIZARD_FROM_LABEL"); //$NON-NLS-1$
	public static String IMPORT_PREFERENCES_WIZARD_TITLE = PrefResource.getText("IMPORT_PREFERENCES_WIZARD_TITLE"); //$NON-NLS-1$
	/**
	 * Three literal keys in a block of resource texts. Their values equal the field names minus
	 * PKEY_, e.g. "GENERAL_ENABLE_SWTICH_SQLID" with its spelling kept.
	 */
	public static final String PKEY_GENERAL_ENABLE_SWTICH_SQLID = "GENERAL_ENABLE_SWTICH_SQLID"; //$NON-NLS-1$
	public static final String PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_BTN = "LOGTRACE_PAGE_CHCK_CONNECTION_BTN"; //$NON-NLS-1$
	public static final String PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_VALUE = "LOGTRACE_PAGE_CHCK_CONNECTION_VALUE"; //$NON-NLS-1$
	public static String PREFERENCE_APA_PREPAGE_LABEL = PrefResource.getText("PREFERENCE_APA_PREPAGE_LABEL"); //$NON-NLS-1$
	/**
	 * QIA page texts. QIA_PAGE_CLUSTERRATIO_TOOLTIP here and QIA_PAGE_CLUSTERRATIO_TOOLTIP1
	 * further down read different resource keys.
	 */
	public static String QIA_LUW_GLOBAL_PAGE_LABEL = PrefResource.getText("QIA_LUW_GLOBAL_PAGE_LABEL"); //$NON-NLS-1$
	public static String QIA_PAGE_ADVICE_TIME_TOOLTIP = PrefResource.getText("QIA_PAGE_ADVICE_TIME_TOOLTIP"); //$NON-NLS-1$
	public static String QIA_PAGE_CLUSTERRATIO = PrefResource.getText("QIA_PAGE_CLUSTERRATIO"); //$NON-NLS-1$
	public static String QIA_PAGE_CLUSTERRATIO_PERCENT_LABEL = PrefResource.getText("QIA_PAGE_CLUSTERRATIO_PERCENT_LABEL"); //$NON-NLS-1$
	public static String QIA_PAGE_CLUSTERRATIO_TOOLTIP = PrefResource.getText("QIA_PAGE_CLUSTERRATIO_TOOLTIP"); //$NON-NLS-1$
	public static String QIA_PAGE_DISKSPACE_TOOLTIP = PrefResource.getText("QIA_PAGE_DISKSPACE_TOOLTIP"); //$NON-NLS-1$
	public static String QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY = PrefResource.getText("QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY"); //$NON-NLS-1$
	public static String QIA_PAGE_INDEX_CREATOR_LABEL = PrefResource.getText("QIA_PAGE_INDEX_CREATOR_LABEL"); //$NON-NLS-1$
	public static String QIA_PAGE_INDEX_CREATOR_TOOLTIP = PrefResource.getText("QIA_PAGE_INDEX_CREATOR_TOOLTIP"); //$NON-NLS-1$
	public static String QIA_PAGE_INDEX_DISK_SPACE_LABEL = PrefResource.getText("QIA_PAGE_INDEX_DISK_SPACE_LABEL"); //$NON-NLS-1$
	public static String QIA_PAGE_LIMIT_LABEL = PrefResource.getText("QIA_PAGE_LIMIT_LABEL"); //$NON-NLS-1$
	public static String QIA_PAGE_LIMIT_TOOLTIP = PrefResource.getText("QIA_PAGE_LIMIT_TOOLTIP"); //$NON-NLS-1$
	public static String QIA_PAGE_TIME_LIMIT_LABEL = PrefResource.getText("QIA_PAGE_TIME_LIMIT_LABEL"); //$NON-NLS-1$
	public static String QIA_PAGE_UNLIMIT_LABEL = PrefResource.getText("QIA_PAGE_UNLIMIT_LABEL"); //$NON-NLS-1$
	public static String QIA_PAGE_UNLIMIT_TOOLTIP = PrefResource.getText("QIA_PAGE_UNLIMIT_TOOLTIP"); //$NON-NLS-1$
	/**
	 * Conflict tooltips ending in TOOLTIP1, present for most SA_CONFLICT_ labels and each fetched
	 * by its own field name.
	 */
	public static String SA_CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_DIFFERENT_COLGROUP_CARD_FROM_INDEXES_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_DRF_GREATER_THAN_TABCARD_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_DRF_GREATER_THAN_TABCARD_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_DRF_LESS_THAN_NPAGES_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_DRF_LESS_THAN_NPAGES_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_FREQUENCY_OUT_OF_RANGE_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_FREQUENCY_OUT_OF_RANGE_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLCARD_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_QUANTILE_FREQUENCY_OUT_OF_RANGE_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_SUM_OF_FREQUENCY_GREAT_THAN_ONE_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_TABCARD_LESS_THAN_COLCARD_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_TABCARD_LESS_THAN_COLCARD_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_TABCARD_LESS_THAN_COLGROUP_CARD_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_TABCARD_LESS_THAN_INDEX_KEYCARD_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD_TOOLTIP1 = PrefResource.getText("SA_CONFLICT_TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD_TOOLTIP1"); //$NON-NLS-1$
	/**
	 * The inconsistent-DRF, frequency and quantile tooltips follow the older SA_ label names, such
	 * as SA_INCONSISTENT_DRF and SA_QUANTILE_HIGHVALUE_..., rather than the SA_CONFLICT_ ones.
	 */
	public static String SA_INCONSISTENT_DRF_IN_PART_INDEX_TOOLTIP1 = PrefResource.getText("SA_INCONSISTENT_DRF_IN_PART_INDEX_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_INCONSISTENT_DRF_TOOLTIP1 = PrefResource.getText("SA_INCONSISTENT_DRF_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_MAXIMUM_FREQ_LESS_RECIPROCAL_COLCARD_TOOLTIP1 = PrefResource.getText("SA_MAXIMUM_FREQ_LESS_RECIPROCAL_COLCARD_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_NON_CONTINUOUS_QUANTILE_TOOLTIP1 = PrefResource.getText("SA_NON_CONTINUOUS_QUANTILE_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_QUANTILE_HIGHVALUE_GREATER_NEXT_LOWVALUE_TOOLTIP1 = PrefResource.getText("SA_QUANTILE_HIGHVALUE_GREATER_NEXT_LOWVALUE_TOOLTIP1"); //$NON-NLS-1$
	public static String SA_QUANTILE_HIGHVALUE_LESS_LOWVALUE_TOOLTIP1 = PrefResource.getText("SA_QUANTILE_HIGHVALUE_LESS_LOWVALUE_TOOLTIP1"); //$NON-NLS-1$
	/**
	 * Sort page texts mix uppercase _LABEL keys with mixed-case _tooltip keys, each passed as
	 * written.
	 */
	public static String SORT_PAGE_ADDALL_tooltip = PrefResource.getText("SORT_PAGE_ADDALL_tooltip"); //$NON-NLS-1$
	public static String SORT_PAGE_ADD_tooltip = PrefResource.getText("SORT_PAGE_ADD_tooltip"); //$NON-NLS-1$
	public static String SORT_PAGE_ASCEND_LABEL = PrefResource.getText("SORT_PAGE_ASCEND_LABEL"); //$NON-NLS-1$
	public static String SORT_PAGE_AVAILABLE_LABEL = PrefResource.getText("SORT_PAGE_AVAILABLE_LABEL"); //$NON-NLS-1$
	public static String SORT_PAGE_Ascending_tooltip = PrefResource.getText("SORT_PAGE_Ascending_tooltip"); //$NON-NLS-1$
	public static String SORT_PAGE_COLUMN_LABEL = PrefResource.getText("SORT_PAGE_COLUMN_LABEL"); //$NON-NLS-1$
	public static String SORT_PAGE_DESCEND_LABEL = PrefResource.getText("SORT_PAGE_DESCEND_LABEL"); //$NON-NLS-1$
	public static String SORT_PAGE_DOWN_LABEL = PrefResource.getText("SORT_PAGE_DOWN_LABEL"); //$NON-NLS-1$
	public static String SORT_PAGE_Descending_tooltip = PrefResource.getText("SORT_PAGE_Descending_tooltip"); //$NON-NLS-1$
	public static String SORT_PAGE_Down_tooltip = PrefResource.getText("SORT_PAGE_Down_tooltip"); //$NON-NLS-1$
	public static String SORT_PAGE_REMOVEALL_tooltip = PrefResource.getText("SORT_PAGE_REMOVEALL_tooltip"); //$NON-NLS-1$
	public static String SORT_PAGE_REMOVE_tooltip = PrefResource.getText("SORT_PAGE_REMOVE_tooltip"); //$NON-NLS-1$
	public static String SORT_PAGE_SORT_LABEL = PrefResource.getText("SORT_PAGE_SORT_LABEL"); //$NON-NLS-1$
	public static String SORT_PAGE_UP_LABEL = PrefResource.getText("SORT_PAGE_UP_LABEL"); //$NON-NLS-1$
	public static String SORT_PAGE_Up_tooltip = PrefResource.getText("SORT_PAGE_Up_tooltip"); //$NON-NLS-1$
	/**
	 * Check box texts named after the WAPC_PARTIAL_RESULT and WAPC_SHOW_RUNTIME_METRICS keys.
	 */
	public static String WAPC_PARTIAL_RESULT_TEXT = PrefResource.getText("WAPC_PARTIAL_RESULT_TEXT"); //$NON-NLS-1$
	public static String WAPC_SHOW_METRICS_TEXT = PrefResource.getText("WAPC_SHOW_METRICS_TEXT"); //$NON-NLS-1$
	/**
	 * WCC query weight labels. Their tooltips appear further down with the same names plus
	 * _TOOLTIP.
	 */
	public static String WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME = PrefResource.getText("WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME"); //$NON-NLS-1$
	public static String WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME = PrefResource.getText("WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME"); //$NON-NLS-1$
	public static String WCC_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME = PrefResource.getText("WCC_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME"); //$NON-NLS-1$
	public static String WCC_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME = PrefResource.getText("WCC_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME"); //$NON-NLS-1$
	public static String WCC_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTIONS = PrefResource.getText("WCC_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTIONS"); //$NON-NLS-1$
	public static String WDA_TABLE_CREATOR = PrefResource.getText("WDA_TABLE_CREATOR"); //$NON-NLS-1$
	/**
	 * WIA large page and free page texts, named after the keys WIA.ENABLE_LARGE_PAGE and
	 * WIA.FREEPAGE declared earlier.
	 */
	public static String WIA_PAGE_ENABLE_LARGE_PAGE_OPTION = PrefResource.getText("WIA_PAGE_ENABLE_LARGE_PAGE_OPTION"); //$NON-NLS-1$
	public static String WIA_PAGE_ENABLE_LARGE_PAGE_OPTION_TOOLTIP = PrefResource.getText("WIA_PAGE_ENABLE_LARGE_PAGE_OPTION_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_FREEPAGE_OPTION = PrefResource.getText("WIA_PAGE_FREEPAGE_OPTION"); //$NON-NLS-1$
	public static String WIA_PAGE_FREEPAGE_OPTION_TOOLTIP = PrefResource.getText("WIA_PAGE_FREEPAGE_OPTION_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC = PrefResource.getText("WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC"); //$NON-NLS-1$
	public static String WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC_TOOLTIP = PrefResource.getText("WIA_PAGE_FREEPAGE_PCTFREE_OPTION_DESC_TOOLTIP"); //$NON-NLS-1$
	/**
	 * BLU texts added to the earlier BLU block, including the USERSPACE1 radio button label.
	 */
	public static String BLU_PAGE_GROUP_TITLE_TS_SIMULATION = PrefResource.getText("BLU_PAGE_GROUP_TITLE_TS_SIMULATION"); //$NON-NLS-1$
	public static String BLU_PAGE_LABEL_DESC = PrefResource.getText("BLU_PAGE_LABEL_DESC"); //$NON-NLS-1$
	public static String BLU_PAGE_LABEL_THRESHOLD = PrefResource.getText("BLU_PAGE_LABEL_THRESHOLD"); //$NON-NLS-1$
	public static String BLU_PAGE_LABEL_THRESHOLD_TOOLTIP = PrefResource.getText("BLU_PAGE_LABEL_THRESHOLD_TOOLTIP"); //$NON-NLS-1$
	public static String BLU_PAGE_RADIOBUTTON_LABEL_USERSPACE1 = PrefResource.getText("BLU_PAGE_RADIOBUTTON_LABEL_USERSPACE1"); //$NON-NLS-1$
	/**
	 * Context tab texts. CONTEXTTAB_RefereshCat_tooltip passes its resource key with that
	 * spelling.
	 */
	public static String CONTEXTTAB_EXPLAIN_USINGSTOREPROCEDURE = PrefResource.getText("CONTEXTTAB_EXPLAIN_USINGSTOREPROCEDURE"); //$NON-NLS-1$
	public static String CONTEXTTAB_EXPLAIN_USINGSTOREPROCEDURE_TOOLTIP = PrefResource.getText("CONTEXTTAB_EXPLAIN_USINGSTOREPROCEDURE_TOOLTIP"); //$NON-NLS-1$
	public static String CONTEXTTAB_REFRESHSTATS = PrefResource.getText("CONTEXTTAB_REFRESHSTATS"); //$NON-NLS-1$
	public static String CONTEXTTAB_RefereshCat_tooltip = PrefResource.getText("CONTEXTTAB_RefereshCat_tooltip"); //$NON-NLS-1$
	/**
	 * Cache trace option group texts for the GTF and SMF buttons. The fixed choice words
	 * ENABLE_TRACE_OPTION_GTF and ENABLE_TRACE_OPTION_SMF hold "GTF" and "SMF".
	 */
	public static String ENABLE_CACHE_TRACE_OPTION_GROUP_GTFBUTTON = PrefResource.getText("ENABLE_CACHE_TRACE_OPTION_GROUP_GTFBUTTON"); //$NON-NLS-1$
	public static String ENABLE_CACHE_TRACE_OPTION_GROUP_GTFBUTTON_TOOLTIP = PrefResource.getText("ENABLE_CACHE_TRACE_OPTION_GROUP_GTFBUTTON_TOOLTIP"); //$NON-NLS-1$
	public static String ENABLE_CACHE_TRACE_OPTION_GROUP_SMFBUTTON = PrefResource.getText("ENABLE_CACHE_TRACE_OPTION_GROUP_SMFBUTTON"); //$NON-NLS-1$
	public static String ENABLE_CACHE_TRACE_OPTION_GROUP_SMFBUTTON_TOOLTIP = PrefResource.getText("ENABLE_CACHE_TRACE_OPTION_GROUP_SMFBUTTON_TOOLTIP"); //$NON-NLS-1$
	public static String ENABLE_CACHE_TRACE_OPTION_GROUP_TITLE = PrefResource.getText("ENABLE_CACHE_TRACE_OPTION_GROUP_TITLE"); //$NON-NLS-1$
	/**
	 * Explainer page texts. EXPLAIN_Procedurename_tooltip and EXPLAIN_Schemaname_tooltip below
	 * keep mixed-case resource keys.
	 */
	public static String EXPLAINER_PAGE_EDIT_VE_PREFS_LINK = PrefResource.getText("EXPLAINER_PAGE_EDIT_VE_PREFS_LINK"); //$NON-NLS-1$
	public static String EXPLAINER_PAGE_EXPLAIN_STMT_CACHE_SP = PrefResource.getText("EXPLAINER_PAGE_EXPLAIN_STMT_CACHE_SP"); //$NON-NLS-1$
	public static String EXPLAINER_PAGE_PROC_NAME = PrefResource.getText("EXPLAINER_PAGE_PROC_NAME"); //$NON-NLS-1$
	public static String EXPLAINER_PAGE_SCHEMA_NAME = PrefResource.getText("EXPLAINER_PAGE_SCHEMA_NAME"); //$NON-NLS-1$
	public static String EXPLAINER_REFRESH_CATALOGINFO_FROM_DB_LABEL = PrefResource.getText("EXPLAINER_REFRESH_CATALOGINFO_FROM_DB_LABEL"); //$NON-NLS-1$
	public static String EXPLAINER_REFRESH_CATALOGINFO_FROM_DB_TOOLTIP = PrefResource.getText("EXPLAINER_REFRESH_CATALOGINFO_FROM_DB_TOOLTIP"); //$NON-NLS-1$
	public static String EXPLAIN_Procedurename_tooltip = PrefResource.getText("EXPLAIN_Procedurename_tooltip"); //$NON-NLS-1$
	public static String EXPLAIN_Schemaname_tooltip = PrefResource.getText("EXPLAIN_Schemaname_tooltip"); //$NON-NLS-1$
	/**
	 * General tooltips for the log and trace controls, with mixed-case keys passed as written.
	 */
	public static String GENERAL_Clearlog_tooltip = PrefResource.getText("GENERAL_Clearlog_tooltip"); //$NON-NLS-1$
	public static String GENERAL_Cleartrace_tooltip = PrefResource.getText("GENERAL_Cleartrace_tooltip"); //$NON-NLS-1$
	public static String GENERAL_Enablelog_tooltip = PrefResource.getText("GENERAL_Enablelog_tooltip"); //$NON-NLS-1$
	public static String GENERAL_Enabletrace_tooltip = PrefResource.getText("GENERAL_Enabletrace_tooltip"); //$NON-NLS-1$
	public static String GENERAL_Logfilelimit_tooltip = PrefResource.getText("GENERAL_Logfilelimit_tooltip"); //$NON-NLS-1$
	public static String GENERAL_Maxrownumber_tooltip = PrefResource.getText("GENERAL_Maxrownumber_tooltip"); //$NON-NLS-1$
	public static String GENERAL_Tracefilelimit_tooltip = PrefResource.getText("GENERAL_Tracefilelimit_tooltip"); //$NON-NLS-1$
	public static String LOGTRACE_EXPLAIN_CONTENT_LABEL = PrefResource.getText("LOGTRACE_EXPLAIN_CONTENT_LABEL"); //$NON-NLS-1$
	public static String LOGTRACE_EXPLAIN_PRIVILEGE_LABEL = PrefResource.getText("LOGTRACE_EXPLAIN_PRIVILEGE_LABEL"); //$NON-NLS-1$
	public static String LOGTRACE_MIGRATION_LABEL = PrefResource.getText("LOGTRACE_MIGRATION_LABEL"); //$NON-NLS-1$
	public static String LOGTRACE_PAGE_CHCK_CONNECTION = PrefResource.getText("LOGTRACE_PAGE_CHCK_CONNECTION"); //$NON-NLS-1$
	public static String LOGTRACE_PAGE_CLEAR_LOG = PrefResource.getText("LOGTRACE_PAGE_CLEAR_LOG"); //$NON-NLS-1$
	public static String LOGTRACE_PAGE_CLEAR_TRACE = PrefResource.getText("LOGTRACE_PAGE_CLEAR_TRACE"); //$NON-NLS-1$
	/**
	 * Label text for the decimal scale. The fixed text "6" is held separately in
	 * GENERAL_DECIMAL_SCALE.
	 */
	public static String LOGTRACE_PAGE_DECIMAL_SCALE = PrefResource.getText("LOGTRACE_PAGE_DECIMAL_SCALE"); //$NON-NLS-1$
	public static String LOGTRACE_PAGE_ENABLE_LOG = PrefResource.getText("LOGTRACE_PAGE_ENABLE_LOG"); //$NON-NLS-1$
	public static String LOGTRACE_PAGE_ENABLE_TRACE = PrefResource.getText("LOGTRACE_PAGE_ENABLE_TRACE"); //$NON-NLS-1$
	public static String LOGTRACE_PAGE_LOGTRACE_GROUP = PrefResource.getText("LOGTRACE_PAGE_LOGTRACE_GROUP"); //$NON-NLS-1$
	public static String LOGTRACE_PAGE_LOG_FILE_LIMIT = PrefResource.getText("LOGTRACE_PAGE_LOG_FILE_LIMIT"); //$NON-NLS-1$
	public static String LOGTRACE_PAGE_MAX_ROW_NUMBER = PrefResource.getText("LOGTRACE_PAGE_MAX_ROW_NUMBER"); //$NON-NLS-1$
	public static String LOGTRACE_PAGE_STMT_DELIMITER = PrefResource.getText("LOGTRACE_PAGE_STMT_DELIMITER"); //$NON-NLS-1$
	public static String LOGTRACE_PAGE_STMT_DELIMITER_DOUBLE = PrefResource.getText("LOGTRACE_PAGE_STMT_DELIMITER_DOUBLE"); //$NON-NLS-1$
	public static String LOGTRACE_PAGE_TRACE_FILE_SIZE = PrefResource.getText("LOGTRACE_PAGE_TRACE_FILE_SIZE"); //$NON-NLS-1$
	public static String LOGTRACE_TRACE_LOCATION_LABEL = PrefResource.getText("LOGTRACE_TRACE_LOCATION_LABEL"); //$NON-NLS-1$
	/**
	 * Node management texts, named alongside the GENERAL_CUSTOM_NODE_MANAGEMENT key near the top.
	 */
	public static String NODE_MANAGE_CUSTOM = PrefResource.getText("NODE_MANAGE_CUSTOM"); //$NON-NLS-1$
	public static String NODE_MANAGE_DEFAULT = PrefResource.getText("NODE_MANAGE_DEFAULT"); //$NON-NLS-1$
	public static String NODE_MANAGE_DEFAULT_TOOLTIP = PrefResource.getText("NODE_MANAGE_DEFAULT_TOOLTIP"); //$NON-NLS-1$
	public static String NODE_MANAGE_DUPLICATE_PROMPT = PrefResource.getText("NODE_MANAGE_DUPLICATE_PROMPT"); //$NON-NLS-1$
	public static String NODE_MANAGE_GROUP = PrefResource.getText("NODE_MANAGE_GROUP"); //$NON-NLS-1$
	public static String NODE_MANAGE_GROUP_DESC = PrefResource.getText("NODE_MANAGE_GROUP_DESC"); //$NON-NLS-1$
	public static String NODE_MANAGE_QUERY_NAME = PrefResource.getText("NODE_MANAGE_QUERY_NAME"); //$NON-NLS-1$
	public static String NODE_MANAGE_RESULT = PrefResource.getText("NODE_MANAGE_RESULT"); //$NON-NLS-1$
	public static String QIA_PAGE_CLUSTERRATIO_TOOLTIP1 = PrefResource.getText("QIA_PAGE_CLUSTERRATIO_TOOLTIP1"); //$NON-NLS-1$
	public static String QIA_PAGE_INDEX_CREATOR = PrefResource.getText("QIA_PAGE_INDEX_CREATOR"); //$NON-NLS-1$
	/**
	 * Query annotation texts: decimal length tooltips for the option and its text box, and the
	 * page introduction.
	 */
	public static String QUERY_ANNOTATION_DECIMAL_LENGTH_TEXT_TOOLTIP = PrefResource.getText("QUERY_ANNOTATION_DECIMAL_LENGTH_TEXT_TOOLTIP"); //$NON-NLS-1$
	public static String QUERY_ANNOTATION_DECIMAL_LENGTH_TOOLTIP = PrefResource.getText("QUERY_ANNOTATION_DECIMAL_LENGTH_TOOLTIP"); //$NON-NLS-1$
	public static String QUERY_ANNOTATION_INTRO = PrefResource.getText("QUERY_ANNOTATION_INTRO"); //$NON-NLS-1$
	/**
	 * Re-explain page texts, named after the REEXPLAIN_ keys declared earlier. The advisor and SQL
	 * confirmations each have their own tooltip.
	 */
	public static String REEXPLAIN_PAGE_CONFIRM = PrefResource.getText("REEXPLAIN_PAGE_CONFIRM"); //$NON-NLS-1$
	public static String REEXPLAIN_PAGE_CONFIRM_ADVISOR_TOOLTIP = PrefResource.getText("REEXPLAIN_PAGE_CONFIRM_ADVISOR_TOOLTIP"); //$NON-NLS-1$
	public static String REEXPLAIN_PAGE_CONFIRM_SQL_TOOLTIP = PrefResource.getText("REEXPLAIN_PAGE_CONFIRM_SQL_TOOLTIP"); //$NON-NLS-1$
	public static String REEXPLAIN_PAGE_HASRUNADVISORS = PrefResource.getText("REEXPLAIN_PAGE_HASRUNADVISORS"); //$NON-NLS-1$
	public static String REEXPLAIN_PAGE_SQLCHANGED = PrefResource.getText("REEXPLAIN_PAGE_SQLCHANGED"); //$NON-NLS-1$
	/**
	 * Report page texts. REPORT_PAGE_SHOW_PREDICATE_ZOS_ONLY is a label only and adds no platform
	 * suffix to any key.
	 */
	public static String REPORT_HTML_tooltip = PrefResource.getText("REPORT_HTML_tooltip"); //$NON-NLS-1$
	public static String REPORT_PAGE_FORMAT_HTML = PrefResource.getText("REPORT_PAGE_FORMAT_HTML"); //$NON-NLS-1$
	public static String REPORT_PAGE_FORMAT_LABEL = PrefResource.getText("REPORT_PAGE_FORMAT_LABEL"); //$NON-NLS-1$
	public static String REPORT_PAGE_FORMAT_TEXT = PrefResource.getText("REPORT_PAGE_FORMAT_TEXT"); //$NON-NLS-1$
	public static String REPORT_PAGE_QUERY_REPORT_OPTIONS = PrefResource.getText("REPORT_PAGE_QUERY_REPORT_OPTIONS"); //$NON-NLS-1$
	public static String REPORT_PAGE_SHOW_INDEX = PrefResource.getText("REPORT_PAGE_SHOW_INDEX"); //$NON-NLS-1$
	public static String REPORT_PAGE_SHOW_LEGEND = PrefResource.getText("REPORT_PAGE_SHOW_LEGEND"); //$NON-NLS-1$
	public static String REPORT_PAGE_SHOW_PREDICATE_ZOS_ONLY = PrefResource.getText("REPORT_PAGE_SHOW_PREDICATE_ZOS_ONLY"); //$NON-NLS-1$
	public static String REPORT_PAGE_SHOW_TABLE = PrefResource.getText("REPORT_PAGE_SHOW_TABLE"); //$NON-NLS-1$
	public static String REPORT_Showindexreport_tooltip = PrefResource.getText("REPORT_Showindexreport_tooltip"); //$NON-NLS-1$
	public static String REPORT_Showlegend_tooltip = PrefResource.getText("REPORT_Showlegend_tooltip"); //$NON-NLS-1$
	public static String REPORT_Showpredicatereport_tooltip = PrefResource.getText("REPORT_Showpredicatereport_tooltip"); //$NON-NLS-1$
	public static String REPORT_Showtablereport_tooltip = PrefResource.getText("REPORT_Showtablereport_tooltip"); //$NON-NLS-1$
	public static String REPORT_TEXT_tooltip = PrefResource.getText("REPORT_TEXT_tooltip"); //$NON-NLS-1$
	/**
	 * SQL tab hint and tool item texts, each fetched by field name.
	 */
	public static String SQLTAB_TEXT_HINT_NORECOLLECT = PrefResource.getText("SQLTAB_TEXT_HINT_NORECOLLECT"); //$NON-NLS-1$
	public static String SQLTAB_TEXT_HINT_RECOLLECT = PrefResource.getText("SQLTAB_TEXT_HINT_RECOLLECT"); //$NON-NLS-1$
	public static String SQLTAB_TEXT_HINT_REEXPLAIN = PrefResource.getText("SQLTAB_TEXT_HINT_REEXPLAIN"); //$NON-NLS-1$
	public static String SQLTAB_TOOLITEM_EXPLAIN = PrefResource.getText("SQLTAB_TOOLITEM_EXPLAIN"); //$NON-NLS-1$
	public static String SQLTAB_TOOLITEM_LOCALEXPLAIN = PrefResource.getText("SQLTAB_TOOLITEM_LOCALEXPLAIN"); //$NON-NLS-1$
	public static String SQLTAB_TOOLITEM_REEXPLAIN = PrefResource.getText("SQLTAB_TOOLITEM_REEXPLAIN"); //$NON-NLS-1$
	public static String WCC_CHECK_OPTION_MESSAGE = PrefResource.getText("WCC_CHECK_OPTION_MESSAGE"); //$NON-NLS-1$
	public static String WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME_TOOLTIP = PrefResource.getText("WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME_TOOLTIP"); //$NON-NLS-1$
	public static String WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME_TOOLTIP = PrefResource.getText("WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME_TOOLTIP"); //$NON-NLS-1$
	public static String WCC_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME_TOOLTIP = PrefResource.getText("WCC_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME_TOOLTIP"); //$NON-NLS-1$
	public static String WCC_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME_TOOLTIP = PrefResource.getText("WCC_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME_TOOLTIP"); //$NON-NLS-1$
	public static String WCC_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTIONS_TOOLTIP = PrefResource.getText("WCC_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTIONS_TOOLTIP"); //$NON-NLS-1$
	public static String WCC_SP_OPTION_JOBHANDLER = PrefResource.getText("WCC_SP_OPTION_JOBHANDLER"); //$NON-NLS-1$
	/**
	 * Texts for adding a customized index count: button, tooltip and dialog title, description,
	 * creator, name and index number fields. The table column texts follow as
	 * WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_ fields.
	 */
	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER = PrefResource.getText("WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER"); //$NON-NLS-1$
	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_CREATOR = PrefResource.getText("WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_CREATOR"); //$NON-NLS-1$
	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_DESC = PrefResource.getText("WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_DESC"); //$NON-NLS-1$
	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_INDEX_NUMBER = PrefResource.getText("WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_INDEX_NUMBER"); //$NON-NLS-1$
	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_NAME = PrefResource.getText("WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_NAME"); //$NON-NLS-1$
	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_TITLE = PrefResource.getText("WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_DIALOG_TITLE"); //$NON-NLS-1$
	public static String WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_TOOLTIP = PrefResource.getText("WIA_PAGE_ADD_CUSTOMIZED_IX_NUMBER_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_ADVICE_TIME_TOOLTIP = PrefResource.getText("WIA_PAGE_ADVICE_TIME_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_APPLY_IX_NUMBER_PER_TABLE = PrefResource.getText("WIA_PAGE_APPLY_IX_NUMBER_PER_TABLE"); //$NON-NLS-1$
	/**
	 * Candidate benefit texts at high, medium and low, each with a tooltip. The query group texts
	 * that follow have only high and low.
	 */
	public static String WIA_PAGE_CANDIDATE_BENEFIT_DESC = PrefResource.getText("WIA_PAGE_CANDIDATE_BENEFIT_DESC"); //$NON-NLS-1$
	public static String WIA_PAGE_CANDIDATE_BENEFIT_DESC_TOOLTIP = PrefResource.getText("WIA_PAGE_CANDIDATE_BENEFIT_DESC_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_CANDIDATE_BENEFIT_HIGH = PrefResource.getText("WIA_PAGE_CANDIDATE_BENEFIT_HIGH"); //$NON-NLS-1$
	public static String WIA_PAGE_CANDIDATE_BENEFIT_HIGH_TOOLTIP = PrefResource.getText("WIA_PAGE_CANDIDATE_BENEFIT_HIGH_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_CANDIDATE_BENEFIT_LOW = PrefResource.getText("WIA_PAGE_CANDIDATE_BENEFIT_LOW"); //$NON-NLS-1$
	public static String WIA_PAGE_CANDIDATE_BENEFIT_LOW_TOOLTIP = PrefResource.getText("WIA_PAGE_CANDIDATE_BENEFIT_LOW_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_CANDIDATE_BENEFIT_MED = PrefResource.getText("WIA_PAGE_CANDIDATE_BENEFIT_MED"); //$NON-NLS-1$
	public static String WIA_PAGE_CANDIDATE_BENEFIT_MED_TOOLTIP = PrefResource.getText("WIA_PAGE_CANDIDATE_BENEFIT_MED_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_CANDIDATE_QGROUP_DESC = PrefResource.getText("WIA_PAGE_CANDIDATE_QGROUP_DESC"); //$NON-NLS-1$
	public static String WIA_PAGE_CANDIDATE_QGROUP_DESC_TOOLTIP = PrefResource.getText("WIA_PAGE_CANDIDATE_QGROUP_DESC_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_CANDIDATE_QGROUP_HIGH = PrefResource.getText("WIA_PAGE_CANDIDATE_QGROUP_HIGH"); //$NON-NLS-1$
	public static String WIA_PAGE_CANDIDATE_QGROUP_HIGH_TOOLTIP = PrefResource.getText("WIA_PAGE_CANDIDATE_QGROUP_HIGH_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_CANDIDATE_QGROUP_LOW = PrefResource.getText("WIA_PAGE_CANDIDATE_QGROUP_LOW"); //$NON-NLS-1$
	public static String WIA_PAGE_CANDIDATE_QGROUP_LOW_TOOLTIP = PrefResource.getText("WIA_PAGE_CANDIDATE_QGROUP_LOW_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE = PrefResource.getText("WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE"); //$NON-NLS-1$
	public static String WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_CREATOR = PrefResource.getText("WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_CREATOR"); //$NON-NLS-1$
	public static String WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_INDEX_NUMBER = PrefResource.getText("WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_INDEX_NUMBER"); //$NON-NLS-1$
	public static String WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_NAME = PrefResource.getText("WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_NAME"); //$NON-NLS-1$
	public static String WIA_PAGE_FREEPAGE_OPTION_TOOLTIP1 = PrefResource.getText("WIA_PAGE_FREEPAGE_OPTION_TOOLTIP1"); //$NON-NLS-1$
	public static String WIA_PAGE_GENERAL_TAB = PrefResource.getText("WIA_PAGE_GENERAL_TAB"); //$NON-NLS-1$
	public static String WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION = PrefResource.getText("WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION"); //$NON-NLS-1$
	public static String WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION_DESC = PrefResource.getText("WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION_DESC"); //$NON-NLS-1$
	public static String WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION_TOOLTIP = PrefResource.getText("WIA_PAGE_GENERATE_FOREIGN_KEY_OPTION_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_HOUSECLEAN_TAB = PrefResource.getText("WIA_PAGE_HOUSECLEAN_TAB"); //$NON-NLS-1$
	public static String WIA_PAGE_INCREMENTAL_OPTION = PrefResource.getText("WIA_PAGE_INCREMENTAL_OPTION"); //$NON-NLS-1$
	public static String WIA_PAGE_INCREMENTAL_OPTION_DESC = PrefResource.getText("WIA_PAGE_INCREMENTAL_OPTION_DESC"); //$NON-NLS-1$
	/**
	 * Index policy level texts for basic, comprehensive, custom, mild, minimal and moderate, each
	 * with a name, a description and a tooltip, declared alphabetically.
	 */
	public static String WIA_PAGE_INDEX_POLICY_BASIC = PrefResource.getText("WIA_PAGE_INDEX_POLICY_BASIC"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_BASIC_DESC = PrefResource.getText("WIA_PAGE_INDEX_POLICY_BASIC_DESC"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_BASIC_TOOLTIP = PrefResource.getText("WIA_PAGE_INDEX_POLICY_BASIC_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_COMPREHENSIVE = PrefResource.getText("WIA_PAGE_INDEX_POLICY_COMPREHENSIVE"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_COMPREHENSIVE_DESC = PrefResource.getText("WIA_PAGE_INDEX_POLICY_COMPREHENSIVE_DESC"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_COMPREHENSIVE_TOOLTIP = PrefResource.getText("WIA_PAGE_INDEX_POLICY_COMPREHENSIVE_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_CUSTOM = PrefResource.getText("WIA_PAGE_INDEX_POLICY_CUSTOM"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_CUSTOM_DESC = PrefResource.getText("WIA_PAGE_INDEX_POLICY_CUSTOM_DESC"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_CUSTOM_TOOLTIP = PrefResource.getText("WIA_PAGE_INDEX_POLICY_CUSTOM_TOOLTIP"); //$NON-NLS-1$
	/**
	 * High and low threshold labels and tooltips, placed among the policy level texts.
	 */
	public static String WIA_PAGE_INDEX_POLICY_HIGH_THRESHOLD = PrefResource.getText("WIA_PAGE_INDEX_POLICY_HIGH_THRESHOLD"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_HIGH_THRESHOLD_TOOLTIP = PrefResource.getText("WIA_PAGE_INDEX_POLICY_HIGH_THRESHOLD_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_LOW_THRESHOLD = PrefResource.getText("WIA_PAGE_INDEX_POLICY_LOW_THRESHOLD"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_LOW_THRESHOLD_TOOLTIP = PrefResource.getText("WIA_PAGE_INDEX_POLICY_LOW_THRESHOLD_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_MILD = PrefResource.getText("WIA_PAGE_INDEX_POLICY_MILD"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_MILD_DESC = PrefResource.getText("WIA_PAGE_INDEX_POLICY_MILD_DESC"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_MILD_TOOLTIP = PrefResource.getText("WIA_PAGE_INDEX_POLICY_MILD_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_MINIMAL = PrefResource.getText("WIA_PAGE_INDEX_POLICY_MINIMAL"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_MINIMAL_DESC = PrefResource.getText("WIA_PAGE_INDEX_POLICY_MINIMAL_DESC"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_MINIMAL_TOOLTIP = PrefResource.getText("WIA_PAGE_INDEX_POLICY_MINIMAL_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_MODERATE = PrefResource.getText("WIA_PAGE_INDEX_POLICY_MODERATE"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_MODERATE_DESC = PrefResource.getText("WIA_PAGE_INDEX_POLICY_MODERATE_DESC"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_MODERATE_TOOLTIP = PrefResource.getText("WIA_PAGE_INDEX_POLICY_MODERATE_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_TAB = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TAB"); //$NON-NLS-1$
	/**
	 * Table priority texts: add button and tooltip, dialog title, description and priority label,
	 * and level names. The remove button texts were declared earlier in the class.
	 */
	public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_ADD_BUTTON = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_ADD_BUTTON"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_ADD_BUTTON_TOOLTIP = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_ADD_BUTTON_TOOLTIP"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_COMPREHENSIVE = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_COMPREHENSIVE"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DESC = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DESC"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DIALOG_DESC = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DIALOG_DESC"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DIALOG_PRIORITY = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DIALOG_PRIORITY"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DIALOG_TITLE = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_DIALOG_TITLE"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_MINIMAL = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TABLE_PRIORITY_MINIMAL"); //$NON-NLS-1$
	/**
	 * Index policy tab description texts; the percent label on the last line closes the class.
	 */
	public static String WIA_PAGE_INDEX_POLICY_TAB_DESC = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TAB_DESC"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_TAB_DESCRIPTION_LABEL = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TAB_DESCRIPTION_LABEL"); //$NON-NLS-1$
	public static String WIA_PAGE_INDEX_POLICY_TAB_PERCENT = PrefResource.getText("WIA_PAGE_INDEX_POLICY_TAB_PERCENT"); //$NON-NLS-1$
}
