package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database;

/**
 * The state of a privilege in an authority table cell: not held, held, or held with the grant
 * option.
 */
public enum PrivilegeOffOnGrantable {
	OFF, ON, GRANTABLE;

	/** The state a click on the cell gives: off, on, then (when the privilege can be) grantable, then off again. */
	public PrivilegeOffOnGrantable next(boolean grantableSupported) {
		if (this == OFF)
			return ON;
		if (this == ON && grantableSupported)
			return GRANTABLE;
		return OFF;
	}
}
