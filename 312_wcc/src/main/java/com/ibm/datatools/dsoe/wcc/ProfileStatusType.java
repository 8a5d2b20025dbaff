package com.ibm.datatools.dsoe.wcc;

/**
 * This class represents the status type of a profile.
 * The integer values of the different status include:
 * <li><code>1</code> ON
 * <li><code>2</code> OFF
 * <li><code>3</code> SUSPENDED
 * <li><code>4</code> STARTING
 * <li><code>5</code> STOPPING
 */
public class ProfileStatusType {
	/**
	 * a constructor used to initialize the constants.
	 * 
	 * @param type
	 *            value of the profile status type.
	 */
	private ProfileStatusType(int type) {
		this.type = type;

	}

	/**
	 * Method to get an int value which results from the method call.
	 * 
	 * @return int value which represents this ProfileStatusType.
	 */
	public Integer toInt() {
		// The value is the code from 1 to 5 listed in the class comment.
		return new Integer(this.type);
	}

	/**
	 * @param type
	 *            int value of a profile status
	 * @return the profile status type from code value, or <code>null</code> if the value is unknown
	 */

	public final static ProfileStatusType getType(int type) {
		// Unknown codes give null here, while getStatus falls back to OFF for unknown names; the
		// two lookups differ on bad input.
		switch (type) {
		case 1:
			return ON;
		case 2:
			return OFF;
		case 3:
			return SUSPENDED;
		case 4:
			return STARTING;
		case 5:
			return STOPPING;
		default:
			return null;
		}
	}

	/**
	 * The method must be used to build a ProfileStatusType type object from its name; unknown names give <code>OFF</code>.
	 * 
	 */

	public final static ProfileStatusType getStatus(String status) {

		// Matching is exact and case sensitive; "on" or a name with spaces around it returns OFF.
		// A null name throws NullPointerException.
		if (status.equals("ON"))
			return ON;
		else if (status.equals("SUSPENDED"))
			return SUSPENDED;
		else if (status.equals("STARTING"))
			return STARTING;
		else if (status.equals("STOPPING"))
			return STOPPING;
		else
			return OFF;
	}

	/**
	 * Method to get a string representation of the input.
	 * 
	 * @see Object#toString()
	 */

	public final String toString() {
		String type;
		switch (this.type) {
		case 1:
			type = "ON";
			break;
		case 2:
			type = "OFF";
			break;
		case 3:
			type = "SUSPENDED";
			break;
		case 4:
			type = "STARTING";
			break;
		case 5:
			type = "STOPPING";
			break;
		default:
			type = "Unknown";
			break;
		}
		return type;
	}

	/**
	 * Detailed ON status.
	 */
	public final static ProfileStatusType ON = new ProfileStatusType(1);

	/**
	 * Detailed OFF status
	 */
	public final static ProfileStatusType OFF = new ProfileStatusType(2);

	/**
	 * Detailed SUSPENDED status
	 */
	public final static ProfileStatusType SUSPENDED = new ProfileStatusType(3);

	/**
	 * Detailed STARTING status
	 */
	public final static ProfileStatusType STARTING = new ProfileStatusType(4);

	/**
	 * Detailed STOPPING status
	 */
	public final static ProfileStatusType STOPPING = new ProfileStatusType(5);

	/**
	 * profile status type
	 */
	private final int type;

}
