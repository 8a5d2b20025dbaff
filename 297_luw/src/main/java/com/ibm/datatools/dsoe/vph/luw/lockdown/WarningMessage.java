package com.ibm.datatools.dsoe.vph.luw.lockdown;

/**
 * A warning met while turning the join sequence of a statement into plan hint rules for plan
 * lockdown: the statement's query number and the text.
 */
public class WarningMessage {
	private int sqlIndex = -1;
	private String message = "";

	/**
	 * @param index the query number of the statement
	 * @param message the warning's text
	 */
	public WarningMessage(int index, String message) {
		this.sqlIndex = index;
		this.message = message;
	}

	/** the query number of the statement */
	public int getSqlIndex() {
		return sqlIndex;
	}

	public String getMessage() {
		return message;
	}
}
