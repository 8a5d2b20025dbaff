package com.ibm.datatools.project.internal.dev.util;

/**
 * 
 * Collection of common constants for natures, extensions, preferences, etc.
 *
 */
public class DevUIConstants {

	// Id of the Project Explorer.
	public static final String PROJECT_EXPLORER = "com.ibm.datatools.project.ui.projectExplorer";  //$NON-NLS-1$
	
	// Data Development Project nature ID.
	public static final String DATA_PROJECT_DEVELOPMENT_NATURE = "com.ibm.datatools.project.dev.DatabaseDevelopmentNature"; //$NON-NLS-1$
	// Data Design Project nature ID.
	public static final String DATA_DESIGN_PROJECT_NATURE = "com.ibm.datatools.core.ui.DatabaseDesignNature"; //$NON-NLS-1$
	// ZSeries nature ID.
	public static final String ZSERIES_NATURE = "com.ibm.datatools.project.dev.ZSeriesNature"; //$NON-NLS-1$
	
	// XML query model extension.
	public static final String XML_QUERY_MODEL_EXTENSION = "xqm"; //$NON-NLS-1$
	// XML query extension.
	public static final String XML_QUERY_EXTENSION = "xq"; //$NON-NLS-1$
	// XML query sqlx extension.
	public static final String XML_QUERY_SQLX_EXTENSION = "sqlx"; //$NON-NLS-1$	
	// SQL query extension.
	public static final String QUERY_EXTENSION = "sql"; //$NON-NLS-1$
	// DB2 query extension.
	public static final String QUERY_DB2_EXTENSION = "db2"; //$NON-NLS-1$	
	// DDL extension.
	public static final String QUERY_DDL_EXTENSION = "ddl"; //$NON-NLS-1$
	// Trigger extension.
	public static final String TRIGGER_EXTENSION = "trgxmi"; //$NON-NLS-1$
	// Routine configuration extension.
	public static final String CONFIG_EXTENSION = "routine"; //$NON-NLS-1$
	// XSD extension.
	public static final String XSD_EXTENSION = "xsd"; //$NON-NLS-1$
	// XML extension.
	public static final String XML_EXTENSION = "xml"; //$NON-NLS-1$
	// Web Service Definition Language extension.
	public static final String WSDL_EXTENSION = "wsdl"; //$NON-NLS-1$	
	// Database mapping model extension.
	public static final String MAP_EXTENSION = "map"; //$NON-NLS-1$	
	// eXtensible Stylesheet Language extension.
	public static final String XSL_EXTENSION = "xsl"; //$NON-NLS-1$
	// Launch extension.
	public static final String LAUNCH_EXTENSION = "launch"; //$NON-NLS-1$
	// Store proc external source file extension.
	public static final String SP_SQL_COMPARE_EXTENSION = "spsql"; //$NON-NLS-1$
	// UDF external source file extension.
	public static final String UDF_SQL_COMPARE_EXTENSION = "udfsql"; //$NON-NLS-1$
	
	// Filter preference field.
	public static final String DEFAULT_SCHEMA_FILTER_UDB = "NOT LIKE 'SYS%'"; //$NON-NLS-1$
	/**
	 * Schema filters are SQL predicate fragments appended after a schema-name column, so each must
	 * stay a complete NOT LIKE clause.
	 */
	public static final String DEFAULT_SCHEMA_FILTER_390 = "NOT LIKE 'SYSIBM%'"; //$NON-NLS-1$
	public static final String DEFAULT_SCHEMA_FILTER_400 = "NOT LIKE 'QSYS%'"; //$NON-NLS-1$
	/**
	 * Like the Cloudscape filter for the same engine, this pattern excludes every SYS-prefixed
	 * system schema.
	 */
	public static final String DEFAULT_SCHEMA_FILTER_DERBY = "NOT LIKE 'SYS%'"; //$NON-NLS-1$
	public static final String DEFAULT_SCHEMA_FILTER_CLOUDSCAPE = "NOT LIKE 'SYS%'"; //$NON-NLS-1$
  	/**
  	 * Key under which a test result is stored; TEST_PASS is the value it holds when the test
  	 * succeeded.
  	 */
  	public static final String TEST_STATUS = "testStatus"; //$NON-NLS-1$
	public static final String TEST_PASS  = "PASS"; //$NON-NLS-1$	
}
