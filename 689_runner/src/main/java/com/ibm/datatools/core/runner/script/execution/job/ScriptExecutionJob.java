/*
 * Picks the statement factory for its execution type on each run and prepares the shared resources
 * around the statements. beginExecution gives every JDBC statement the same raw connection,
 * obtained once for the first of them. endExecution closes that connection only when this job
 * opened it, and ends the remote session when the statements are processor statements.
 */
package com.ibm.datatools.core.runner.script.execution.job;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.runner.clp.script.statement.AbstractCLPScriptStatement;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;
import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;
import com.ibm.datatools.core.runner.script.statement.JDBCScriptStatement;
import com.ibm.datatools.core.runner.script.statement.factory.AbstractScriptStatementFactory;
import com.ibm.datatools.core.runner.script.statement.factory.ScriptStatementFactoryService;

import java.sql.Connection;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnection;

/**
 * Runs a script one way ("JDBC" or a command line processor). JDBC statements share one
 * connection of the descriptor's connection profile (its open one, else a new one closed at the
 * end); command
 * line processor statements share one session, ended when the script has run.
 */
public class ScriptExecutionJob extends AbstractScriptExecutionJob {

	private final String executionType;
	/**
	 * Set only when the connection was opened for this run, so a profile connection that was
	 * already open stays open.
	 */
	private IConnection createdConnection;

	public ScriptExecutionJob(String executionType, String name, IConnectionDescriptor connectionDescriptor, String displayName,
			List<String> statements, GenericScriptExecutionPreferences executionPreferences) {
		super(name, connectionDescriptor, displayName, statements, executionPreferences);
		this.executionType = executionType;
	}

	protected AbstractScriptStatementFactory getScriptStatementFactory() {
		return ScriptStatementFactoryService.getScriptStatementFactory(getConnectionDescriptor(), executionType);
	}

	protected void beginExecution(List<AbstractScriptStatement> scriptStatements) throws Exception {
		Connection shared = null;
		for (AbstractScriptStatement statement : scriptStatements) {
			if (statement instanceof JDBCScriptStatement) {
				if (shared == null) {
					// A one-element array serves as an out value: getConnection sets it to true
					// when it opened a new connection.
					boolean[] created = { false };
					IConnection connection = JDBCScriptStatement.getConnection(getConnectionDescriptor(), created);
					createdConnection = created[0] ? connection : null;
					// The raw connection is cast to a JDBC Connection and handed to every JDBC
					// statement of the run.
					shared = (Connection) connection.getRawConnection();
				}
				((JDBCScriptStatement) statement).setConnection(shared);
			}
		}
	}

	protected void endExecution(List<AbstractScriptStatement> scriptStatements) {
		// Resetting to null keeps a later run from closing the same connection twice.
		if (createdConnection != null) {
			createdConnection.close();
			createdConnection = null;
		}
		// Only the first statement is checked, since statements made by one processor factory
		// share its manager and one endSession ends the session for all of them.
		if (!scriptStatements.isEmpty() && scriptStatements.get(0) instanceof AbstractCLPScriptStatement) {
			((AbstractCLPScriptStatement) scriptStatements.get(0)).getRemoteExecutionManager().endSession();
		}
	}
}
