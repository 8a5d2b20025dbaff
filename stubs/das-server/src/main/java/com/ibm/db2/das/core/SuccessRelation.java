// Stands in for the database administration server client library (com.ibm.db2.das.core), which no registry serves:
// a rule that says which return codes of a command count as success, as a relation ('=', '>', '<', '!') to a value.
package com.ibm.db2.das.core;

public class SuccessRelation {

	private final int value;

	private final byte relation;

	public SuccessRelation(int value, byte relation) {
		this.value = value;
		this.relation = relation;
	}

	/** Whether the return code stands in this relation to the value. */
	public boolean matches(int returnCode) {
		switch (relation) {
		case '=':
			return returnCode == value;
		case '>':
			return returnCode > value;
		case '<':
			return returnCode < value;
		case '!':
			return returnCode != value;
		default:
			return false;
		}
	}

	/** The same test in the shell, of a variable that holds the return code. */
	String shellTest(String variable) {
		String operator = relation == '=' ? "-eq" : relation == '>' ? "-gt" : relation == '<' ? "-lt" : relation == '!' ? "-ne" : null; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		return operator == null ? "false" : "[ " + variable + " " + operator + " " + value + " ]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}
}
