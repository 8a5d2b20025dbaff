/*
 * Defines the reasons an index can be recommended, as shared instances with codes of one or two
 * letters. valueOf trims its argument before matching, and no other valueOf in this package does
 * that. toString returns the code without padding, so a value read, trimmed and written back loses
 * its trailing blanks. An unknown code returns null, and null input throws NullPointerException at
 * the trim.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

public class RecommendIndexType {
	public static final RecommendIndexType LOCAL_FILTERING = new RecommendIndexType("L");

	public static final RecommendIndexType JOIN_PROCESSING = new RecommendIndexType("J");

	public static final RecommendIndexType SORT_AVOIDANCE = new RecommendIndexType("S");

	public static final RecommendIndexType LOCAL_ONLY = new RecommendIndexType("LO");

	public static final RecommendIndexType JOIN_ONLY = new RecommendIndexType("JO");

	public static final RecommendIndexType FOREIGN_KEY = new RecommendIndexType("F");

	public static final RecommendIndexType PRIMARY_KEY = new RecommendIndexType("P");
	
	public static final RecommendIndexType UNIQUE_KEY = new RecommendIndexType("U");

	private String winnerIndexType;

	private static final String CLASS_NAME = RecommendIndexType.class.getName();

	private RecommendIndexType(String indexType) {
		this.winnerIndexType = indexType;
	}

	public String toString() {
		return winnerIndexType;
	}

	public static RecommendIndexType valueOf(String indexType) {
		final String METHOD_NAME = "valueOf(String)";
		// Trimming lets fixed-width values match; for example "L " becomes "L" and returns
		// LOCAL_FILTERING, while "LO" matches only LOCAL_ONLY because equals compares the whole
		// string.
		indexType = indexType.trim();
		if (indexType.equals(LOCAL_FILTERING.toString()))
			return LOCAL_FILTERING;
		if (indexType.equals(JOIN_PROCESSING.toString()))
			return JOIN_PROCESSING;
		if(indexType.equals(LOCAL_ONLY.toString()))
			return LOCAL_ONLY;
		if(indexType.equals(JOIN_ONLY.toString()))
			return JOIN_ONLY;
		if (indexType.equals(SORT_AVOIDANCE.toString()))
			return SORT_AVOIDANCE;
		if(indexType.equals(FOREIGN_KEY.toString()))
			return FOREIGN_KEY;
		if(indexType.equals(PRIMARY_KEY.toString()))
			return PRIMARY_KEY;
		if(indexType.equals(UNIQUE_KEY.toString()))
			return UNIQUE_KEY;
		if (WIATraceLogger.isTraceEnabled()) {
			// The message shows the trimmed value, not the raw argument.
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Invalid value for recommend index type: " + indexType);
		}
		return null;
	}
}
