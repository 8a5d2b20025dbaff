/*
 * Three fixed export granularities, each a constant built through the private constructor with its
 * numeric code. getType maps a code back to its constant, and toString gives a readable label.
 */
package com.ibm.datatools.dsoe.wcc;

public class WorkloadGranularityType {
	private final int granularity;

	private WorkloadGranularityType(int granularity) {
		this.granularity = granularity;
	}

    public final Integer toInt() {
        return new Integer(granularity);
    }

    /**
     * Only the exact codes 1, 3 and 7 match. Any other code, such as 2 or 5, returns null, so
     * callers must check the result.
     */
    public static final WorkloadGranularityType getType(int flags) {
        switch (flags) {
            case 1 :
                return DEFINATION_ONLY;
            case 3 :
                return DEF_STMTS;
            case 7 :
                return DEF_STMTS_ANALYZEINFO;

            default :
                return null;
        }
    }

	@Override
	public final String toString() {
		String type;
		// Only the three constants exist, so the "Unknown" default is never reached through them.
		switch (granularity) {
		case 1:
			type = "WORKLOAD DEFINATION ONLY";
			break;
		case 3:
			type = "WORKLOAD DEFINATION AND STATEMENTS";
			break;
		case 7:
			type = "WORKLOAD DEFINATION AND STATEMENTS AND ANALYZE INFO";
			break;
		default:
			type = "Unknown";
		}
		return type;
	}

	/**
	 * Defination only - Workload Definition
	 * 
	 */
	public static final WorkloadGranularityType DEFINATION_ONLY = new WorkloadGranularityType(
			1);

	/**
	 * Defination plus Statement - Workload Definition + All the Statements.
	 * 
	 */
	public static final WorkloadGranularityType DEF_STMTS = new WorkloadGranularityType(
			3);

	/**
	 * Workload Definition + All the Statements + AnalyzeInfo
	 * 
	 */
	public static final WorkloadGranularityType DEF_STMTS_ANALYZEINFO = new WorkloadGranularityType(
			7);

}
