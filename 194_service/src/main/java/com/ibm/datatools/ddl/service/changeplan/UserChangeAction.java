package com.ibm.datatools.ddl.service.changeplan;

/**
 * What a user change does to its object. The names are those stored in the "state" detail of an
 * object's change annotation.
 */
public enum UserChangeAction {
	CREATE, DROP, ALTER, RENAME, MIGRATEDATA, UNDEFINED;

	/**
	 * The action of a change type's name ("CREATE", "ALTER", "DROP", "IMPLICIT CREATE" ...);
	 * UNDEFINED for a name of no action.
	 */
	public static UserChangeAction getActionForName(String name) {
		if (name == null) {
			return UNDEFINED;
		}
		String n = name.trim().toUpperCase();
		if (n.startsWith("IMPLICIT ")) { //$NON-NLS-1$
			n = n.substring("IMPLICIT ".length()).trim(); //$NON-NLS-1$
		}
		for (UserChangeAction action : values()) {
			if (action.name().equals(n)) {
				return action;
			}
		}
		return UNDEFINED;
	}
}
