/*
 * Holds the icon file names as string constants, plus a platform:/plugin base URL pointing at the
 * icons folder of the zSeries storage UI plug-in. Each name is a bare file name with no directory
 * part. ResourceLoader.queryImageFromRegistry appends such a key to its resolved icons directory
 * and also uses it as the image registry key.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.util;

/**
 * This file stores all the image names for easy branding and customization
 * 
 * 
 */

public class ImagePath {

	/**
	 * Ends with a slash, so any file name below can be appended directly to form a full icon URL.
	 */
	public static final String ZSERIES_UI_STORAGE_URL = "platform:/plugin/com.ibm.datatools.db2.zseries.storage.ui/icons/";

	// ////////////////////////////////////////////////////////
	// ///// IMAGE NAMES
	// ////////////////////////////////////////////////////////
	public static final String DATABASE_INSTANCE = "database.gif";
	public static final String STORAGE_GROUP = "storage_group.gif";
	public static final String TABLESPACE = "tablespace.gif";
	public static final String VCAT = "vcat.gif";
	public static final String NEW_ICON = "new.gif"; //$NON-NLS-1$
	public static final String DELETE_ICON = "delete.gif"; //$NON-NLS-1$
	public static final String CHECKED_ICON = "checkboxselected.gif"; //$NON-NLS-1$
	public static final String UNCHECKED_ICON = "checkboxcleared.gif"; //$NON-NLS-1$
	public static final String TRANSPARENT_ICON = "trans.gif"; //$NON-NLS-1$

	// /////////////////////////////////////////////////////
	// //////// Wizards
	// /////////////////////////////////////////////////////

	public static final String USERID_ROLES_ICON = "UserID-Roles.gif";
	
}
