/*
 * Gathers string and number constants that the common plug-in shares: the plug-in id, database
 * vendor and data type labels, row and object count limits, SQL count templates, and the separator
 * lines and base file name used in deployment scripts.
 */
package com.ibm.datatools.om.common.util;

public class ConstantManager {
	public static final String COMMON_PLUGIN_ID = "com.ibm.datatools.om.common";

	public static final String ORACLE = "Oracle";
	public static final String DB2UDB = "DB2 UDB";
	public static final String DB2UDBZOS = "DB2 UDB zSeries";
	public static final String CLOB = "CLOB";
	public static final String Default_User_Schema = "DEFAULT USER SCHEMA";
	public static final String DECIMAL = "DECIMAL";
	public static final String SCHEMA = "schema";
	public static final String SCHEMA_2 = "Schema";
	public static final int DATA_COUNT_LIMIT = 10000;
	public static final int OBJECT_COUNT_LIMIT = 100;
	public static final String SQLXEditor_Project = ".sqlxeditor_project";	
	/**
	 * Fill the %s slot with String.format, for example format(SELECT_COUNT, "S.T") gives SELECT
	 * COUNT(*) FROM (SELECT 1 FROM S.T).
	 */
	public static final String SELECT_COUNT = "SELECT COUNT(*) FROM (SELECT 1 FROM %s)";
	/**
	 * Unlike SELECT_COUNT, the table name is appended after the trailing space.
	 */
	public static final String SELECT_STMT = "Select count(*) from ";
	public static final String DECFLOAT = "DECFLOAT(l)"; 
	/**
	 * These separators and VARGRAPHIC and GRAPHIC are not final, so any class can reassign them at
	 * runtime.
	 */
	public static String Deployment_CREATE_Stmts = "------------------- TABLE, VIEW & Routines Statements ---------------------------";
	public static String Deployment_INSERT_Stmts = "------------------- INSERT Statements ---------------------------";
	public static String Deployment_INDEX_CONSTR_Stmts = "------------------- TRIGGERS, INDEX & CONSTRAINTS Statements --------------";
	public static final String ELLIPSES = "...";
	/**
	 * Base name of the generated deployment script files (base.sql, base1.sql ...).
	 */
	public static final String SCRIPT_FILENAME = "Script";
	
	public static String VARGRAPHIC = "VARGRAPHIC"; 
	public static String GRAPHIC = "GRAPHIC"; 

}
