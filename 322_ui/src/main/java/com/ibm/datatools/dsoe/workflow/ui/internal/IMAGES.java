/*
 * Holds the file names of the palette's pin, unpin, help, close and error-warning images as shared
 * string constants.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal;

public class IMAGES {

	public static final String PIN_IMAGE = "pinned.gif"; //NLS-1$

	public static final String UNPIN_IMAGE = "unpinned.gif"; //NLS-1$

	public static final String HELP_IMAGE = "help.gif"; //NLS-1$

	public static final String CLOSE_IMAGE = "close.gif"; //NLS-1$
	
	public static final String ERRORWARNING_IMAGE = "errorwarning_tab.png";  //NLS-1$
}
