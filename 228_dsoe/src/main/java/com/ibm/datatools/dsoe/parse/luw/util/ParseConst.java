/*
 * Holds shared constants for the LUW parse utilities: a relative temp directory path built with
 * the platform separator, string keys, eight-digit code strings and compile-time debug switches.
 */
package com.ibm.datatools.dsoe.parse.luw.util;

import java.io.File;

public class ParseConst {

	/**
	 * Built with File.separator, so the path reads temp\parser on Windows and temp/parser
	 * elsewhere, matching the host file system.
	 */
	public static final String RELATIVE_PATH = "temp" + File.separator + "parser";

	public static final String VERSION = "1.0.0.1";

	public static final String MERGEOPERATOR = "MERGEOPERATOR";

	public static final String ADD_PARSE_INFO_FAILURE = "16010101";

	public static final String PARSE_INFO_NOT_COMPLETE = "16010302";

	public static final String PARSE_INFO_NOT_FOUND = "16010402";

	public static final String CONFIG_ERROR = "16010801";

	public static final String CONFIG_FILE_ERROR = "16010802";

	public static final String UNSUPPORT_STATEMENT = "16010901";

	public static final String SQL_UNSUPPORTED = "16210901";

	public static final String XML_PARSER_FAILED = "01010503";

	public static final String FAILED_TO_OPEN = "01010601";

	public static final String FAILED_TO_SAVE = "01010602";

	/**
	 * These static final booleans are compile-time constants that the compiler inlines into each
	 * class reading them, so changing one needs those classes recompiled too.
	 */
	public static final boolean isDebugAfter = false;

	public static final boolean isDebugTimeCost = true;

	public static final boolean isRemoveTempXML = false;

	public final static String REFRESHDB = "REFRESHDB";
	public final static String DEFAULT_SCHEMA = "SCHEMA";
	public final static String POSTPARSE = "POSTPARSE";

}
