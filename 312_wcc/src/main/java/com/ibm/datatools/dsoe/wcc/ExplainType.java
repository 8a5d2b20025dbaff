package com.ibm.datatools.dsoe.wcc;

/**
 * The kind of an explain task: explain all statements, those not yet explained, or gather the explain information of z/OS statements from the statement cache, packages or plans.
 * It is kept as an integer (the SUBTYPE of its task row): <code>getType</code> gives the object
 * of a stored value, <code>toInt</code> the value to store.
 */
public class ExplainType {

	private final int value;

	private ExplainType(int value) {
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
	public static final ExplainType getType(int type) {
		switch (type) {
		case 1:
			return EXPLAIN_ALL;
		case 2:
			return EXPLAIN_PARTIAL;
		case 3:
			return GATHER_EXPLAIN_INFO_FROM_CACHE_ZOS;
		case 4:
			return GATHER_EXPLAIN_INFO_FROM_PACKAGE_ZOS;
		case 5:
			return GATHER_EXPLAIN_INFO_FROM_PLAN_ZOS;
		default:
			return null;
		}
	}

	public final String toString() {
		switch (value) {
		case 1:
			return "EXPLAIN ALL";
		case 2:
			return "EXPLAIN PARTIAL";
		case 3:
			return "GATHER EXPLAIN INFORMATION FROM CACHE";
		case 4:
			return "GATHER EXPLAIN INFORMATION FROM PACKAGE";
		case 5:
			return "GATHER EXPLAIN INFORMATION FROM PLAN";
		default:
			return "UNKNOWN";
		}
	}

	public static final ExplainType EXPLAIN_ALL = new ExplainType(1);
	public static final ExplainType EXPLAIN_PARTIAL = new ExplainType(2);
	public static final ExplainType GATHER_EXPLAIN_INFO_FROM_CACHE_ZOS = new ExplainType(3);
	public static final ExplainType GATHER_EXPLAIN_INFO_FROM_PACKAGE_ZOS = new ExplainType(4);
	public static final ExplainType GATHER_EXPLAIN_INFO_FROM_PLAN_ZOS = new ExplainType(5);
}
