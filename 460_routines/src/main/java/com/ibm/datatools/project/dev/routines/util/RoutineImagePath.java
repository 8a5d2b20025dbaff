/*
 * Holds the icon locations and file names for routine and project artifacts as string constants,
 * with no behavior.
 */
package com.ibm.datatools.project.dev.routines.util;

import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;

public class RoutineImagePath {
	/**
	 * Evaluated once, when the class is first loaded, from the plugin's install URL in external
	 * form, so the value stays fixed for the session.
	 */
	public final static String PLUGIN_DIR = RoutinesDevProjPlugin.getInstallURL().toExternalForm(); 
	/**
	 * Two directory prefixes are kept: a package-style path and a plugin-relative icons folder.
	 * The file names below carry no directory of their own.
	 */
	public final static String IMAGE_DIRECTORY = "com/ibm/datatools/project/dev/routines/icons/"; //$NON-NLS-1$
	public final static String PLUGIN_ICON_DIRECTORY = "icons/"; //$NON-NLS-1$

	/**
	 * Each routine kind has three names in this order: the plain icon, the built state and the
	 * debug state. The same pattern repeats for the SQL, SPL, UDF and PLSQL names.
	 */
	public final static String JAVA_STORED_PROCEDURE = "java_sp.gif"; //$NON-NLS-1$
	public final static String JAVA_STORED_PROCEDURE_BUILT = "java_sp_built.gif"; //$NON-NLS-1$
	public final static String JAVA_STORED_PROCEDURE_DEBUG = "java_sp_debug.gif"; //$NON-NLS-1$

	public final static String SQL_STORED_PROCEDURE = "sql_sp.gif"; //$NON-NLS-1$
	public final static String SQL_STORED_PROCEDURE_BUILT = "sql_sp_built.gif"; //$NON-NLS-1$
	public final static String SQL_STORED_PROCEDURE_DEBUG = "sql_sp_debug.gif"; //$NON-NLS-1$

	public final static String SPL_SP = "spl_sp.gif"; //$NON-NLS-1$
	public final static String SPL_SP_BUILT = "spl_sp_built.gif"; //$NON-NLS-1$
	public final static String SPL_SP_DEBUG = "spl_sp_debug.gif"; //$NON-NLS-1$ 

	public final static String UDF = "udf.gif"; //$NON-NLS-1$
	public final static String UDF_BUILT = "udf_built.gif"; //$NON-NLS-1$
	public final static String UDF_DEBUG = "udf_debug.gif"; //$NON-NLS-1$

	public final static String JAVA_SOURCE = "jcu_obj.gif"; //$NON-NLS-1$
	public final static String JAR = "jar.gif"; //$NON-NLS-1$	
	
	public final static String PLSQL_SP = "pl_sql_sp.gif"; //$NON-NLS-1$	
	public final static String PLSQL_SP_BUILT = "pl_sql_sp-built.gif"; //$NON-NLS-1$	
	public final static String PLSQL_SP_DEBUG = "pl_sql_sp_debug.gif"; //$NON-NLS-1$	

	public final static String PLSQL_UDF = "pl_sql_udf.gif"; //$NON-NLS-1$
	public final static String PLSQL_UDF_BUILT = "pl_sql_udf-built.gif"; //$NON-NLS-1$
	public final static String PLSQL_UDF_DEBUG = "pl_sql_udf_debug.gif"; //$NON-NLS-1$

	
}
