/*
 * Holds string constants shared by the routine development code. These cover project view and
 * nature identifiers, file extensions and folder names, language names, catalog schema filters,
 * and separators. They also include the keys for properties and model annotations kept for routine
 * files. Trigger2Resource, for example, takes the ALTER_TIME property key and the validLines
 * annotation key from here.
 */
package com.ibm.datatools.project.dev.routines.util;

public class DevUIConstants {
	/**
	 * The //$NON-NLS-1$ markers tell Eclipse's string externalization tooling that these literals
	 * are identifiers, not text to translate.
	 */
	public static final String PROJECT_EXPLORER = "com.ibm.datatools.project.ui.projectExplorer"; //$NON-NLS-1$
	public static final String DATA_PROJECT_DEVELOPMENT_NATURE = "com.ibm.datatools.project.dev.DatabaseDevelopmentNature"; //$NON-NLS-1$
	public static final String ZSERIES_NATURE = "com.ibm.datatools.project.dev.ZSeriesNature"; //$NON-NLS-1$

	// file extensions
	public static final String UDF_EXTENSION = "udfxmi"; //$NON-NLS-1$
	/**
	 * Extensions are stored without a leading dot.
	 */
	public static final String SP_EXTENSION = "spxmi"; //$NON-NLS-1$
	public static final String SP_EXTENSION_SQL = "spsql"; //$NON-NLS-1$
	public static final String PKG_EXTENSION_SQL = "pkgsql"; //$NON-NLS-1$
	public static final String UDF_EXTENSION_SQL = "udfsql"; //$NON-NLS-1$
	public static final String JAVA_SP_EXTENSION_SQL = "javaspsql"; //$NON-NLS-1$
	public static final String PLSQL_SP_EXTENSION_SQL = "plspsql"; //$NON-NLS-1$
	public static final String PLSQL_UDF_EXTENSION_SQL = "pludfsql"; //$NON-NLS-1$
	public static final String TRIGGER_EXTENSION_SQL = "triggersql"; //$NON-NLS-1$
	public static final String JAR_EXTENSION = "jarxmi"; //$NON-NLS-1$
	public static final String PKG_EXTENSION = "pkgxmi"; //$NON-NLS-1$
	public static final String JAR_CONTENT_EXTENSION = "jar"; //$NON-NLS-1$
	public static final String JAR_CONTENT_DIR = "Jars"; //$NON-NLS-1$
	public static final String JAVA_EXTENSION = "java"; //$NON-NLS-1$
	public static final String SQLJ_EXTENSION = "sqlj"; //$NON-NLS-1$
	public static final String JAVA_SOURCE_DIR = "JavaSource"; //$NON-NLS-1$
	public static final String JAVA_SOURCE_DIR_NEW = "RoutineJavaSource"; //$NON-NLS-1$
	public static final String JAVA_CLASSES_DIR = "classes"; //$NON-NLS-1$
	/**
	 * This has the same value as SP_EXTENSION_SQL, and UDF_SQL_COMPARE_EXTENSION equals
	 * UDF_EXTENSION_SQL, so code that compares only extensions cannot tell these pairs apart.
	 */
	public static final String SP_SQL_COMPARE_EXTENSION = "spsql"; //$NON-NLS-1$
	public static final String UDF_SQL_COMPARE_EXTENSION = "udfsql"; //$NON-NLS-1$
	public static final String JAVA_CLASS_EXTENSION = "class"; //$NON-NLS-1$
	public static final String SQLJ_SER_EXTENSION = "ser"; //$NON-NLS-1$
	
	// Supported languages
	public static final String LANGUAGE_SQL   = "SQL"; //$NON-NLS-1$
	public static final String LANGUAGE_JAVA  = "Java"; //$NON-NLS-1$
	public static final String LANGUAGE_COBOL = "COBOL"; //$NON-NLS-1$
	public static final String LANGUAGE_PLI   = "PLI"; //$NON-NLS-1$
	public static final String LANGUAGE_PLSQL = "PL/SQL"; //$NON-NLS-1$
	public static final String LANGUAGE_SPL   = "SPL"; //$NON-NLS-1$
	
	// metadata filters - the filters are different for db2udb, db2 for zos and DB2 for iSeries
	public static final String DEFAULT_SCHEMA_FILTER_UDB = "NOT LIKE 'SYS%'"; //$NON-NLS-1$
	public static final String DEFAULT_SCHEMA_FILTER_390 = "NOT LIKE 'SYSIBM%'"; //$NON-NLS-1$
	public static final String DEFAULT_SCHEMA_FILTER_400 = "NOT LIKE 'QSYS%'"; //$NON-NLS-1$
	/**
	 * This filter has no wildcard, so it excludes only a schema named exactly SYS.
	 */
	public static final String DEFAULT_SCHEMA_FILTER_DERBY = "NOT LIKE 'SYS'"; //$NON-NLS-1$
	public static final String DEFAULT_SCHEMA_FILTER_CLOUDSCAPE = "NOT LIKE 'SYS%'"; //$NON-NLS-1$
	
	/**
	 * The Java literal is a backslash followed by @; read as a regular expression, it matches a
	 * single literal @.
	 */
	public static final String statementSeparator = "\\@";
	
	/**
	 * Forms a marker line of its own: a newline, then !@!@, then another newline.
	 */
	public static final String PKGCONTENTSEPARATOR = "\n!@!@\n";

	/**
	 * Unlike the constants above, these keys are not declared final. ALTER_TIME, for one, is read
	 * from a file's persistent properties by Trigger2Resource when a trigger is parsed.
	 */
	public static String ROUTINE_PROPERTY_KEY_LANGUAGE = "LANGUAGE"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_NAME = "ROUTINENAME"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_JAVAFILENAME = "JAVAFILENAME"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_ISBUILD = "ISBUILD"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_ISFORDEBUG = "ISFORDEBUG"; //$NON-NLS-1$
    public static String ROUTINE_PROPERTY_KEY_SPECIFIC_NAME = "SPECIFICNAME"; //$NON-NLS-1$
    public static String ROUTINE_PROPERTY_KEY_ALTER_TIIME = "ALTER_TIME"; //$NON-NLS-1$
    public static String ROUTINE_PROPERTY_KEY_VALID_LINE = "VALID_LINE"; //$NON-NLS-1$
    public static String ROUTINE_PROPERTY_KEY_VALIDATE_LINES = "VLINES_"; 
    public static String ROUTINE_PROPERTY_KEY_VALID_LINE_COUNTER = "LINE_COUNTER"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_IMPLICIT_SCHEMA = "IMPLICIT_SCHEMA"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_SCHEMA = "SCHEMA"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_JAVA_JARNAME = "JARNAME"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_JAVA_PKGNAME = "JAVAPACKAGENAME"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_SQLJ_ROOTPACKAGE = "ROOTPACKAGE"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_ISSQLJ = "ISSQLJ"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_MODULE = "MODULE"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_CHILDREN_SPECIFICS = "CHILDREN_SPECIFICS"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_JAR_PATH = "JARPATH"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_EXTERNAL_NAME = "EXTERNAL_NAME"; //$NON-NLS-1$
	
	public static String ROUTINE_PROPERTY_KEY_MAXRESULTSETS = "MAXRESULTSETS"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_FENCED = "FENCED"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_NULLINPUT = "NULLINPUT"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_VERSION = "VERSION"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_PKGOWNER = "PKGOWNER"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_FUNCTIONTYPE = "FUNCTIONTYPE"; //$NON-NLS-1$
	
	public static String ROUTINE_PROPERTY_KEY_BUILD_NAME = "BUILDNAME"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_BUILD_SCHEMA = "BUILDSCHEMA"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_PRECOMPILEOPTS = "PRECOMPILEOPTS"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_COMPILEOPTS = "COMPILEOPT"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_PRELINKOPTS = "PRELINKOPT"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_LINKOPTS = "LINKOPTS"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_BINDOPTS = "BINDOPTS"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_COLID = "COLID"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_RUNTIMEOPTS = "RUNTIMEOPTS"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_WLM = "WLM"; //$NON-NLS-1$
	public static String ROUTINE_PROPERTY_KEY_BUILDOWNER = "BUILDOWNER"; //$NON-NLS-1$
	
	/**
	 * Trigger2Resource uses this value both as the annotation source and as the detail key under
	 * which the validate-line string is stored.
	 */
	public static String ROUTINE_ANNOTATION_VALIDLINE = "validLines";
	public static String ROUTINE_XMI_POSTFIX = "xmi";
	
	public static final String ROUTINE_ANNOTATION_ROUTINETYPE = "routinetype";
	/**
	 * This is a String, not a number, so comparisons with it need string equality.
	 */
	public static final String TYPE_TRIGGER = "2";

	public static String CONNECTIONINFONAME = "CONNECTIONINFONAME";

	public static String ROUTINE_ANNOTATION_MODULEOPTIONS = "moduleOptions";
}
