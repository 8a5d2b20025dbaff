package com.ibm.datatools.core.runner.statement;

/**
 * One statement of a script: its text, its place in the script, and once run, its execution
 * status (the IStatus codes: 0 ok, 2 warning, 4 error, 8 cancelled; -1 while not run) and the
 * output it wrote.
 */
public class Statement {

	public static final int NOT_RUN = -1;

	private final String statementText;
	private int sequenceNumber;
	private int executionStatus = NOT_RUN;
	private final StringBuffer statementExecutionOutput = new StringBuffer();

	public Statement(String statementText) {
		this.statementText = statementText;
	}

	public String getStatementText() {
		return statementText;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public int getExecutionStatus() {
		return executionStatus;
	}

	public void setExecutionStatus(int executionStatus) {
		this.executionStatus = executionStatus;
	}

	public String getStatementExecutionOutput() {
		return statementExecutionOutput.toString();
	}

	public void appendStatementExecutionOutput(String output) {
		if (output != null && output.length() > 0) {
			if (statementExecutionOutput.length() > 0 && statementExecutionOutput.charAt(statementExecutionOutput.length() - 1) != '\n') {
				statementExecutionOutput.append('\n');
			}
			statementExecutionOutput.append(output);
		}
	}

	public String toString() {
		return statementText;
	}
}
