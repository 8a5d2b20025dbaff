/*
 * Two user privilege levels, codes 1 and 2, shown as R and W.
 */
package com.ibm.datatools.dsoe.wcc;

public class UserPrivilegeType {
	public final Integer toInt() {
		return new Integer(privilegeType);
	}

	/**
	 * Unlike TaskType and TransformType, any code but 1 or 2 returns null, so callers must check
	 * the result.
	 */
	public static final UserPrivilegeType getType(int type) {
		switch (type) {
		case 1:
			return READ_ONLY;
		case 2:
			return UPDATE;
		}

		return null;
	}

	/**
	 * Any other code prints as Unknown.
	 */
	public final String toString() {
		String privilegeStr;

		switch (privilegeType) {

		case 1:
			privilegeStr = "R";
			break;

		case 2:
			privilegeStr = "W";
			break;

		default:
			privilegeStr = "Unknown";
			break;
		}

		return privilegeStr;
	}

	public static final UserPrivilegeType READ_ONLY = new UserPrivilegeType(1);
	public static final UserPrivilegeType UPDATE = new UserPrivilegeType(2);

	private final int privilegeType;

	private UserPrivilegeType(int type) {
		privilegeType = type;
	}
}
