/*
 * Defines how a table reference is accessed, using four one-letter codes: non-matching index scan,
 * table scan, matching index scan and multiple index scan. valueOf returns the shared instance for
 * a code, so callers can compare with ==. It returns null after tracing when no code matches, and
 * throws NullPointerException on null.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

public class TabRefAccessType
{
	public static final TabRefAccessType NON_MATCHING_INDEX_SCAN = new TabRefAccessType("S");

	public static final TabRefAccessType TABLE_SCAN = new TabRefAccessType("F");

	public static final TabRefAccessType MATCHING_INDEX_SCAN = new TabRefAccessType("M");

	public static final TabRefAccessType MULTIPLE_INDEX_SCAN = new TabRefAccessType("U");

	private String accessType;

	private static final String CLASS_NAME = TabRefAccessType.class.getName();

	private TabRefAccessType(String type)
	{
		this.accessType = type;
	}

	public String toString()
	{
		return accessType;
	}

	public static TabRefAccessType valueOf(String type)
	{
		final String METHOD_NAME = "valueOf(String)";
		// Only the four codes declared above are accepted; any other letter, including lowercase,
		// reaches the null return.
		if (type.equals(NON_MATCHING_INDEX_SCAN.toString()))
			return NON_MATCHING_INDEX_SCAN;
		if (type.equals(TABLE_SCAN.toString()))
			return TABLE_SCAN;
		if (type.equals(MATCHING_INDEX_SCAN.toString()))
			return MATCHING_INDEX_SCAN;
		if (type.equals(MULTIPLE_INDEX_SCAN.toString()))
			return MULTIPLE_INDEX_SCAN;
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Invalid value for access type: " + type);
		}
		return null;
	}

}
