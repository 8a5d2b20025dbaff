package com.ibm.datatools.core.runner.clp.script.statement;

import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;
import com.ibm.dbtools.common.util.executor.RemoteExecManager;

/**
 * A statement run by the command line processor (or as an operating system command) on the
 * database server's machine, through a session of the remote execution manager that the
 * statements of one script share; the caller ends the session.
 */
public abstract class AbstractCLPScriptStatement extends AbstractScriptStatement {

	private final RemoteExecManager remoteExecutionManager;

	protected AbstractCLPScriptStatement(String statementText, RemoteExecManager remoteExecutionManager) {
		super(statementText);
		this.remoteExecutionManager = remoteExecutionManager;
	}

	public RemoteExecManager getRemoteExecutionManager() {
		return remoteExecutionManager;
	}
}
