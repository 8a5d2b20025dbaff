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
		case 10:
			return STATISTICS_ADVISOR_LUW;
		case 11:
			return STATISTICS_VIEW_ADVISOR_LUW;
		case 12:
			return DESIGN_ADVISOR_LUW;
		case 15:
			return TABLE_STORE_ADVISOR_LUW;
		case 16:
			return TEST_CANDIDATE_TABLES_LUW;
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
		case 10:
			return "STATISTICS ADVISOR";
		case 11:
			return "STATISTICS VIEW ADVISOR";
		case 12:
			return "DESIGN ADVISOR";
		case 15:
			return "TABLE STORE ADVISOR";
		case 16:
			return "TEST CANDIDATE TABLES";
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
	/**
	 * the LUW advisors the tuning UI runs on a workload (statistics, statistical views, design, table
	 * organization) and the test of candidate column-organized tables, each under a value no other type uses
	 */
	public static final AnalyzeType STATISTICS_ADVISOR_LUW = new AnalyzeType(10);
	public static final AnalyzeType STATISTICS_VIEW_ADVISOR_LUW = new AnalyzeType(11);
	public static final AnalyzeType DESIGN_ADVISOR_LUW = new AnalyzeType(12);
	public static final AnalyzeType TABLE_STORE_ADVISOR_LUW = new AnalyzeType(15);
	public static final AnalyzeType TEST_CANDIDATE_TABLES_LUW = new AnalyzeType(16);
}
