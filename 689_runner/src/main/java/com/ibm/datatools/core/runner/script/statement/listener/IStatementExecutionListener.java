package com.ibm.datatools.core.runner.script.statement.listener;

import com.ibm.datatools.core.runner.statement.Statement;

/**
 * Told by a script execution job as each statement starts, runs and has run.
 */
public interface IStatementExecutionListener {

	void statementStarted(Statement statement);

	void statementRunning(Statement statement);

	void statementExecuted(Statement statement);
}
