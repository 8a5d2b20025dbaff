package com.ibm.datatools.adm.expertassistant.db2.luw.helper.runstats;

/**
 * Whether the tables of a runstats command have a statistics profile: for one table YES or NO; for
 * several, ALL_TABLES, SOME_TABLES or NO_TABLES.
 */
public enum ProfileExistsFieldValues {
	YES, NO, ALL_TABLES, SOME_TABLES, NO_TABLES;

	/** the value's name (as the model's enumerators give theirs) */
	public String getName() {
		return name();
	}
}
