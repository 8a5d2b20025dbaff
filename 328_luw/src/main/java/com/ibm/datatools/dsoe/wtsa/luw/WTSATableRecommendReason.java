/*
 * Reason type with a single constant; parse ignores its argument and always returns UNKNOWN.
 */
package com.ibm.datatools.dsoe.wtsa.luw;

public enum WTSATableRecommendReason {
	UNKNOWN;

	public static WTSATableRecommendReason parse(String value) {
		return UNKNOWN;
	}
}
