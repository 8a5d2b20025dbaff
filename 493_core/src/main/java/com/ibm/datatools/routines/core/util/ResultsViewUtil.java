package com.ibm.datatools.routines.core.util;

public class ResultsViewUtil {
	/**
	 * The text shown in place of SQL NULL values.
	 */
	public static final String NULL_DISPLAY_STRING = "*NULL*";
}
