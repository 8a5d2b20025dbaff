/*
 * Holds constant image locations for the replication UI: two directory prefixes and the file names
 * of validation, tree, wizard and run icons. No full path is built in this class.
 */
package com.ibm.datatools.cac.repl.i2i.ui.util;

public class ImagePath {
	public static final String IMAGE_DIRECTORY = "com/ibm/datatools/cac/repl/i2i/ui/icons/";
	public static final String PLUGIN_ICON_DIRECTORY = "icons/";

	public static final String PASS_VALIDATION = "pass_validation.gif";
	public static final String FAIL_VALIDATION = "fail_validation.gif";
	
	public static final String EXPAND_ALL = "expandall.gif";
	public static final String COLLAPSE_ALL = "collapseall.gif";
	
	// Wizards
	public static final String ADD_SUB_WIZARD = "wizard_mapping.gif";
	/**
	 * Shares the add wizard's image, so changing ADD_SUB_WIZARD changes both wizards.
	 */
	public static final String MODIFY_SUB_WIZARD = ADD_SUB_WIZARD;
	public static final String VALIDATE_SUB_WIZARD = "ValidateRepMapping_Wiz.gif";
	
	public static final String RUN_ICON = "run.gif";
}
