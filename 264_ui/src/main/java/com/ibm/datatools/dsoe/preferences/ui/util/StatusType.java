package com.ibm.datatools.dsoe.preferences.ui.util;

/**
 * Class StatusType defines a set of status constants
 *
 */
public class StatusType {
	private String type;

	/**
	 * Private constructor, so only the six constants below exist and they can be compared with ==.
	 */
	private StatusType(String type) {
		this.type = type;
	}

	/**
	 * Get the status type
	 * @return the name of the status type
	 */
	@Override
	public String toString() {
		// UNKNOWN yields "STATUS_TYPE_UNKNOWN", not "UNKNOWN".
		return type;
	}


	/**
	 * Status "YES"
	 */
	public static final StatusType YES = new StatusType("YES");
	/**
	 * Status "NO"
	 */
	public static final StatusType NO = new StatusType("NO");
	/**
	 * Status "STATUS_TYPE_UNKNOWN"
	 */
	public static final StatusType UNKNOWN = new StatusType("STATUS_TYPE_UNKNOWN");
	/**
	 * Status "PARTIAL"
	 */
	public static final StatusType PARTIAL = new StatusType("PARTIAL");
	/**
	 * Status "INCORRECT_VERSION"
	 */
	public static final StatusType INCORRECT_VERSION = new StatusType("INCORRECT_VERSION");	
	/**
	 * Status "UNKNOWN_FORMAT"
	 */
	public static final StatusType UNKNOWN_FORMAT = new StatusType("UNKNOWN_FORMAT");
}
