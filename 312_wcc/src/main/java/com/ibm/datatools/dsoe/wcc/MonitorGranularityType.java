package com.ibm.datatools.dsoe.wcc;

/**
 * This class represents the monitor granularity set for the explain to run. <br>
 * The <code>toString</code> method can be called to get the value. Possible values can be:
 * <li><code>1</code> Runtime stats only <li><code>2</code> Runtime stats and partial explain stats <li><code>3</code>
 * Runtime stats and all explain stats <br>
 * <p>
 * </p>
 * 
 * @see MonitorGranularityType#getType(int)
 */
public class MonitorGranularityType {

	/**
	 * a int value used to init the constants.
	 */
	private MonitorGranularityType(int granularity) {
		// The constructor is private, so the three constants are the only instances and identity
		// comparison is sound.
		this.granularity = granularity;

	}

	/**
	 * @return int representation of the monitor granularity type.
	 */
	public final Integer toInt() {
		return new Integer(this.granularity);
	}

	/**
	 * The method must be used to build a monitor granularity type given its integer value.<br>
	 * <br>
	 * 
	 * @param monitorGranularityType
	 *            int value which represents this monitor granularity.
	 * @return monitor granularity type with the specified value, or <code>null</code> if the value is unknown
	 * @see MonitorGranularityType
	 */
	public final static MonitorGranularityType getType(int monitorGranularityType) {
		// This returns null for any value outside 1 to 3, so callers must check for null before
		// using the result.
		switch (monitorGranularityType) {
		case 1:
			return RUNTIME_ONLY;
		case 2:
			return RUNTIME_EXPLAIN_PARTIAL;
		case 3:
			return RUNTIME_EXPLAIN_ALL;
		default:
			return null;
		}
	}

	/**
	 * @return a full word of status.
	 */
	public final String toString() {
		String type;
		// The "Unknown" branch cannot be reached through the public constants, because every
		// instance is built with 1, 2 or 3.
		switch (granularity) {
		case 1:
			type = "RUNTIME ONLY";
			break;
		case 2:
			type = "RUNTIME AND EXPLAIN PARTIAL";
			break;
		case 3:
			type = "RUNTIME AND EXPLAIN ALL";
			break;
		default:
			type = "Unknown";
		}
		return type;
	}

	/**
	 * The monitoring granularity
	 * Runtime stats only
	 */
	public final static MonitorGranularityType RUNTIME_ONLY = new MonitorGranularityType(
			1);

	/**
	 * The monitoring granularity
	 * Runtime stats and partial explain stats
	 */
	public final static MonitorGranularityType RUNTIME_EXPLAIN_PARTIAL = new MonitorGranularityType(
			2);

	/**
	 * The monitoring granularity
	 * Runtime stats and all explain stats
	 */
	public final static MonitorGranularityType RUNTIME_EXPLAIN_ALL = new MonitorGranularityType(
			3);

	/**
	 * Granularity.
	 */
	private final int granularity;
}
