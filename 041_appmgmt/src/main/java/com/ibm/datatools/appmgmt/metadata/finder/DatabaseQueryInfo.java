/*
 * Adds an integer statement key to the package identity; it is zero until set.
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
