/*
 * Adds a statement key to DatabaseInfo so package details can be tied to one statement.
 */
package com.ibm.datatools.appmgmt.metadata.finder;

public class DatabaseQueryInfo extends DatabaseInfo {
	
	private int statementKey;
	
	public int getStatementKey() {
		return statementKey;
	}
	
	public void setStatementKey(int statementKey) {
		this.statementKey = statementKey;
	}
}
