/*
 * Holds string constants for diagram icons: one base URL in the platform plugin scheme, ending in
 * a slash, and bare GIF file names kept separate from it.
 */
package com.ibm.datatools.db2.luw.storage.internal.ui.util;

/**
 * Contains the constants for the diagram element icons
 * 
 *
 */
public class ImagePath 
{
	public static final String LUW_UI_STORAGE_URL = "platform:/plugin/com.ibm.datatools.db2.luw.storage.ui/icons/";	

	public static final String LOB_TABLESPACE = "lob_tablespace.gif";
	public static final String REGULAR_TABLESPACE = "regular_tablespace.gif";
	public static final String BUFFERPOOL = "bufferpool.gif";
	public static final String PARTITION_GROUP = "storage_group.gif";
}
