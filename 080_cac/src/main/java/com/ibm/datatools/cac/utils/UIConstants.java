/*
 * Holds int codes for view modes, direction and rule actions; each group restarts at 0, so codes
 * from different groups coincide.
 */
package com.ibm.datatools.cac.utils;

public class UIConstants {
	public static final int FULL_FUNCTIONAL_VIEW = 0;
	public static final int READ_ONLY_VIEW = 1;
	public static final int PARTIAL_FUNCTIONAL_VIEW = 2;
	
	public static final int UP = 0;
	public static final int DOWN = 1;
	
	//Rule action constants
	public static final int RULE_INCLUDE_TABLES = 0;
	public static final int RULE_EXCLUDE_TABLES = 1;
}
