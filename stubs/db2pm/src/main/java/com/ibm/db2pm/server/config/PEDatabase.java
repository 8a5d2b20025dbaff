// Stand-in for com.ibm.db2pm.server.config.PEDatabase of the product maker's performance monitor libraries: a database
// the monitor server monitors, by its ID and local alias.
package com.ibm.db2pm.server.config;

public class PEDatabase {

	private final int databaseID;
	private final String databaseAlias;

	public PEDatabase(int databaseID, String databaseAlias) {
		this.databaseID = databaseID;
		this.databaseAlias = databaseAlias;
	}

	public int getDatabaseID() {
		return this.databaseID;
	}

	public String getDatabaseAlias() {
		return this.databaseAlias;
	}
}
