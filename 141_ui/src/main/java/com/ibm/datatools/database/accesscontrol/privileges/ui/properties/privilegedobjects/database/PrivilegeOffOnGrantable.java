package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database;

/**
 * The state of a privilege in an authority table cell: not held, held, or held with the grant
 * option.
 */
public enum PrivilegeOffOnGrantable {
	OFF, ON, GRANTABLE;

	/**
	 * The state a click on the cell gives: off, on, grantable, then off again (the cell modifier
	 * turns grantable off where the privilege can't be).
	 */
	public PrivilegeOffOnGrantable next() {
		if (this == OFF)
			return ON;
		return this == ON ? GRANTABLE : OFF;
	}
}
