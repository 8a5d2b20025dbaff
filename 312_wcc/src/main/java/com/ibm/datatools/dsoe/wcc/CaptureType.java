package com.ibm.datatools.dsoe.wcc;

/**
 * The kind of a capture task: captured once, sampled several times, or monitored continuously.
 * It is kept as an integer (the SUBTYPE of its task row): <code>getType</code> gives the object
 * of a stored value, <code>toInt</code> the value to store.
 */
public class CaptureType {

	private final int value;

	private CaptureType(int value) {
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
	public static final CaptureType getType(int type) {
		switch (type) {
		case 1:
			return ONE_TIME;
		case 2:
			return MULTI_TIME_SAMPLE;
		case 3:
			return CONTINUOUS_MONITOR;
		default:
			return null;
		}
	}

	public final String toString() {
		switch (value) {
		case 1:
			return "ONE TIME";
		case 2:
			return "MULTIPLE TIME SAMPLE";
		case 3:
			return "CONTINUOUS MONITOR";
		default:
			return "UNKNOWN";
		}
	}

	public static final CaptureType ONE_TIME = new CaptureType(1);
	public static final CaptureType MULTI_TIME_SAMPLE = new CaptureType(2);
	public static final CaptureType CONTINUOUS_MONITOR = new CaptureType(3);
}
