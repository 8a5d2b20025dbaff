package com.ibm.datatools.core.runner.script.execution.preferences;

/**
 * How a script runs: whether a failed statement ends it, whether each successful statement is
 * committed, whether statements run as operating system commands or side by side, and the highest
 * return codes of a command that still count as success and as warning (-1: the command type's own).
 */
public class GenericScriptExecutionPreferences {

	private boolean stopScriptExecutionOnFailure = true;
	private boolean commitTransactionOnStatementSuccess = false;
	private boolean executeStatementsAsOSCommands = false;
	private boolean executeStatementsInParallel = false;
	private int maxSuccessReturnCode = -1;
	private int maxWarningReturnCode = -1;

	public boolean isStopScriptExecutionOnFailure() {
		return stopScriptExecutionOnFailure;
	}

	public void setStopScriptExecutionOnFailure(boolean stopScriptExecutionOnFailure) {
		this.stopScriptExecutionOnFailure = stopScriptExecutionOnFailure;
	}

	public boolean isCommitTransactionOnStatementSuccess() {
		return commitTransactionOnStatementSuccess;
	}

	public void setCommitTransactionOnStatementSuccess(boolean commitTransactionOnStatementSuccess) {
		this.commitTransactionOnStatementSuccess = commitTransactionOnStatementSuccess;
	}

	public boolean isExecuteStatementsAsOSCommands() {
		return executeStatementsAsOSCommands;
	}

	public void setExecuteStatementsAsOSCommands(boolean executeStatementsAsOSCommands) {
		this.executeStatementsAsOSCommands = executeStatementsAsOSCommands;
	}

	public boolean isExecuteStatementsInParallel() {
		return executeStatementsInParallel;
	}

	public void setExecuteStatementsInParallel(boolean executeStatementsInParallel) {
		this.executeStatementsInParallel = executeStatementsInParallel;
	}

	public int getMaxSuccessReturnCode() {
		return maxSuccessReturnCode;
	}

	public void setMaxSuccessReturnCode(int maxSuccessReturnCode) {
		this.maxSuccessReturnCode = maxSuccessReturnCode;
	}

	public int getMaxWarningReturnCode() {
		return maxWarningReturnCode;
	}

	public void setMaxWarningReturnCode(int maxWarningReturnCode) {
		this.maxWarningReturnCode = maxWarningReturnCode;
	}
}
