/*
 * Holds shared constants for the routines UI: extension-point and editor IDs, catalog queries used
 * as initial SQL for several server families, marker and annotation type names, annotation
 * attribute keys, and the name of the temporary debugger project. Other classes read the fields
 * directly, and nothing here does any work.
 */
package com.ibm.datatools.routines.ui;

public class IRoutinesUIConstants {

	public static final String SQLXML = "SQL-XML";

	public static final String ROUTINE_PARAM_EXTENSION_POINT = "com.ibm.datatools.routines.routineParameterGUI";
	public static final String ROUTINE_IMPORT_EXTENSION_POINT = "com.ibm.datatools.routines.importParser";
	public static final String DB2SP_EDITOR_ID = "com.ibm.datatools.routines.ui.editors.MultiPageRoutineEditor";
	public static final String ROUTINE_EDITOR_ID = "com.ibm.datatools.routines.ui.editors.RoutineEditor";
	public static final String PLSQL_ROUTINE_EDITOR_ID = "com.ibm.datatools.routines.plsql.editor.RoutineEditor";

	/**
	 * Each INITAL_SQL_STATEMENT_* query below selects a schema and name pair from a system
	 * catalog, except the Cloudscape one, which selects only ALIAS.
	 */
	public static final String INITAL_SQL_STATEMENT_OS390 = "SELECT SCHEMA, NAME FROM SYSIBM.SYSROUTINES";
	public static final String INITAL_SQL_STATEMENT_AS400 = "SELECT ROUTINE_SCHEMA, ROUTINE_NAME FROM QSYS2.SYSPROCS";

	public static final String INITAL_SQL_STATEMENT_UDB = "SELECT PROCSCHEMA, PROCNAME FROM SYSCAT.PROCEDURES";
	public static final String INITAL_SQL_STATEMENT_IBMCLOUDSCAPE = "SELECT ALIAS FROM SYS.SYSALIASES";

	// scalar statements
	public static final String INITAL_SQL_STATEMENT_UDB_SCALAR = "SELECT count(*) FROM SYSCAT.FUNCTIONS";
	/**
	 * Unlike its neighbours, this value is a bare expression and not a complete SELECT statement.
	 */
	public static final String INITAL_SQL_STATEMENT_OS390_SCALAR = "INTEGER(1000*rand())";
	public static final String INITAL_SQL_STATEMENT_AS400_SCALAR = "SELECT count(*) FROM QSYS.SYSPROCS";

	public static int SYNTAX_LEVEL_ERROR = 2; // IMarker.SEVERITY_ERROR
	public static int SYNTAX_LEVEL_WARNING = 1; // IMarker.SEVERITY_WARNING
	public static String PROBLEM_MARK = "org.eclipse.core.resources.problemmarker";//$NON-NLS-1$
	public static String ROUTINE_PROBLEM_MARK = "com.ibm.datatools.routines.ui.routineproblem";

	public static String ROUTINE_ANNOTATION_TYPE = "com.ibm.datatools.routines.syntax.error";
	/**
	 * DebugAction stores this value as the PROJECT attribute of the debug launch configuration it
	 * builds.
	 */
	public static final String DEBUGGER_TEMP_PROJECT = ".RoutineDebugger";

	public static final String ROUTINE_ANNOTATION_PROFILE = "profilename"; //$NON-NLS-1$
	public static final String ROUTINE_ANNOTATION_ROUTINETYPE = "routinetype"; //$NON-NLS-1$
	public static final String ROUTINE_ANNOTATION_MODULENAME = "modulename"; //$NON-NLS-1$
	public static final String ROUTINE_ANNOTATION_MODULEOPTIONS = "moduleOptions"; //$NON-NLS-1$
	public static final String PLSQL_PLUGIN_EXTENSION = "plsql"; //$NON-NLS-1$

	public static final String ROUTINE_EDITOR_TEMPLATE_PREFERENCE = "com.ibm.datatools.routines.ui.template.RoutineTemplatePreferencePage";

}
