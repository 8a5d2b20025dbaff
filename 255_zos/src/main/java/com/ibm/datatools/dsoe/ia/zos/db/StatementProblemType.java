/*
 * Defines three statement problem kinds, each with a one-letter code, with the usual toString and
 * valueOf pair. "S" and "F" are also used by TabRefAccessType, but those instances belong to a
 * different class and never equal these. An unknown code is traced and returns null.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

public class StatementProblemType
{

	public static final StatementProblemType NO_PROBLEM = new StatementProblemType("N");

	public static final StatementProblemType NON_MATCHING_INDEX_SCAN = new StatementProblemType("S");

	public static final StatementProblemType TABLE_SCAN = new StatementProblemType("F");

	private static final String CLASS_NAME = StatementProblemType.class.getName();

	private String problemType;

	private StatementProblemType(String type)
	{
		this.problemType = type;
	}

	public String toString()
	{
		return problemType;
	}

	public static StatementProblemType valueOf(String type)
	{
		final String METHOD_NAME = "valueOf(String)";
		// Matching is exact and case-sensitive, and a null type throws NullPointerException.
		if (type.equals(NO_PROBLEM.toString()))
			return NO_PROBLEM;
		if (type.equals(NON_MATCHING_INDEX_SCAN.toString()))
			return NON_MATCHING_INDEX_SCAN;
		if (type.equals(TABLE_SCAN.toString()))
			return TABLE_SCAN;
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Invalid value for problem type: " + type);
		}
		return null;
	}

}
