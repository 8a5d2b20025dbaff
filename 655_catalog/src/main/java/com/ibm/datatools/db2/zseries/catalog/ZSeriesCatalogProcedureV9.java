package com.ibm.datatools.db2.zseries.catalog;

/**
 * A stored procedure of a version 9 or later z/OS catalog, where a native SQL procedure has
 * versions (VERSION) of which one is active (ACTIVE = 'Y').
 */
public class ZSeriesCatalogProcedureV9 extends ZSeriesCatalogProcedure {

	private boolean active = true;

	/** Whether this version of the procedure is the active one. */
	public boolean isActive() {
		return active;
	}

	protected void setActive(boolean active) {
		this.active = active;
	}
}
