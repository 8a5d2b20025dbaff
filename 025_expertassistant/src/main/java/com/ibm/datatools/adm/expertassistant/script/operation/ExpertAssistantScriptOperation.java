package com.ibm.datatools.adm.expertassistant.script.operation;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.core.runner.script.statement.listener.IStatementExecutionListener;
import com.ibm.datatools.core.runner.statement.Statement;

import java.util.ArrayList;

import org.eclipse.core.runtime.IStatus;

/**
 * A step that an expert assistant script runs before or after its statements (connect or
 * disconnect a profile, create one ...). It is told to the script's listeners like a statement,
 * under its name: its execution status (the IStatus codes) and output are what executeOperation
 * sets.
 */
public abstract class ExpertAssistantScriptOperation extends Statement {

	/** Set by executeOperation: IStatus.OK, WARNING, ERROR or CANCEL. */
	protected int executionStatus = NOT_RUN;

	/** What the operation has to tell. */
	protected StringBuffer executionOutput = new StringBuffer();

	private final ArrayList<IStatementExecutionListener> executionListeners = new ArrayList<IStatementExecutionListener>();

	protected ExpertAssistantScriptOperation(String name) {
		super(name);
	}

	public void addExecutionListener(IStatementExecutionListener executionListener) {
		executionListeners.add(executionListener);
	}

	/** Does the operation's work for the admin command, setting its status and output. */
	protected abstract void executeOperation(AdminCommand adminCommand);

	/** Runs the operation, telling the listeners as it starts, runs and has run. */
	public void execute(AdminCommand adminCommand) {
		for (IStatementExecutionListener listener : executionListeners) {
			listener.statementStarted(this);
		}
		for (IStatementExecutionListener listener : executionListeners) {
			listener.statementRunning(this);
		}
		try {
			executeOperation(adminCommand);
		} catch (RuntimeException e) {
			executionStatus = IStatus.ERROR;
			executionOutput.append(e.getMessage() != null ? e.getMessage() : e.toString());
		}
		for (IStatementExecutionListener listener : executionListeners) {
			listener.statementExecuted(this);
		}
	}

	public int getExecutionStatus() {
		return executionStatus;
	}

	public void setExecutionStatus(int executionStatus) {
		this.executionStatus = executionStatus;
	}

	public String getStatementExecutionOutput() {
		return executionOutput.toString();
	}

	public void appendStatementExecutionOutput(String output) {
		if (output != null) {
			executionOutput.append(output);
		}
	}
}
