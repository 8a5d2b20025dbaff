package com.ibm.datatools.routines.ui.wizard.pages;

/**
 * <p>A simple interface for a page to select a distinct name for a routine.
 */
public interface ICreatePageStart {

	// flags for page options
	public static final int SHOW_SCHEMASELECT	= 1 << 0;
	/**
	 * Each option is a distinct bit, so options can be combined with bitwise OR and tested with
	 * AND.
	 */
	public static final int SHOW_NAMESELECT		= 1 << 1;
	public static final int SHOW_WIZARD			= 1 << 2;
	public static final int SHOW_EDITOR			= 1 << 3;

	// infopops
	public static final int INFOPOP_ARRAYLENGTH		= 5;
	/**
	 * These values are indexes into an array of INFOPOP_ARRAYLENGTH entries, so each must stay
	 * below 5.
	 */
	public static final int INFOPOP_SCHEMABROWSE	= 0;
	public static final int INFOPOP_NAME			= 1;
	public static final int INFOPOP_SPECIFICNAME	= 2;
	public static final int INFOPOP_DATABASE		= 3;
	public static final int INFOPOP_SCHEMA			= 4;
	
	// tool tips
	public static final int TOOLTIP_ARRAYLENGTH		= 1;
	/**
	 * The only tooltip index; it must stay below TOOLTIP_ARRAYLENGTH.
	 */
	public static final int TOOLTIP_SCHEMABROWSE	= 0;
	public static final int SEPARATORHEIGHT			= 30;
	
	/**
	 * Validates the page input.
	 * @return true if the page is valid
	 */
	public boolean validatePage();
}
