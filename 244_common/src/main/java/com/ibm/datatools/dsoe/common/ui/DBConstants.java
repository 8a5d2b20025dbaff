package com.ibm.datatools.dsoe.common.ui;

/**
 * Constants of the tuning UI: the Data Source Explorer's tuning menu labels, the context key
 * of a project's database type, report eye catchers and texts of the progress of long tasks.
 */
public interface DBConstants {

	public static final String NEWLINE = System.getProperty("line.separator"); //$NON-NLS-1$

	/** An exponent marker of numbers shown in scientific notation. */
	public static final String DEFAULT_E = "E"; //$NON-NLS-1$

	/** The context key of the database type of the project a view shows. */
	public static final String PROJECT_DB_TYPE = "PROJECT_DB_TYPE"; //$NON-NLS-1$

	public static final String QT_MENU_LABEL = CUResource.getText("QT_MENU_LABEL"); //$NON-NLS-1$

	public static final String QT_MENU_DBCONFIG_GROUP_LABEL = CUResource.getText("QT_MENU_DBCONFIG_GROUP_LABEL"); //$NON-NLS-1$

	public static final String QT_MENU_CAP_ENV_GROUP_LABEL = CUResource.getText("QT_MENU_CAP_ENV_GROUP_LABEL"); //$NON-NLS-1$

	public static final String ELAPSEDTIME = CUResource.getText("ELAPSEDTIME"); //$NON-NLS-1$

	public static final String ELAPSEDTIME_SECOND = CUResource.getText("ELAPSEDTIME_SECOND"); //$NON-NLS-1$

	/** Words in the file names of the reports of a statement, by which a report folder is found. */
	public static final String QUERY_SUMMARY_REPORT_EYECATCHER = "QuerySummaryReport"; //$NON-NLS-1$

	public static final String APG_TABLE_REPORT_EYECATCHER = "TableReport"; //$NON-NLS-1$

	public static final String APG_INDEX_REPORT_EYECATCHER = "IndexReport"; //$NON-NLS-1$

	public static final String APG_PREDICATE_REPORT_EYECATCHER = "PredicateReport"; //$NON-NLS-1$
}
