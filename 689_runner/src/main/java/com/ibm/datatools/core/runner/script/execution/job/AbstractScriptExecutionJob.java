/*
 * Runs a script as a job. On each run the factory turns the statement texts into statements, which
 * all receive the preferences, and beginExecution is called. Each statement then runs in a
 * ScriptStatementExecutionJob of its own: in order, stopping on the first failure when the
 * preferences ask, or all started at once and then joined. start and finish tell the listeners as
 * each statement is started, running and executed. endExecution and monitor.done run in every
 * case, including cancel and exceptions. The result is OK, CANCEL, an ERROR that carries an
 * exception, or an ERROR that counts the failed statements.
 */
package com.ibm.datatools.core.runner.script.execution.job;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;
import com.ibm.datatools.core.runner.script.execution.statement.job.AbstractScriptStatementExecutionJob;
import com.ibm.datatools.core.runner.script.execution.statement.job.ScriptStatementExecutionJob;
import com.ibm.datatools.core.runner.script.statement.AbstractScriptStatement;
import com.ibm.datatools.core.runner.script.statement.factory.AbstractScriptStatementFactory;
import com.ibm.datatools.core.runner.script.statement.listener.IStatementExecutionListener;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Runs the statements of a script on a connection, each as a statement job of its own, in turn
 * (or side by side when the preferences say so), telling the listeners as each starts, runs and
 * has run. A failed statement ends the script when the preferences say so. Scheduled as a job, or
 * run on a thread of the caller's.
 */
public abstract class AbstractScriptExecutionJob extends Job implements Runnable {

	/**
	 * The plugin id set on every status this job makes.
	 */
	private static final String PLUGIN_ID = "com.ibm.datatools.core.runner"; //$NON-NLS-1$

	private final IConnectionDescriptor connectionDescriptor;
	private final String displayName;
	private final List<String> statements;
	private final GenericScriptExecutionPreferences executionPreferences;
	/**
	 * Copied before each notification, so a listener that changes the list while being notified
	 * cannot break the loop.
	 */
	private List<IStatementExecutionListener> executionListeners = new ArrayList<IStatementExecutionListener>();
	private Object property;
	/**
	 * Replaced by a fresh list from the factory on each run.
	 */
	private List<AbstractScriptStatement> scriptStatements = new ArrayList<AbstractScriptStatement>();

	protected AbstractScriptExecutionJob(String name, IConnectionDescriptor connectionDescriptor, String displayName,
			List<String> statements, GenericScriptExecutionPreferences executionPreferences) {
		super(name);
		this.connectionDescriptor = connectionDescriptor;
		this.displayName = displayName;
		// The copy keeps later changes to the caller's list out of the run.
		this.statements = new ArrayList<String>(statements);
		// With null preferences the defaults apply: stop on the first failure, and run the
		// statements in order.
		this.executionPreferences = executionPreferences != null ? executionPreferences : new GenericScriptExecutionPreferences();
	}

	/** The statement factory of this way of running statements. */
	protected abstract AbstractScriptStatementFactory getScriptStatementFactory();

	/** Called before the first statement runs. */
	protected void beginExecution(List<AbstractScriptStatement> scriptStatements) throws Exception {
	}

	/** Called after the last statement has run, also when the script failed. */
	protected void endExecution(List<AbstractScriptStatement> scriptStatements) {
	}

	public IConnectionDescriptor getConnectionDescriptor() {
		return connectionDescriptor;
	}

	public String getDisplayName() {
		return displayName;
	}

	public GenericScriptExecutionPreferences getExecutionPreferences() {
		return executionPreferences;
	}

	public List<IStatementExecutionListener> getExecutionListeners() {
		return executionListeners;
	}

	public void setExecutionListeners(List<IStatementExecutionListener> executionListeners) {
		// Null becomes an empty list, so the notification loops never meet null.
		this.executionListeners = executionListeners != null ? executionListeners : new ArrayList<IStatementExecutionListener>();
	}

	public void addExecutionListener(IStatementExecutionListener listener) {
		executionListeners.add(listener);
	}

	public Object getProperty() {
		return property;
	}

	public void setProperty(Object property) {
		this.property = property;
	}

	/** The statements of the last run. */
	public List<AbstractScriptStatement> getScriptStatements() {
		return scriptStatements;
	}

	public void run() {
		// Lets a caller's thread run the script directly; the null monitor never reports a cancel.
		run(new NullProgressMonitor());
	}

	protected IStatus run(IProgressMonitor monitor) {
		scriptStatements = getScriptStatementFactory().getScriptStatementList(statements);
		for (AbstractScriptStatement statement : scriptStatements) {
			statement.setExecutionPreferences(executionPreferences);
		}
		// One unit of work per statement; finish adds one unit as each statement ends.
		monitor.beginTask(getName(), scriptStatements.size());
		int failed = 0;
		try {
			beginExecution(scriptStatements);
			// In parallel mode every statement is scheduled before any is joined. Cancel and stop
			// on failure are not checked here, and every failure is counted.
			if (executionPreferences.isExecuteStatementsInParallel()) {
				List<AbstractScriptStatementExecutionJob> jobs = new ArrayList<AbstractScriptStatementExecutionJob>();
				for (AbstractScriptStatement statement : scriptStatements) {
					jobs.add(start(statement));
				}
				for (AbstractScriptStatementExecutionJob job : jobs) {
					failed += finish(job, monitor) ? 0 : 1;
				}
			} else {
				for (AbstractScriptStatement statement : scriptStatements) {
					// Cancel is checked before each statement; the CANCEL status still passes
					// through finally, so endExecution runs.
					if (monitor.isCanceled()) {
						return Status.CANCEL_STATUS;
					}
					if (!finish(start(statement), monitor)) {
						failed++;
						if (executionPreferences.isStopScriptExecutionOnFailure()) {
							// The later statements are never started, and the listeners hear
							// nothing of them.
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			// An exception from beginExecution, or an interrupted join, ends the run with an ERROR
			// that carries it.
			return new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e);
		} finally {
			endExecution(scriptStatements);
			monitor.done();
		}
		// For example, two failed statements in a script named "deploy" give "2 statement(s) of
		// deploy failed."
		return failed == 0 ? Status.OK_STATUS
				: new Status(IStatus.ERROR, PLUGIN_ID, failed + " statement(s) of " + displayName + " failed."); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private AbstractScriptStatementExecutionJob start(AbstractScriptStatement statement) {
		for (IStatementExecutionListener listener : new ArrayList<IStatementExecutionListener>(executionListeners)) {
			listener.statementStarted(statement);
		}
		// Each statement job gets the descriptor and this job's property.
		AbstractScriptStatementExecutionJob job = new ScriptStatementExecutionJob(statement, connectionDescriptor, property);
		for (IStatementExecutionListener listener : new ArrayList<IStatementExecutionListener>(executionListeners)) {
			listener.statementRunning(statement);
		}
		// Schedule returns at once, so listeners hear "running" before the statement has actually
		// run.
		job.schedule();
		return job;
	}

	/** Waits for the statement's job and tells the listeners; true when it did not fail. */
	private boolean finish(AbstractScriptStatementExecutionJob job, IProgressMonitor monitor) throws InterruptedException {
		// Join blocks until the statement job has ended, and throws InterruptedException if the
		// wait is interrupted.
		job.join();
		AbstractScriptStatement statement = job.getScriptStatement();
		monitor.worked(1);
		for (IStatementExecutionListener listener : new ArrayList<IStatementExecutionListener>(executionListeners)) {
			listener.statementExecuted(statement);
		}
		int status = statement.getExecutionStatus();
		// OK and WARNING count as success; ERROR and CANCEL count as failure.
		return status != IStatus.ERROR && status != IStatus.CANCEL;
	}
}
