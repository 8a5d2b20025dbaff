/*
 * Holds shared keys and values. It defines the preference keys that DataPreferenceInitializer
 * gives defaults, the int codes stored under the severity and perspective keys, and the JDBC type
 * names used as the first half of each default type mapping. It also names the folders and files
 * used for deployment output. Being an interface of constants, it is only read through static
 * references and has no behavior.
 */
package com.ibm.datatools.javatool.core;

public interface DataCorePluginConstants {

	/**
	 * Preference key whose default, false, is set in DataPreferenceInitializer, as are the
	 * defaults of the other keys down to VALIDATE_SQLERRORS_AGAINST_DATABASE.
	 */
	public static final String GENERATE_PUBLIC_FIELDS = "genPublicFields";
	public static final String GENERATE_METHODINTERFACE_SUFFIX = "generateMethodInterfaceSuffix";
	public static final String ALWAYS_QUALIFY_COLNAME = "alwaysQualifyColumnName";
	public static final String USE_CAMELCASE = "useCamelCase";
	public static final String PDQ_JAR_RUNTIME_LOCATION = "runtimePathLocation";
	public static final String TRANSFORM_CODEGEN = "transformCodeGen";
	public static final String ADD_VIEWS_TO_JAVA = "addViewsToJava";
	public static final String VALIDATE_SQL_SEMANTICS = "validateSQLSemantics";
	public static final String VALIDATE_SQLERRORS_AGAINST_DATABASE = "validateSQLErrorAgainstDatabase";

	public static final char separator = '^';
	public static final String SQL_ERROR_SEVERITY = "sqlErrorSeverity";
	/**
	 * Codes stored under SQL_ERROR_SEVERITY; the initializer defaults that key to
	 * SQL_SEVERITY_ERROR, which is 0.
	 */
	public static final int SQL_SEVERITY_ERROR = 0;
	public static final int SQL_SEVERITY_WARNING = 1;
	public static final int SQL_SEVERITY_IGNORE = 2;

	public static final String JAVAPERSPECTIVE_CHANGE_SETTING = "JavaPerspectivePreferenceSetting";
	/**
	 * Codes stored under JAVAPERSPECTIVE_CHANGE_SETTING; the default is
	 * JAVAPERSPECTIVE_CHANGE_PROMPT, which is 0.
	 */
	public static final int JAVAPERSPECTIVE_CHANGE_PROMPT = 0;
	public static final int JAVAPERSPECTIVE_CHANGE_ALWAYS = 1;
	public static final int JAVAPERSPECTIVE_CHANGE_NEVER = 2;

	/**
	 * JDBC type names; DataPreferenceInitializer pairs each with a Java type name for its default
	 * mapping, except STRUCT, ARRAY and REF, which get no default entry.
	 */
	public static final String JAVA_TYPE_BOOLEAN = "BOOLEAN";
	public static final String JAVA_TYPE_BIT = "BIT";
	public static final String JAVA_TYPE_TINYINT = "TINYINT";
	public static final String JAVA_TYPE_SMALLINT = "SMALLINT";
	public static final String JAVA_TYPE_INTEGER = "INTEGER";
	public static final String JAVA_TYPE_BIGINT = "BIGINT";
	public static final String JAVA_TYPE_FLOAT = "FLOAT";
	public static final String JAVA_TYPE_REAL = "REAL";
	public static final String JAVA_TYPE_DOUBLE = "DOUBLE";
	public static final String JAVA_TYPE_NUMERIC = "NUMERIC";
	public static final String JAVA_TYPE_DECIMAL = "DECIMAL";
	public static final String JAVA_TYPE_CHAR = "CHAR";
	public static final String JAVA_TYPE_VARCHAR = "VARCHAR";
	public static final String JAVA_TYPE_LONGVARCHAR = "LONGVARCHAR";
	public static final String JAVA_TYPE_DATE = "DATE";
	public static final String JAVA_TYPE_TIME = "TIME";
	public static final String JAVA_TYPE_TIMESTAMP = "TIMESTAMP";
	public static final String JAVA_TYPE_BINARY = "BINARY";
	public static final String JAVA_TYPE_VARBINARY = "VARBINARY";
	public static final String JAVA_TYPE_LONGVARBINARY = "LONGVARBINARY";
	public static final String JAVA_TYPE_STRUCT = "STRUCT";
	public static final String JAVA_TYPE_ARRAY = "ARRAY";
	public static final String JAVA_TYPE_BLOB = "BLOB";
	public static final String JAVA_TYPE_CLOB = "CLOB";
	public static final String JAVA_TYPE_REF = "REF";
	public static final String JAVA_TYPE_DATALINK = "DATALINK";
	public static final String JAVA_TYPE_DB2TYPE_XML = "DB2TYPE_XML";
	public static final String JAVA_TYPE_OBJECT = "OBJECT";

	/**
	 * Preference key under which the initializer stores the flattened list of type mappings built
	 * from the JAVA_TYPE_ names.
	 */
	public static final String JAVA_TYPES = "JAVA_TYPES";

	/**
	 * Also used by ResourceListener as the project-relative folder that holds the _pdq.xml
	 * metadata files it deletes.
	 */
	public static final String PURE_QUERY_FOLDER = "pureQueryFolder";

	// deploy directory names
	public static final String PURE_QUERY_EXEC_FOLDER = "exec";
	public static final String PURE_QUERY_META_INF_FOLDER = "META-INF";

	// deployment properties file names
	public static final String BINDPROPS_FILENAME = "Default.bindProps"; //$NON-NLS-1$
	public static final String GENPROPS_FILENAME = "Default.genProps";

	public static final String PDQPROPS_FILENAME = "pdq.properties";
	public static final String DSD_PROJECT_LEVEL = "2201";
	public static final String JAVA_VERSION_1_3 = "1.3";
}
