/*
 * Runs a fixed list of DDL statements against the target database by wrapping each one in a
 * SimpleDDLResultRunnable and handing it to the inherited producer/consumer control. run takes the
 * target's shared connection, initializes the group, queues one task per statement, starts the
 * consumers and returns the group result. The transaction hooks do nothing here, so commit and
 * rollback are not handled at this level.
 */
package com.ibm.datatools.om.datamovement.deployment;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.datamovement.DatamovementPlugin;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * Deploys a list of DDL statements through the producer/consumer control.
 */
public class GroupDDLDeployRunnable extends AbstractGroupDeployRunnable {

	public static final int EXECUTION_NESTED_ERROR = 1000000;

	/**
	 * Replaced by the constructor's array; getWorkLoad counts its entries, so one task is queued
	 * per element, including empty strings.
	 */
	private String[] statements = { "" };

	public GroupDDLDeployRunnable(OMOptionsInfo omOptionsInfo, String [] ddlScripts,String parentDisplayName, String consumerName) {
		super(parentDisplayName, consumerName, omOptionsInfo.getTrgtDBID(), omOptionsInfo);
		statements = ddlScripts;

	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		OMOptionsInfo omOptionsInfo = null;
		Connection conn = null;

		IStatus status = null;
		try {
			omOptionsInfo = getOMOptionsInfo();
			conn = omOptionsInfo.getTargetConnectionInfo().getSharedConnection();

			int totalWork = getWorkLoad();
			handleInit(monitor, conn);

			// totalWork equals statements.length, so the index stays within the array. The label
			// is zero-based: a first statement "CREATE TABLE T" shows as "0: CREATE TABLE T"
			// inside the group message.
			for (int i = 0; i < totalWork; i++) {
				// Check if cancel was clicked.
				handleCanceledMonitor(_monitor);

				// The statement is bound into the group message, and the result is used as the
				// sub-task label.
				String operation = NLS.bind(
						OMMessages.GroupDeployResultRunnable_group,
						new Object[] { i + ": " + statements[i] });
				_monitor.subTask(operation);
				SimpleDDLResultRunnable resultSupportRunnable = new SimpleDDLResultRunnable(omOptionsInfo,
						getConnection(), statements[i], _monitor,
						_operationCommand);
				// set the parent monitor to the subtask.
				resultSupportRunnable.setParentMonitor(parentMonitor);
				// Adding customized consumerName/producerName
				resultSupportRunnable.setConsumerName(_consumerName);
				
				handleAddTask(resultSupportRunnable);
			}
			setConsumerThreads(getConsumerThreads());
			// run concurrent task
			handleStartConsumerControl();

			status = handleGroupComplete(_monitor);
		} catch (Exception e) {
			// A failure is written to the results view and the log, but status stays null, so the
			// finally block still makes run return OK_STATUS.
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
		}
		return status;
	}

	@Override
	protected void handleCommit(Connection conn) throws SQLException {
	}

	@Override
	protected boolean handleInitTransaction(boolean isStopOnError,
			Connection conn) throws SQLException {
		// Returning false leaves the connection's auto-commit state as it is; nothing on the
		// connection is changed for DDL.
		return false;
	}

	@Override
	protected void handleRollBack(Connection conn) throws SQLException {
	}

	@Override
	protected int getWorkLoad() {
		return statements.length;
	}

	@Override
	protected String getTaskName() {
		return OMMessages.Common_OBJECTMOVEMENT_STARTED;
	}

	@Override
	protected void setConsumerThreads(Integer consumerThreads) {

	}

}
