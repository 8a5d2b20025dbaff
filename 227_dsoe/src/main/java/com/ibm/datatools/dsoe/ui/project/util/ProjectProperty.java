/*
 * String constants naming project-level properties, plus two literal values. VERSION is the name
 * "OEVersion" while OE_VERSION is the string "2.2". STATEMENT_GROUP has the same value as
 * StatementGroupProperty.STATEMENT_GROUP, so changing only one would make them differ.
 */
package com.ibm.datatools.dsoe.ui.project.util;

/**
 * The project property information for QueryTuner.
 * 
 */
public interface ProjectProperty
{
	public static final String STATEMENT_GROUP = "statementgroup";

	public static final String NAMESPACE = "dsqt";

	public static final String DB_NAME = "dbname";

	public static final String DB_VERSION = "dbversion";

	public static final String DB_SERVICE_LEVEL = "dbservicelevel";

	public static final String STATEMENT_GROUPS = "statementgroups";

	public static final String TYPE = "type";

	public static final String DATABASE_TYPE = "dbtype";

	public static final String CONN_NAME = "connection";
	
	public static final String PROJECT = "project";
	
	public static final String GENERAL = "general";
	
	public static final String VERSION = "OEVersion";
	
	/**
	 * This is a literal value, not a key name.
	 */
	public static final String OE_VERSION = "2.2";

	public static final String PERSPECTIVE_ID = "com.ibm.datatools.querytuner.perspective.id";

}
