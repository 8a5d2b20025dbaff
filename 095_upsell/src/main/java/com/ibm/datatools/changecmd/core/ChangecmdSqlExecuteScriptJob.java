package com.ibm.datatools.changecmd.core;

import com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJob;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeCommandResultImpl;
import com.ibm.dbtools.changecmd.SQLChangeCommand;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * The SQL editor's script job run as change commands: each statement (or each command of the
 * change list set on it) runs in turn on the job's connection, and the listeners hear of each.
 * Database products give their own subclass through their script job factory.
 */
public class ChangecmdSqlExecuteScriptJob extends SQLExecuteScriptJob implements ExecuteChangeListJob {

	/** Return code of a command that failed. */
	private static final int RC_FAILED = 2;

	protected List<IExecuteCommandsListener> m_listeners = new ArrayList<IExecuteCommandsListener>();

	private List<ChangeCommand> changeList = null;

	public ChangecmdSqlExecuteScriptJob(String name,
										IConnectionProfile conProfile,
										IProgressMonitor monitor,
										String parentName,
										List<String> script,
										List<String> stmtWithHostVar,
										Connection conn,
										boolean stopOnError) {
		super(name, conProfile, monitor, parentName, script, stmtWithHostVar, conn, stopOnError);
	}

	public void setChangeList(List<ChangeCommand> commands) {
		changeList = commands;
	}

	public void addExecuteListener(IExecuteCommandsListener listener) {
		m_listeners.add(listener);
	}

	public void removeExecuteListener(IExecuteCommandsListener listener) {
		m_listeners.remove(listener);
	}

	/**
	 * The job itself for a type it is of (such as {@link ExecuteChangeListJob}).
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter.isInstance(this)) {
			return adapter.cast(this);
		}
		return super.getAdapter(adapter);
	}

	/**
	 * Runs the change list, or else the script's statements, on the job's connection. With stop on
	 * error, the first failed command ends the run.
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		List<ChangeCommand> commands = changeList;
		if (commands == null) {
			if (statementList == null) {
				return Status.CANCEL_STATUS;
			}
			commands = new ArrayList<ChangeCommand>(statementList.size());
			for (String statement : statementList) {
				commands.add(new SQLChangeCommand(statement));
			}
		}
		if (jdbcConnection == null || commands.isEmpty()) {
			return Status.CANCEL_STATUS;
		}
		if (monitor != null) {
			monitor.beginTask(getName(), commands.size());
		}
		IStatus status = Status.OK_STATUS;
		for (ChangeCommand command : commands) {
			if (monitor != null && monitor.isCanceled()) {
				return Status.CANCEL_STATUS;
			}
			for (IExecuteCommandsListener listener : m_listeners) {
				listener.commandsStarted(command);
			}
			for (IExecuteCommandsListener listener : m_listeners) {
				listener.commandsRunning(command);
			}
			ChangeCommandResult result = execute(command);
			for (IExecuteCommandsListener listener : m_listeners) {
				listener.commandsExecuted(command, result);
			}
			if (command instanceof SQLChangeCommand) {
				((SQLChangeCommand) command).closeStatement();
			}
			if (monitor != null) {
				monitor.worked(1);
			}
			if (result.getReturnCode() == RC_FAILED) {
				status = new Status(IStatus.ERROR, Activator.PLUGIN_ID, String.valueOf(result.getResult()));
				if (stopOnError) {
					break;
				}
			}
		}
		if (monitor != null) {
			monitor.done();
		}
		return status;
	}

	/**
	 * An SQL command runs on the job's connection; another command on the job's profile.
	 */
	private ChangeCommandResult execute(ChangeCommand command) {
		if (command instanceof SQLChangeCommand) {
			try {
				((SQLChangeCommand) command).setStatement(jdbcConnection.prepareStatement(command.toString()));
			} catch (SQLException e) {
				return new ChangeCommandResultImpl(e);
			}
		}
		return command.execute(connectionProfile);
	}
}
