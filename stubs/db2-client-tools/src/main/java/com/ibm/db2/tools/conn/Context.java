// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.conn;

/** What a connection is for: the database (alias) the tools attach to. */
public class Context {

	private final String database;

	public Context(String database) {
		this.database = database;
	}

	public String getDatabase() {
		return database;
	}
}
