/*
 * Defines the preference key names for routine output, process, build, stored procedure and UDF
 * settings, and loads their default values into a JFace preference store.
 * initializeDefaultPreferences runs five private setters in a fixed order. The process step copies
 * trace values from the common UI plugin's store and then hands the store to PreferenceService.
 * Separately, getDefaultJdkHome finds a JDK by trying an environment variable or system property,
 * then the DB2 install, then the platform install location, and takes the first non-empty answer.
 * getCodeFragment and setCodeFragment build the same composite key, so a fragment written by one
 * can be read back by the other.
 */
package com.ibm.datatools.routines.preferences;

import com.ibm.datatools.common.ui.DatatoolsCommonUIPlugin;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.routines.preferences.services.PreferenceService;

import java.io.File;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Every key constant's string value is spelled the same as the constant's name, so stored keys can
 * be matched to the code by text search.
 */
public class RoutinePreferences {

    /**
     * output 
     */
    public static final String OUTPUT_LIMIT_ROWS_RETRIEVED = "OUTPUT_LIMIT_ROWS_RETRIEVED";
    /**
     * Holds an int and is defaulted to 1000 rows. It is meant to be read together with the boolean
     * OUTPUT_LIMIT_ROWS_RETRIEVED, which defaults to true.
     */
    public static final String OUTPUT_MAX_NUMBER_ROWS_RETRIEVED = "OUTPUT_MAX_NUMBER_ROWS_RETRIEVED";
    public static final String OUTPUT_LIMIT_LOB_LENGTH = "OUTPUT_LIMIT_LOB_LENGTH";
    /**
     * Holds an int and is defaulted to 100. It is paired with the boolean OUTPUT_LIMIT_LOB_LENGTH,
     * which also defaults to true.
     */
    public static final String OUTPUT_MAX_LOB_LENGTH = "OUTPUT_MAX_LOB_LENGTH";

    /**
     * process
     */
    public static final String PROCESS_COMMIT_RUN = "PROCESS_COMMIT_RUN";
    public static final String PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE = "PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE";
    public static final String PROCESS_TRACE_REPLACE = "PROCESS_TRACE_REPLACE";
    /**
     * Defaulted to the plugin's state location through getWorkingDir, so the default depends on
     * the workspace.
     */
    public static final String PROCESS_WORK_DIRECTORY = "PROCESS_WORK_DIRECTORY";
    
    /**
     * editor
     */
    public static final String EDITOR_PREF_TAB_WIDTH = "EDITOR_PREF_TAB_WIDTH";
    
    /**
     * java build
     */
    public static final String BUILD_GEN_JAVA_HOME = "BUILD_GEN_JAVA_HOME";
    /**
     * No setter in this class gives the BUILD_GEN keys a default. Until another writer sets them,
     * reading them returns the store's type default.
     */
    public static final String BUILD_GEN_SQLJ_PATH = "BUILD_GEN_SQLJ_PATH";
    public static final String BUILD_GEN_SQLJ_CLASS = "BUILD_GEN_SQLJ_CLASS";
    /**
     * Neither debugging key is defaulted in this class.
     */
    public static final String EXTERNAL_DEBUGGING_SETTING = "EXTERNAL_DEBUGGING_SETTING";
    public static final String NATIVE_DEBUGGING_SETTING = "NATIVE_DEBUGGING_SETTING";

    /**
     * RBD build options for SQL routines
     */
    public static final String BLD_SQL_390_BUILD_UTILITY_NAME              = "BLD_SQL_390_BUILD_UTILITY_NAME";
    public static final String BLD_SQL_390_BUILD_UTILITY_SCHEMA            = "BLD_SQL_390_BUILD_UTILITY_SCHEMA";
    public static final String BLD_SQL_390_PRECOMPILE_OPTIONS              = "BLD_SQL_390_PRECOMPILE_OPTIONS";
    public static final String BLD_SQL_390_COMPILE_OPTIONS                 = "BLD_SQL_390_COMPILE_OPTIONS";
    public static final String BLD_SQL_390_COMPILE_OPTIONS_DEBUG           = "BLD_SQL_390_COMPILE_OPTIONS_DEBUG";
    public static final String BLD_SQL_390_PRELINK_OPTIONS                 = "BLD_SQL_390_PRELINK_OPTIONS";
    public static final String BLD_SQL_390_LINK_OPTIONS                    = "BLD_SQL_390_LINK_OPTIONS";
    public static final String BLD_SQL_390_BIND_OPTIONS                    = "BLD_SQL_390_BIND_OPTIONS";
    public static final String BLD_SQL_390_RUNTIME_OPTIONS                 = "BLD_SQL_390_RUNTIME_OPTIONS";
    public static final String BLD_SQL_390_RUNTIME_OPTIONS_DEBUG           = "BLD_SQL_390_RUNTIME_OPTIONS_DEBUG";
    public static final String BLD_SQL_390_WLM_ENVIRONMENT                 = "BLD_SQL_390_WLM_ENVIRONMENT";
    /**
     * The native variants have their own values. For example, native bind options default to
     * "ISOLATION LEVEL CS", while the plain key defaults to "ACTION(REPLACE) ISOLATION(CS)".
     */
    public static final String BLD_SQL_390_BIND_OPTIONS_NATIVE             = "BLD_SQL_390_BIND_OPTIONS_NATIVE";
    public static final String BLD_SQL_390_RUNTIME_OPTIONS_NATIVE          = "BLD_SQL_390_RUNTIME_OPTIONS_NATIVE";
    public static final String BLD_SQL_390_RUNTIME_OPTIONS_DEBUG_NATIVE    = "BLD_SQL_390_RUNTIME_OPTIONS_DEBUG_NATIVE";
    public static final String BLD_SQL_390_WLM_ENVIRONMENT_NATIVE          = "BLD_SQL_390_WLM_ENVIRONMENT_NATIVE";
    /**
     * This key is declared among the build options, but its default, "TEST", is set in
     * setStoredProcedureDefaultPreferences.
     */
    public static final String SP_SQL_TAG_COLLID_NATIVE                    = "SP_SQL_TAG_COLLID_NATIVE";
    /**
     * Stored as an int with a default of 0. STAY_RESIDENT and COMMIT_ON_RETURN below are booleans
     * that default to false.
     */
    public static final String BLD_SQL_390_ASU_TIME_LIMIT                  = "BLD_SQL_390_ASU_TIME_LIMIT";
    public static final String BLD_SQL_390_STAY_RESIDENT                   = "BLD_SQL_390_STAY_RESIDENT";
    public static final String BLD_SQL_390_COMMIT_ON_RETURN                = "BLD_SQL_390_COMMIT_ON_RETURN";
    public static final String BLD_SQL_390_EXTERNAL_SECURITY               = "BLD_SQL_390_EXTERNAL_SECURITY";

    /**
     * RBD build options for Java routines
     */
    public static final String BLD_JAVA_390_BUILD_UTILITY_NAME              = "BLD_JAVA_390_BUILD_UTILITY_NAME";
    public static final String BLD_JAVA_390_BUILD_UTILITY_SCHEMA            = "BLD_JAVA_390_BUILD_UTILITY_SCHEMA";
    public static final String BLD_JAVA_390_COMPILE_OPTIONS                 = "BLD_JAVA_390_COMPILE_OPTIONS";
    public static final String BLD_JAVA_390_COMPILE_OPTIONS_DEBUG           = "BLD_JAVA_390_COMPILE_OPTIONS_DEBUG";
    public static final String BLD_JAVA_390_BIND_OPTIONS                    = "BLD_JAVA_390_BIND_OPTIONS";
    public static final String BLD_JAVA_390_RUNTIME_OPTIONS                 = "BLD_JAVA_390_RUNTIME_OPTIONS";
    public static final String BLD_JAVA_390_RUNTIME_OPTIONS_DEBUG           = "BLD_JAVA_390_RUNTIME_OPTIONS_DEBUG";
    public static final String BLD_JAVA_390_WLM_ENVIRONMENT                 = "BLD_JAVA_390_WLM_ENVIRONMENT";
    public static final String BLD_JAVA_390_ASU_TIME_LIMIT                  = "BLD_JAVA_390_ASU_TIME_LIMIT";
    public static final String BLD_JAVA_390_STAY_RESIDENT                   = "BLD_JAVA_390_STAY_RESIDENT";
    public static final String BLD_JAVA_390_COMMIT_ON_RETURN                = "BLD_JAVA_390_COMMIT_ON_RETURN";
    public static final String BLD_JAVA_390_EXTERNAL_SECURITY               = "BLD_JAVA_390_EXTERNAL_SECURITY";

    /**
     * These keys hold settings used when the Java build does not go through the default build
     * utility name. Their defaults include the WLM environment "WLMENVJU".
     */
    public static final String BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS         = "BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS";
    public static final String BLD_JAVA_notDSNTJSPP_BIND_OPTIONS            = "BLD_JAVA_notDSNTJSPP_BIND_OPTIONS";
    public static final String BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT         = "BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT";
    /**
     * A boolean that defaults to false.
     */
    public static final String SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP         = "SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP"; 
  
    /**
     * The parameters to use when generating code tag for SP
     */
    public static final String SP_SQL_TAG_COLLID                           = "SP_SQL_TAG_COLLID";
    public static final String SP_SQL_TAG_DETERMINISTIC                    = "SP_SQL_TAG_DETERMINISTIC";
    public static final String SP_SQL_TAG_DBINFO                           = "SP_SQL_TAG_DBINFO";
    public static final String SP_SQL_TAG_FENCED                           = "SP_SQL_TAG_FENCED";
    public static final String SP_SQL_TAG_THREADSAFE                       = "SP_SQL_TAG_THREADSAFE";
    /**
     * An int that defaults to 0. The other SP tag keys are booleans, except COLLID and
     * SQL_STATEMENT_LEVEL, which are strings.
     */
    public static final String SP_SQL_TAG_RESULT_SETS                      = "SP_SQL_TAG_RESULT_SETS";
    /**
     * Defaults to "MODIFIES SQL DATA", the same text as
     * RoutinePreferencesConstants.PROC_MODIFIES_SQL_DATA.
     */
    public static final String SP_SQL_TAG_SQL_STATEMENT_LEVEL              = "SP_SQL_TAG_SQL_STATEMENT_LEVEL";


    public static final String SP_JAVA_TAG_COLLID                          = "SP_JAVA_TAG_COLLID";
    public static final String SP_JAVA_TAG_DETERMINISTIC                   = "SP_JAVA_TAG_DETERMINISTIC";
    public static final String SP_JAVA_TAG_DBINFO                          = "SP_JAVA_TAG_DBINFO";
    public static final String SP_JAVA_TAG_FENCED                          = "SP_JAVA_TAG_FENCED";
    public static final String SP_JAVA_TAG_THREADSAFE                      = "SP_JAVA_TAG_THREADSAFE";
    public static final String SP_JAVA_TAG_RESULT_SETS                     = "SP_JAVA_TAG_RESULT_SETS";
    public static final String SP_JAVA_TAG_SQL_STATEMENT_LEVEL             = "SP_JAVA_TAG_SQL_STATEMENT_LEVEL";

    /**
     * 
     * The parameters to use when generating code tag for UDF
     */
    public static final String UDF_SQL_TAG_ALLOW_PARALLEL                  = "UDF_SQL_TAG_ALLOW_PARALLEL";
    public static final String UDF_SQL_TAG_DETERMINISTIC                   = "UDF_SQL_TAG_DETERMINISTIC";  
    public static final String UDF_SQL_TAG_DBINFO                          = "UDF_SQL_TAG_DBINFO";
    public static final String UDF_SQL_TAG_FENCED                          = "UDF_SQL_TAG_FENCED";
    public static final String UDF_SQL_TAG_EXTERNAL_ACTION                 = "UDF_SQL_TAG_EXTERNAL_ACTION";
    public static final String UDF_SQL_TAG_THREADSAFE                      = "UDF_SQL_TAG_THREADSAFE";
    public static final String UDF_SQL_TAG_FINAL_CALL                      = "UDF_SQL_TAG_FINAL_CALL";
    public static final String UDF_SQL_TAG_NULL_CALL                       = "UDF_SQL_TAG_NULL_CALL";
    public static final String UDF_SQL_TAG_SQL_STATEMENT_LEVEL             = "UDF_SQL_TAG_SQL_STATEMENT_LEVEL";

    /*
     * get preference store
     */
    public static IPreferenceStore getPreferenceStore() {
        // The code fragment methods use the plugin's own store. initializeDefaultPreferences is
        // instead given a store by its caller.
        return PreferencesPlugin.getDefault().getPreferenceStore();
    }

    /**
     * setDefault keeps only the last value given for a key, so if two steps default the same key,
     * the later step wins. PreferenceService runs at the end of the process step, after that
     * step's own defaults.
     */
    public static void initializeDefaultPreferences(IPreferenceStore store) {
        setOutputDefaultPreferences(store);
        setProcessDefaultPreferences(store);
        setBuildOptionsDefaultPreferences(store);
        setStoredProcedureDefaultPreferences(store);
        setUDFDefaultPreferences(store);
    }

    /**
     * Example: if the variable is unset or points where there is no bin/javac, and DB2 gives null,
     * the result comes from getDWBJdkHome. That method returns an empty string rather than null,
     * so this result is a JDK path or "".
     */
    public static String getDefaultJdkHome(){
        
        String jdkHome = RoutinePreferences.getEnvVarJdkHome();
        
        // Null and empty both mean "not found", so the next source is tried.
        if (jdkHome==null || jdkHome.length()==0){
            jdkHome = RoutinePreferences.getDB2JdkHome();
        }
        
        if (jdkHome==null || jdkHome.length()==0){
            jdkHome = RoutinePreferences.getDWBJdkHome();
        }
        
        return jdkHome;
    }
    /**
     * Builds <db2Path>/java/jdk32 where the separator is '/', and <db2Path>\java\jdk otherwise. It
     * returns that directory only if bin/javac (javac.exe on non-'/' systems) exists under it, and
     * returns null in every other case.
     */
    public static String getDB2JdkHome(){
        
        String jdkHome = null;
        
        // if DB2 present, check the jdkPath
        if (PreferencesPlugin.isDB2Installed(false)){
            String db2Path = ClientUtil.getDB2Path();
            if (db2Path!=null){
                // Example: a DB2 path of C:\SQLLIB gives the home C:\SQLLIB\java\jdk, and the file
                // checked is C:\SQLLIB\java\jdk\bin\javac.exe.
                StringBuffer sb = new StringBuffer(32);
                sb.append(db2Path).append(File.separatorChar).append("java").append(File.separatorChar);
                if(File.separatorChar=='/'){
                    sb.append("jdk32");
                }   
                else {
                    sb.append("jdk");
                }
                // The home is taken before the bin/javac part is appended, so the returned value
                // is the JDK root and not the compiler path.
                jdkHome = sb.toString();
                sb.append(File.separatorChar).append("bin").append(File.separatorChar).append("javac");
                if(File.separatorChar!='/'){
                    sb.append(".exe");
                }
                File file = new File(sb.toString());
                // A directory without the compiler is rejected rather than returned as a usable
                // JDK.
                if(!file.exists()){
                    jdkHome = null;
                }                   
            }
        }    
        return jdkHome;
        
    }
    
    /**
     * Looks under the platform install location for a "jre" folder, then a "jdk" folder. Each is
     * accepted only if it contains bin/javac, and the result is "" if neither does.
     */
    public static String getDWBJdkHome(){
        
        File f = new File(Platform.getInstallLocation().getURL().getPath());
        StringBuffer sb = new StringBuffer(64);
        sb.append(f.getPath()).append(File.separatorChar).append("jre");

        // Example: on a '/' system this gives "/bin/javac"; elsewhere it gives "\bin\javac.exe".
        // It is appended only for the existence test and never returned.
        String suffix = File.separatorChar+"bin"+File.separatorChar+((File.separatorChar=='/')?"javac":"javac.exe");
        if (!new File(sb.toString()+suffix).exists()){
            // Clears the failed jre path so the buffer can be rebuilt for the jdk folder.
            sb.setLength(0);
            sb.append(f.getPath()).append(File.separatorChar).append("jdk");
            if (!new File(sb.toString()+suffix).exists()){
                // Emptying the buffer makes the method return "" instead of an unchecked path.
                sb.setLength(0);        
            }
        }

        return sb.toString(); 
    }

    /**
     * Check to see if we can resolve the env java JDK home
     */
    public static String getEnvVarJdkHome(){
        
        // The separator character is the platform test here. JAVA_DIR is read where it is '/', and
        // JAVA_HOME otherwise.
        String jdkHome = (File.separatorChar=='/')? ClientUtil.getEnv("JAVA_DIR"):ClientUtil.getEnv("JAVA_HOME");

        // Itcould be a system property
        
        if (jdkHome==null || jdkHome.length()==0){
            // check the system property
            jdkHome = (File.separatorChar=='/')? System.getProperty("JAVA_DIR"):System.getProperty("JAVA_HOME");
        }      
        
        // The value from the environment or system property is checked in the same way as the DB2
        // path. It is kept only if bin/javac(.exe) exists under it, and otherwise becomes null.
        if (jdkHome!=null && jdkHome.length()>0){
            StringBuffer sb = new StringBuffer(jdkHome);
            sb.append(File.separatorChar).append("bin").append(File.separatorChar).append("javac");
            if(File.separatorChar!='/'){
                sb.append(".exe");
            }
            File file = new File(sb.toString());
            if(!file.exists()){     
                jdkHome = null;
            }
        }
        
        return jdkHome;     
    }
    
    /**
     * Output Preferences
     * @param store
     */
    private static void setOutputDefaultPreferences(IPreferenceStore store) {
        // The two booleans turn the limits on, and the two ints give the limits.
        store.setDefault(RoutinePreferences.OUTPUT_LIMIT_ROWS_RETRIEVED, true);
        store.setDefault(RoutinePreferences.OUTPUT_MAX_NUMBER_ROWS_RETRIEVED, 1000);
        store.setDefault(RoutinePreferences.OUTPUT_LIMIT_LOB_LENGTH, true);
        store.setDefault(RoutinePreferences.OUTPUT_MAX_LOB_LENGTH, 100);
    }

    /**
     * Process Preferences
     * @param store
     */
    private static void setProcessDefaultPreferences(IPreferenceStore store) {
        // The working directory is computed when defaults are loaded, not stored as a fixed
        // string.
        store.setDefault(RoutinePreferences.PROCESS_WORK_DIRECTORY, getWorkingDir());
        store.setDefault(RoutinePreferences.PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE, false);
        // Copies the common UI plugin's current trace setting as this store's default under that
        // plugin's key name. The value is read once here, so later changes in that store do not
        // alter this default.
        store.setDefault(DatatoolsCommonUIPlugin.PROCESS_TRACE, DatatoolsCommonUIPlugin.getDefault().getPreferenceStore()
                .getBoolean(DatatoolsCommonUIPlugin.PROCESS_TRACE));
        store.setDefault(RoutinePreferences.PROCESS_TRACE_REPLACE, false);
        // The trace file default is copied in the same way as the trace flag, read once from the
        // common UI store.
        store.setDefault(DatatoolsCommonUIPlugin.PROCESS_TRACE_FILE, DatatoolsCommonUIPlugin.getDefault()
                .getPreferenceStore().getString(DatatoolsCommonUIPlugin.PROCESS_TRACE_FILE));

        store.setDefault(RoutinePreferences.PROCESS_COMMIT_RUN, true);

        // Runs last in this step, so any key it also defaults ends up with its value.
        PreferenceService.getInstance().setProcessDefaultPreferences(store);

    }

    /**
     * RBD build options
     * @param store
     */
    private static void setBuildOptionsDefaultPreferences(IPreferenceStore store) {
        //  Build Options: SQL & Java config
        store.setDefault(RoutinePreferences.BLD_SQL_390_ASU_TIME_LIMIT           , 0 );
        // The name matches RoutinePreferencesConstants.WLMENV1. The Java defaults below use
        // WLMENVJ and WLMENVJU, which also appear there.
        store.setDefault(RoutinePreferences.BLD_SQL_390_WLM_ENVIRONMENT          , "WLMENV1");
        store.setDefault(RoutinePreferences.BLD_SQL_390_WLM_ENVIRONMENT_NATIVE   , "WLMENV1");
        store.setDefault(RoutinePreferences.BLD_SQL_390_STAY_RESIDENT            ,  false);
        store.setDefault(RoutinePreferences.BLD_SQL_390_COMMIT_ON_RETURN         , false);
        store.setDefault(RoutinePreferences.BLD_SQL_390_COMPILE_OPTIONS          , "NOTEST(block,noline,nopath)");
        store.setDefault(RoutinePreferences.BLD_SQL_390_COMPILE_OPTIONS_DEBUG          , "NOTEST(NONE)");
        store.setDefault(RoutinePreferences.BLD_SQL_390_LINK_OPTIONS        , "");
      
        // One buffer holds the runtime options text, which is then given as the default for four
        // keys.
        StringBuffer sb = new StringBuffer();

        sb.setLength(0);  
        sb.append("NOTEST(NONE,*,*,*)");
        // The plain, native, debug and debug-native SQL runtime options all start with the same
        // value, "NOTEST(NONE,*,*,*)".
        store.setDefault(RoutinePreferences.BLD_SQL_390_RUNTIME_OPTIONS          , sb.toString()); 
        store.setDefault(RoutinePreferences.BLD_SQL_390_RUNTIME_OPTIONS_NATIVE   , sb.toString());
        store.setDefault(RoutinePreferences.BLD_SQL_390_RUNTIME_OPTIONS_DEBUG    , sb.toString());   
        store.setDefault(RoutinePreferences.BLD_SQL_390_RUNTIME_OPTIONS_DEBUG_NATIVE, sb.toString()); 
        // "DB2" is one of the security strings in RoutinePreferencesConstants, alongside USER and
        // DEFINER.
        store.setDefault(RoutinePreferences.BLD_SQL_390_EXTERNAL_SECURITY        , "DB2");
        
        store.setDefault(RoutinePreferences.BLD_SQL_390_PRELINK_OPTIONS          , "");
        store.setDefault(RoutinePreferences.BLD_SQL_390_PRECOMPILE_OPTIONS       , "MAR(1,80)");
        store.setDefault(RoutinePreferences.BLD_SQL_390_BIND_OPTIONS             , "ACTION(REPLACE) ISOLATION(CS)");  
        store.setDefault(RoutinePreferences.BLD_SQL_390_BIND_OPTIONS_NATIVE      , "ISOLATION LEVEL CS"); 
        store.setDefault(RoutinePreferences.BLD_SQL_390_BUILD_UTILITY_SCHEMA     , "SYSPROC");
        // SQL routines default to a different build utility name from Java routines, which default
        // to DSNTJSPP under the same SYSPROC schema.
        store.setDefault(RoutinePreferences.BLD_SQL_390_BUILD_UTILITY_NAME       , "DSNTPSMP");     

        store.setDefault(RoutinePreferences.BLD_JAVA_390_ASU_TIME_LIMIT          , 0 );
        store.setDefault(RoutinePreferences.BLD_JAVA_390_WLM_ENVIRONMENT         , "WLMENVJ");
        store.setDefault(RoutinePreferences.BLD_JAVA_390_STAY_RESIDENT           ,  false);
        store.setDefault(RoutinePreferences.BLD_JAVA_390_COMMIT_ON_RETURN        , false);
        store.setDefault(RoutinePreferences.BLD_JAVA_390_COMPILE_OPTIONS         , "");
        // Only the debug compile options get a value, "-g". The plain Java compile and runtime
        // options default to empty strings.
        store.setDefault(RoutinePreferences.BLD_JAVA_390_COMPILE_OPTIONS_DEBUG   , "-g");   
        store.setDefault(RoutinePreferences.BLD_JAVA_390_RUNTIME_OPTIONS         , "");
        store.setDefault(RoutinePreferences.BLD_JAVA_390_RUNTIME_OPTIONS_DEBUG   , "");
        store.setDefault(RoutinePreferences.BLD_JAVA_390_EXTERNAL_SECURITY       , "DB2");
        store.setDefault(RoutinePreferences.BLD_JAVA_390_BIND_OPTIONS            , "ACTION(REPLACE)");
        store.setDefault(RoutinePreferences.BLD_JAVA_390_BUILD_UTILITY_SCHEMA    , "SYSPROC");
        store.setDefault(RoutinePreferences.BLD_JAVA_390_BUILD_UTILITY_NAME      , "DSNTJSPP");

        // The notDSNTJSPP group starts with its flag off.
        store.setDefault(RoutinePreferences.SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP     , false);  
        store.setDefault(RoutinePreferences.BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT     , "WLMENVJU");
        store.setDefault(RoutinePreferences.BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS     , "");
        store.setDefault(RoutinePreferences.BLD_JAVA_notDSNTJSPP_BIND_OPTIONS        , "ACTION(REPLACE)");
        
    }

    /**
     * Set stored procedure default preferences
     * @param store
     */
    private static void setStoredProcedureDefaultPreferences(IPreferenceStore store) {
        //  SQL SP
        store.setDefault(RoutinePreferences.SP_SQL_TAG_COLLID           , "TEST");
        // The plain and native collection IDs both default to "TEST". Java stored procedures
        // default to "DSNJDBC" instead.
        store.setDefault(RoutinePreferences.SP_SQL_TAG_COLLID_NATIVE    , "TEST");
        store.setDefault(RoutinePreferences.SP_SQL_TAG_DETERMINISTIC    , false);
        store.setDefault(RoutinePreferences.SP_SQL_TAG_DBINFO           , false);    
        // FENCED and THREADSAFE default to true for SQL and Java stored procedures, and also for
        // UDFs. DETERMINISTIC and DBINFO default to false.
        store.setDefault(RoutinePreferences.SP_SQL_TAG_FENCED           , true); 
        store.setDefault(RoutinePreferences.SP_SQL_TAG_THREADSAFE       , true); 
        store.setDefault(RoutinePreferences.SP_SQL_TAG_RESULT_SETS      , 0);
        store.setDefault(RoutinePreferences.SP_SQL_TAG_SQL_STATEMENT_LEVEL , "MODIFIES SQL DATA");
        
        //  Java SP 
        store.setDefault(RoutinePreferences.SP_JAVA_TAG_COLLID              , "DSNJDBC");
        store.setDefault(RoutinePreferences.SP_JAVA_TAG_DETERMINISTIC       , false);
        store.setDefault(RoutinePreferences.SP_JAVA_TAG_DBINFO              , false);    
        store.setDefault(RoutinePreferences.SP_JAVA_TAG_FENCED              , true); 
        store.setDefault(RoutinePreferences.SP_JAVA_TAG_THREADSAFE          , true); 
        store.setDefault(RoutinePreferences.SP_JAVA_TAG_RESULT_SETS         , 0);
        store.setDefault(RoutinePreferences.SP_JAVA_TAG_SQL_STATEMENT_LEVEL , "MODIFIES SQL DATA");

    }

    /**
     * Set UDF Preferences
     * @param store
     */
    private static void setUDFDefaultPreferences(IPreferenceStore store) {
        //  UDF
        store.setDefault(RoutinePreferences.UDF_SQL_TAG_ALLOW_PARALLEL          , true);
        store.setDefault(RoutinePreferences.UDF_SQL_TAG_DETERMINISTIC           , false);
        store.setDefault(RoutinePreferences.UDF_SQL_TAG_DBINFO                  , false);    
        store.setDefault(RoutinePreferences.UDF_SQL_TAG_FENCED                  , true); 
        store.setDefault(RoutinePreferences.UDF_SQL_TAG_THREADSAFE              , true); 
        store.setDefault(RoutinePreferences.UDF_SQL_TAG_EXTERNAL_ACTION         , true); 
        store.setDefault(RoutinePreferences.UDF_SQL_TAG_FINAL_CALL              , false);    
        // NULL_CALL, EXTERNAL_ACTION and ALLOW_PARALLEL default to true, while FINAL_CALL defaults
        // to false.
        store.setDefault(RoutinePreferences.UDF_SQL_TAG_NULL_CALL               , true); 
        store.setDefault(RoutinePreferences.UDF_SQL_TAG_SQL_STATEMENT_LEVEL     , "MODIFIES SQL DATA");

    }

    /**
     * Returns the plugin state location as a platform-specific path string. It is the default for
     * PROCESS_WORK_DIRECTORY.
     */
    private static String getWorkingDir() {
        StringBuffer home = new StringBuffer();
        home.append(PreferencesPlugin.getDefault().getStateLocation().toOSString());
        return home.toString();
    }

    /**
     * Return the snippet
     * 
     * @param type
     * @param objType
     * @param objSubtype
     * @param language
     */
    public static String getCodeFragment(String type, String objType, String objSubtype, String language) {
        // The key is type_objType_objSubtype_language. For example, ("a","b","c","d") gives
        // "a_b_c_d", and a null part is written as "null". A key with no stored value or default
        // comes back as the store's empty-string default.
        return getPreferenceStore().getString(new StringBuilder(String.valueOf(type)).append("_").append(objType).append("_").append(objSubtype).append("_").append(language).toString());

    }
    
    /**
     * Set the snippet
     * @param type
     * @param objType
     * @param objSubtype
     * @param language
     * @param fragment
     */
    public static void setCodeFragment(String type, String objType, String objSubtype, String language, String fragment) {
      // The key is built exactly as in getCodeFragment. If the format changes in one method it
      // must change in the other, or saved fragments can no longer be read back.
      getPreferenceStore().setValue(new StringBuilder(String.valueOf(type)).append("_").append(objType).append("_").append(objSubtype).append("_").append(language).toString(), fragment);
      
    }



}
