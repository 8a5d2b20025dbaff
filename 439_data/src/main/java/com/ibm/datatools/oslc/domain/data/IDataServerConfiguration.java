package com.ibm.datatools.oslc.domain.data;

/**
 * Stores configuration variables for OSLC Data server
 * tasks are pre-fixed with PREFIX_<task>_<TYPE>
 * <task> could be 	UI 	- for web-UI related tasks
 * <TYPE> could be	ICONS - for all icons
 */
public interface IDataServerConfiguration {
	
	/**
	 * Every icon directory ends with '/', so appending a bare file name gives a full path. For
	 * example, "/rep/tools/dialog/icons/logical/" + "entity.gif" gives
	 * "/rep/tools/dialog/icons/logical/entity.gif".
	 */
	public static final String PREFIX_UI_DIALOG_ICONS   = "/rep/tools/dialog/icons/";
	public static final String PREFIX_UI_DIALOG_LOGICAL_ICONS  = PREFIX_UI_DIALOG_ICONS + "logical/";
	public static final String PREFIX_UI_DIALOG_PHYSICAL_ICONS = PREFIX_UI_DIALOG_ICONS + "physical/";
	public static final String PREFIX_UI_DIALOG_NAMING_ICONS   = PREFIX_UI_DIALOG_ICONS + "naming/";
	
	/**
	 * The SM and LG preview constants for each model point to the same JSP. Pointing one of them
	 * elsewhere affects only that variant.
	 */
	public static final String PREFIX_UI_DIALOG_LOGICAL_SM_PREVIEW = "/rep/tools/dialog/preview/LogicalPreview.jsp";
	public static final String PREFIX_UI_DIALOG_LOGICAL_LG_PREVIEW    = "/rep/tools/dialog/preview/LogicalPreview.jsp";
	public static final String PREFIX_UI_DIALOG_PHYSICAL_SM_PREVIEW   = "/rep/tools/dialog/preview/PhysicalPreview.jsp";
	public static final String PREFIX_UI_DIALOG_PHYSICAL_LG_PREVIEW   = "/rep/tools/dialog/preview/PhysicalPreview.jsp";
	
	/**
	 * As with the logical and physical pairs, both naming preview sizes resolve to
	 * NamingPreview.jsp.
	 */
	public static final String PREFIX_UI_DIALOG_NAMING_SM_PREVIEW     = "/rep/tools/dialog/preview/NamingPreview.jsp";
	public static final String PREFIX_UI_DIALOG_NAMING_LG_PREVIEW     = "/rep/tools/dialog/preview/NamingPreview.jsp";
}
