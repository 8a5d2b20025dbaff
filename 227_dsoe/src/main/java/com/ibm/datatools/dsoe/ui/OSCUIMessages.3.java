package com.ibm.datatools.dsoe.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Holds the user-visible strings of this UI plugin as public static String fields. Eclipse NLS
 * fills them by reflection, matching each field name to a key of exactly the same spelling in the
 * message bundle. The names are therefore the contract with the properties file: renaming a field
 * without renaming its key, or the other way round, leaves that field without its translated text.
 * NLS then puts a "missing message" placeholder in the field and logs a warning. NLS only binds
 * fields that are public, static and not final, so making a field final stops it from being
 * filled. Until binding has run, every field here is null. Texts meant for NLS.bind carry
 * {0}-style placeholders, and the number of arguments passed must match them.
 */
public class OSCUIMessages extends NLS {

	/**
	 * NLS looks fields up by name, not by position, so the order and grouping of these
	 * declarations do not affect binding. A new entry can go anywhere in the class, as long as its
	 * key is added to the bundle.
	 */
	public static String QMF_HPO_USE_CT;

	public static String QMF_HPO_CAN_CT;

	public static String QMF_HPO_RUN_CT;

	public static String QMF_HPO_LMDATE;

	public static String QMF_HPO_LMTIME;

	public static String QMF_HPO_LMTSOID;

	public static String QMF_HPO_LMACTN;

	public static String QMF_HPO_LMENVIRO;

	public static String QMF_HPO_LMMODE;

	public static String QMF_HPO_DATE;

	public static String QMF_HPO_TIME;

	public static String QMF_HPO_TSOID;

	public static String QMF_HPO_SQLID;

	public static String QMF_HPO_ENVIRO;

	public static String QMF_HPO_MODE;

	public static String QMF_HPO_ROWCT;

	public static String QMF_HPO_CPUCT;

	public static String QMF_HPO_SUCCESS;

	public static String QMF_HPO_ETIME;

	public static String EXPLAIN;

	public static String SMFID;

	public static String CQM_SUBSYSTEM;

	public static String DB2_SUBSYSTEM;

	public static String INTERVAL_NUMBER;

	public static String PLAN;

	public static String COLLECTION;

	public static String PROGRAM;

	public static String STMT;

	public static String STMTTYPE;

	public static String SQL_CALLS;

	public static String DB2_CPU;

	public static String DB2_ELAPSED;

	public static String AVG_DB2_CPU;

	public static String AVG_DB2_ELAPSED;

	public static String INTERVAL_START;

	public static String INTERVAL_END;

	public static String CONTOKEN;

	public static String CORRID;

	public static String AUTHID;

	public static String STMT_QUALIFIER;

	public static String METRICS_TOKEN;

	public static String TEXT_TOKEN;

	public static String METRICS_TIMESTAMP;

	public static String WORKSTATION_USER;

	public static String WORKSTATION_TRAN;

	public static String WORKLOAD_NAME;

	public static String DECLARE_STMT_NUM;

	public static String CCSID;

	public static String TEXT_TIMESTAMP;

	public static String QM_FILTER_STATIC_SQL_DESC;

	public static String QM_FILTER_PAGE_STEP_STATIC_SQL;

	public static String QM_FILTER_DYNAMIC_SQL_DESC;

	public static String QM_FILTER_PAGE_STEP_DYNAMIC_SQL;

	public static String QM_FILTER_PAGE_TITLE;

	public static String QM_FILTER_PAGE_DESC;
	
	public static String QM_FILTER_PAGE_DESC_NOLIMIT;

	public static String QM_FILTER_PAGE_FILTER_BY_DESC;

	public static String QM_FILTER_PAGE_PRODUCT_INFO_DESC;

	public static String QM_FILTER_PAGE_FILTER_BY_STATIC_SQL;

	public static String QM_FILTER_PAGE_FILTER_BY_DYNAMIC_SQL;

	public static String QM_FILTER_PAGE_FILTER_BY_STATIC_AND_DYNAMIC_SQL;

	public static String QM_FILTER_BY_STATIC_SQL;

	public static String QM_FILTER_BY_DYNAMIC_SQL;

	public static String QM_TABLE_SCHEMA;

	public static String QM_TABLE_SCHEMA_TOOLTIP;

	public static String QM_VERSION;
	
	public static String QM_VERSION_TOOLTIP;
	
	public static String FILTER_BY_OBJECT ;

	public static String FILTER_BY_OBJECT_GROUP_TEXT ;
	
	public static String FILTER_BY_PACKAGE_GROUP_TEXT ;

	public static String FILTER_BY_QM_GROUP_TEXT ;

	public static String FILTER_EXPLAIN_TABLE_FUNCTABLE;

	public static String FILTER_EXPLAIN_TABLE_PLANTABLE;

	public static String FILTER_EXPLAIN_TABLE_STMT_TABLE;

	public static String FILTER_EXPLAIN_TABLE_TITLE;

	public static String QMSTATICOBJ_FILTER_TABLE_TITLE;

	public static String QMDYNOBJ_FILTER_TABLE_TITLE;

	public static String ENTER_A_SCHEMA;
	
	public static String APPLSRC_FILTER_PAGE_TITLE;
	
	public static String APPLSRC_FILTER_PAGE_DESC;
	
	public static String APPLSRC_FILTER_PAGE_DESC_NOLIMIT;

	public static String APPLSRC_FILTER_PAGE_SRC_REQUIREMENT;
	
	public static String APPLSRC_FILTER_PAGE_SRC_INFO_DESC;
	
	public static String APPLSRC_FILTER_PAGE_DEPOBJ_INFO_DESC;
	
	public static String APPLSRC_SRC_QUALIFIER;
	
	public static String APPLSRC_SRC_QUALIFIER_TOOLTIP;
	
	public static String APPLSRC_SRC_NAME;
	
	public static String APPLSRC_SRC_NAME_TOOLTIP;
	
	public static String APPLSRC_OBJDEP_QUALIFIER;
	
	public static String APPLSRC_OBJDEP_QUALIFIER_TOOLTIP;
	
	public static String APPLSRC_OBJDEP_NAME;
	
	public static String APPLSRC_OBJDEP_NAME_TOOLTIP;
	
	/**
	 * This name and the next differ only in word order, and each is its own key. Each needs its
	 * own entry in the bundle, and code that reads one never gets the other's text.
	 */
	public static String APPLSRC_FILTER_COLUMN_MAPPING_PAGE_STEP;
	
	public static String APPLSRC_FILTER_PAGE_STEP_COLUMN_MAPPING;
	
	public static String APPLSRC_FILTER_COLUMN_MAPPING_PAGE_TITLE;
	
	public static String APPLSRC_FILTER_COLUMN_MAPPING_PAGE_DESC;
	
	public static String APPLSRC_FILTER_COLUMN_MAPPING_PAGE_SQL_DESC;
	
	public static String APPLSRC_FILTER_COLUMN_MAPPING_PAGE_DEPOBJ_DESC;
	
	public static String APPLSRC_FILTER_COLUMN_MAPPING_JOINCOL;
	
	public static String APPLSRC_COLMAP_STATIC_SQL;
	
	public static String APPLSRC_COLMAP_STATIC_SQL_TOOLTIP;
	
	public static String APPLSRC_DB2_SUBSYSTEM_TOOLTIP;
	
	public static String APPLSRC_START_INTERVAL_TOOLTIP;
	
	public static String APPLSRC_COLLID_TOOLTIP;
	
	public static String APPLSRC_END_INTERVAL_TOOLTIP;
	
	public static String APPLSRC_PLNAME_TOOLTIP;
	
	public static String APPLSRC_SECTNOI_TOOLTIP;
	
	public static String APPLSRC_PKGNAME_TOOLTIP;
	
	public static String APPLSRC_STMTNOI_TOOLTIP;
	
	public static String APPLSRC_CONTOKEN_TOOLTIP;
	
	public static String APPLSRC_STAT_EXEC_TOOLTIP;
	
	public static String APPLSRC_PRIMAUTH_TOOLTIP;
	
	public static String APPLSRC_STAT_CPU_TOOLTIP;
	
	public static String APPLSRC_STMT_TEXT_TOOLTIP;
	
	public static String APPLSRC_STAT_ELAP_TOOLTIP;
			
	public static String APPLSRC_STAT_GPAG_TOOLTIP;
	
	public static String APPLSRC_STMTID_TOOLTIP;
	
	public static String APPLSRC_METRICID_TOOLTIP;
	
	public static String APPLSRC_SEQNO_TOOLTIP;
	
	public static String APPLSRC_DEFAULT_SCHEMA_TOOLTIP;
	   
	public static String APPLSRC_OBJ_QUALIFIER_TOOLTIP;
	
	public static String APPLSRC_DBNAME_TOOLTIP;
	
	public static String APPLSRC_OBJ_NAME_TOOLTIP;
	
	public static String APPLSRC_TBSPNAME_TOOLTIP;
	
	public static String APPLSRC_OBJ_TYPE_TOOLTIP;
	
	public static String APPLSRC_DB2_SUBSYSTEM;
	
	public static String APPLSRC_START_INTERVAL;
	
	public static String APPLSRC_COLLID;
	
	public static String APPLSRC_END_INTERVAL;
	
	public static String APPLSRC_PLNAME;
	
	public static String APPLSRC_SECTNOI;
	
	public static String APPLSRC_PKGNAME;
		
	public static String APPLSRC_STMTNOI;
	
	public static String APPLSRC_CONTOKEN;
	
	public static String APPLSRC_STAT_EXEC;
	
	public static String APPLSRC_PRIMAUTH;
	
	public static String APPLSRC_STAT_CPU;
	
	/**
	 * The average labels are separate keys from the total labels around them, so changing the
	 * wording of one does not change the other.
	 */
	public static String APPLSRC_AVG_STAT_CPU;
	
	public static String APPLSRC_STMT_TEXT;
		
	public static String APPLSRC_STAT_ELAP;
	
	public static String APPLSRC_AVG_STAT_ELAP;
	
	public static String APPLSRC_STMTID;
	
	public static String APPLSRC_METRICID;
	
	public static String APPLSRC_STAT_GPAG;
	
	public static String APPLSRC_AVG_STAT_GPAG;
	
	public static String APPLSRC_SEQNO;
	
	public static String APPLSRC_DEFAULT_SCHEMA;
	   
	public static String APPLSRC_OBJ_QUALIFIER;
	 
	public static String APPLSRC_OBJ_TYPE;
	
	public static String APPLSRC_DBNAME;
	
	public static String APPLSRC_TBSPNAME;
	
	public static String APPLSRC_OBJ_NAME;	
	
    public static String APPLSRC_FILTER_SQL_PAGE_DESC;
	
		
	public static String APPLSRC_FILTER_PAGE_STEP_SQL;
	
	public static String APPLSRC_FILTER_SRC_CONDITION_DESC;
	
	public static String APPLSRC_FILTER_SRC_ATTRIBUTES_GROUP_DESC;
	
	public static String APPLSRC_FILTER_OBJ_TABLE_TITLE;
	
	public static String APPLSRC_MISSING_METRICS_COLUMN_MAPPING;

	public static String APPLSRC_MISSING_DEPOBJECT_COLUMN_MAPPING;

	public static String APPLSRC_MISSING_BOTH_METRICS_DEPOBJECT_COLUMN_MAPPING;
	
	public static String APPLSRC_MISSING_METRICS_TABLE_OR_VIEW;
			
	public static String APPLSRC_MISSING_BOTH_METRICS_DEPOBJECT_TABLE_OR_VIEW;
	
	public static String  APPLSRC_WARNING_REMOVE_DEPOBJECT_TABLE_OR_VIEW;
	
	public static String  APPLSRC_MISSING_FILTER_CONDITION;
	
	public static String INSTID;

  /**
   * Key matching is case-sensitive, so these mixed-case names must appear in the bundle with
   * exactly this capitalization and prefix. An all-caps key of the same words would not bind.
   */
  public static String InvokeWorkloadTuningAdvisorOptionsView_DATA_MART;

  public static String InvokeWorkloadTuningAdvisorOptionsView_GENERAL_OPTIONS;

  public static String InvokeWorkloadTuningAdvisorOptionsView_HEADING_DESC;

  public static String InvokeWorkloadTuningAdvisorOptionsView_RESTORE_GLOBAL;

  public static String InvokeWorkloadTuningAdvisorOptionsView_RESTORE_GLOBAL_DATA_MART;

  public static String InvokeWorkloadTuningAdvisorOptionsView_RESTORE_GLOBAL_TOOLTIP;

  public static String InvokeWorkloadTuningAdvisorOptionsView_RESTOREGLOBAL;

  public static String InvokeWorkloadTuningAdvisorOptionsView_SAVE_GLOBAL;

  public static String InvokeWorkloadTuningAdvisorOptionsView_SAVE_GLOBAL_TOOLTIP;
  
  public static String LAST_UPDATE_TS;
	  
  public static String LAST_EXPLAIN_TS;

  public static String SOURCE;

  public static String SOURCENAME;
  
  
  /**
   * oscui field
   * SQL Category browser: tree: node statement column name
   */
  public static String WCC_STATEMENT;

  /**
   * oscui field
   * SQL Category browser: tree: group statment column name
   */  
  public static String SUMMARY;

  public static String PERMANENT;
	
	
  public static String EXCEPTION_COUNT;

	
	public static String AVG_STAT_GPAG;

	public static String AVG_STAT_SYNR;

	public static String AVG_STAT_WRIT;
	
	public static String AVG_STAT_EROW;
	
	public static String AVG_STAT_PROW;
	
	public static String AVG_STAT_SORT;

	public static String AVG_STAT_INDX;

	public static String AVG_STAT_RSCN;
	
	public static String AVG_STAT_PGRP;
	
	public static String AVG_STAT_SUS_SYNIO;
	
	public static String AVG_STAT_SUS_LOCK;
	
	public static String AVG_STAT_SUS_SWIT;

	public static String AVG_STAT_SUS_GLCK;

	public static String AVG_STAT_SUS_OTHR;
	
	public static String AVG_STAT_SUS_OTHW;
		
	public static String AVG_STAT_RIDLIMT;
	
	public static String AVG_STAT_RIDSTOR;


	public static String CATEGORY_WIZARD_SQL_CATEGORY_TITLE;

	public static String CATEGORY_WIZARD_SQL_FILTERS_TITLE;
  
   
    /**
     * The indentation changes from here on, but it has no effect: these are ordinary message
     * fields bound the same way as the ones above.
     */
    public static String SELECT_PROJECT_CONNECTION;
    
    public static String CHANGE_PROJECT_CONNECTION;
 	
    public static String CLONE_PROJECT_DIALOG_TITLE;
    
    public static String CLONE_PROJECT_DIALOG_MAIN_TITLE;
    
    public static String CLONE_PROJECT_DIALOG_MAIN_INFO;
    
    public static String CLONE_PROJECT_WORD_COPY;

    public static String CLONE_PROJECT_TARGET_PROJ_NAME;

    public static String CLONE_PROJECT_ACTION_TASK_NAME;

    public static String CLONE_PROJECT_ACTION_SETTING_CONN;

    public static String CLONE_PROJECT_ACTION_REFRESHING;

    public static String CLONE_PROJECT_ACTION_COPY_PROJECT_CONTENT;

    public static String CLONE_PROJECT_ACTION_FAIL;

    public static String CLONE_PROJECT_ACTION_FAIL_MESSAGE;
    
    public static String CLONE_PROJECT_IS_COPY_RESULT;
  
    public static String EDITOR_CLOSE_CONFIRMATION;
    
    public static String BROWSER_CLOSE_CONFIRMATION;
    
    public static String TEXT_EDITOR_CLOSE_CONFIRMATION;
    
    public static String STATEMENTDIALOG_TITLE;
    
    public static String WORKLOAD_STATEMENT_DISPLAYED;
    
    public static String INVOKE_TAB_USE_SP;
    
	public static String INVOKE_TAB_PARTIAL_SQL_TEXT;
	
	public static String INVOKE_TAB_APREPORT_DIALOG_TITLE;
	
	public static String INVOKE_TAB_APREPORT_DIALOG_TEXT;
	
	public static String INVOKE_TAB_RUNALLADVISORS_REFRESH_AGE_NUMERIC_VALUE;
	
	/**
	 * Invoke Tab: labels
	 */
	public static String INVOKE_TAB_RUNALLADVISORS_VIEW_DESC;

	public static String INVOKE_TAB_RUNALLADVISORS_MULTIPLE_SQLS;

	//run&format button
	public static String INVOKE_TAB_RUNALLADVISORS_MULTIPLE_SQLS_4_FORMAT_SQL;
	
	public static String INVOKE_TAB_RUNALLADVISORS_MULTIPLE_SQLS_4_BREAK_SQL;
	
	public static String INVOKE_TAB_RUNALLADVISORS_CONTEXT_OPTIONS_TITLE;

	public static String INVOKE_TAB_RUNALLADVISORS_QUERY_NUMBER;

	public static String INVOKE_TAB_RUNALLADVISORS_QUERY_NUMBER_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_CURRENT_DEGREE;

	public static String INVOKE_TAB_RUNALLADVISORS_CURRENT_DEGREE_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_SQLID;

	public static String INVOKE_TAB_RUNALLADVISORS_SQLID_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_REFRESH_AGE;

	public static String INVOKE_TAB_RUNALLADVISORS_REFRESH_AGE_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_SCHEMA;

	public static String INVOKE_TAB_RUNALLADVISORS_SCHEMA_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_MAINT_TABLE_TYPES;

	public static String INVOKE_TAB_RUNALLADVISORS_MAINT_TABLE_TYPES_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_OPT_HINT;

	public static String INVOKE_TAB_RUNALLADVISORS_OPT_HINT_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_QUERY_ACCELERATION;

	public static String INVOKE_TAB_RUNALLADVISORS_QUERY_ACCELERATION_TOOLTIPS;

	public static String INVOKE_TAB_QUERY_ACCELERATION_NONE_VALUE;
	
	public static String INVOKE_TAB_QUERY_ACCELERATION_ENABLE_VALUE;
	
	public static String INVOKE_TAB_QUERY_ACCELERATION_ENABLE_FAILBACK_VALUE;

	public static String INVOKE_TAB_RUNALLADVISORS_GET_ACCEL_ARCHIVE;

	public static String INVOKE_TAB_RUNALLADVISORS_GET_ACCEL_ARCHIVE_TOOLTIPS;
	
	public static String INVOKE_TAB_RUNALLADVISORS_REEXPLAIN;
	
	public static String INVOKE_TAB_RUNALLADVISORS_QUALIFIER;

	public static String INVOKE_TAB_RUNALLADVISORS_QUALIFIER_TOOLTIP;
	
	public static String INVOKE_TAB_RUNALLADVISORS_RUN_BUTTON;

	public static String INVOKE_TAB_RUNALLADVISORS_RUN_BUTTON_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_OPT_PROF;

	public static String INVOKE_TAB_RUNALLADVISORS_ISOLATION_LEVEL;

	public static String INVOKE_TAB_RUNALLADVISORS_PATH;

	public static String INVOKE_TAB_RUNALLADVISORS_QUERY_OPT;

	public static String INVOKE_TAB_RUNALLADVISORS_DEGREE;

	public static String INVOKE_TAB_RUNALLADVISORS_COLLECT_ACTUALS;

	public static String INVOKE_TAB_RUNALLADVISORS_COLLECT_ACTUALS_TOOLTIP;

	public static String INVOKE_TAB_RUNALLADVISORS_COLLECT;

	public static String INVOKE_TAB_RUNALLADVISORS_COLLECT_ZOS;

	public static String INVOKE_TAB_RUNALLADVISORS_COLLECT_ZOS_TOOLTIP;
	
	public static String INVOKE_TAB_RUNALLADVISORS_QUERY_TEXT_SECTION_TITLE;

	public static String INVOKE_TAB_RUNALLADVISORS_ADVISOR_OPTIONS;

	public static String INVOKE_TAB_RUNALLADVISORS_SUMMARY_REPORT;

	public static String INVOKE_TAB_RUNALLADVISORS_CHOOSE_TUNING;
	
	public static String INVOKE_TAB_RUN_SQL;
	
	public static String INVOKE_TAB_RUN_SQL_TOOLTIP;
	
	public static String INVOKE_TAB_CHOOSE_TUNING_VIEW_DESC;
	
	public static String INVOKE_TAB_SINGLEOPTIONS_DESC;

	
  public static String INVOKE_TAB_SINGLEOPTIONS_RESTORE_BUTTON;
  
  public static String INVOKE_TAB_SINGLEOPTIONS_RESTORE_TOOLTIP;
  
  public static String INVOKE_TAB_SINGLEOPTIONS_SAVE_BUTTON;
  
  public static String CHANGE_CONNECTION_WARNING;
  
  public static String INVOKE_TAB_SINGLEOPTIONS_SAVE_TOOLTIP;
  
  public static String INVOKE_TAB_CHOOSE_TUNING_GROUP_TITLE;

  public static String INVOKE_TAB_CHOOSE_TUNING_RUN_BUTTON;
	
	public static String INVOKE_TAB_SUMMARY_REPORT_DIALOG_TITLE;
	
	public static String INVOKE_TAB_SUMMARY_REPORT_DIALOG_TEXT;	
	
	public static String INVOKE_TAB_WORKLOAD_CHOOSE_TUNING_VIEW_DESC;
	
	public static String INVOKE_TAB_WORKLOAD_REPORT_DIALOG_TITLE;
	
	public static String INVOKE_TAB_WORKLOAD_REPORT_DIALOG_TEXT;
	
	public static String INVOKE_TAB_WORKLOAD_VIEW_DESC;

	public static String INVOKE_TAB_WORKLOAD_ADVISOR_OPTIONS;

	public static String INVOKE_TAB_WORKLOAD_CHOOSE_TUNING;

	public static String INVOKE_TAB_WORKLOAD_REPORT;
	
	public static String INVOKE_TAB_WORKLOAD_SCHEDULE;
	
	public static String INVOKE_TAB_WORKLOAD_CONFIRM_OPEN_SCHEDULE;
	
	public static String INVOKE_TAB_WORKLOAD_OPEN_SCHEDULE;
	
	public static String INVOKE_TAB_WORKLOAD_NAME;
	
	public static String INVOKE_TAB_WORKLOAD_OWNER;
	
	public static String INVOKE_TAB_WORKLOAD_STATUS;
	
	public static String INVOKE_TAB_WORKLOAD_DESCRIPTION;
	
	public static String INVOKE_TAB_WORKLOAD_RUN_BUTTON;
	
	public static String INVOKE_TAB_WORKLOAD_USE_SP;
	
	public static String INVOKE_TAB_WORKLOAD_VIEW_STATEMENT_TEXT;
	
	public static String INVOKE_TAB_WORKLOAD_INVOKE_SINGLE;
	
	public static String INVOKE_TAB_WORKLOAD_INFO_UNAVAILABLE;
	
	/**
	 * Invoke Tab: messages
	 */
	public static String INVOKE_TAB_TEST_CANDIDATE_INDEX_HEADER_TEXT;
	
	public static String INVOKE_TAB_TEST_CANDIDATE_INDEX_NO_TABLES;
	
	public static String INVOKE_TAB_CHOOSE_TUNING_BUTTON;
	
	public static String INVOKE_TAB_WORKLOAD_CHOOSE_TUNING_BUTTON;

	public static String INVOKE_TAB_WORKLOAD_TEST_CANDIDATE_DESC;
	

	
	public static String INVOKE_TAB_COMPARE_WORKLOAD_TASK;
	
	public static String INVOKE_TAB_COMPARE_WORKLOAD_TASK_TOOLTIP;
	
	public static String INVOKE_TAB_FORMAT_SQL;
	
	public static String INVOKE_TAB_FORMAT_SQL_TOOLTIP;
	
	
	/*****************************************************
	 * 
	 * AnalyzeProductionSQL
	 *
	 *****************************************************/
	public static String CAPTURE_TAB_SEPARATE_QUERY_BLOCKS;
	
	public static String CAPTURE_TAB_SEPARATE_QUERY_BLOCKS_TOOLTIP;
	
	public static String INVOKE_TAB_RUNALLADVISORS_ORIGINAL_FORMATTED_QUERY_DIALOG;
	
	public static String INVOKE_TAB_FORMAT_SQL_ERROR_DIALOG_TITLE;
	
	public static String INVOKE_TAB_SEPARATE_SQL_ERROR_DIALOG_TITLE;
	
	public static String INVOKE_TAB_UNDO;
}
