/*
 * Loads the plugin's translatable UI strings into public static fields through the Eclipse NLS
 * mechanism. When the class is first initialized, its static fields are set in source order. The
 * static block at the end then calls NLS.initializeMessages, which reads the properties bundle
 * named after this class and assigns each value to the String field whose name equals its key.
 * Code elsewhere reads the fields directly, for example ProviderMessages.PROPS_ENABLE_TRACING. The
 * class also keeps one instance and a reference to the plugin activator, both set once during
 * class initialization.
 */
package com.ibm.datatools.deployment.provider.routines;

import org.eclipse.osgi.util.NLS;

public class ProviderMessages extends NLS {

    /**
     * Base name of the properties bundle, which is the fully qualified class name. NLS therefore
     * looks for ProviderMessages.properties in this package, plus locale variants such as
     * ProviderMessages_de.properties whose keys override the defaults for that locale. Moving or
     * renaming the class changes where the strings are looked up.
     */
    private static final String BUNDLE_NAME = ProviderMessages.class.getName();

    /**
     * Created during class initialization before the static block runs, so every message field is
     * still null while this constructor executes; the constructor reads none of them.
     */
    public static final ProviderMessages INSTANCE = new ProviderMessages();

    /**
     * Evaluated once, when this class is first initialized, and never refreshed afterwards, so
     * whatever getDefault returns at that moment is what this field holds for the life of the
     * class.
     */
    public static final RoutinesProviderPlugin plugin = RoutinesProviderPlugin.getDefault();

    /**
     * Private, so the INSTANCE field is the only object ever created; the message fields are
     * static and need no instance to be read.
     */
    private ProviderMessages() {
        // Do not instantiate
    }
    
    /**
     * NLS.initializeMessages fills each public static String below from the bundle entry whose key
     * is exactly the field name, so the key PROPS_DROP_DUPLICATES in the properties file lands in
     * the field PROPS_DROP_DUPLICATES. The fields must stay public, static and non-final so that
     * the reflective assignment can set them. A field with no matching key gets an NLS placeholder
     * message naming the missing key rather than a real text, and renaming a field without
     * renaming its key has the same effect.
     */
    public static String BaseRoutineDeployOptionsGroup_DEPLOY_OPTIONS;
    public static String PROPS_DROP_DUPLICATES;
    public static String PROPS_IGNORE_DUPLICATES;
    public static String PROPS_ENABLE_DEBUGGING;
    public static String PROPS_ENABLE_TRACING;
    public static String PROPS_TREAT_DUPLICATES_AS_ERRORS;
    public static String ProviderDeployStates_DEPLOY_ROUTINE_NAME;
    public static String ProviderDeployStates_ERROR_BUILDING_ROUTINE;
    public static String ProviderDeployStates_ERROR_DEPLOYING_ROUTINE;
    public static String SQLJDeployOptionsGroup_ROOT_PACKAGE;
    public static String SQLJDeployOptionsGroup_SQLJ_TRANSLATOR_CLASS_NAME;
    public static String SQLJDeployOptionsGroup_SQLJ_TRANSLATOR_LOCATION;
    public static String StoredProcedureDeployOptionsPage_DUPLICATE_HANDLING;
    public static String StoredProcedureDeployProvider_ERROR_EXPORTING_SQL_SCRIPT;
    public static String StoredProcedureDeployProvider_ERROR_MIGRATING_CONNECTION_PROFILE;
    public static String StoredProcedure_VIEW_COMPARE_SYNCH_WITH_SERVER;
    public static String DeploymentGroupsCompareDialog_DESCRIPTION;
    public static String DeploymentGroupsCompareDialog_TITLE;
    /**
     * The properties key must match this field name letter for letter, so any change to the name
     * here needs the same change to the key in every locale file.
     */
    public static String DeploymentGroupsCompareDialog_NOVALIDREFERENCE_WARNINIG;
    public static String DeploymentGroupsCompareDialog_POTENTIAL_CONFLICT_WARNING;
    public static String DeploymentGroupsCompareDialog_POTENTIAL_CONFLICT_WARNING_OTHER;
    public static String DeploymentGroupsCompareDialog_POTENTIAL_CONFLICT_WARNING_OTHER_JAVA;
    public static String DeploymentGroupsCompareDialog_NOT_MODIFIED;
    public static String DeploymentGroupsCompareDialog_MODIFIED;
    public static String DeploymentGroupsCompareDialog_NOT_IN_SERVER_COMMENT;
    public static String DeploymentGroupsCompareDialog_OUT_OF_SYNCH_ERROR;
    public static String DeploymentGroupsCompareDialog_IN_SYNCH_SUCCESS;
    public static String DeploymentGroupsCompareDialog_NO_CONFLICT_COMMENT;
    public static String DeploymentGroupsCompareDialog_NOT_DEPLOY_WARNING;
    public static String DeploymentGroupsCompareSynchDialog_ARTIFACTS;
    public static String DeploymentGroupsCompareSynchDialog_LOCAL_COPY;
    public static String DeploymentGroupsCompareSynchDialog_LOCAL_TIMESTAMP;
    public static String DeploymentGroupsCompareSynchDialog_SERVER_COPY;
    public static String DeploymentGroupsCompareSynchDialog_SERVER_TIMESTAMP;
    /**
     * Fields are matched purely by name, so several classes' prefixes can share one bundle; each
     * prefixed name still needs its own key even when its text equals another entry's.
     */
    public static String I53StoredProcedureTabContentProvider_SQL_STORED_PROCEDURES;
    public static String I53StoredProcedureTabContentProvider_SQL_STORED_PROCEDURES_OPTIONS;
    public static String I53StoredProcedureTabContentProvider_SQLJ_STORED_PROCEDURES;
    public static String I53StoredProcedureTabContentProvider_SQLJ_STORED_PROCEDURES_OPTIONS;
    public static String ISeriesSQLJProcedureDeployOptionsGroup_DB2_PACKAGE;
    public static String ISeriesSQLJProcedureDeployOptionsGroup_SQLJ_TRANSLATOR_CLASS_NAME;
    public static String ISeriesSQLJProcedureDeployOptionsGroup_SQLJ_TRANSLATOR_LOCATION;
    public static String ISeriesSQLProcedureDeployOptionsGroup_COMPILE_OPTIONS;
    public static String ISeriesSQLProcedureDeployOptionsGroup_PRECOMPILE_OPTIONS;
    public static String JDBCDeployOptionsGroup_BUILD_UTILITY;
    public static String JDBCDeployOptionsGroup_COMPILE_OPTIONS;
    public static String JDBCDeployOptionsGroup_JDK_HOME;
    public static String LuwJDBCProcedureDeployOptionsGroup_COMPILE_OPTIONS;
    public static String LuwJDBCProcedureDeployOptionsGroup_JDK_HOME;
    public static String LuwPLSQLProcedureDeployOptionsGroup_PRECOMPILE_OPTIONS;
    public static String LuwSQLJProcedureDeployOptionsGroup_ROOT_PACKAGE;
    public static String LuwSQLJProcedureDeployOptionsGroup_SQLJ_TRANSLATOR_CLASSNAME;
    public static String LuwSQLJProcedureDeployOptionsGroup_SQLJ_TRANSLATOR_LOCATION;
    public static String LuwSQLProcedureDeployOptionsGroup_PRECOMPILE_OPTIONS;
    public static String LuwStoredProcedureTabContentProviderUtil_JAVA_STORED_PROCEDURES;
    public static String LuwStoredProcedureTabContentProviderUtil_JAVA_STORED_PROCEDURES_OPTIONS;
    public static String LuwStoredProcedureTabContentProviderUtil_PLSQL_STORED_PROCEDURES;
    public static String LuwStoredProcedureTabContentProviderUtil_PLSQL_STORED_PROCEDURES_OPTIONS;
    public static String LuwStoredProcedureTabContentProviderUtil_SQL_STORED_PROCEDURES;
    public static String LuwStoredProcedureTabContentProviderUtil_SQL_STORED_PROCEDURES_OPTIONS;
    public static String LuwStoredProcedureTabContentProviderUtil_SQLJ_STORED_PROCEDURES;
    public static String LuwStoredProcedureTabContentProviderUtil_SQLJ_STORED_PROCEDURES_OPTIONS;
    public static String NativeSQLDeployOptionsGroup_ACTIVATE;
    public static String NativeSQLRoutineOptionsGroup_BUILD_OWNER;
    public static String NativeSQLRoutineOptionsGroup_PROCEDURE_OPTIONS;
    public static String NativeSQLRoutineOptionsGroup_WLM_ENVIRONMENT;
    public static String OracleStoredProcedureTabContentProvider_PLSQL_STORED_PROCEDURES;
    public static String OracleStoredProcedureTabContentProvider_PLSQL_STORED_PROCEDURES_OPTIONS;
    public static String QuickDeployDropStoredProcedureHandler_ERROR_MIGRATING_PROFILE;
    public static String RoutineOverrideOptionsGroup_ROUTINE_OPTIONS;
    public static String RoutineOverrideOptionsGroup_USE_SETTINGS_FROM_ARTIFACT;
    public static String RoutinesDeploymentProvider_DB_CONNECTION_NATURE;
    public static String RoutinesDeploymentProvider_DEPLOY;
    public static String RoutinesDeployOptionsTab_GeneralRoutineSectionDesc;
    public static String RoutinesDeployOptionsTab_GeneralRoutineSectionTitle;
    public static String RoutinesDeployProvider_ERROR_DEPLOYING_ROUTINE;
    public static String Z81JDBCDeployOptionsGroup_COMPILE_OPTIONS;
    public static String Z81JDBCDeployOptionsGroup_JDK_HOME;
    public static String Z81SQLJDeployOptionsGroup_ROOT_PACKAGE;
    public static String Z81SQLJDeployOptionsGroup_SQLJ_TRANSLATOR_CLASS_NAME;
    public static String Z81SQLJDeployOptionsGroup_SQLJ_TRANSLATOR_LOCATION;
    public static String Z81StoredProcedureTabContentProvider_JAVA_STORED_PROCEDURES;
    public static String Z81StoredProcedureTabContentProvider_JAVA_STORED_PROCEDURES_OPTIONS;
    public static String Z81StoredProcedureTabContentProvider_SQL_STORED_PROCEDURES;
    public static String Z81StoredProcedureTabContentProvider_SQL_STORED_PROCEDURES_OPTIONS;
    public static String Z81StoredProcedureTabContentProvider_SQLJ_STORED_PROCEDURES;
    public static String Z81StoredProcedureTabContentProvider_SQLJ_STORED_PROCEDURES_OPTIONS;
    public static String Z91StoredProcedureTabContentProvider_JAVA_STORED_PROCEDURES;
    public static String Z91StoredProcedureTabContentProvider_JAVA_STORED_PROCEDURES_OPTIONS;
    public static String Z91StoredProcedureTabContentProvider_NATIVE_SQL_STORED_PROCEDURES;
    public static String Z91StoredProcedureTabContentProvider_NATIVE_SQL_STORED_PROCEDURES_OPTIONS;
    public static String Z91StoredProcedureTabContentProvider_SQL_STORED_PROCEDURES;
    public static String Z91StoredProcedureTabContentProvider_SQL_STORED_PROCEDURES_OPTIONS;
    public static String Z91StoredProcedureTabContentProvider_SQLJ_STORED_PROCEDURES;
    public static String Z91StoredProcedureTabContentProvider_SQLJ_STORED_PROCEDURES_OPTIONS;
    public static String ZSeriesEditorPageUtil_DB2;
    public static String ZSeriesEditorPageUtil_DEFINER;
    public static String ZSeriesEditorPageUtil_EXTERNAL_SECURITY;
    public static String ZSeriesEditorPageUtil_USER;
    public static String ZSeriesExternalSQLDeployOptionsGroup_BUILD_OWNER;
    public static String ZSeriesExternalSQLDeployOptionsGroup_BUILD_UTILITY;
    public static String ZSeriesExternalSQLDeployOptionsGroup_COMPILE_OPTIONS;
    public static String ZSeriesExternalSQLDeployOptionsGroup_LINK_OPTIONS;
    public static String ZSeriesExternalSQLDeployOptionsGroup_PRECOMPILE_OPTIONS;
    public static String ZSeriesExternalSQLDeployOptionsGroup_PRELINK_OPTIONS;
    public static String ZSeriesExternalSQLRoutineOptionsGroup_ASU_TIME_LIMIT;
    public static String ZSeriesExternalSQLRoutineOptionsGroup_COLLECTION_ID;
    public static String ZSeriesExternalSQLRoutineOptionsGroup_RUNTIME_OPTIONS;
    public static String ZSeriesExternalSQLRoutineOptionsGroup_STAY_RESIDENT;
    public static String ZSeriesExternalSQLRoutineOptionsGroup_WLM_ENVIRONMENT;
    public static String ZSeriesJDBCRoutineOptionsGroup_ASU_TIME_LIMIT;
    public static String ZSeriesJDBCRoutineOptionsGroup_COLLECTION_ID;
    public static String ZSeriesJDBCRoutineOptionsGroup_DYNAMIC_SQL_ROUTINE_OPTIONS;
    public static String ZSeriesJDBCRoutineOptionsGroup_STAY_RESIDENT;
    public static String ZSeriesJDBCRoutineOptionsGroup_WLM_ENVIRONMENT;
    public static String ZSeriesSQLJRoutineOptionsGroup_STATIC_SQL_ROUTINE_OPTIONS;
    /**
     * Field order has no effect on loading, because NLS matches keys to fields by name only, so a
     * new message can be declared anywhere in the class as long as its key is added to the bundle.
     */
    public static String AddToDeploymentGroup_ADD_OUT_ROUTINE_FAILED;

    static {
        // Runs last in static initialization, after BUNDLE_NAME, INSTANCE and plugin are set, so
        // BUNDLE_NAME is already non-null here. Any code run by the earlier initializers, such as
        // the constructor, would see null in every message field. Values that contain placeholders
        // such as {0} are stored unformatted; filling them in takes a separate call such as
        // NLS.bind with the arguments.
        NLS.initializeMessages(BUNDLE_NAME, ProviderMessages.class);
    }
}
