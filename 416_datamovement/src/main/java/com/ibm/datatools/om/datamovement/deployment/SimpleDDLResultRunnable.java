package com.ibm.datatools.om.datamovement.deployment;

import com.ibm.datatools.om.common.OMOptionsInfo;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.sqltools.result.OperationCommand;

/**
 * Runs one DDL statement of a deployment on the target connection, as a sub-operation of its group in the SQL
 * results view: succeeded, or failed with the database's message (and the group stops when the options say so).
 */
public class SimpleDDLResultRunnable extends AbstractSimpleDeployRunnable {

	private final String statement;

	public SimpleDDLResultRunnable(OMOptionsInfo omOptionsInfo, Connection connection, String statement, IProgressMonitor parentMonitor,
			OperationCommand parentCommand) {
		super(null, statement, omOptionsInfo.getTrgtDBID(), omOptionsInfo, parentMonitor);
		this.statement = statement;
		this._connection = connection;
		this._parentOperCommand = parentCommand;
	}

	protected IStatus run(IProgressMonitor monitor) {
		try {
			handleInit(monitor, _connection);
			Statement stmt = _connection.createStatement();
			try {
				stmt.execute(statement);
			} finally {
				stmt.close();
			}
			setSatusResult(OperationCommand.STATUS_SUCCEEDED);
		} catch (SQLException e) {
			setSatusResult(OperationCommand.STATUS_FAILED);
			resultsViewAPI.appendStatusMessage(getOperationCommand(), e.getMessage());
		} finally {
			handleTaskStaus();
			if (_monitor != null) {
				_monitor.worked(1);
			}
		}
		return Status.OK_STATUS;
	}

	protected boolean handleInitTransaction(boolean isStopOnErr, Connection conn) throws SQLException {
		return false;
	}

	protected String getTaskName() {
		return statement;
	}

	protected int getWorkLoad() {
		return 1;
	}
}
