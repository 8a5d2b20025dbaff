package com.ibm.datatools.querytuner.api.core;

import org.eclipse.osgi.util.NLS;

/**
 * Action identifiers are plain strings that are not translated, while the matching display names
 * below are localized.
 */
public class QTConst {

	/** Action to tune and report */
	public static final String IQTAPI_TUNE_AND_REPORT = "GenerateTuningReport"; //$NON-NLS-1$

	/** Action to compare a ZOS plan */
	public static final String IQTAPI_COMPARE_ZOS_PLAN = "CompareZOSPlan"; //$NON-NLS-1$

	/** Action to run the WAQT advisor */
	public static final String IQTAPI_WAQT_ADVISOR = "RunWAQTAdvisor"; //$NON-NLS-1$

	//Localized names of the actions
	public static final String IQTAPI_TUNE_AND_REPORT_NAME = NLS.bind(
			QTMsgs.QT_API_NAME, (Object[]) null);
	/**
	 * Bound once, when this class is first initialized, so the name stays fixed to the messages
	 * loaded at that moment. Passing no arguments leaves the message text as it is.
	 */
	public static final String IQTAPI_WAQT_ADVISOR_NAME = NLS.bind(
			QTMsgs.QT_WAQT_API_NAME, (Object[]) null);

	public static final String IQTAPI_WORKLOAD_SUMMARY_REPORT_NAME = NLS.bind(
			QTMsgs.QT_WORKLOAD_SUMMARY_REPORT_API_NAME, (Object[]) null);

	/** Key for the preferences file name */
	public static final String IQTAPI_PREFS_FILE = "QT_PREFERENCES_FILE"; //$NON-NLS-1$

	/** Key for the SQL text to tune */
	public static final String IQTAPI_SQL_TEXT = "QT_SQL_TEXT"; //$NON-NLS-1$

	/** Filename of a source file containing the SQL text to tune */
	public static final String IQTAPI_SQL_SOURCE_FILE = "QT_SQL_SOURCE_FILE"; //$NON-NLS-1$

	/** SQL Source line number if a statement is specified in a source file */
	public static final String IQTAPI_SQL_SOURCE_LINE_NUMBER = "QT_SQL_SOURCE_LINE_NUMBER"; //$NON-NLS-1$

	/** The name of the project */
	public static final String IQTAPI_PROJECT_NAME = "QT_PROJECT_NAME"; //$NON-NLS-1$

	/** The default schema */
	public static final String IQTAPI_DEFAULT_SCHEMA = "QT_DEFAULT_SCHEMA"; //$NON-NLS-1$

}
