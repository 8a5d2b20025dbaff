package com.ibm.datatools.core.runner.script.execution.statement.job;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * The job that runs one statement of a script, named by the statement's text and carrying the
 * script job's property, so that job listeners can tell whose statement ran and how it ended.
 */
public abstract class AbstractScriptStatementExecutionJob extends Job {

	private static final String PLUGIN_ID = "com.ibm.datatools.core.runner"; //$NON-NLS-1$

	private final AbstractScriptStatement scriptStatement;
	private final IConnectionDescriptor connectionDescriptor;
	private final Object property;

	protected AbstractScriptStatementExecutionJob(AbstractScriptStatement scriptStatement, IConnectionDescriptor connectionDescriptor, Object property) {
		super(scriptStatement.getStatementText());
		this.scriptStatement = scriptStatement;
		this.connectionDescriptor = connectionDescriptor;
		this.property = property;
	}

	public AbstractScriptStatement getScriptStatement() {
		return scriptStatement;
	}

	public Object getProperty() {
		return property;
	}

	/**
	 * Shows the message as the job's status in the progress view (its name); an empty or null
	 * message shows the statement's text again.
	 */
	public void showStatusMessage(String message) {
		setName(message == null || message.isEmpty() ? scriptStatement.getStatementText() : message);
	}

	protected IStatus run(IProgressMonitor monitor) {
		if (monitor.isCanceled()) {
			scriptStatement.setExecutionStatus(IStatus.CANCEL);
			return Status.CANCEL_STATUS;
		}
		try {
			scriptStatement.execute(connectionDescriptor);
		} catch (Exception e) {
			scriptStatement.appendStatementExecutionOutput(e.getMessage() != null ? e.getMessage() : e.toString());
			scriptStatement.setExecutionStatus(IStatus.ERROR);
		}
		int status = scriptStatement.getExecutionStatus();
		return status == IStatus.ERROR ? new Status(IStatus.ERROR, PLUGIN_ID, scriptStatement.getStatementExecutionOutput())
				: Status.OK_STATUS;
	}
}
