package com.ibm.datatools.dsoe.wcc;

/**
 * How much runtime information of its statements a workload keeps.
 * It is kept as an integer (the SUBTYPE of its task row): <code>getType</code> gives the object
 * of a stored value, <code>toInt</code> the value to store.
 */
public class STMTRuntimeInfoGranularityType {

	private final int value;

	private STMTRuntimeInfoGranularityType(int value) {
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
	public static final STMTRuntimeInfoGranularityType getType(int type) {
		switch (type) {
		case 0:
			return NONE;
		case 1:
			return MAXIMUM;
		default:
			return null;
		}
	}

	/**
	 * @return the value as 17 binary digits with leading zeros
	 */
	public final String toBinaryString() {
		String bits = Integer.toBinaryString(value);
		return "00000000000000000".substring(bits.length()) + bits;
	}

	public final String toString() {
		switch (value) {
		case 0:
			return "NONE";
		case 1:
			return "MAXIMUM";
		default:
			return "UNKNOWN";
		}
	}

	public static final STMTRuntimeInfoGranularityType NONE = new STMTRuntimeInfoGranularityType(0);
	public static final STMTRuntimeInfoGranularityType MAXIMUM = new STMTRuntimeInfoGranularityType(1);
}
