package com.ibm.datatools.appmgmt.metadata.finder;

/**
 * A column dependency read from the repository, with the key of the statement it belongs to.
 */
public class ColumnQueryInfo extends ColumnInfo {

	private int statementKey;

	public int getStatementKey() {
		return statementKey;
	}

	public void setStatementKey(int statementKey) {
		this.statementKey = statementKey;
	}
}
