package com.ibm.datatools.dsoe.ia.luw;

/**
 * Why an index is recommended: it is one the design advisor (db2advis) recommended.
 */
public class IAIndexRecommendReason {

	public static final IAIndexRecommendReason DB2ADVIS = new IAIndexRecommendReason("DB2ADVIS");

	private final String reason;

	private IAIndexRecommendReason(String reason) {
		this.reason = reason;
	}

	public String toString() {
		return reason;
	}
}
