/*
 * Gathers the string constants that QT API callers use to choose an operation and to name its
 * parameters, plus display names for two operations taken from the localized messages.
 */
package com.ibm.datatools.querytuner.api.core;

import org.eclipse.osgi.util.NLS;

/**
 * This class contains constants for parameter names used with
 * QT API methods.
 */
public class QTConst {

    /**
     * These three values identify operations, while the QT_ prefixed values further down are
     * parameter keys.
     */
    public static final String IQTAPI_TUNE_AND_REPORT = "GenerateTuningReport";
    public static final String IQTAPI_COMPARE_ZOS_PLAN = "CompareZOSPlan";
    public static final String IQTAPI_WAQT_ADVISOR = "RunWAQTAdvisor";
    
    /**
     * Reading QTMsgs here triggers its static initializer first, so the message field is already
     * loaded from the bundle when this constant is computed at class initialization.
     */
    public static final String IQTAPI_TUNE_AND_REPORT_NAME = NLS.bind(QTMsgs.QT_API_NAME, null);
    
    public static final String IQTAPI_WAQT_ADVISOR_NAME = NLS.bind(QTMsgs.QT_WAQT_API_NAME, null);
    
    public static final String IQTAPI_PREFS_FILE = "QT_PREFERENCES_FILE";

    public static final String IQTAPI_SQL_TEXT = "QT_SQL_TEXT";

    public static final String IQTAPI_SQL_SOURCE_FILE = "QT_SQL_SOURCE_FILE";

    public static final String IQTAPI_SQL_SOURCE_LINE_NUMBER = "QT_SQL_SOURCE_LINE_NUMBER";

    public static final String IQTAPI_PROJECT_NAME = "QT_PROJECT_NAME";

    public static final String IQTAPI_DEFAULT_SCHEMA = "QT_DEFAULT_SCHEMA";
}
