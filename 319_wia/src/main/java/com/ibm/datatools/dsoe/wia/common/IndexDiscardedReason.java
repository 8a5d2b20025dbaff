/*
 * Maps each reason an index can be discarded to a one-letter code through toString and back
 * through parse, and to a message resource ID where one exists. OTHER has no case of its own and
 * falls to the default branch, so it prints as "O".
 */
package com.ibm.datatools.dsoe.wia.common;

/**
 * This enum class describes all the possible reasons that an index may be discarded.
 * 
 */
public enum IndexDiscardedReason {
	NOT_SELECT, DISK_SPACE, TABLE_CONSTRAINT, BENEFIT, PERFORMANCE_GAIN, OTHER, NONE, CONSOLIDATED, KEY_LENGTH;

	public String toString() {
		switch (this) {
			case NOT_SELECT:
				return "N";
			case DISK_SPACE:
				return "D";
			case TABLE_CONSTRAINT:
				return "T";
			case BENEFIT:
				return "B";
			case PERFORMANCE_GAIN:
				return "G";
			case NONE:
				return "";
			case CONSOLIDATED:
				return "S";
			case KEY_LENGTH:
				return "I";
			default:
				return "O";
		}
	}

	/**
	 * Reverses toString by scanning every constant; a null or unmatched code gives NONE rather
	 * than null. Example: "G" yields PERFORMANCE_GAIN, while "X" yields NONE.
	 */
	public static IndexDiscardedReason parse(String val) {
		if (val == null)
			return NONE;

		for (IndexDiscardedReason reason : IndexDiscardedReason.values()) {
			if (reason.toString().equals(val))
				return reason;
		}

		return NONE;
	}

	/**
	 * Returns null for NOT_SELECT, NONE and OTHER, so callers must cope with a missing resource
	 * ID.
	 */
	public String getResourceID() {
		switch (this) {
			case NOT_SELECT:
				return null;
			case DISK_SPACE:
				return "08030101";
			case TABLE_CONSTRAINT:
				return "08030102";
			case BENEFIT:
				return "08030103";
			case PERFORMANCE_GAIN:
				return "08030104";
			case NONE:
				return null;
			case CONSOLIDATED:
				return "08030105";
			case KEY_LENGTH:
				return "08030106";
			default:
				return null;
		}
	}
}
