package com.ibm.datatools.routines.preferences;

import com.ibm.datatools.common.ui.DatatoolsCommonUIPlugin;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.sqlj.translator.TranslatorPlugin;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Shared constants and utility methods for the Routines preference pages.
 */
public class RoutinePreferences 
{

	public static final String OUTPUT_LIMIT_ROWS_RETRIEVED = "OUTPUT_LIMIT_ROWS_RETRIEVED"; //$NON-NLS-1$
	public static final String OUTPUT_MAX_NUMBER_ROWS_RETRIEVED = "OUTPUT_MAX_NUMBER_ROWS_RETRIEVED"; //$NON-NLS-1$
	public static final String OUTPUT_LIMIT_LOB_LENGTH = "OUTPUT_LIMIT_LOB_LENGTH"; //$NON-NLS-1$
	public static final String OUTPUT_MAX_LOB_LENGTH = "OUTPUT_MAX_LOB_LENGTH"; //$NON-NLS-1$
	

	/** Preference key for PROCESS_COMMIT_RUN. */
	public static final String PROCESS_COMMIT_RUN = "PROCESS_COMMIT_RUN"; //$NON-NLS-1$

	/** Preference key for PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE. */
	public static final String PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE = "PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE"; //$NON-NLS-1$

	/** Preference key for PROCESS_TRACE_REPLACE. */
	public static final String PROCESS_TRACE_REPLACE = "PROCESS_TRACE_REPLACE"; //$NON-NLS-1$
	
	/** Preference key for PROCESS_WORK_DIRECTORY. */
	public static final String PROCESS_WORK_DIRECTORY = "PROCESS_WORK_DIRECTORY"; //$NON-NLS-1$

	/** Preference key for EDITOR_PREF_TAB_WIDTH. */
	public static final String EDITOR_PREF_TAB_WIDTH = "EDITOR_PREF_TAB_WIDTH"; //$NON-NLS-1$


	/** Preference key for BUILD_GEN_JAVA_HOME. */
	public static final String BUILD_GEN_JAVA_HOME = "BUILD_GEN_JAVA_HOME"; //$NON-NLS-1$

	/** Preference key for BUILD_GEN_SQLJ_PATH. */
	public static final String BUILD_GEN_SQLJ_PATH = "BUILD_GEN_SQLJ_PATH"; //$NON-NLS-1$

	/** Preference key for BUILD_GEN_SQLJ_CLASS. */
	public static final String BUILD_GEN_SQLJ_CLASS = "BUILD_GEN_SQLJ_CLASS"; //$NON-NLS-1$


	/** Preference key for BLD_SQL_390_BUILD_UTILITY_NAME. */
	public static final String BLD_SQL_390_BUILD_UTILITY_NAME = "BLD_SQL_390_BUILD_UTILITY_NAME"; //$NON-NLS-1$

	/** Preference key for BLD_SQL_390_BUILD_UTILITY_SCHEMA. */
	public static final String BLD_SQL_390_BUILD_UTILITY_SCHEMA = "BLD_SQL_390_BUILD_UTILITY_SCHEMA"; //$NON-NLS-1$

	/** Preference key for BLD_SQL_390_PRECOMPILE_OPTIONS. */
	public static final String BLD_SQL_390_PRECOMPILE_OPTIONS = "BLD_SQL_390_PRECOMPILE_OPTIONS"; //$NON-NLS-1$

	/** Preference key for BLD_SQL_390_COMPILE_OPTIONS. */
	public static final String BLD_SQL_390_COMPILE_OPTIONS = "BLD_SQL_390_COMPILE_OPTIONS"; //$NON-NLS-1$

	/** Preference key for BLD_SQL_390_COMPILE_OPTIONS_DEBUG. */
	public static final String BLD_SQL_390_COMPILE_OPTIONS_DEBUG = "BLD_SQL_390_COMPILE_OPTIONS_DEBUG"; //$NON-NLS-1$

	/** Preference key for BLD_SQL_390_PRELINK_OPTIONS. */
	public static final String BLD_SQL_390_PRELINK_OPTIONS = "BLD_SQL_390_PRELINK_OPTIONS"; //$NON-NLS-1$

	/** Preference key for BLD_SQL_390_LINK_OPTIONS. */
	public static final String BLD_SQL_390_LINK_OPTIONS = "BLD_SQL_390_LINK_OPTIONS"; //$NON-NLS-1$

	/** Preference key for BLD_SQL_390_BIND_OPTIONS. */
	public static final String BLD_SQL_390_BIND_OPTIONS = "BLD_SQL_390_BIND_OPTIONS"; //$NON-NLS-1$

	/** Preference key for BLD_SQL_390_RUNTIME_OPTIONS. */
	public static final String BLD_SQL_390_RUNTIME_OPTIONS = "BLD_SQL_390_RUNTIME_OPTIONS"; //$NON-NLS-1$

	/** Preference key for BLD_SQL_390_RUNTIME_OPTIONS_DEBUG. */
	public static final String BLD_SQL_390_RUNTIME_OPTIONS_DEBUG = "BLD_SQL_390_RUNTIME_OPTIONS_DEBUG"; //$NON-NLS-1$

	/** Preference key for BLD_SQL_390_WLM_ENVIRONMENT. */
	public static final String BLD_SQL_390_WLM_ENVIRONMENT = "BLD_SQL_390_WLM_ENVIRONMENT"; //$NON-NLS-1$

	/** Preference key for BLD_SQL_390_BIND_OPTIONS_NATIVE. */
	public static final String BLD_SQL_390_BIND_OPTIONS_NATIVE = "BLD_SQL_390_BIND_OPTIONS_NATIVE"; //$NON-NLS-1$

	/** Preference key for BLD_SQL_390_RUNTIME_OPTIONS_NATIVE. */
	public static final String BLD_SQL_390_RUNTIME_OPTIONS_NATIVE = "BLD_SQL_390_RUNTIME_OPTIONS_NATIVE"; //$NON-NLS-1$

	/** Preference key for BLD_SQL_390_RUNTIME_OPTIONS_DEBUG_NATIVE. */
	public static final String BLD_SQL_390_RUNTIME_OPTIONS_DEBUG_NATIVE = "BLD_SQL_390_RUNTIME_OPTIONS_DEBUG_NATIVE"; //$NON-NLS-1$

	/** Preference key for BLD_SQL_390_WLM_ENVIRONMENT_NATIVE. */
	public static final String BLD_SQL_390_WLM_ENVIRONMENT_NATIVE = "BLD_SQL_390_WLM_ENVIRONMENT_NATIVE"; //$NON-NLS-1$
	
	/** Preference key for SP_SQL_TAG_COLLID_NATIVE. */
	public static final String SP_SQL_TAG_COLLID_NATIVE  = "SP_SQL_TAG_COLLID_NATIVE"; //$NON-NLS-1$


	/** Preference key for BLD_SQL_390_ASU_TIME_LIMIT. */
	public static final String BLD_SQL_390_ASU_TIME_LIMIT = "BLD_SQL_390_ASU_TIME_LIMIT"; //$NON-NLS-1$

	/** Preference key for BLD_SQL_390_STAY_RESIDENT. */
	public static final String BLD_SQL_390_STAY_RESIDENT = "BLD_SQL_390_STAY_RESIDENT"; //$NON-NLS-1$

	/** Preference key for BLD_SQL_390_COMMIT_ON_RETURN. */
	public static final String BLD_SQL_390_COMMIT_ON_RETURN = "BLD_SQL_390_COMMIT_ON_RETURN"; //$NON-NLS-1$

	/** Preference key for BLD_SQL_390_EXTERNAL_SECURITY. */
	public static final String BLD_SQL_390_EXTERNAL_SECURITY = "BLD_SQL_390_EXTERNAL_SECURITY"; //$NON-NLS-1$


	/** Preference key for BLD_JAVA_390_BUILD_UTILITY_NAME. */
	public static final String BLD_JAVA_390_BUILD_UTILITY_NAME = "BLD_JAVA_390_BUILD_UTILITY_NAME"; //$NON-NLS-1$

	/** Preference key for BLD_JAVA_390_BUILD_UTILITY_SCHEMA. */
	public static final String BLD_JAVA_390_BUILD_UTILITY_SCHEMA = "BLD_JAVA_390_BUILD_UTILITY_SCHEMA"; //$NON-NLS-1$

	/** Preference key for BLD_JAVA_390_COMPILE_OPTIONS. */
	public static final String BLD_JAVA_390_COMPILE_OPTIONS = "BLD_JAVA_390_COMPILE_OPTIONS"; //$NON-NLS-1$

	/** Preference key for BLD_JAVA_390_COMPILE_OPTIONS_DEBUG. */
	public static final String BLD_JAVA_390_COMPILE_OPTIONS_DEBUG = "BLD_JAVA_390_COMPILE_OPTIONS_DEBUG"; //$NON-NLS-1$

	/** Preference key for BLD_JAVA_390_BIND_OPTIONS. */
	public static final String BLD_JAVA_390_BIND_OPTIONS = "BLD_JAVA_390_BIND_OPTIONS"; //$NON-NLS-1$

	/** Preference key for BLD_JAVA_390_RUNTIME_OPTIONS. */
	public static final String BLD_JAVA_390_RUNTIME_OPTIONS = "BLD_JAVA_390_RUNTIME_OPTIONS"; //$NON-NLS-1$

	/** Preference key for BLD_JAVA_390_RUNTIME_OPTIONS_DEBUG. */
	public static final String BLD_JAVA_390_RUNTIME_OPTIONS_DEBUG = "BLD_JAVA_390_RUNTIME_OPTIONS_DEBUG"; //$NON-NLS-1$

	/** Preference key for BLD_JAVA_390_WLM_ENVIRONMENT. */
	public static final String BLD_JAVA_390_WLM_ENVIRONMENT = "BLD_JAVA_390_WLM_ENVIRONMENT"; //$NON-NLS-1$

	/** Preference key for BLD_JAVA_390_ASU_TIME_LIMIT. */
	public static final String BLD_JAVA_390_ASU_TIME_LIMIT = "BLD_JAVA_390_ASU_TIME_LIMIT"; //$NON-NLS-1$

	/** Preference key for BLD_JAVA_390_STAY_RESIDENT. */
	public static final String BLD_JAVA_390_STAY_RESIDENT = "BLD_JAVA_390_STAY_RESIDENT"; //$NON-NLS-1$

	/** Preference key for BLD_JAVA_390_COMMIT_ON_RETURN. */
	public static final String BLD_JAVA_390_COMMIT_ON_RETURN = "BLD_JAVA_390_COMMIT_ON_RETURN"; //$NON-NLS-1$

	/** Preference key for BLD_JAVA_390_EXTERNAL_SECURITY. */
	public static final String BLD_JAVA_390_EXTERNAL_SECURITY = "BLD_JAVA_390_EXTERNAL_SECURITY"; //$NON-NLS-1$


	/** Preference key for BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS. */
	public static final String BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS = "BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS"; //$NON-NLS-1$

	/** Preference key for BLD_JAVA_notDSNTJSPP_BIND_OPTIONS. */
	public static final String BLD_JAVA_notDSNTJSPP_BIND_OPTIONS = "BLD_JAVA_notDSNTJSPP_BIND_OPTIONS"; //$NON-NLS-1$

	/** Preference key for BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT. */
	public static final String BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT = "BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT"; //$NON-NLS-1$

	/** Preference key for SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP. */
	public static final String SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP = "SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP"; //$NON-NLS-1$



	/** Preference key for SP_SQL_TAG_COLLID. */
	public static final String SP_SQL_TAG_COLLID = "SP_SQL_TAG_COLLID"; //$NON-NLS-1$

	/** Preference key for SP_SQL_TAG_DETERMINISTIC. */
	public static final String SP_SQL_TAG_DETERMINISTIC = "SP_SQL_TAG_DETERMINISTIC"; //$NON-NLS-1$

	/** Preference key for SP_SQL_TAG_DBINFO. */
	public static final String SP_SQL_TAG_DBINFO = "SP_SQL_TAG_DBINFO"; //$NON-NLS-1$

	/** Preference key for SP_SQL_TAG_FENCED. */
	public static final String SP_SQL_TAG_FENCED = "SP_SQL_TAG_FENCED"; //$NON-NLS-1$

	/** Preference key for SP_SQL_TAG_THREADSAFE. */
	public static final String SP_SQL_TAG_THREADSAFE = "SP_SQL_TAG_THREADSAFE"; //$NON-NLS-1$

	/** Preference key for SP_SQL_TAG_RESULT_SETS. */
	public static final String SP_SQL_TAG_RESULT_SETS = "SP_SQL_TAG_RESULT_SETS"; //$NON-NLS-1$

	/** Preference key for SP_SQL_TAG_SQL_STATEMENT_LEVEL. */
	public static final String SP_SQL_TAG_SQL_STATEMENT_LEVEL = "SP_SQL_TAG_SQL_STATEMENT_LEVEL"; //$NON-NLS-1$


	/** Preference key for SP_JAVA_TAG_COLLID. */
	public static final String SP_JAVA_TAG_COLLID = "SP_JAVA_TAG_COLLID"; //$NON-NLS-1$

	/** Preference key for SP_JAVA_TAG_DETERMINISTIC. */
	public static final String SP_JAVA_TAG_DETERMINISTIC = "SP_JAVA_TAG_DETERMINISTIC"; //$NON-NLS-1$

	/** Preference key for SP_JAVA_TAG_DBINFO. */
	public static final String SP_JAVA_TAG_DBINFO = "SP_JAVA_TAG_DBINFO"; //$NON-NLS-1$

	/** Preference key for SP_JAVA_TAG_FENCED. */
	public static final String SP_JAVA_TAG_FENCED = "SP_JAVA_TAG_FENCED"; //$NON-NLS-1$

	/** Preference key for SP_JAVA_TAG_THREADSAFE. */
	public static final String SP_JAVA_TAG_THREADSAFE = "SP_JAVA_TAG_THREADSAFE"; //$NON-NLS-1$

	/** Preference key for SP_JAVA_TAG_RESULT_SETS. */
	public static final String SP_JAVA_TAG_RESULT_SETS = "SP_JAVA_TAG_RESULT_SETS"; //$NON-NLS-1$

	/** Preference key for SP_JAVA_TAG_SQL_STATEMENT_LEVEL. */
	public static final String SP_JAVA_TAG_SQL_STATEMENT_LEVEL = "SP_JAVA_TAG_SQL_STATEMENT_LEVEL"; //$NON-NLS-1$


	/** Preference key for UDF_SQL_TAG_ALLOW_PARALLEL. */
	public static final String UDF_SQL_TAG_ALLOW_PARALLEL = "UDF_SQL_TAG_ALLOW_PARALLEL"; //$NON-NLS-1$

	/** Preference key for UDF_SQL_TAG_DETERMINISTIC. */
	public static final String UDF_SQL_TAG_DETERMINISTIC = "UDF_SQL_TAG_DETERMINISTIC"; //$NON-NLS-1$

	/** Preference key for UDF_SQL_TAG_DBINFO. */
	public static final String UDF_SQL_TAG_DBINFO = "UDF_SQL_TAG_DBINFO"; //$NON-NLS-1$

	/** Preference key for UDF_SQL_TAG_FENCED. */
	public static final String UDF_SQL_TAG_FENCED = "UDF_SQL_TAG_FENCED"; //$NON-NLS-1$

	/** Preference key for UDF_SQL_TAG_EXTERNAL_ACTION. */
	public static final String UDF_SQL_TAG_EXTERNAL_ACTION = "UDF_SQL_TAG_EXTERNAL_ACTION"; //$NON-NLS-1$

	/** Preference key for UDF_SQL_TAG_THREADSAFE. */
	public static final String UDF_SQL_TAG_THREADSAFE = "UDF_SQL_TAG_THREADSAFE"; //$NON-NLS-1$

	/** Preference key for UDF_SQL_TAG_FINAL_CALL. */
	public static final String UDF_SQL_TAG_FINAL_CALL = "UDF_SQL_TAG_FINAL_CALL"; //$NON-NLS-1$

	/** Preference key for UDF_SQL_TAG_NULL_CALL. */
	public static final String UDF_SQL_TAG_NULL_CALL = "UDF_SQL_TAG_NULL_CALL"; //$NON-NLS-1$

	/** Preference key for UDF_SQL_TAG_SQL_STATEMENT_LEVEL. */
	public static final String UDF_SQL_TAG_SQL_STATEMENT_LEVEL = "UDF_SQL_TAG_SQL_STATEMENT_LEVEL"; //$NON-NLS-1$

	
	/**
	 * 
	 * @return Plugin preference store
	 */
	public static IPreferenceStore getPreferenceStore() {
		// Every read and write of a code fragment goes through this plug-in store.
		return PreferencesPlugin.getDefault().getPreferenceStore();
	}
	
	/**
	 * Initializes the default preference values.
	 * 
	 * @param store preference store
	 */
	public static void initializeDefaultPreferences(IPreferenceStore store) {
		// Each helper only calls setDefault, so values the user has already stored are never
		// overwritten. The order of these calls does not affect the result because each key is set
		// in only one helper.
		setOutputDefaultPreferences(store);
		setProcessDefaultPreferences(store);
		setBuildOptionsDefaultPreferences(store);
		setStoredProcedureDefaultPreferences(store);
		setUDFDefaultPreferences(store);
	}
	
	/**
	 * Returns the default JDK/JRE path.
	 * <p>
	 * Checks the following locations for a JDK/JRE to use, in this order:
	 * <ol>
	 *  <li>the environment variable JAVA_DIR (UNIX) or JAVA_HOME (Windows)
	 *  <li>[DB2]/java
	 *      <ul><li>DB2 default directory - [install_path]/java/jdk
	 *          <li>DB2 default directory - [install_path]/java/jdk32 (UNIX platform only)</ul>
	 *  <li>installation location of this eclipse application
	 *      <ul><li>The default location is '[install_path]/jre'
	 *          <li>If the default location does not exist, check for '[install_path]/jdk'
	 *          <li>If both '[install_path]/jre' and '[install_path]/jdk' do not exist, an empty path is returned
	 *      </ul>
	 * </ol>
	 * 
	 * @return the default Java home path to use
	 */
	public static String getDefaultJdkHome() {

		// Only a non-empty environment value whose bin directory holds javac is kept; anything
		// else falls through to the DB2 check and then to the installation location.
		String jdkHome = getEnvVarJdkHome();
		if (jdkHome == null || jdkHome.length() == 0 || !RoutinePreferences.isJdkHomeValid(jdkHome)) {
			if (PreferencesPlugin.isDB2Installed(false)) {
				String db2Path = ClientUtil.getDB2Path();
				if (db2Path != null) {
					StringBuffer sb = new StringBuffer(32);
					sb.append(db2Path).append(File.separatorChar).append("java")
							.append(File.separatorChar);
					// A '/' separator is taken to mean UNIX here and throughout this class. UNIX
					// uses the jdk32 directory under the DB2 java folder and other platforms use
					// jdk, e.g. /opt/db2/java/jdk32.
					if (File.separatorChar == '/') {
						sb.append("jdk32");
					} else {
						sb.append("jdk");
					}
					// jdkHome is captured before bin/javac is appended, so it names the JDK root
					// and not the compiler. Example: C:\db2\java\jdk is kept, while
					// C:\db2\java\jdk\bin\javac.exe is only probed.
					jdkHome = sb.toString();
					sb.append(File.separatorChar).append("bin").append(File.separatorChar).append(
							"javac");
					if (File.separatorChar != '/') {
						sb.append(".exe"); //windows
					}
					File f = new File(sb.toString());

					// A DB2 JDK without javac is dropped, so the installation-location fallback
					// below is tried.
					if (!f.exists()) {
						jdkHome = null;
					}
				}
			}
		}

		// This last fallback always assigns jdkHome, so the method never returns null from this
		// branch. If neither jre nor jdk holds javac, it returns an empty string.
		if (jdkHome == null || jdkHome.length() == 0 || !RoutinePreferences.isJdkHomeValid(jdkHome)) {
			File f = new File(Platform.getInstallLocation().getURL().getPath());
			StringBuffer sb = new StringBuffer(64);

			// Fall back to the Java home under the installation location
			sb.append(f.getPath()).append(File.separatorChar).append("jre"); // Default JRE directory
			// The bin/javac suffix is built once and reused for both probes. Example on UNIX:
			// /bin/javac; on other platforms: \bin\javac.exe.
			String sub = new StringBuffer(
								String.valueOf(File.separatorChar)
								).append("bin").append(File.separatorChar).append(
								    (File.separatorChar == '/') ? "javac" : "javac.exe").toString(); //$NON-NLS-1$ //$NON-NLS-2$
			// The jre directory is preferred. Example: with install location /opt/app,
			// /opt/app/jre/bin/javac is checked first, then /opt/app/jdk/bin/javac.
			if ( ! (new File(new StringBuffer(String.valueOf(sb.toString())).append(sub).toString())).exists() )
			{
				// The buffer is cleared before the jdk candidate is built so the jre path does not
				// remain as a prefix.
				sb.setLength(0);
				sb.append(f.getPath()).append(File.separatorChar).append("jdk");
				// Clearing the buffer here yields the empty-path result described in the method
				// comment.
				if ( ! (new File(new StringBuffer(String.valueOf(sb.toString())).append(sub).toString())).exists() )
					sb.setLength(0);
			}
			jdkHome = sb.toString();
		}
		return jdkHome;
	}

	/**
	 * Check the validity of the specified JRE location.
	 * @param jdkHome String the JDK/JRE path to validate
	 * @return boolean true = the JDK/JRE path given is valid; false = otherwise
	 */
	public static boolean isJdkHomeValid(String jdkHome) {
		// A null or empty path is reported as invalid without touching the file system.
		boolean result = false;

		if (jdkHome != null && jdkHome.length() > 0) {
			StringBuffer sb = new StringBuffer(jdkHome);
			sb.append(File.separatorChar);
			// Validity means only that bin/javac, or bin\javac.exe off UNIX, exists. A JRE without
			// a compiler therefore counts as invalid.
			sb.append("bin").append(File.separatorChar).append("javac");
			if (File.separatorChar != '/') {
				sb.append(".exe"); //windows
			}
			File f = new File(sb.toString());
			result = f.exists();
		}
		return result;
	}
	
	//look for JDK/JRE path in the environment variable
	private static String getEnvVarJdkHome() {
		// The environment variable holding the SDK/JRE directory
		// is "JAVA_DIR" for UNIX or "JAVA_HOME" for Windows.
		String jdkHome = (File.separatorChar == '/') 
							? ClientUtil.getEnv("JAVA_DIR") 
							: ClientUtil.getEnv("JAVA_HOME");
		// May return null or an empty string when the variable is unset; callers check both.
		return jdkHome;
	}

	/**
	 * Defaults for the row and LOB display limits of the run and parameter dialogs. The LOB limit
	 * is counted in bytes, e.g. 100 bytes shown at most.
	 */
	private static void setOutputDefaultPreferences(IPreferenceStore store) {
		//---------------------------------------------------------
		// Defaults for the Run Routine & Resolve Parameters dialogs:
		//---------------------------------------------------------

		// Limit number of rows displayed
		store.setDefault(OUTPUT_LIMIT_ROWS_RETRIEVED, true);

		// Max number of rows displayed
		store.setDefault(OUTPUT_MAX_NUMBER_ROWS_RETRIEVED, 1000);

		// Should we limit the number of bytes displayed?
		store.setDefault(OUTPUT_LIMIT_LOB_LENGTH, true);

		// Maximum number of bytes to display
		store.setDefault(OUTPUT_MAX_LOB_LENGTH, 100);

	}
	
	/**
	 * Getting these defaults touches the file system and other plug-ins: the state location, the
	 * common UI store, the DB2 install and the translator bundle.
	 */
	private static void setProcessDefaultPreferences(IPreferenceStore store) {
		//--------------------------------------------------------
		// Defaults for Process Options
		//--------------------------------------------------------

		// Work directory (the plug-in state location)
		store.setDefault(PROCESS_WORK_DIRECTORY, getWorkingDir());

		// Keep files after build failure
		store.setDefault(PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE, false);

		// Process Trace
		store.setDefault(DatatoolsCommonUIPlugin.PROCESS_TRACE
				, DatatoolsCommonUIPlugin.getDefault()
						.getPreferenceStore().getBoolean(DatatoolsCommonUIPlugin.PROCESS_TRACE));
		
		// Process Trace Replace
		store.setDefault(PROCESS_TRACE_REPLACE, false);

		// Process Trace File
		store.setDefault(DatatoolsCommonUIPlugin.PROCESS_TRACE_FILE
				, DatatoolsCommonUIPlugin.getDefault()
						.getPreferenceStore().getString(DatatoolsCommonUIPlugin.PROCESS_TRACE_FILE));
		// Commit after run
		store.setDefault(PROCESS_COMMIT_RUN, true);

		// Java home
		store.setDefault(BUILD_GEN_JAVA_HOME, RoutinePreferences.getDefaultJdkHome());
		
		// With DB2 installed, the SQLJ archive default is <DB2 path>/java/sqlj.zip, e.g.
		// /opt/db2/java/sqlj.zip.
		StringBuffer tb = new StringBuffer();
		if (PreferencesPlugin.isDB2Installed(false)) {
			tb.append(PreferencesPlugin.getDB2Path()).append(File.separator).append("java").append(File.separator);
			String jPath = tb.toString();
			
			store.setDefault(BUILD_GEN_SQLJ_PATH, new StringBuffer(String.valueOf(jPath)).append("sqlj.zip").toString());		
		} 
		else {
			// Without DB2, the archive is looked for at the root of the SQLJ translator bundle. If
			// resolving the bundle throws IOException, no default is set for BUILD_GEN_SQLJ_PATH.
			try {
				String defaultSQLjPath = Platform.resolve(
							TranslatorPlugin.getDefault().getBundle().getEntry("/")
									).getPath();

				// A resolved URL path on Windows starts with a slash before the drive letter,
				// which must go before the path can be used as a file name.
				if(File.separatorChar != '/') {
					// strip the '/' in front of the drive letter
					// i.e. transfer /C:/Program Files/... to C:/Program Files/...
					if( (defaultSQLjPath != null) && defaultSQLjPath.startsWith("/") )  {	
						defaultSQLjPath = defaultSQLjPath.substring(1);
					}
				}
				// A separator is added only when the path lacks both the platform one and '/'.
				// This keeps a single separator before sqlj.zip.
				if(!defaultSQLjPath.endsWith(File.separator) && !defaultSQLjPath.endsWith("/")) defaultSQLjPath = new StringBuffer(String.valueOf(defaultSQLjPath)).append(File.separator).toString();
				// Example on Windows: /C:/app/plugins/x/ becomes C:/app/plugins/x/, then
				// C:\app\plugins\x\, and finally C:\app\plugins\x\sqlj.zip.
				if (File.separatorChar != '/') { 
					defaultSQLjPath = defaultSQLjPath.replace('/', File.separatorChar);
				}
				store.setDefault(BUILD_GEN_SQLJ_PATH, new StringBuffer(String.valueOf(defaultSQLjPath)).append("sqlj.zip").toString());
			} catch (IOException e) {				
			}
		}
		// Set outside the DB2 check, so the class name default exists even when the path default
		// could not be set.
		store.setDefault(BUILD_GEN_SQLJ_CLASS, "sqlj.tools.Sqlj");

	}
	

	
	/**
	 * Defaults for the z/OS build options of SQL and Java routines. The notDSNTJSPP keys apply
	 * when SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP is false, which is also its default.
	 */
	private static void setBuildOptionsDefaultPreferences(IPreferenceStore store) {
		//--------------------------------------------------------
		// Defaults for the Build Options dialog
		//--------------------------------------------------------

		// SQL PL options on z/OS
		
		// Timeout value (work load manager)
		store.setDefault(BLD_SQL_390_ASU_TIME_LIMIT, 0);

		// WLM environment name
		store.setDefault(BLD_SQL_390_WLM_ENVIRONMENT, "WLMENV1");

		// The native variant keeps its own key but starts from the same WLM environment name as
		// the external one.
		store.setDefault(BLD_SQL_390_WLM_ENVIRONMENT_NATIVE, "WLMENV1");

		// Stay resident each time the procedure is run
		store.setDefault(BLD_SQL_390_STAY_RESIDENT, false);

		// Commit outstanding work before procedure ends
		store.setDefault(BLD_SQL_390_COMMIT_ON_RETURN, false);

		// Compile options
		store.setDefault(BLD_SQL_390_COMPILE_OPTIONS, "NOTEST(block,noline,nopath)");

		// The debug compile default is a separate key, so changing the non-debug options does not
		// change it.
		store.setDefault(BLD_SQL_390_COMPILE_OPTIONS_DEBUG, "NOTEST(NONE)");

		// Link options
		store.setDefault(BLD_SQL_390_LINK_OPTIONS, "");

		// Runtime options		
		StringBuffer sb = new StringBuffer();
		// The one string built here becomes the default for all four runtime option keys: normal,
		// native, debug and debug native.
		sb.setLength(0);
		sb.append("NOTEST(NONE,*,*,*)");
		store.setDefault(BLD_SQL_390_RUNTIME_OPTIONS,
						sb.toString());
		
		store.setDefault(BLD_SQL_390_RUNTIME_OPTIONS_NATIVE,
				sb.toString());

		store.setDefault(BLD_SQL_390_RUNTIME_OPTIONS_DEBUG,
						sb.toString());

		store.setDefault(BLD_SQL_390_RUNTIME_OPTIONS_DEBUG_NATIVE,
				sb.toString());
		

		// External security
		store.setDefault(BLD_SQL_390_EXTERNAL_SECURITY, "DB2");

		// Prelink options
		store.setDefault(BLD_SQL_390_PRELINK_OPTIONS, "");

		// Precompile options
		store.setDefault(BLD_SQL_390_PRECOMPILE_OPTIONS, "MAR(1,80)");

		// Bind command options
		store.setDefault(BLD_SQL_390_BIND_OPTIONS, "ACTION(REPLACE) ISOLATION(CS)");

		// The native bind default uses a different syntax from the external one, so the two keys
		// must not be merged.
		store.setDefault(BLD_SQL_390_BIND_OPTIONS_NATIVE, "ISOLATION LEVEL CS");

		// Build utility schema
		store.setDefault(BLD_SQL_390_BUILD_UTILITY_SCHEMA, "SYSPROC");

		// Build utility name
		store.setDefault(BLD_SQL_390_BUILD_UTILITY_NAME, "DSNTPSMP");

		
		// Java options on z/OS

		// Timeout value
		store.setDefault(BLD_JAVA_390_ASU_TIME_LIMIT, 0);

		// WLM environment
		store.setDefault(BLD_JAVA_390_WLM_ENVIRONMENT, "WLMENVJ");

		// Stay resident each time the procedure is run
		store.setDefault(BLD_JAVA_390_STAY_RESIDENT, false);

		// Commit outstanding work before procedure ends
		store.setDefault(BLD_JAVA_390_COMMIT_ON_RETURN, false);

		// Compile options
		store.setDefault(BLD_JAVA_390_COMPILE_OPTIONS, "");

		// Compile options for debugging
		store.setDefault(BLD_JAVA_390_COMPILE_OPTIONS_DEBUG, "-g");

		// Runtime options
		store.setDefault(BLD_JAVA_390_RUNTIME_OPTIONS, "");

		// Runtime options for debugging
		store.setDefault(BLD_JAVA_390_RUNTIME_OPTIONS_DEBUG, "");

		// External security
		store.setDefault(BLD_JAVA_390_EXTERNAL_SECURITY, "DB2");

		// Bind command options for DSNTJSPP
		store.setDefault(BLD_JAVA_390_BIND_OPTIONS, "ACTION(REPLACE)");

		// DSNTJSPP schema
		store.setDefault(BLD_JAVA_390_BUILD_UTILITY_SCHEMA, "SYSPROC");

		// DSNTJSPP name
		store.setDefault(BLD_JAVA_390_BUILD_UTILITY_NAME, "DSNTJSPP");

		// Use DSNTJSPP to preprocess Java file
		store.setDefault(SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP, false);

		// WLM environment
		store.setDefault(BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT, "WLMENVJU");

		// Compile options
		store.setDefault(BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS, "");

		// Bind command options when DSNTJSPP is not used
		store.setDefault(BLD_JAVA_notDSNTJSPP_BIND_OPTIONS, "ACTION(REPLACE)");

	}

	
	/**
	 * The SQL procedure defaults and the Java procedure defaults are kept under separate key sets.
	 * Only the collection IDs differ: TEST for SQL, including native, and DSNJDBC for Java.
	 */
	private static void setStoredProcedureDefaultPreferences(
			IPreferenceStore store) {

		//--------------------------------------------------------
		// SQL procedure tags dialog
		//--------------------------------------------------------

		// Collection ID
		store.setDefault(SP_SQL_TAG_COLLID, "TEST");

		// The native collection ID has its own key but the same starting value as
		// SP_SQL_TAG_COLLID.
		store.setDefault(SP_SQL_TAG_COLLID_NATIVE, "TEST");
		// Deterministic
		store.setDefault(SP_SQL_TAG_DETERMINISTIC, false);

		// DBINFO
		store.setDefault(SP_SQL_TAG_DBINFO, false);

		// Fenced
		store.setDefault(SP_SQL_TAG_FENCED, true);

		// Thread Safe
		store.setDefault(SP_SQL_TAG_THREADSAFE, true);

		// Result sets
		store.setDefault(SP_SQL_TAG_RESULT_SETS, 0);

		// SQL Statement Level
		store.setDefault(SP_SQL_TAG_SQL_STATEMENT_LEVEL, "MODIFIES SQL DATA");

		//--------------------------------------------------------
		// Java procedure tags dialog
		//--------------------------------------------------------

		// Collection ID
		store.setDefault(SP_JAVA_TAG_COLLID, "DSNJDBC");

		// Deterministic
		store.setDefault(SP_JAVA_TAG_DETERMINISTIC, false);

		// DBINFO
		store.setDefault(SP_JAVA_TAG_DBINFO, false);

		// Fenced
		store.setDefault(SP_JAVA_TAG_FENCED, true);

		// Thread Safe
		store.setDefault(SP_JAVA_TAG_THREADSAFE, true);

		// Result sets
		store.setDefault(SP_JAVA_TAG_RESULT_SETS, 0);

		// SQL Statement Level
		store.setDefault(SP_JAVA_TAG_SQL_STATEMENT_LEVEL, "MODIFIES SQL DATA");

	}
	
	/**
	 * Defaults for the SQL UDF tags dialog. The keys are separate from the procedure tags even
	 * where the meaning matches.
	 */
	private static void setUDFDefaultPreferences(IPreferenceStore store) {
		//--------------------------------------------------------
		// SQL UDF tags dialog
		//--------------------------------------------------------

		// Allow parallel
		store.setDefault(UDF_SQL_TAG_ALLOW_PARALLEL, true);

		// Deterministic
		store.setDefault(UDF_SQL_TAG_DETERMINISTIC, false);

		// DBINFO
		store.setDefault(UDF_SQL_TAG_DBINFO, false);

		// Fenced
		store.setDefault(UDF_SQL_TAG_FENCED, true);

		// External Action
		store.setDefault(UDF_SQL_TAG_EXTERNAL_ACTION, true);

		// Thread Safe
		store.setDefault(UDF_SQL_TAG_THREADSAFE, true);

		// Final Call
		store.setDefault(UDF_SQL_TAG_FINAL_CALL, false);

		// Null Call
		store.setDefault(UDF_SQL_TAG_NULL_CALL, true);

		// SQL Statement Level
		store.setDefault(UDF_SQL_TAG_SQL_STATEMENT_LEVEL, "MODIFIES SQL DATA");
	}

	/**
	 * The work directory default is the plug-in state location in OS form, so it differs per
	 * workspace.
	 */
	private static String getWorkingDir() {

		//construct work directory default value from the plug-in state location
		StringBuffer home = new StringBuffer();
		home.append(PreferencesPlugin.getDefault().getStateLocation().toOSString());
		return home.toString();
	}
	

	/**
	 * Retrieve the saved routine template fragment.
	 * 
	 * @param type -- location
	 * @param objType -- object type
	 * @param objSubtype -- object subtype
	 * @param language -- language
	 * @return The stored code fragment for the key built from the given values
	 * 
	 */
	public static String getCodeFragment(String type, String objType, String objSubtype, String language) {
		
		// The key is type_objType_objSubtype_language. Example: ("a","b","c","d") gives a_b_c_d. A
		// null part is written as the text "null", and an unknown key returns the store's default
		// string.
		return getPreferenceStore().getString(new StringBuffer(String.valueOf(type)).append("_")
										  .append(objType).append("_")
										  .append(objSubtype).append("_")
										  .append(language)
										  .toString()); 
	}

	/**
	 * Save a routine template fragment.
	 * 
	 * @param type -- location
	 * @param objType -- object type
	 * @param objSubtype -- object subtype
	 * @param language -- language
	 * @param fragment -- routine template code
	 */
	public static void setCodeFragment(String type, String objType, String objSubtype, String language, String fragment) {

		// The key must be built exactly as in getCodeFragment, or the saved fragment cannot be
		// read back.
		getPreferenceStore().setValue(new StringBuffer(String.valueOf(type)).append("_")
				.append(objType).append("_")
				.append(objSubtype).append("_")
				.append(language)
				.toString(), fragment);
	}

}
