/*
 * Runs a group of deploy tasks through a bounded queue that a consumer thread drains, and tracks
 * whether any task failed. A subclass adds tasks with handleAddTask, which lazily creates the
 * queue and a completion listener. It then calls handleStartConsumerControl, which blocks until
 * the consumer finishes, and handleGroupComplete waits for the group's result status, commits and
 * reports. Each finished task's listener checks that task's status, clears allSucceeded on error
 * and may stop the whole group through handleError, which cancels through the job manager with the
 * group monitor as the job family.
 */
package com.ibm.datatools.om.datamovement.deployment;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.datamovement.DatamovementPlugin;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.sqleditor.result.SimpleSQLResultRunnable;

public abstract class AbstractGroupDeployRunnable extends AbstractSimpleDeployRunnable {

	/**
	 * Cleared by the task listener when any task reports an error status; nothing sets it back to
	 * true.
	 */
	private boolean allSucceeded = true;
	protected Integer consumerThreads = 1;
	private DeploymentConsumer consumerConrol = null;
	private BlockingQueue<AbstractSimpleDeployRunnable> queue = null;
	private IJobChangeListener taskChangeAdaper = null;
	private boolean isFirstTask = true;

	public AbstractGroupDeployRunnable(String parentDisplayName, String consumerName, DatabaseIdentifier dbID, OMOptionsInfo omOptionsInfo) {
		super(parentDisplayName, consumerName, dbID, omOptionsInfo, null);
	}

	/**
	 * Polls the group's status while it stays 1 and stops at any other value or on cancellation.
	 * If either monitor is already cancelled up front, 5 is reported instead. The connection is
	 * committed whether or not every task succeeded; only the returned status differs, either OK
	 * or an INFO status carrying EXECUTION_NESTED_ERROR.
	 */
	protected IStatus handleGroupComplete(IProgressMonitor monitor) {

		IStatus iStatus = null;
		int status = resultsViewAPI.calculateStatus(getOperationCommand());
		if (monitor.isCanceled() || parentMonitor.isCanceled()) {
			status = 5;
		} else {
			// Wait while the group is still running and nothing has been cancelled
			while (!monitor.isCanceled() && !parentMonitor.isCanceled()) {
				if (status == 1) {
					status = resultsViewAPI.calculateStatus(getOperationCommand());
				} else
					break;

			}
		}
		updateResultView(getOperationCommand(), null, null, status);

		if (allSucceeded) {
			try {
				handleCommit(_connection);
			} catch (SQLException e) {
				MessageLogger.writeToLog(4, 0, e.getMessage(), e, DatamovementPlugin.getDefault());
			}
			iStatus = Status.OK_STATUS;
		} else {
			try {
				handleCommit(_connection);
			} catch (SQLException e) {
				MessageLogger.writeToLog(4, 0, e.getMessage(), e, DatamovementPlugin.getDefault());
			}
			iStatus = new Status(IStatus.INFO, "org.eclipse.datatools.sqltools.sqleditor", EXECUTION_NESTED_ERROR, OMMessages.GroupDeployResultRunnable_not_complete, null);
		}
		return iStatus;
	}

	/**
	 * Does nothing unless stop-on-first-error is set and the connection is open. In that case an
	 * open transaction (auto-commit off) is rolled back or committed according to the rollback
	 * option. OperationCanceledException is then thrown, so the listener cancels the group.
	 */
	protected final void handleError(OMOptionsInfo omOptionsInfo, Connection conn) throws Exception {
		boolean isStopOnErr = omOptionsInfo.isStoponFirstError();
		boolean isRollBackOnErr = omOptionsInfo.isRollBackonError();
		if (isStopOnErr && !conn.isClosed()) {
			if (conn.getAutoCommit() == false) {
				if (isRollBackOnErr) {
					handleRollBack(conn);
				} else {
					handleCommit(conn);
				}
			}
			throw new OperationCanceledException();
		}
	}

	protected abstract void handleCommit(Connection conn) throws SQLException;

	protected abstract void handleRollBack(Connection conn) throws SQLException;

	protected Integer getConsumerThreads() {
		return this.consumerThreads;
	}

	protected abstract void setConsumerThreads(Integer consumerThreads);

	/**
	 * Must run before handleStartConsumerControl, because the queue is only created here. put
	 * blocks while the queue is full; by default the queue holds getWorkLoad entries, so a full
	 * workload fits without waiting. Each task gets this group's monitor, so cancelling the group
	 * reaches it, and it shares this group's connection pool.
	 */
	protected void handleAddTask(AbstractSimpleDeployRunnable task) throws InterruptedException {

		handleNewTask();
		task.setGroupMonitor(getGroupMonitor());
		task.setSystem(true);
		task.addJobChangeListener(taskChangeAdaper);
		task._connPooling = this._connPooling;
		queue.put(task);

	}

	private void handleNewTask() {
		if (isFirstTask) {
			if (queue == null)
				queue = new ArrayBlockingQueue<AbstractSimpleDeployRunnable>(getQueueSize());
			if (taskChangeAdaper == null)
				taskChangeAdaper = new TaskChangeAdaper();
			isFirstTask = false;
		}
	}

	protected int getQueueSize() {
		return getWorkLoad();
	}

	protected void handleStartConsumerControl() throws InterruptedException, OperationCanceledException {

		try {
			// join blocks the caller until the consumer thread ends. A cancelled consumer or any
			// other failure cancels every job in the group family, and the exception is not passed
			// on.
			consumerConrol = new DeploymentConsumer(getWorkLoad(), _monitor, queue, getConsumerThreads());
			consumerConrol.setParentMonitor(parentMonitor);
			consumerConrol.start();
			consumerConrol.join();
			if (consumerConrol.isCancelled())
				throw new OperationCanceledException();
		} catch (OperationCanceledException e) {
			Job.getJobManager().cancel(getGroupMonitor());
		} catch (Exception e) {
			MessageLogger.writeToLog(4, 0, e.getMessage(), e, DatamovementPlugin.getDefault());
			Job.getJobManager().cancel(getGroupMonitor());
		}

	}

	protected class TaskChangeAdaper extends JobChangeAdapter {

		public void done(IJobChangeEvent event) {

			// Runs each time a task job finishes. The group's own connection, not the task's, is
			// passed to handleError, so stopping on an error commits or rolls back the group
			// transaction.
			AbstractSimpleDeployRunnable deployTask = (AbstractSimpleDeployRunnable) event.getJob();
			try {
				int status = resultsViewAPI.calculateStatus(deployTask.getOperationCommand());
				if (isError(status)) {
					allSucceeded = false;
					handleError(getOMOptionsInfo(), ((SimpleSQLResultRunnable) AbstractGroupDeployRunnable.this)._connection);
				}
			} catch (OperationCanceledException e) {
				Job.getJobManager().cancel(getGroupMonitor());
			} catch (SQLException e) {
				Job.getJobManager().cancel(getGroupMonitor());
				updateResultView(getOperationCommand(), e, e.getMessage(), 7);
				MessageLogger.writeToLog(4, 0, e.getMessage(), e, DatamovementPlugin.getDefault());
			} catch (Exception e) {
				Job.getJobManager().cancel(getGroupMonitor());
				updateResultView(getOperationCommand(), e, e.getMessage(), 7);
				MessageLogger.writeToLog(4, 0, e.getMessage(), e, DatamovementPlugin.getDefault());
			}
		}

	}

}
