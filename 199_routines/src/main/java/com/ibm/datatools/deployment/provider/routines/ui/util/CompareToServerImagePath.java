/*
 * Names the GIF image files for the compare comment, success, error, warnings and view states as
 * public string constants.
 */
package com.ibm.datatools.deployment.provider.routines.ui.util;

public class CompareToServerImagePath
{
    
	public static final String COMPARE_COMMENT = "compare_comment.gif";
	public static final String COMPARE_SUCCESS = "compare_success.gif";
	public static final String COMPARE_ERROR = "compare_error.gif";
	public static final String COMPARE_WARNINGS = "compare_warnings.gif";
	public static final String COMPARE_VIEW = "compare_view.gif";
	
}
