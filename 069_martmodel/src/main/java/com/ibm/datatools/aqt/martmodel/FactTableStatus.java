package com.ibm.datatools.aqt.martmodel;

/**
 * Whether a table of a mart is its fact table, and whether a user decided it (the table's
 * isFactTable attribute is TRUE or FALSE) or the system does (the attribute is UNDEFINED: a table
 * that is the parent of no reference is a fact table).
 */
public class FactTableStatus {

	private final boolean userStatus;

	private final boolean factTable;

	/**
	 * @param userStatus true when a user decides the status, false when the system does
	 * @param factTable whether the table is a fact table (a user's choice; the system computes its own)
	 */
	public FactTableStatus(boolean userStatus, boolean factTable) {
		this.userStatus = userStatus;
		this.factTable = factTable;
	}

	public boolean isFactTable() {
		return factTable;
	}

	public boolean isSystemStatus() {
		return !userStatus;
	}
}
