package com.ibm.datatools.dsoe.wcc;

/**
 * The advisor an analyze task runs on a workload.
 * It is kept as an integer (the SUBTYPE of its task row): <code>getType</code> gives the object
 * of a stored value, <code>toInt</code> the value to store.
 */
public class AnalyzeType {

	private final int value;

	private AnalyzeType(int value) {
		this.value = value;
	}

	/**
	 * @return the integer value stored for this type
	 */
	public final Integer toInt() {
		return Integer.valueOf(value);
	}

	/**
	 * @param type the stored integer value
	 * @return the type of that value, or <code>null</code> if the value is unknown
	 */
	public static final AnalyzeType getType(int type) {
		switch (type) {
		case 1:
			return STATISTICS_ADVISOR;
		case 2:
			return INDEX_ADVISOR;
		case 3:
			return QUERY_ADVISOR;
		case 4:
			return ACCESS_PATH_ADVISOR;
		case 5:
			return WORKLOAD_ACCESS_PLAN_COMP;
		case 6:
			return PACKAGE_ACCESS_PLAN_COMP;
		case 7:
			return EMBED_WORKLOAD_ADVISOR;
		case 8:
			return WORKLOAD_ANALYTICS_ACCELERATION;
		case 9:
			return INDEX_ADVISOR_LUW;
		case 13:
			return TEST_CANDIDATE_INDEXES_ZOS;
		case 14:
			return TEST_CANDIDATE_INDEXES_LUW;
		default:
			return null;
		}
	}

	public final String toString() {
		switch (value) {
		case 1:
			return "STATISTICS ADVISOR";
		case 2:
			return "INDEX ADVISOR";
		case 3:
			return "QUERY ADVISOR";
		case 4:
			return "ACCESS PATH ADVISOR";
		case 5:
			return "WORKLOAD ACCESS PLAN COMPARISON";
		case 6:
			return "PACKAGE ACCESS PLAN COMPARISON";
		case 7:
			return "EMBEDDED WORKLOAD ADVISOR";
		case 8:
			return "WORKLOAD ANALYTICS ACCELERATION";
		case 9:
			return "INDEX ADVISOR";
		case 13:
		case 14:
			return "TEST CANDIDATE INDEXES";
		default:
			return "UNKNOWN";
		}
	}

	public static final AnalyzeType STATISTICS_ADVISOR = new AnalyzeType(1);
	public static final AnalyzeType INDEX_ADVISOR = new AnalyzeType(2);
	public static final AnalyzeType QUERY_ADVISOR = new AnalyzeType(3);
	public static final AnalyzeType ACCESS_PATH_ADVISOR = new AnalyzeType(4);
	public static final AnalyzeType WORKLOAD_ACCESS_PLAN_COMP = new AnalyzeType(5);
	public static final AnalyzeType PACKAGE_ACCESS_PLAN_COMP = new AnalyzeType(6);
	public static final AnalyzeType EMBED_WORKLOAD_ADVISOR = new AnalyzeType(7);
	public static final AnalyzeType WORKLOAD_ANALYTICS_ACCELERATION = new AnalyzeType(8);
	/** the workload index advisor of DB2 for LUW (its explain versions are told apart from z/OS ones by it) */
	public static final AnalyzeType INDEX_ADVISOR_LUW = new AnalyzeType(9);
	/**
	 * the index advisor testing the user's candidate indexes (what-if), on DB2 for z/OS (13, as the
	 * explain versions of a workload select its tasks) and on LUW
	 */
	public static final AnalyzeType TEST_CANDIDATE_INDEXES_ZOS = new AnalyzeType(13);
	public static final AnalyzeType TEST_CANDIDATE_INDEXES_LUW = new AnalyzeType(14);
}
