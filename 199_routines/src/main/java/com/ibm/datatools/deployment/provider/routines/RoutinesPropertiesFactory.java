/*
 * Builds the default deployment property map for routines on a database connection. getProperties
 * merges a fixed set of common defaults with connection-specific values. The connection-specific
 * values are read from the routine preference store and chosen by the DB2Version of the profile's
 * database definition, so isDB390, isUNO and isDB400 targets each get a different key set.
 * addDebugFlag derives the JDBC compile options by making sure a -g token is present.
 */
package com.ibm.datatools.deployment.provider.routines;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public class RoutinesPropertiesFactory {
	/**
	 * Shared instance, created when the class loads, that getInstance returns; the public
	 * constructor still allows separate instances.
	 */
	public static RoutinesPropertiesFactory INSTANCE = new RoutinesPropertiesFactory();

	public static RoutinesPropertiesFactory getInstance() {
		return INSTANCE;
	}

	public RoutinesPropertiesFactory() {

	}

	/**
	 * Common defaults go in first and connection-specific values second, so on any shared key the
	 * connection value wins. The result is always a new non-null map holding at least the common
	 * entries, even when the version branch adds nothing.
	 */
	public Map<String, String> getProperties(IConnectionProfile conProfile) {
		HashMap<String, String> props = new HashMap<String, String>();

		props.putAll(getCommonProperties());
		
		Map<String, String> conSpecProps = getConnectionSpecificProperties(conProfile);
		// Null here means the target matched no branch that adds keys (for example isOracle or
		// isIDS), so only the common defaults are returned.
		if (conSpecProps != null) {
			props.putAll(conSpecProps);
		}

		return props;
	}

	/**
	 * Reads every preference value up front, then fills in keys only for the branch that matches
	 * the profile's version. It returns null instead of an empty map so that getProperties can
	 * tell nothing was added.
	 */
	protected Map<String, String> getConnectionSpecificProperties(IConnectionProfile conProfile) {
		HashMap<String, String> props = new HashMap<String, String>();
		
		// get the definition
		ConnectionProfileUtility.getConnectionInfo(conProfile, false);
		// The definition drives DB2Version; the platform checks below are tried in order, so only
		// the first matching branch runs.
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(conProfile);
		DB2Version version = DB2Version.getSharedInstance(dbDef);
		
		// Common
		String jdkHome = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_JAVA_HOME");
		String sqljLocation = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_PATH");
		String sqljClass = RoutinePreferences.getPreferenceStore().getString("BUILD_GEN_SQLJ_CLASS");
		
		// Java
		boolean javabuildSPonServer = RoutinePreferences.getPreferenceStore().getBoolean("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP");
		String javaBuildUtilName = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_BUILD_UTILITY_NAME");
		String javaBuildUtilSchema = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA");
		String javaBuildCompileOptions  = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS");
		// Computed from the compile-options preference with -g ensured; it is used only for
		// compileOptions_JDBC in the isDB390 branch at version 8 or above.
		String javaBuildCompileOptionsForDebug = addDebugFlag(javaBuildCompileOptions);
		String javaBuildWLMEnv = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT");
		String javaBuildCollID = RoutinePreferences.getPreferenceStore().getString("SP_JAVA_TAG_COLLID");
		String javaASUTimeLimit = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_ASU_TIME_LIMIT");
		String javaStayResident = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_STAY_RESIDENT");
		String javaSecurity = RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_EXTERNAL_SECURITY");
		
		// ExternalSQL
		String extSQLBuildUtilName = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_NAME");
		String extSQLBuildUtilSchema = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_SCHEMA");
		String extSQLPreCompileOptions = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_PRECOMPILE_OPTIONS");
		String extSQLCompileOptions = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_COMPILE_OPTIONS_DEBUG");
		String extSQLPrelinkOptions = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_PRELINK_OPTIONS");
		String extSQLLinkOptions = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_LINK_OPTIONS");
		String extSQLRuntimeOptions = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_RUNTIME_OPTIONS_DEBUG");
		String extSQLWLMEnv = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_WLM_ENVIRONMENT");
		String extSQLCollID = RoutinePreferences.getPreferenceStore().getString("SP_SQL_TAG_COLLID");
		String extASUTimeLimit = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_ASU_TIME_LIMIT");
		String extStayResident = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_STAY_RESIDENT");
		String extSecurity = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_EXTERNAL_SECURITY");
		
		// NativeSQL
		String nativeProcedureOptions = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BIND_OPTIONS_NATIVE");
		String nativeWLMEnv = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE");
		
		if (version.isDB390()) {
			// External SQL
			props.put("com.ibm.datatools.deployment.provider.routines.collectionID_extSQL", extSQLCollID);
			props.put("com.ibm.datatools.deployment.provider.routines.runtimeOptions", extSQLRuntimeOptions);
			props.put("com.ibm.datatools.deployment.provider.routines.wlmenv_extSQL", extSQLWLMEnv);
			props.put("com.ibm.datatools.deployment.provider.routines.asuTimeLimit_extSQL", extASUTimeLimit);
			props.put("com.ibm.datatools.deployment.provider.routines.stayResident_extSQL", extStayResident);
			props.put("com.ibm.datatools.deployment.provider.routines.security_extSQL", extSecurity);
			
			// Schema and name are joined with a dot, so schema S and name U give S.U; two empty
			// preferences give just ".".
			String qualifiedUtilityName = extSQLBuildUtilSchema + "." + extSQLBuildUtilName;
			props.put("com.ibm.datatools.deployment.provider.routines.buildUtility_extSQL", qualifiedUtilityName);
			props.put("com.ibm.datatools.deployment.provider.routines.buildOwner_extSQL", "");
			props.put("com.ibm.datatools.deployment.provider.routines.precompileOptions_extSQL", extSQLPreCompileOptions);
			props.put("com.ibm.datatools.deployment.provider.routines.compileOptions_extSQL", extSQLCompileOptions);
			props.put("com.ibm.datatools.deployment.provider.routines.prelinkOptions", extSQLPrelinkOptions);
			props.put("com.ibm.datatools.deployment.provider.routines.linkOptions", extSQLLinkOptions);
			
			// JDBC
			props.put("com.ibm.datatools.deployment.provider.routines.collectionID_JDBC", javaBuildCollID);
			props.put("com.ibm.datatools.deployment.provider.routines.buildJavaOnServer_JDBC", Boolean.toString(javabuildSPonServer));
			props.put("com.ibm.datatools.deployment.provider.routines.wlmenv_JDBC", javaBuildWLMEnv);
			props.put("com.ibm.datatools.deployment.provider.routines.asuTimeLimit_JDBC", javaASUTimeLimit);
			props.put("com.ibm.datatools.deployment.provider.routines.stayResident_JDBC", javaStayResident);
			props.put("com.ibm.datatools.deployment.provider.routines.security_JDBC", javaSecurity);
			
			// SQLJ
			props.put("com.ibm.datatools.deployment.provider.routines.collectionID_SQLJ", javaBuildCollID);
			props.put("com.ibm.datatools.deployment.provider.routines.buildJavaOnServer_SQLJ", Boolean.toString(javabuildSPonServer));
			props.put("com.ibm.datatools.deployment.provider.routines.wlmenv_SQLJ", javaBuildWLMEnv);
			props.put("com.ibm.datatools.deployment.provider.routines.asuTimeLimit_SQLJ", javaASUTimeLimit);
			props.put("com.ibm.datatools.deployment.provider.routines.stayResident_SQLJ", javaStayResident);
			props.put("com.ibm.datatools.deployment.provider.routines.security_SQLJ", javaSecurity);
			
			// Native
			if (version.isAtLeast(9)) {
				props.put("com.ibm.datatools.deployment.provider.routines.procedureOptions", nativeProcedureOptions);
				props.put("com.ibm.datatools.deployment.provider.routines.wlmenv_natSQL", nativeWLMEnv);
				props.put("com.ibm.datatools.deployment.provider.routines.buildOwner_natSQL", "");
				
				String javaBuildUtilQualifiedName = javaBuildUtilSchema + "." + javaBuildUtilName;
				props.put("com.ibm.datatools.deployment.provider.routines.buildUtility_JDBC", javaBuildUtilQualifiedName);
				props.put("com.ibm.datatools.deployment.provider.routines.compileOptions_JDBC", javaBuildCompileOptionsForDebug);
				props.put("com.ibm.datatools.deployment.provider.routines.jdkHome_JDBC", jdkHome);
				props.put("com.ibm.datatools.deployment.provider.routines.databaseJREVersion_JDBC", "");
				
				props.put("com.ibm.datatools.deployment.provider.routines.sqljTranslatorLocation", sqljLocation);
				props.put("com.ibm.datatools.deployment.provider.routines.sqljTranslatorClassName", sqljClass);
				// The root package comes from a fresh DbUtil.getNewShortName call each time this
				// method runs.
				props.put("com.ibm.datatools.deployment.provider.routines.sqljRootPackage", DbUtil.getNewShortName());
			} else if (version.isAtLeast(8)) {
				props.put("com.ibm.datatools.deployment.provider.routines.compileOptions_JDBC", javaBuildCompileOptionsForDebug);
				props.put("com.ibm.datatools.deployment.provider.routines.jdkHome_JDBC", jdkHome);
				props.put("com.ibm.datatools.deployment.provider.routines.databaseJREVersion_JDBC", "");
				
				props.put("com.ibm.datatools.deployment.provider.routines.sqljTranslatorLocation", sqljLocation);
				props.put("com.ibm.datatools.deployment.provider.routines.sqljTranslatorClassName", sqljClass);
				props.put("com.ibm.datatools.deployment.provider.routines.sqljRootPackage", DbUtil.getNewShortName());
			}
		} else if (version.isUNO()) {
			// The isUNO branch leaves the precompile and compile options empty and only passes
			// through the JDK home and SQLJ translator preferences.
			props.put("com.ibm.datatools.deployment.provider.routines.precompileOptions_SQL", "");
			props.put("com.ibm.datatools.deployment.provider.routines.compileOptions_JDBC", "");
			
			props.put("com.ibm.datatools.deployment.provider.routines.jdkHome_JDBC", jdkHome);
			props.put("com.ibm.datatools.deployment.provider.routines.databaseJREVersion_JDBC", "");
			
			props.put("com.ibm.datatools.deployment.provider.routines.sqljTranslatorLocation", sqljLocation);
			props.put("com.ibm.datatools.deployment.provider.routines.sqljTranslatorClassName", sqljClass);
			props.put("com.ibm.datatools.deployment.provider.routines.sqljRootPackage", DbUtil.getNewShortName());
			// The precompileOptions_PLSQL key is added only when isAtLeast(9, 7) holds, on top of
			// the other isUNO keys.
			if (version.isAtLeast(9, 7)) {
				props.put("com.ibm.datatools.deployment.provider.routines.precompileOptions_PLSQL", "");
			}
		} else if (version.isOracle()) {
		} else if (version.isDB400()) {
			props.put("com.ibm.datatools.deployment.provider.routines.precompileOptions_SQL", "");
			props.put("com.ibm.datatools.deployment.provider.routines.com.ibm.datatools.deployment.provider.routines.compileOptions_SQL", "");
			props.put("com.ibm.datatools.deployment.provider.routines.compileOptions_JDBC", "");
			
			props.put("com.ibm.datatools.deployment.provider.routines.jdkHome_JDBC", jdkHome);
			props.put("com.ibm.datatools.deployment.provider.routines.databaseJREVersion_JDBC", "");
			
			props.put("com.ibm.datatools.deployment.provider.routines.sqljTranslatorLocation", sqljLocation);
			props.put("com.ibm.datatools.deployment.provider.routines.sqljTranslatorClassName", sqljClass);
			// Unlike the other branches, isDB400 sets a fixed sqljDB2Package value instead of a
			// generated sqljRootPackage.
			props.put("com.ibm.datatools.deployment.provider.routines.sqljDB2Package", "QUSRSYS/SER6871");
		} else if (version.isIDS()) {
		}

		// An empty map becomes null; getProperties checks for that before merging.
		if (!props.isEmpty()) {
			return props;
		} else {
			return null;
		}
	}

	/**
	 * Fixed defaults that do not depend on the connection: tracing and debugging on, build from
	 * source, no source deployment, an empty target load library, and DROP as duplicate handling.
	 */
	protected Map<String, String> getCommonProperties() {
		HashMap<String, String> p = new HashMap<String, String>();
		p.put(ProviderMessages.PROPS_ENABLE_TRACING, Boolean.toString(true));
		p.put("com.ibm.datatools.deployment.provider.routines.buildUsingSource", Boolean.toString(true));
		p.put("com.ibm.datatools.deployment.provider.routines.targetLoadLibrary", "");
		p.put("com.ibm.datatools.deployment.provider.routines.deploySource", Boolean.toString(false));
		p.put("com.ibm.datatools.deployment.provider.routines.duplicateHandling", RoutinesPropertiesKeys.DUPLICATE_HANDLING_TYPE.DROP.toString());
		p.put("com.ibm.datatools.deployment.provider.routines.enableDebugging", Boolean.toString(true));
		
		return p;
	}

	/**
	 * Returns the options with a standalone -g token guaranteed, trimmed of outer whitespace. The
	 * pattern accepts -g only when it is bounded by whitespace or by the start or end of the
	 * string, ignoring case, so -G counts but -gx does not. For example, "-O -g" is returned
	 * unchanged, "-O" becomes "-O -g", "" becomes "-g" after the trim, and "-gx" becomes "-gx -g".
	 * A null argument fails at length().
	 */
	protected String addDebugFlag(String javaBuildCompileOptions) {
		// Capacity is the input length plus 10, leaving room for the appended " -g".
		StringBuffer cDebugOpts = new StringBuffer(javaBuildCompileOptions.length() + 10);
		String debugFlag = "-g";
		Pattern flagPattern = Pattern.compile("((\\s){1}?)" + debugFlag + "((\\s){1}?)|^" + debugFlag
				+ "((\\s){1}?)|((\\s){1}?)" + debugFlag + "$|^" + debugFlag + "$", Pattern.CASE_INSENSITIVE);
		Matcher m = flagPattern.matcher(javaBuildCompileOptions);
		boolean isFlagSet = false;
		cDebugOpts.append(javaBuildCompileOptions);
		if (m.find())
			isFlagSet = true;
		if (!isFlagSet) {
			cDebugOpts.append(' ').append(debugFlag);
		}
		// Trim drops the leading space left when the input was empty, along with any outer
		// whitespace the preference carried.
		return cDebugOpts.toString().trim();
	}
}
