package com.ibm.datatools.dsoe.ia.luw;

/**
 * Why an index is recommended: it is one the design advisor (db2advis) recommended.
 */
public class IAIndexRecommendReason {

	public static final IAIndexRecommendReason DB2ADVIS = new IAIndexRecommendReason("DB2ADVIS");

	/** The reasons the tuning report names: a basic index, join processing, local filtering, sort avoidance. */
	public static final IAIndexRecommendReason BASIC_INDEX = new IAIndexRecommendReason("BASIC_INDEX");

	public static final IAIndexRecommendReason JOIN_PROCESSING = new IAIndexRecommendReason("JOIN_PROCESSING");

	public static final IAIndexRecommendReason LOCAL_FILTERING = new IAIndexRecommendReason("LOCAL_FILTERING");

	public static final IAIndexRecommendReason SORT_AVOIDANCE = new IAIndexRecommendReason("SORT_AVOIDANCE");

	private final String reason;

	private IAIndexRecommendReason(String reason) {
		this.reason = reason;
	}

	public String toString() {
		return reason;
	}
}
