/*
 * Holds the plugin's localized user interface text as public static String fields that Eclipse NLS
 * fills from a properties bundle when the class is first loaded. The static initializer passes the
 * bundle base name and this class to NLS.initializeMessages, which matches each field to a
 * properties key of the same spelling and assigns that key's translated value by reflection.
 * Callers read the fields directly, for example RoutinesCoreUIMessages.RUN_DLG_TITLE, and no
 * instance is ever created. Adding a message therefore takes both a field here and a key with the
 * identical name in the properties files.
 */
package com.ibm.datatools.routines.core.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Declared final with a private constructor, so the class acts only as a holder of static fields
 * and cannot be subclassed or instantiated.
 */
public final class RoutinesCoreUIMessages extends NLS {

	/**
	 * The class loader resolves this base name to nls/RoutinesCoreUiMessages.properties under this
	 * package, plus locale variants such as RoutinesCoreUiMessages_fr.properties. The lookup uses
	 * this exact spelling, including the lowercase i in Ui, so the resource files must be named
	 * the same way.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.routines.core.ui.nls.RoutinesCoreUiMessages";//$NON-NLS-1$

	/**
	 * These fields must stay public, static and non-final, because NLS writes them by reflection
	 * and cannot assign a final field. A field with no matching key is not left null: NLS sets it
	 * to a placeholder text that names the missing key.
	 */
	public static String PARAMETER_INVALID_PRECISION;
	public static String PARAMETER_INVALID_LENGTH;
	public static String PARAMETER_INVALID_SCALE;
	public static String PARAMETER_INVALID_NAME;
	public static String PARAMETER_INVALID_MQSTART;
	public static String PARAMETER_INVALID_MQLENGTH;

	/**
	 * Each field is bound by its own name, so the order and grouping of declarations play no part
	 * in lookup. The blank lines only keep related texts together.
	 */
	public static String RUNDIALOG_NULLSTRING;
	public static String RUNDIALOG_EDIT_DIALOG_TITLE;
	public static String RUNDIALOG_BROWSE_BUTTON;
	public static String RUNDIALOG_SP_CONTENT_DESC;
	public static String RUNDIALOG_UDF_CONTENT_DESC;
	public static String RUNDIALOG_USE_AS_INPUT_BUTTON;
	public static String RUNDIALOG_USE_AS_UDF_BUTTON;
	public static String RUNDIALOG_INPUT_TOOLONG;
	public static String RUNDIALOG_LOAD_VALUES;
	public static String RUNDIALOG_SAVE_VALUES;
	public static String RUNDIALOG_LOAD_OVERRIDE;
	public static String RUNDIALOG_REMEMBER_VALUE;
	public static String RUNSETTINGS_DLG_DESC;

	/**
	 * Keys are looked up by the full field name. Renaming a short field such as R_TITLE without
	 * renaming its key leaves the field holding the missing-message placeholder rather than its
	 * text.
	 */
	public static String R_TITLE;
	public static String RS_TITLE;

	public static String RS_PRETAB;
	public static String RS_INPUTTAB;
	public static String RS_POSTTAB;
	public static String RS_OPTIONSTAB;

	public static String RS_AEXPLAIN_SP;
	public static String RS_AEXPLAIN_UDF;
	public static String RS_ASSISTBUTN;
	public static String RS_IMPORTBUTN;
	public static String RS_EXPORTBUTN;
	public static String RS_OEXPLAIN;
	public static String RS_OEXPLAINZOS;
	public static String RS_OEXPLAINZOS_COLLID;
	public static String RS_OEXPLAINZOS_COLLID_BROWSE;
	public static String TT_SP_OPTIONSPAGE_BTNCOLLID;
	public static String RS_OCOMMITRUN;
	public static String RS_IEXPLAIN_SP;
	public static String RS_IEXPLAIN_UDF;
	public static String RS_IPARAM_NAME;
	public static String RS_IPARAM_TYPE;
	public static String RS_IPARAM_VALUE;
	public static String RS_INULLBUTN;
	public static String RS_BEXPLAIN_SP;
	public static String RS_BEXPLAIN_UDF;

	/**
	 * All values are assigned in one pass during class initialization. Later edits to a properties
	 * file are not seen until the class is loaded again.
	 */
	public static String OPTIONS;
	public static String MENU_ES_RESET;

	public static String SELECT_FILE_TITLE;

	public static String SP_CREATE_OPTIONS390_TITLE;
	public static String PREF_BUILD_OPTIONS_TITLE;

	/**
	 * These viewer labels mostly come in pairs: a text and a matching _ToolTip text. Each member
	 * of a pair is a separate key. A key missing from a locale file falls back to the base
	 * properties file, because NLS fills fields from the most specific locale first and then from
	 * the less specific files.
	 */
	public static String ProfilingResultViewer_CPUTime;
	public static String ProfilingResultViewer_CPUTime_ToolTip;
	public static String ProfilingResultViewer_ElapsedTime;
	public static String ProfilingResultViewer_ElapsedTime_ToolTip;
	public static String ProfilingResultViewer_FilterColumns;
	public static String ProfilingResultViewer_NumExecutions;
	public static String ProfilingResultViewer_NumExecutions_ToolTip;
	public static String ProfilingResultViewer_PoolDataLReads;
	public static String ProfilingResultViewer_PoolDataLReads_ToolTip;
	public static String ProfilingResultViewer_PoolDataPReads;
	public static String ProfilingResultViewer_PoolDataPReads_ToolTip;
	public static String ProfilingResultViewer_PoolIndexLReads;
	/**
	 * Matching is case-sensitive, so the key for this field must also be spelled ToolTIp, with a
	 * capital I, or the field receives the placeholder.
	 */
	public static String ProfilingResultViewer_PoolIndexLReads_ToolTIp;
	public static String ProfilingResultViewer_PoolIndexPReads;
	public static String ProfilingResultViewer_PoolIndexPReads_ToolTip;
	public static String ProfilingResultViewer_PoolTempDataLReads;
	public static String ProfilingResultViewer_PoolTempDataLReads_ToolTip;
	public static String ProfilingResultViewer_PoolTempDataPReads;
	public static String ProfilingResultViewer_PoolTempDataPReads_ToolTip;
	public static String ProfilingResultViewer_PoolTempIndexLReads;
	public static String ProfilingResultViewer_PoolTempIndexLReads_ToolTip;
	public static String ProfilingResultViewer_PoolTempIndexPReads;
	public static String ProfilingResultViewer_PoolTempIndexPReads_ToolTip;
	public static String ProfilingResultViewer_RoutineProfileHeader;
	public static String ProfilingResultViewer_RowsRead;
	public static String ProfilingResultViewer_RowsRead_ToolTip;
	public static String ProfilingResultViewer_RowsReturned;
	public static String ProfilingResultViewer_RowsReturned_ToolTip;
	public static String ProfilingResultViewer_RowsWritten;
	public static String ProfilingResultViewer_RowsWritten_ToolTip;
	public static String ProfilingResultViewer_Sorts;
	public static String ProfilingResultViewer_Sorts_ToolTip;
	public static String ProfilingResultViewer_SortTime;
	public static String ProfilingResultViewer_SortTime_ToolTip;
	public static String ProfilingResultViewer_SQL;
	public static String ProfilingResultViewer_SQL_ToolTip;
	public static String ProfilingResultViewer_Statement;
	public static String ProfilingResultViewer_Statement_ToolTip;

	/**
	 * Fields ending in _MN are distinct keys from their counterparts without the suffix. For
	 * example, SP_CREATE_OPTIONS_LINK_MN and SP_CREATE_OPTIONS_LINK each need their own entry in
	 * the bundle.
	 */
	public static String SP_CREATE_SP_OPTIONS;
	public static String SP_CREATE_OPTIONS_BUILD_EXPL;
	public static String SP_CREATE_OPTIONS_BUILD_USING_DSNTJSPP;
	public static String SP_CREATE_OPTIONS_390_ROOTPACKAGE;
	public static String SP_CREATE_OPTIONS_LONG_PKG_NAME_MN;
	public static String SP_CREATE_OPTIONS_COMPILE_TEST;
	public static String SP_CREATE_OPTIONS_PRECOMPILE_MN;
	public static String SP_CREATE_OPTIONS_PRECOMPILE;
	public static String SP_CREATE_OPTIONS_LINK_MN;
	public static String SP_CREATE_OPTIONS_LINK;
	public static String SP_CREATE_OPTIONS_BIND_MN;
	public static String SP_CREATE_OPTIONS_BIND;
	public static String SP_CREATE_OPTIONS_SINGLE_PKG_MN;
	public static String SP_CREATE_OPTIONS_PROC_MN;
	public static String SP_CREATE_OPTIONS_PROC;
	public static String SP_CREATE_OPTIONS_PRELINK_MN;
	public static String SP_CREATE_OPTIONS_PRELINK;
	public static String SP_CREATE_OPTIONS_BUILDER_MN;
	public static String SP_CREATE_OPTIONS_RUNTIME_TEST;
	public static String SP_CREATE_OPTIONS_RUNTIME_MN;
	public static String SP_CREATE_OPTIONS_RUNTIME;
	public static String SP_CREATE_OPTIONS_COMPILE_MN;
	public static String SP_CREATE_OPTIONS_COMPILE;
	public static String SP_CREATE_OPTIONS_WLMENVIRONMENT_MN;
	public static String SP_CREATE_OPTIONS_ASUTIME_LIMIT_MN;
	public static String SP_CREATE_OPTIONS_EXTERNAL_SECURITY;
	public static String SP_CREATE_OPTIONS_STAY_RESIDENT;
	public static String SP_CREATE_OPTIONS_RDB2;
	public static String SP_CREATE_OPTIONS_RUSER;
	public static String SP_CREATE_OPTIONS_RDEFINER;
	public static String SP_CREATE_OPTIONS_VERBOSE_MN;
	public static String SP_CREATE_OPTIONS_BUILD_USING_DSNTJSPP_DESC;
	public static String SP_PROP_BUILDOWNER_MN;

	public static String SQLViewer_DefaultSchema;
	public static String SQLViewer_StmtTerm;
	public static String TT_SP_ZOPTIONS_BTNRUNTIME1;
	public static String TT_SP_ZOPTIONS_BTNRUNTIME2;
	public static String TT_SP_ZOPTIONS_BTNPRECOMPOPTS;
	public static String TT_SP_ZOPTIONS_BTNCOMPOPTS1;
	public static String TT_SP_ZOPTIONS_BTNCOMPOPTS2;
	public static String TT_SP_ZOPTIONS_BTNPRELINKOPTS;
	public static String TT_SP_ZOPTIONS_BTNLINKOPTS;
	public static String TT_SP_ZOPTIONS_BTNBINDOPTS;
	public static String TT_SP_ZOPTIONS_BTNBINDOPTS2;
	public static String TT_SP_CREATE_OPTIONS_SINGLE_PKG;
	/**
	 * Each TuneSQLAction field binds to its own key, so TuneSQLAction_NoTunableSQL and
	 * TuneSQLAction_NoTuneableSQl, which differ in spelling, receive two separate values.
	 */
	public static String TuneSQLAction_CannotConnect;
	public static String TuneSQLAction_CannotTune;
	public static String TuneSQLAction_NoProfile;
	public static String TuneSQLAction_NoTunableSQL;
	public static String TuneSQLAction_NoTuneableSQl;
	public static String TuneSQLAction_OQTError;
	public static String TuneSQLAction_TuneSQL;
	public static String TuneSQLAction_TuneSQLTitle;

	public static String DebugPLSQLPackageAction_CONN_FAILED;
	public static String DENIED_CONNECTION;
	public static String MSG_INFO_106;
	public static String R_FAILED;
	public static String RoutineRunProfilingAction_ConnectionDenied;
	public static String RoutineRunProfilingAction_SQLProcedureProfilingNotSupportedMessage;
	public static String RoutineRunProfilingAction_SQLProcedureProfilingNotSupportedTitle;
	public static String RUN_DLG_TITLE;

	public static String DLG_BROWSE_COLLECTIONID_TITLE;
	public static String DLG_BROWSE_COLLECTIONID_EXPL;
	public static String DLG_BROWSE_COLLECTIONID;
	public static String BROWSE_ERRORMSG_HEADLINE;

	public static String DLG_BROWSE_JARNAME_TITLE;
	public static String DLG_BROWSE_JARNAME_EXPL;
	public static String DLG_BROWSE_JARNAME;
	public static String RUN_RESULT_ERROR;
	public static String MAPVIEW_STEM_VAR;
	public static String JAVA_PATH_HEADER_TARGET_JAR;
	public static String JAVA_PATH_HEADER_CLASS_REFERENCE;
	public static String JAVA_PATH_ADD_BUTTON;
	public static String JAVA_PATH_CHANGE_BUTTON;
	public static String JAVA_PATH_REMOVE_BUTTON;
	public static String JAVA_PATH_MOVEUP_BUTTON_BUTTON;
	public static String JAVA_PATH_MOVEDOWN_BUTTON_BUTTON;
	public static String JARS_DIALOG_ADD_TITLE;
	public static String JARS_DIALOG_ADD_DESC;
	public static String JARS_DIALOG_CHANGE_TITLE;
	public static String JARS_DIALOG_CHANGE_DESC;
	public static String JARS_DIALOG_TREE_LBL;
	public static String JARS_DIALOG_CLASS_REFERENCE;
	public static String JARS_DIALOG_BROWSE;

	public static String JAR_CONTENT_FILES_VIEWJAR;

	public static String RP_TITLE;
	public static String RP_EV_DESCRIPTION;
	public static String RP_SELECT_ALL;
	public static String RP_CLEAR_ALL;
	public static String RP_FILTER_DESCRIPTION;
	public static String RP_FILTER_SCHEMA;
	public static String RP_FILTER_PROCS;
	public static String RP_FILTER_ALL_SCHEMAS;
	/**
	 * Each RP_EMNAME_ field below has an RP_EMDESC_ field with the same suffix, running from
	 * TOTAL_SORT_TIME through POOL_TEMP_INDEX_L_READS, which gives fifteen pairs in the same
	 * order.
	 */
	public static String RP_EMNAME_TOTAL_SORT_TIME;
	public static String RP_EMNAME_TOTAL_SORTS;
	public static String RP_EMNAME_FETCH_COUNT;
	public static String RP_EMNAME_ROWS_READ;
	public static String RP_EMNAME_ROWS_WRITTEN;
	public static String RP_EMNAME_INT_ROWS_DELETED;
	public static String RP_EMNAME_INT_ROWS_INSERTED;
	public static String RP_EMNAME_INT_ROWS_UPDATED;
	public static String RP_EMNAME_POOL_DATA_L_READS;
	public static String RP_EMNAME_POOL_DATA_P_READS;
	public static String RP_EMNAME_POOL_INDEX_L_READS;
	public static String RP_EMNAME_POOL_INDEX_P_READS;
	public static String RP_EMNAME_POOL_TEMP_DATA_L_READS;
	public static String RP_EMNAME_POOL_TEMP_DATA_P_READS;
	public static String RP_EMNAME_POOL_TEMP_INDEX_L_READS;
	public static String RP_EMDESC_TOTAL_SORT_TIME;
	public static String RP_EMDESC_TOTAL_SORTS;
	public static String RP_EMDESC_FETCH_COUNT;
	public static String RP_EMDESC_ROWS_READ;
	public static String RP_EMDESC_ROWS_WRITTEN;
	public static String RP_EMDESC_INT_ROWS_DELETED;
	public static String RP_EMDESC_INT_ROWS_INSERTED;
	public static String RP_EMDESC_INT_ROWS_UPDATED;
	public static String RP_EMDESC_POOL_DATA_L_READS;
	public static String RP_EMDESC_POOL_DATA_P_READS;
	public static String RP_EMDESC_POOL_INDEX_L_READS;
	public static String RP_EMDESC_POOL_INDEX_P_READS;
	public static String RP_EMDESC_POOL_TEMP_DATA_L_READS;
	public static String RP_EMDESC_POOL_TEMP_DATA_P_READS;
	public static String RP_EMDESC_POOL_TEMP_INDEX_L_READS;
	/**
	 * Unlike the fields just above, this one has no RP_EMNAME_ counterpart.
	 */
	public static String RP_EMDESC_GROUP_TITLE;

	/**
	 * The title and message for the case with no captured profiling data are two keys, so each can
	 * be translated separately.
	 */
	public static String RP_TITLE_NO_PROFILING_DATA_CAPTURED;
	public static String RP_MESSAGE_NO_PROFILING_DATA_CAPTURED;

	public static String RUN_OPERATION;
	public static String RunOptionsPanel_CommitChanges;
	public static String RunOptionsPanel_DatabaseGroup;
	public static String RunOptionsPanel_NotSupportedDataSource;
	public static String RunOptionsPanel_NotSupportedForDebugging;
	public static String RunOptionsPanel_PeformanceData;
	public static String RunOptionsPanel_PerformanceDataGroup;
	public static String RunOptionsPanel_ProfilingNotSupported;
	public static String RunOptionsPanel_CollectActuals;
	public static String RunOptionsPanel_CollectActualsToolTip;
	/**
	 * The RunPLSQLRoutineProfiling_ names are bound exactly as written, including
	 * RunPLSQLRoutineProfiling_ProfiePrefix, so any key rename must keep the field and the key in
	 * step.
	 */
	public static String RunPLSQLRoutineProfiling_CreateMonitor;
	public static String RunPLSQLRoutineProfiling_CreateProfTable;
	public static String RunPLSQLRoutineProfiling_DisableMonitor;
	public static String RunPLSQLRoutineProfiling_DropMonitor;
	public static String RunPLSQLRoutineProfiling_DropProfTable;
	public static String RunPLSQLRoutineProfiling_EnableMonitor;
	public static String RunPLSQLRoutineProfiling_ProcessData;
	public static String RunPLSQLRoutineProfiling_ProfiePrefix;
	public static String RunPLSQLRoutineProfiling_ProfilingObtained;
	public static String RunPLSQLRoutineProfiling_RunPrefix;
	public static String RunPLSQLRoutineProfiling_StopMonitor;
	public static String RunRoutine_RoutineNotRun;
	public static String RunRoutine_RunRoutineTitle;
	public static String RunRoutineDialog_Debug;
	public static String RunRoutineDialog_DebugDesc;
	public static String RunRoutineDialog_DebugTitle;
	public static String RunRoutineDialog_Revert;
	public static String RunRoutineDialog_Revert_ToolTip;
	public static String RunRoutineDialog_Run;
	public static String RunRoutineDialog_RunDesc;
	public static String RunRoutineDialog_RunOptions;
	public static String RunRoutineDialog_RunTitle;
	public static String RunSettingsVarsPanel_ResetValues;
	public static String RunSettingsVarsPanel_ResetValuesToolTip;

	public static String BEFORE_RUN_OPERATION;
	public static String AFTER_RUN_OPERATION;
	public static String ROUTINE_OUT_SYN;

	/**
	 * Some of these texts may serve as message formats, but NLS only assigns them as raw strings.
	 * Any argument substitution happens where a caller formats the value, not here.
	 */
	public static String MSG_QUESTION;
	public static String MSG_ERROR;
	public static String MSG_WRONG_PATH;
	public static String MSG_CREATE_PATH_ERROR;
	public static String MSG_FILE_EXIST_QUESTION;
	public static String MSG_FILE_ROUTINE_EXIST_QUESTION;
	public static String MSG_FILE_ROUTINE_NOT_EXIST_QUESTION;
	public static String TestConf_Compare;
	public static String TestConf_Filename;
	public static String TestConf_Result;
	public static String TestConf_Baseline;
	public static String TestConf_Output;
	public static String TestConf_Status;
	public static String TestConf_Pass;
	public static String TestConf_Fail;

	public static String DEBUG_ROLE_CHECK_TITLE;
	public static String DEBUG_ROLE_NOT_GRANTED;
	public static String RUN_SETTINGS_AfterRun;
	public static String RUN_SETTINGS_BeforeRun;
	public static String BREAKPOINT_INVALID_TITLE;
	public static String BREAKPOINT_INVALID_DESC;
	public static String BREAKPOINT_ADD_REMINDER_TITLE;
	/**
	 * New fields can be appended anywhere in the class. NLS discovers fields by reflection over
	 * the declared public static ones, so no registration list has to be updated.
	 */
	public static String BREAKPOINT_ADD_REMINDER_DESC;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, RoutinesCoreUIMessages.class);
	}

	/**
	 * The private constructor means there are no instances, and the fields are reached only
	 * statically. The first such access loads the class and runs the static initializer above, so
	 * every field is already bound when it is first read. The JVM runs class initialization once
	 * and makes other threads wait for it, so concurrent first reads also see bound values.
	 */
	private RoutinesCoreUIMessages() {}
}
