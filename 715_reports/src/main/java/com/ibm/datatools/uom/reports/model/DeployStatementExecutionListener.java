package com.ibm.datatools.uom.reports.model;

import com.ibm.datatools.core.runner.script.statement.listener.IStatementExecutionListener;
import com.ibm.datatools.core.runner.statement.Statement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the statements a deployment ran, in the order they finished, for the deployment report.
 */
public class DeployStatementExecutionListener implements IStatementExecutionListener {

	private final List<Statement> executed = new ArrayList<Statement>();

	public void statementStarted(Statement statement) {
	}

	public void statementRunning(Statement statement) {
	}

	public synchronized void statementExecuted(Statement statement) {
		executed.add(statement);
	}

	/** The statements run so far, each with its status and output. */
	public synchronized List<Statement> getExecutionResults() {
		return Collections.unmodifiableList(new ArrayList<Statement>(executed));
	}
}
