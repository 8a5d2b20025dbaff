/*
 * Acts as the top-level job that runs other group deploy runnables as its own queued tasks. Jobs
 * are registered with addJob before run. run then saves the target connection's auto-commit state
 * and creates a results entry that can hold sub-results. It gives each child this job's operation
 * command, a progress group and the parent monitor, and starts the consumer control. The
 * transaction hooks switch auto-commit on the shared connection and the pool together, and the
 * finally block restores the saved state, stops the pool and calls cleanup on both factories.
 */
package com.ibm.datatools.om.datamovement.deployment;

import com.ibm.datatools.om.common.Activator;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.datamovement.DatamovementPlugin;
import com.ibm.datatools.om.datamovement.SourceTargetFactory;
import com.ibm.datatools.om.datamovement.TargetFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * 
 * Master Runnable to control all deploy runnables
 */
public class GroupDeployRunnable extends AbstractGroupDeployRunnable {
	/**
	 * Child jobs in the order added; the list size is the queue size and also part of the
	 * workload.
	 */
	private List<AbstractGroupDeployRunnable> _deploymentJobs = new ArrayList<AbstractGroupDeployRunnable>();
	
	public GroupDeployRunnable(String parentDisplayName, String consumerName,
			OMOptionsInfo omOptionsInfo) {
		super(parentDisplayName, consumerName, omOptionsInfo.getTrgtDBID(), omOptionsInfo);
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		Boolean temp_autoCommit = null;
		OMOptionsInfo omOptionsInfo = null;
		Connection conn = null;
		IStatus status = null;
		try {
			omOptionsInfo = getOMOptionsInfo();
			conn = omOptionsInfo.getTargetConnectionInfo()
					.getSharedConnection();
			// Saved before handleInit so the finally block can put the connection back into its
			// original auto-commit mode.
			temp_autoCommit = conn.getAutoCommit();
			
			// Get the total group count
			int totalWork = _deploymentJobs.size(); 
			handleInit(monitor, conn);
			if (totalWork > 0) {
				resultsViewAPI.createNewInstance(getOperationCommand(), null);
				resultsViewAPI.getResultInstance(getOperationCommand()).setMayHaveSubResults(true);
			}

			// A fresh pool is created for each run and stopped in the finally block.
			_connPooling = new ConnectionPooling();
			for (Iterator<AbstractGroupDeployRunnable> iterator = _deploymentJobs.iterator(); iterator.hasNext();) {
				AbstractGroupDeployRunnable deploymentJob = iterator.next();
				// Check if cancel was clicked.
				handleCanceledMonitor(_monitor);
				deploymentJob.setParentOperCommand(_operationCommand);
				// Each child's progress share is its own workload, matching the sum getWorkLoad
				// reports.
				deploymentJob.setProgressGroup(getGroupMonitor(), deploymentJob.getWorkLoad());
				// set the parent monitor to the subtask.
				deploymentJob.setParentMonitor(parentMonitor);
				handleAddTask(deploymentJob);
			}
			setConsumerThreads(getConsumerThreads());
			handleStartConsumerControl();
			status = handleGroupComplete(_monitor);
		} catch (Exception e) {
			updateResultView(getOperationCommand(), e, e
					.getMessage(), 7);
			MessageLogger.writeToLog(4,
					0, e.getMessage(), e,
					DatamovementPlugin.getDefault());
		} finally {
			_monitor.done();
			if (status == null) {
				status = Status.OK_STATUS;
			}
			// Restore the autoCommit state of connection
			try {
				try {
					// Null when the auto-commit state was never read, in which case nothing is
					// restored.
					if (temp_autoCommit != null) {
						conn.setAutoCommit(temp_autoCommit);
						_connPooling.setAutoCommit(temp_autoCommit);					
					}
				} finally {
					// The pool is stopped even if the restore throws.
					_connPooling.stop();
				}
			} catch (SQLException e) {
				MessageLogger.writeToLog(4,
						0, e.getMessage(), e,
						Activator.getDefault());
			}
			TargetFactory.cleanup();
			SourceTargetFactory.cleanup();
		}
		return status;
	}
	
	public void addJob(AbstractGroupDeployRunnable job) {
		// Null jobs, jobs already present by equals, and jobs with no work are ignored, so every
		// queued child has at least one unit of work.
		if (job != null && !_deploymentJobs.contains(job) && job.getWorkLoad() > 0) {
			_deploymentJobs.add(job);
		}
	}
	/**
	 * Sets the auto commit on connection
	 * 
	 * @param isStopOnError -
	 *            flag indicating stoponerror option
	 * @param conn -
	 *            connection
	 * @throws SQLException -
	 *             sql exception
	 */
	@Override
	protected boolean handleInitTransaction(boolean isStopOnError, Connection conn)
			throws SQLException {
		boolean isAutoCommit = conn.getAutoCommit();
		// Stop-on-error turns auto-commit off so that the work stays in a transaction
		// handleRollBack can undo; otherwise auto-commit is turned on. The returned value is the
		// resulting auto-commit state of both the connection and the pool.
		if (isStopOnError && isAutoCommit) {
			conn.setAutoCommit(false);
			_connPooling.setAutoCommit(false);
			isAutoCommit = false;
		} else if ((!isStopOnError) && (!isAutoCommit)) {
			conn.setAutoCommit(true);
			_connPooling.setAutoCommit(true);
			isAutoCommit = true;
		}
		return isAutoCommit;
	}

	/**
	 * Commits the transaction.
	 * 
	 * @param conn -
	 *            connection
	 * @throws SQLException -
	 *             sql exception
	 */
	@Override
	protected void handleCommit(Connection conn) throws SQLException {
		boolean isAutoCommit = conn.getAutoCommit();
		boolean isStoponErr = getOMOptionsInfo().isStoponFirstError();
		// Commits only a transaction begun for stop-on-error, then returns the connection and the
		// pool to auto-commit.
		if (!isAutoCommit && isStoponErr) {
			conn.commit();
			_connPooling.commit();
			conn.setAutoCommit(true);
			_connPooling.setAutoCommit(true);
		}
	}

	/**
	 * Rolls back the transaction.
	 * 
	 * @param conn -
	 *            connection
	 * @throws SQLException -
	 *             sql exception
	 */
	@Override
	protected void handleRollBack(Connection conn) throws SQLException {
		conn.rollback();
		_connPooling.rollback();
	}

	@Override
	public int getWorkLoad() {
		// Example: two children with workloads 3 and 5 give 2 + 3 + 5 = 10, one unit per child
		// plus its own tasks.
		int workLoad = _deploymentJobs.size();
		for (AbstractGroupDeployRunnable deploymentJob : _deploymentJobs) {
			workLoad += deploymentJob.getWorkLoad();
		}
		return workLoad;
	}

	@Override
	public String getTaskName() {
		return OMMessages.DEPLOY_Objects;
	}

	// get size of the job queue
	@Override
	protected int getQueueSize() {
		return _deploymentJobs.size();
	}
	
	@Override
	protected void setConsumerThreads(Integer consumerThreads) {
	}
	
	@Override
	public void setGroupMonitor(IProgressMonitor groupMonitor) {
		this.groupMonitor = groupMonitor;
	}
}
