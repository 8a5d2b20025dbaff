/*
 * Defines the fixed set of candidate index kinds, each holding a one-letter code. The class works
 * like an enum: the constructor is private, so only the seven constants below ever exist. toString
 * gives an instance's code, and valueOf turns a code back into that same shared instance, so
 * results can be compared with ==. An unknown code returns null after a trace message, and a null
 * argument throws NullPointerException because equals is called on it.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

public class CandidateIndexType
{
	public static final CandidateIndexType EXISTING_INDEX = new CandidateIndexType("E");

	public static final CandidateIndexType BASIC_INDEX = new CandidateIndexType("B");

	public static final CandidateIndexType NORMAL_CANDIDATE_INDEX = new CandidateIndexType("N");

	public static final CandidateIndexType EXPANDED_CANDIDATE_INDEX = new CandidateIndexType("X");

	public static final CandidateIndexType CONSOLIDATE_CANDIDATE_INDEX = new CandidateIndexType(
			"C");

	public static final CandidateIndexType SECOND_TIER_INDEX = new CandidateIndexType("S");

	public static final CandidateIndexType DELETED_INDEX = new CandidateIndexType("D");

	private String candidateIndexType;

	private static final String CLASS_NAME = CandidateIndexType.class.getName();

	private CandidateIndexType(String type)
	{
		this.candidateIndexType = type;
	}

	public String toString()
	{
		return candidateIndexType;
	}

	public static CandidateIndexType valueOf(String type)
	{
		final String METHOD_NAME = "valueOf(String)";
		// Matching is exact and case-sensitive with no trimming, so "e" or "E " return null; the
		// codes are all distinct, so the order of these checks does not change the result.
		if (type.equals(EXISTING_INDEX.toString()))
			return EXISTING_INDEX;
		if (type.equals(BASIC_INDEX.toString()))
			return BASIC_INDEX;
		if (type.equals(NORMAL_CANDIDATE_INDEX.toString()))
			return NORMAL_CANDIDATE_INDEX;
		if (type.equals(EXPANDED_CANDIDATE_INDEX.toString()))
			return EXPANDED_CANDIDATE_INDEX;
		if (type.equals(CONSOLIDATE_CANDIDATE_INDEX.toString()))
			return CONSOLIDATE_CANDIDATE_INDEX;
		if (type.equals(SECOND_TIER_INDEX.toString()))
			return SECOND_TIER_INDEX;
		if (type.equals(DELETED_INDEX.toString()))
			return DELETED_INDEX;
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Invalid value for candidate index type: " + type);
		}
		return null;
	}

}
