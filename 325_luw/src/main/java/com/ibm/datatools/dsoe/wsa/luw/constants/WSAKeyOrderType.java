package com.ibm.datatools.dsoe.wsa.luw.constants;

/**
 * WSAKeyOrderType includes ASCENDING, DESCENDING, BLANK and OTHERS. It mainly represents the order
 * of a column listed in an index.
 * 
 * 
 */
public enum WSAKeyOrderType {
	ASCENDING, // represents the ascending order
	DESCENDING, // represents the descending order
	BLANK, // represents an empty order
	OTHERS; // represents the order that is none of these above

	/**
	 * get the enum based on the input String
	 * 
	 * @param type
	 *            an input String
	 * @return the enum WSAKeyOrderType
	 */
	public WSAKeyOrderType getType(String type) {
		// Null input returns null, not BLANK. Matching is case-insensitive after trimming, so " a
		// " gives ASCENDING and a whitespace-only string gives BLANK. This is an instance method,
		// so it must be called on some constant.
		if (type == null)
			return null;

		String trimType = type.trim();
		if (trimType.equalsIgnoreCase("A"))
			return ASCENDING;
		else if (trimType.equalsIgnoreCase("D"))
			return DESCENDING;
		else if (trimType.isEmpty())
			return BLANK;
		else
			return OTHERS;
	}
}
