package com.ibm.datatools.dsoe.ui.wcc;

/*
 * Project register tags.
 * 
 * This class defines the key elements of a project's register file.
 */

public class ProjectRegTag {
	// File
	public static final String PROJECT_REG_FILE = ".config";

	/**
	 * Key strings of the register file; changing a value makes existing project files unreadable
	 * under the new key.
	 */
	public static final String PROJECT_REG_SOURCE = "source";

	// Head of file
	public static final String PROJECT_REG_HEAD = "oscproject";

	// Type;
	public static final String PROJECT_REG_TYPE = "project_type";
	/**
	 * Values stored under the project_type key.
	 */
	public static final String PROJECT_REG_TYPE_WORKLOAD = "workload";
	public static final String PROJECT_REG_TYPE_SINGLEQUERY = "singlequery";

	// Attributes WORKLOAD file structure;

	// Project name
	public static final String PROJECT_REG_NAME = "pname"; // key name
	// Project Comments
	public static final String PROJECT_REG_COMMENT = "comments"; // key name
	// subsystem
	public static final String PROJECT_REG_SUBSYSTEM = "subsystem"; // key name
	// workload
	public static final String PROJECT_REG_WORKLOAD = "workload";
	// SQL
	public static final String PROJECT_REG_SQL = "sql";

	// OPTIONS
	public static final String PROJECT_REG_OPTIONS = "options";

	// details of options
	// OPTIONS WORKLOAD :: ReportOptions
	public static final String PROJECT_REG_REPORTOPTIONS = "report_options";
	// OPTIONS WORKLOAD :: APGOptions
	public static final String PROJECT_REG_APGOPTIONS = "apg_options";
	// OPTIONS WORKLOAD :: SAOptions
	public static final String PROJECT_REG_SAOPTIONS = "sa_options";
	// OPTIONS WORKLOAD :: QIAOptions
	public static final String PROJECT_REG_QIAOPTIONS = "qia_options";
	// OPTIONS WORKLOAD :: APAOptions
	public static final String PROJECT_REG_APAOPTIONS = "apa_options";
	// OPTIONS WORKLOAD :: WSAOptions
	public static final String PROJECT_REG_WSAOPTIONS = "wsa_options";
	// OPTIONS WORKLOAD :: WQAOptions
	public static final String PROJECT_REG_WQAOPTIONS = "wqa_options";
	// OPTIONS WORKLOAD :: WIAOptions
	public static final String PROJECT_REG_WIAOPTIONS = "wia_options";

	// OPTIONS SINGLE QUERY :: QAOptions,QATransformationAdvisorOptions,
	// QueryAdvisorOptions, SAOptons, IndexAdvisorOptions
	public static final String PROJECT_REG_QAOPTIONS = "qa_options";
	/**
	 * The values do not always follow the constant names; for example QUERYADVISOROPTIONS is
	 * "qr_options".
	 */
	public static final String PROJECT_REG_QATRANSOPTIONS = "qa_trans_options";
	public static final String PROJECT_REG_QUERYADVISOROPTIONS = "qr_options";
	public static final String PROJECT_REG_INDEXADVISOROPTIONS = "ia_options";

	// SQL options
	public static final String PROJECT_REG_SQLOPTIONS = "sql_options";

	// OPTIONS ITEMS
	// query number
	public static final String PROJECT_REG_OPTIONS_QNUMBER = "query_number";
	// schema
	public static final String PROJECT_REG_OPTIONS_SCHEMA = "schema";
	// SqlID
	public static final String PROJECT_REG_OPTIONS_SQLID = "sqlID";

	// CurrentDegre
	public static final String PROJECT_REG_OPTIONS_CDEGREE = "currentDegre";
	// CurrentRefreshAge
	public static final String PROJECT_REG_OPTIONS_CRRESHAGE = "currentRefreshAge";
	// CurrentMaintainedTableType
	public static final String PROJECT_REG_OPTIONS_CMAINTAINEDTTYPE = "currentMaintainedTableType";
	// ReExplain
	public static final String PROJECT_REG_OPTIONS_REEXPLAIN = "re_explain";

	// sql tabs
	// Tab.list
	public static final String PROJECT_REG_TABLIST = "tablist";
	// Tab
	public static final String PROJECT_REG_TAB = "tab";

	// recollect indicator
	public static final String PROJECT_REG_RECOLLECT = "recollect";

	// subsystem explain enabled indicator
	public static final String PROJECT_REG_ENABLESUBSYSTEMEXPLAIN = "subsystemExplainEnabled";

	// partialProject indicator
	public static final String PROJECT_REG_PARTIALPROJECT = "partialProject";

	// Status
	public static final String PROJECT_REG_STATUS = "status";
	/**
	 * Values stored under the status key.
	 */
	public static final String PROJECT_REG_STATUS_OPEN = "open";
	public static final String PROJECT_REG_STATUS_CLOSE = "close";

	// withprocedure
	public static final String PROJECT_REG_OPTIONS_WITHPROCEDURE = "withProcedure";

	// TABLEQUALIFIER
	public static final String PROJECT_REG_OPTIONS_TABLEQUALIFIER = "tablequalifier";
	// HINT
	public static final String PROJECT_REG_OPTIONS_HINT = "hint";
	// EXPLAIN ONLY
	public static final String PROJECT_REG_OPTIONS_EXPLAINONLY = "explainonly";
	// REFRESH STATS
	public static final String PROJECT_REG_OPTIONS_REFRESHSTATS = "refreshstats";

	// PROCNAME
	public static final String PROJECT_REG_OPTIONS_PROCNAME = "procname";

	// SQL
	public static final String PROJECT_REG_SQL_INCONSISTENT = "INCONSISTENT";
	/**
	 * Upper case, unlike the other keys, and matched as written.
	 */
	public static final String PROJECT_REG_SQL_OLDTEXT = "OLD_SQL_TEXT";

}
