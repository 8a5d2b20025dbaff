/*
 * Holds the class-path folder of the plug-in's images and the file names of single icons.
 * ResourceLoader puts IMAGE_DIRECTORY in front of a file name to form the path it loads from and
 * caches under.
 */
package com.ibm.datatools.cac.repl.vsam.internal.ui.util;

public class ImagePath {

	// MUST end with '/' to segment the strings
	public static final String	IMAGE_DIRECTORY			= "com/ibm/datatools/cac/repl/vsam/ui/icons/"; //$NON-NLS-1$
	/**
	 * Also ends with '/' so a file name can be appended directly.
	 */
	public static final String	PLUGIN_ICON_DIRECTORY	= "icons/"; //$NON-NLS-1$

	/**
	 * Each name below is a bare file name with no folder; join it with a directory constant before
	 * loading, e.g. IMAGE_DIRECTORY + DATABASE_ICON.
	 */
	public static final String RUN_ICON = "run.gif"; //$NON-NLS-1$

 	public static final String	INSERT_DS_ICON			= "insert.gif"; //$NON-NLS-1$

	public static final String	DATABASE_ICON			= "database.gif"; //$NON-NLS-1$
	public static final String	TABLE_ICON				= "table.gif"; //$NON-NLS-1$
	public static final String	SCHEMA_ICON				= "schema.gif"; //$NON-NLS-1$

	public static final String	NEW_PUB_WIZ		= "new_pub_wiz.gif"; //$NON-NLS-1$	
	public static final String	NEW_SUB_WIZ		= "new_sub_wiz.gif"; //$NON-NLS-1$	
	public static final String	EDIT_PUB_WIZ	= "edit_pub_wiz.gif"; //$NON-NLS-1$	
	/**
	 * The capital S is part of the file name, and lookup by path inside a jar is case-sensitive,
	 * so it must match the file exactly.
	 */
	public static final String	EDIT_SUB_WIZ	= "edit_Sub_wiz.gif"; //$NON-NLS-1$

	public static final String	ERROR_ICON				= "error.gif"; //$NON-NLS-1$
	public static final String	OK_ICON					= "success.gif"; //$NON-NLS-1$
	public static final String	TRANSPARENT_ICON		= "trans.gif"; //$NON-NLS-1$
	public static final String	CHECKED_ICON	= "checkboxselected.gif"; //$NON-NLS-1$
	public static final String	UNCHECKED_ICON	= "checkboxcleared.gif"; //$NON-NLS-1$
	
	public static final String SAVE_ICON = "savetocache.gif"; //$NON-NLS-1$
	public static final String ERASER_ICON = "clearcache.gif";   //$NON-NLS-1$
	public static final String RESTORE_ICON = "restorefromcache.gif";  //$NON-NLS-1$
	public static final String CONNECTION = "connection.gif";   //$NON-NLS-1$

}
