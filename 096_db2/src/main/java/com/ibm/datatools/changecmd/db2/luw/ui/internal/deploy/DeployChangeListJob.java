/*
 * Runs a list of change commands as an Eclipse job against a connection profile and reports each
 * command in the SQL results view. The run first drops no-op and null commands and checks
 * credentials for connect and attach commands. It then creates one results entry per executed
 * unit, grouped under a parent entry when there is more than one top-level command. The inner
 * visitor then executes each unit in order: it switches connection or partition, prepares the
 * statement with bound host variables, executes, and posts output and status. Shared state links
 * the steps: the command-to-entry map, the parent entry, and the current profile, which connect
 * commands replace. Afterwards the job schedules logging, refreshes the shared database model and
 * resets every partition it changed.
 */
package com.ibm.datatools.changecmd.db2.luw.ui.internal.deploy;

import com.ibm.datatools.changecmd.core.AbstractExecuteCommandsListener;
import com.ibm.datatools.changecmd.core.IExecuteCommandsListener;
import com.ibm.datatools.changecmd.core.deploy.ICommandLogData;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.changecmd.db2.luw.fe.DB2LuwConnectChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LUWSQLAlterCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LUWSQLCreateCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LUWSQLDropCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwAttachChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwCreateDatabaseCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDB2LoadChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDB2LoadCompositeChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDB2LoadSetIntegrityCompositeChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDb2LookCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropDatabaseCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwExportChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwHPUnloadChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwImportChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwLpgDB2CmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwLpgSQLChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwRollforwardDatabaseCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwSetClientChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwStopRollforwardDatabaseCommand;
import com.ibm.datatools.changecmd.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.data.extensions.util.ExtensionsUtility;
import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;
import com.ibm.datatools.sqlxeditor.util.SQLXVariablePosition;
import com.ibm.datatools.sqlxeditor.util.SQLXVariableSupport;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeCommandResultImpl;
import com.ibm.dbtools.changecmd.CompositeChangeCommand;
import com.ibm.dbtools.changecmd.ConnectChangeCommand;
import com.ibm.dbtools.changecmd.NoOpCommand;
import com.ibm.dbtools.changecmd.SQLChangeCommand;
import com.ibm.dbtools.changecmd.visitor.ChangeListVisitor;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.util.das.DASOperationException;
import com.ibm.dbtools.common.util.das.DASRuntimeException;
import com.ibm.dbtools.common.util.persistence.PersistenceManager;

import java.io.ByteArrayInputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.model.ResultItem;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class DeployChangeListJob extends Job {
	/**
	 * Commands to deploy; removeNoOpCommands edits this list in place before run copies it.
	 */
	protected List<ChangeCommand> m_cl;
    /**
     * Snapshot of the filtered list taken in run; the main loop, the error marking and the failure
     * count all use it.
     */
    protected List<ChangeCommand> m_cl2;
	protected PersistenceManager m_pmgr;
	
	/**
	 * Filled by processResult only while logging is on and getCommandLogData returns non-null,
	 * which the base hook never does.
	 */
	protected List<ICommandLogData> m_deployCmdLogList = new ArrayList<ICommandLogData>();
	/**
	 * A non-null file is what turns logging on in isLogging.
	 */
	protected IFile m_loggingFile = null;
	/**
	 * When true, a result with return code 2 cancels the monitor so every later command is
	 * skipped.
	 */
	protected boolean m_isStopifError = false;
	protected boolean m_isRefreshSharedDatabase = true;
	/**
	 * A set, so the same listener added twice is notified once.
	 */
	protected Set<IExecuteCommandsListener> m_commandListeners = new HashSet<IExecuteCommandsListener>();
	protected boolean m_undo = false;

	/**
	 * Created lazily by getOp; maps each command to its results-view entry, so the same command
	 * object must be used for lookup later.
	 */
	protected Hashtable<ChangeCommand, OperationCommand> m_op = null;
	/**
	 * Profile that commands execute against; the visitor replaces it on connect and attach
	 * commands, so later commands run on the new profile.
	 */
	protected IConnectionProfile  m_info;
	/**
	 * Group entry from setupParentCommand, or else the first per-command entry created in
	 * getOperationCommand.
	 */
	protected OperationCommand parentCommand;
	protected String groupDisplayName = "";
	/**
	 * Host variables bound into prepared statements; never null after the constructor.
	 */
	private List<SQLXVariable> m_varList;
	/**
	 * Set by the results-view cancel callback so the job is cancelled only once.
	 */
	private boolean cancelRequested = false;
	/**
	 * Milliseconds summed over executed commands while the visitor still counts the run as
	 * successful.
	 */
	private int totalRunTime;
	/**
	 * Every profile whose partition was set by a SET CLIENT command, so the finally block in run
	 * can reset each one to -1.
	 */
	private Set<IConnectionProfile> m_partitionProfiles = new HashSet<IConnectionProfile>();
	public DeployChangeListJob(final String p_jobName, final IConnectionProfile  p_info, final List<ChangeCommand> p_cl, final boolean p_undo, final List<SQLXVariable> varList) {
		super(p_jobName);		
		m_cl = p_cl;		
		m_info = p_info;
		m_undo = p_undo;
		// A null list becomes an empty one, so the binding loop in createStatement needs no null
		// check.
		m_varList = varList == null ? new ArrayList<SQLXVariable>(0) : varList;
		// After each SQL command has executed, this listener closes the statement that the visitor
		// prepared for it.
		addListener(new AbstractExecuteCommandsListener() {

			@Override
			public void commandsExecuted(ChangeCommand cmd, ChangeCommandResult p_result) {
				if(cmd instanceof SQLChangeCommand){
					SQLChangeCommand sqlCmd = (SQLChangeCommand) cmd;
					sqlCmd.closeStatement();
				}
				
			}
		});
	}

	/**
	 * Read by setupParentCommand during run, so it only takes effect if set before the job runs.
	 */
	public void setScriptDisplayName(final String name) {
		this.groupDisplayName = name;
	}
	
	/**
	 * Returns the cached entry for a command, creating it on first request. The profile argument
	 * only matters on that first call: it names the entry, falling back to m_info, and to an empty
	 * name if both are null.
	 */
	public OperationCommand getOperationCommand(final ChangeCommand cc, final IConnectionProfile  p_connProfile) 
	{
		if (getOp().containsKey(cc) == false) {
			String displayName = getOperationType(cc);
			IConnectionProfile connProfile = p_connProfile;
			String connProfileName = "";
			if (connProfile == null)
			{
				connProfile = this.m_info;
			}
			if (connProfile != null)
			{
				connProfileName = connProfile.getName();
			}
			getOp().put(cc, new OperationCommand(1, displayName, null, connProfileName, connProfileName));
			// With a single command no group exists, so that command's own entry also serves as
			// the parent that run later updates.
			if (this.parentCommand == null )
			{
				this.parentCommand = getOp().get(cc);
			}
			final Job deployJob = DeployChangeListJob.this;
			// Registers the entry under the parent; the runnable is the results view's cancel
			// action and cancels this job once.
			ResultsViewAPI.getInstance().createSubInstance(this.parentCommand, getOp().get(cc), new Runnable() {
				
				public void run() {
					if (deployJob != null & !
					DeployChangeListJob.this.cancelRequested) {
					deployJob.cancel();
					DeployChangeListJob.this.cancelRequested = true;
					}
				}
			});
		} 
		return getOp().get(cc);
	}

	public List getCmdLogList() {
		return m_deployCmdLogList;
	}
	
	/**
	 * Requires m_info to be non-null; creates the group entry and marks it as holding sub-results.
	 */
	private void setupParentCommand()
	{
		String profileName = this.m_info.getName();
		String displayName = this.groupDisplayName;
		this.parentCommand = new OperationCommand(1, displayName, null, profileName, profileName);
		ResultsViewAPI.getInstance().createNewInstance(this.parentCommand, null);
		ResultsViewAPI.getInstance().getResultInstance(this.parentCommand).setMayHaveSubResults(true);
	}

	/**
	 * Creates and adds the necessary output structures to the ResultsViewAPI for each 
	 * command. 
	 */
	protected List setupResultItems(final ResultsViewAPI p_api, final List<ChangeCommand> p_cl) {
		// One ResultItem per executed unit: one per child for a composite run separately,
		// otherwise one per command. The visitor consumes one item on each visit, so these
		// counting rules must match the loop in run. Example: [A, separate composite(B, C)] gives
		// three items and three visits.
		List result = new ArrayList(p_cl.size());
		IConnectionProfile  connInfo = m_info;
		// Only top-level entries count, so a single separately run composite with many children
		// gets no group.
		if (p_cl.size() > 1) 	//if more than one command, then create a group
		{
			this.setupParentCommand();
		}
		Iterator it = p_cl.iterator();
		while (it.hasNext()) {
			ChangeCommand cc = (ChangeCommand)it.next();

			// Mirrors the visitor's connection switch so that entries after a connect command are
			// labelled with its profile.
			if (cc instanceof DB2LuwConnectChangeCommand) {
				String name = ((DB2LuwConnectChangeCommand)cc).getConnectionName();
				if (name != null) {
					// If the name is unknown, a null profile here makes getOperationCommand fall
					// back to m_info.
					connInfo = ConnectionService.getConnectionProfile(name);
				}
			}
			if( cc instanceof CompositeChangeCommand &&
					((CompositeChangeCommand)cc).getExecutionSeparately() )
			{
				List<ChangeCommand> commands = ((CompositeChangeCommand)cc).getChangeCommands();
				for(ChangeCommand cc2 : commands)
				{
					String command = cc2.toString();
					ResultItem output = new ResultItem(command, true);
					p_api.createNewInstance(this.getOperationCommand(cc2,connInfo), null);
					
					p_api.appendStatusMessage(this.getOperationCommand(cc2,connInfo), command);
					// Listeners get commandsStarted with the composite itself, once for each of
					// its children.
					for (IExecuteCommandsListener listener : m_commandListeners) {
						listener.commandsStarted(cc);
					}
					result.add(output);
				}
			}
			else
			{
				String command = cc.toString();
				ResultItem output = new ResultItem(command, true);
				p_api.createNewInstance(this.getOperationCommand(cc,connInfo), null);
				
				p_api.appendStatusMessage(this.getOperationCommand(cc,connInfo), command);
				for (IExecuteCommandsListener listener : m_commandListeners) {
					listener.commandsStarted(cc);
				}
				result.add(output);
			}
		}
		return result;
	}
	
	protected PersistenceManager getPersistenceManager() {
		return m_pmgr;
	}
	
	protected void setPersistenceManager(PersistenceManager p_mgr) {
		m_pmgr = p_mgr;
	}
	
	/**
	 * updateOutputView compares this result with == against the admin-command constant, so the
	 * constant object itself must be returned for non-SQL commands.
	 */
	protected String getOperationType(ChangeCommand cc) {
		String operation = SQLXEditorResources.getString("SQLEditor.runAction.displayName");
		if (!( cc instanceof SQLChangeCommand)) {
			operation = IAManager.ResultsViewTask_AdminCommand;
		}
		return operation;
	}
	

	
	/**
	 * Maps a command to a numeric action code; the first matching branch wins and any unmatched
	 * type gets 8. Example: a subclass of ConnectChangeCommand gets 1 before any later test.
	 */
	protected int mapActionCode(ChangeCommand p_cmd) {
		if (p_cmd instanceof ConnectChangeCommand) {
			return 1;
		} else if (p_cmd instanceof LuwCreateDatabaseCommand
		           || p_cmd instanceof LuwDb2LookCommand
		           || p_cmd instanceof LuwLpgDB2CmdChangeCommand
		           || p_cmd instanceof LuwLpgSQLChangeCommand
		           || p_cmd instanceof LUWSQLCreateCommand) {
			return 2;
		} else if (p_cmd instanceof LuwDropDatabaseCommand
				   || p_cmd instanceof LuwRollforwardDatabaseCommand
				   || p_cmd instanceof LUWSQLDropCommand
				   || p_cmd instanceof LuwStopRollforwardDatabaseCommand) {
			return 5;
		} else if (p_cmd instanceof LUWSQLAlterCommand) {
			return 4;
		} else if (p_cmd instanceof LuwDB2LoadCompositeChangeCommand 
				|| p_cmd instanceof LuwDB2LoadSetIntegrityCompositeChangeCommand
				|| p_cmd instanceof LuwDB2LoadChgCommand
				|| p_cmd instanceof LuwImportChgCommand) {
			return 10;
		} else if(p_cmd instanceof LuwExportChgCommand
				|| p_cmd instanceof LuwHPUnloadChgCommand) {
			return 7;
		}	
		return 8;
	}

	
	/**
	 * Hook for subclasses; while it returns null nothing reaches the log list even if a log file
	 * is set.
	 */
	protected ICommandLogData getCommandLogData(String p_command, ChangeCommandResult p_chgCmdResult, String p_dbName) {
		return null;
	}
	
	/**
	 * Hook called only after the loop finishes without an escaping throwable.
	 */
	public void buildDeployReport() {	}


	public IStatus run(IProgressMonitor monitor) {
		int numSuccessful = 0;
		ChangeCommand currentCC = null;
		IProgressMonitor m = monitor;
		String dbName = "";
		// A null monitor is replaced so the cancel checks below never need null tests.
		if (m == null) {
			m = new NullProgressMonitor();
		}
		if (this.getPersistenceManager() != null) {
			dbName = this.getPersistenceManager().getDatabaseName();
		}
		
		// Must run before the snapshot and setupResultItems; otherwise removed commands would
		// still get entries and output items.
		removeNoOpCommands(m_cl, m);
		// Total work is the number of top-level commands, but processResult reports one unit per
		// visit, so separately run children can report more than this.
		m.beginTask(NLS.bind(IAManager.ExecuteChangeListRunnable_ChangeCommandProgressMessage, dbName), m_cl.size());
		ResultsViewAPI outputAPI = ResultsViewAPI.getInstance();
	
		m_cl2 = new ArrayList<ChangeCommand>(m_cl);
		// The visitor takes the next item on each visit, in the same order as the loop below.
		Iterator outIter = setupResultItems(outputAPI, m_cl).iterator();

		try {
			// Checked after setup, so an empty list still passes through setupResultItems and
			// creates no entries.
			if (m_cl.size() == 0) {
				return new Status(IStatus.WARNING, "com.ibm.datatools.changecmd.db2.luw", 2, "Deploy change commands completed. No valid change commands were found.", null); //$NON-NLS-1$
			}
			UiExecuteChgListVisitor clv = new UiExecuteChgListVisitor(m, outputAPI, outIter);
			Iterator<ChangeCommand> it = m_cl2.iterator();
			while (it.hasNext()) {
				ChangeCommand cc = (ChangeCommand)it.next();
				// A composite with no children is skipped entirely, matching setupResultItems,
				// which creates no items for it.
				if( cc instanceof CompositeChangeCommand )
				{
					List<ChangeCommand> commands = ((CompositeChangeCommand)cc)
							.getChangeCommands();
					if(commands != null && commands.size()>0)
					{
						// execute every command separately
						if (((CompositeChangeCommand)cc)
								.getExecutionSeparately()) {
							for(ChangeCommand cc2 : commands)
							{
								currentCC = cc2;
								clv.visit(cc2, m_info);								
							}
						}
						else
						{
							currentCC = cc;
							clv.visit(cc, m_info);				
						}
					}
				}
				else
				{
					currentCC = cc;
					clv.visit(cc, m_info);	
				}
				// Counts top-level commands visited while nothing has cancelled the monitor.
				// Example: five commands where the third fails with stop-if-error on give
				// numSuccessful 2, so the failure count printed is 3.
				if (!m.isCanceled()) {
					numSuccessful ++;
				}
			}
			// The parent gets status 3, or 4 if the run was cancelled; either way the job returns
			// OK.
			int status = 3;
			if (m.isCanceled()) {
				status = 4;
			}
			outputAPI.updateStatus(this.parentCommand, status); 
			saveLogFile();
			buildDeployReport();
			refreshConnection();
			return new Status(IStatus.OK, "com.ibm.datatools.changecmd.db2.luw", IStatus.OK, "Deploy change commands completed successfully", null); //$NON-NLS-1$
		} catch (Throwable t) {
			m.setCanceled(true);
			ChangeCommandResult ccResult = new ChangeCommandResultImpl(t);
			boolean found = false;
			// Marks currentCC and every command after it in snapshot order with status 7; earlier
			// commands keep their status. Example: a failure at B in [A, B, C] marks B and C.
			for(ChangeCommand cc : m_cl2)
			{
				if( cc instanceof CompositeChangeCommand )
				{
					List<ChangeCommand> commands = ((CompositeChangeCommand)cc)
					.getChangeCommands();
					for(ChangeCommand cc2 : commands)
					{
						found = this.updateStatusCritical(outputAPI, cc2, currentCC,
								found);
					}					
				}
				else
				{
					found = this.updateStatusCritical(outputAPI, cc, currentCC, found);
				}
			}
			outputAPI.updateStatus(this.parentCommand, 7); 
			outputAPI.appendStatusMessage(getOp().get(currentCC), ((Throwable) ccResult.getResult()).getMessage());
			notifyExecuted(currentCC, ccResult);
			saveLogFile();
			refreshConnection();
			return new Status(IStatus.ERROR, "com.ibm.datatools.changecmd.db2.luw", 0, t.getClass().getName(), t); //$NON-NLS-1$
		} finally {
			if (m.isCanceled()) {
				this.outputStatusMessage(SQLXEditorResources.getString("SQLExecuteScriptJob.failed_count_lable") + " => " + (this.m_cl2.size() - numSuccessful));
			}
			this.outputStatusMessage(SQLXEditorResources.getString("SQLExecuteScriptJob.total_query_execution_time_desc") + " => " + SQLXUtility.getTimeStringFromMilliSec(this.totalRunTime));
			m.done();
			ConnectionService.setPartition(m_info, -1);
			for (IConnectionProfile profile : m_partitionProfiles) {
				ConnectionService.setPartition(profile, -1);
			}
		}
	}

	/**
	 * The found flag is passed from call to call; once the failing command is reached it stays
	 * true, so every later command is marked too.
	 */
	private boolean updateStatusCritical(final ResultsViewAPI outputAPI,
			final ChangeCommand cc, final ChangeCommand currentCC,
			final boolean found) {
		boolean foundResult = found;
		if (foundResult) {
			outputAPI.updateStatus(getOp().get(cc),7);
		} else if (cc == currentCC) {
			foundResult = true;
			outputAPI.updateStatus(getOp().get(currentCC),7);
		}
		return foundResult;
	}
	
	private void outputStatusMessage(final String message) {
		this
		.outputStatusMessage(this.parentCommand, message);
	}

	/**
	 * The blank message before each line separates it from earlier output.
	 */
	private void outputStatusMessage(final OperationCommand command,
			final String message) {
		ResultsViewAPI outputAPI = ResultsViewAPI.getInstance();
		outputAPI.appendStatusMessage(command, " ");
		outputAPI.appendStatusMessage(command, message);
	}

	/**
	 * Filters the list and checks credentials up front so that prompts appear before anything
	 * executes. Connect commands that only reset are not checked. A cancelled monitor stops the
	 * loop, leaving the remaining commands neither filtered nor checked.
	 */
	private void removeNoOpCommands(final List<ChangeCommand> m_commands, final IProgressMonitor monitor) {
		Iterator<ChangeCommand> i = m_commands.iterator();
		while (i.hasNext() && !monitor.isCanceled()) {
			ChangeCommand obj = i.next();
			if (obj instanceof NoOpCommand || obj == null) {
				i.remove();
			}
			if (obj instanceof LuwAttachChangeCommand) {
				LuwAttachChangeCommand command = (LuwAttachChangeCommand)obj;
				this.checkCredentials(obj);
			}
			if (obj instanceof ConnectChangeCommand) {
				ConnectChangeCommand connectCC = (ConnectChangeCommand)obj;
				if (connectCC instanceof DB2LuwConnectChangeCommand && ((DB2LuwConnectChangeCommand) connectCC).isReset()) {
					//no action
				} else {
					this.checkCredentials(obj);
				}
			}
		}
	}
	/**
	 * Expects an attach command or a DB2LuwConnectChangeCommand. A missing profile shows an error
	 * and cancels the job. A profile with an empty user name or password opens the connection
	 * properties on the UI thread and blocks until it closes; the job is cancelled if that call
	 * returns false. Cancelling a running Eclipse job flags its monitor, which stops the filtering
	 * loop and makes later visits skip.
	 */
	protected void checkCredentials(final ChangeCommand cc) {
		String connectionName = null;
		if (cc instanceof LuwAttachChangeCommand) {
			connectionName = ((LuwAttachChangeCommand) cc).getConnectionName();
		} else {
			connectionName = ((DB2LuwConnectChangeCommand) cc).getConnectionName();
		}
		final IConnectionProfile  profile = ConnectionService.getConnectionProfile(connectionName);
		if (profile != null) {
			if (this.verifyString(ConnectionService.getPassword(profile)) == false
					|| this.verifyString(ConnectionService
							.getUserName(profile)) == false) {
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						try {
							if (!SQLXDBUtils.launchConnectionProperties(profile, getShell())) {
								DeployChangeListJob.this.cancel();
							}
						} catch (Exception e) {
							throw new UnsupportedOperationException(e.getMessage()); 
						}
					}
				});
			}
		} else {
			final String connName = connectionName;
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					showErrorDialog(connName).run();
				}
			});
			DeployChangeListJob.this
					.cancel();
		}
	}
	/**
	 * Title and message are both bound with the connection name.
	 */
	private Action showErrorDialog(final String connectionName) {
		return new Action("") {
			@Override
			public void run() {
				String title = NLS.bind(IAManager.ConnectionProfile_INFO, connectionName);
				String message = NLS.bind(IAManager.ConnectionProfile_ACTION, connectionName);
				MessageDialog.openError(DeployChangeListJob.this.getShell(), title, message);
			}
		};
	}
	private Shell getShell() {
		return Display.getDefault().getActiveShell();
	}

	/**
	 * Returns true only for a non-null, non-empty string; a string of spaces counts as valid.
	 */
	private boolean verifyString(final String s) {
		boolean result = false;

		if (s != null) {
			if (s.length() > 0) {
				result = true;
			}
		}
		return result;
	}

	public void addListener(final IExecuteCommandsListener listener) {
		m_commandListeners.add(listener);
	}

	public void removeListener(final IExecuteCommandsListener listener) {
		m_commandListeners.remove(listener);
	}

	private void notifyExecuted(final ChangeCommand cmd, final ChangeCommandResult cmdResult) {
		Iterator i = m_commandListeners.iterator();
		while (i.hasNext()) {
			((IExecuteCommandsListener) i.next()).commandsExecuted(cmd, cmdResult);
		}
	}

	/**
	 * Executes one unit per visit and consumes one output item each time. m_isSuccessful latches
	 * false on the first failing result and never resets; with stop-if-error on, that makes every
	 * later visit skip.
	 */
	public class UiExecuteChgListVisitor implements ChangeListVisitor {
		IProgressMonitor m_monitor;
		ResultsViewAPI m_api;
		Iterator m_outputIterator;
		boolean m_isSuccessful;
		ResultItem m_currentOutput;
		/**
		 * Counts visits starting at 1 and is matched against the statement number in each
		 * host-variable position.
		 */
		private int m_statementNumber = 0;
		
		SQLXVariableSupport variableSupport = null;
		
		public UiExecuteChgListVisitor(final IProgressMonitor p_monitor, final ResultsViewAPI p_api, final Iterator p_outIter) {
			m_monitor = p_monitor;
			m_api = p_api;
			m_outputIterator = p_outIter;
			m_isSuccessful = true;
		}

		/**
		 * True when the first whitespace-separated token is "call" in any case; "  CALL p(?)"
		 * gives true, but "call(x)" is one token and gives false.
		 */
		private boolean isCallStatement(final String stmt){
			StringTokenizer toks = new StringTokenizer(stmt);
			if(toks.hasMoreTokens()){
				String stmtName = toks.nextToken();
				if("call".equalsIgnoreCase(stmtName))
					return true;
			}
			return false;
		}
		
		/**
		 * The variable support is built once from the profile current at first use; later
		 * connection switches do not rebuild it. A null replacement falls back to the input text.
		 */
		private String replaceHostVariables(final String s) {
			String returnValue =null;
			if(variableSupport == null){
				variableSupport = new SQLXVariableSupport(
						null,
						ConnectionService.getConnectionInfo(m_info.getName()));
			}
			if (variableSupport != null) {
				returnValue = variableSupport.replaceHostVars(s);
			}
			if(returnValue == null) {
				returnValue = s;
			}
			return returnValue;
		}
		
		/**
		 * Prepares against the current profile's connection, using prepareCall for CALL text so
		 * output parameters can be registered. Only variable positions whose statement number
		 * equals this visit's number are used: modes 1 and 2 bind the input value, other modes
		 * register an output parameter on callable statements only. Example: a position with
		 * statement 3 and position 2 is bound only on the third visit, as parameter 2. On
		 * SQLException the error is logged, any partial statement is closed, and null is returned.
		 */
		private PreparedStatement createStatement(final SQLChangeCommand cc)
		{
			PreparedStatement result = null;
			
			try {
				Connection conn = ConnectionService.getConnection(m_info);
				if(conn == null) {
					throw new SQLException(IAManager.A_databaseConnectionDoesNotExist);
				}
				String sql = replaceHostVariables(cc.toString());
				if( isCallStatement(sql)){
					result = conn.prepareCall(sql);
				}else{
					result = conn.prepareStatement(sql);
				}
				//bind the input values and register the output parameters
				for(SQLXVariable var: m_varList){
					for(SQLXVariablePosition pos: var.getCount()){
						if(pos.getStatement() == this.m_statementNumber){
							if(var.getMode() == 1 || var.getMode()==2){
								result.setObject(pos.getPosition(), var.getValueIN());
							}else{
								if(result instanceof CallableStatement){
									CallableStatement statement = (CallableStatement) result;
									statement.registerOutParameter(pos.getPosition(), var.getDataType());
								}
							}
						}
					}
				}
				
			} catch (SQLException e) {
				Activator.log(e);
				if (result != null) {
					try {
						result.close();
					} catch (SQLException e2) {
						Activator.log(e2);
					}
				}
				return null;
			}			

			cc.setStatement(result);
			return result;
		}
		
		/**
		 * True for DROP PACKAGE, CREATE PACKAGE and CREATE OR REPLACE PACKAGE, in any case and
		 * with any whitespace; such SQL commands skip createStatement. Example: "drop   package
		 * p1" gives true, while "DROP OR REPLACE PACKAGE" gives false because the OR branch only
		 * follows CREATE.
		 */
		private boolean isExecImmediateWorkAroundNeeded(final ChangeCommand cmd) {
			String text = cmd.toString();
			if (text == null) {
				return false;
			}
			if (text.length() == 0) {
				return false;
			}
			StringTokenizer tokenizer = new StringTokenizer(text);
			if (tokenizer.hasMoreTokens()) {
				String word1 = tokenizer.nextToken();
				if ("DROP".equalsIgnoreCase(word1) || "CREATE".equalsIgnoreCase(word1)) {
					if (tokenizer.hasMoreTokens()) {
						String word2 = tokenizer.nextToken();
						if ("PACKAGE".equalsIgnoreCase(word2)) {
							return true;
						} else if ("CREATE".equalsIgnoreCase(word1)) {
							if ("OR".equalsIgnoreCase(word2)) {
								if (tokenizer.hasMoreTokens()) {
									if ("REPLACE".equalsIgnoreCase(tokenizer.nextToken())) {
										if (tokenizer.hasMoreTokens()) {
											if ("PACKAGE".equalsIgnoreCase(tokenizer.nextToken())) {
												return true;
											}
										}
									}
								}
							}
						}
					}
				}
			}
			return false;
		}
		
		public Object visit(final ChangeCommand p_cmd, final Object p_mgr) {
			this.m_statementNumber++;
			// The item is taken even for skipped commands, which keeps the iterator aligned with
			// the loop in run.
			this.beforeRun( p_cmd, this.nextOutput());
			// Skips when the monitor is cancelled, or when an earlier failure occurred and
			// stop-if-error is on.
			if (!m_monitor.isCanceled() && (this.isCommandSuccessful() || !DeployChangeListJob.this.isStopIfError())) {
				try {
					
					// Switches before executing, so the command itself and all later ones use the
					// new profile.
					if (p_cmd instanceof DB2LuwConnectChangeCommand || p_cmd instanceof LuwAttachChangeCommand) {
						this.switchConnection(p_cmd);
					}

					if (p_cmd instanceof LuwSetClientChangeCommand) {
						this.switchPartition((LuwSetClientChangeCommand)p_cmd);
					}				

					m_monitor.setTaskName(p_cmd.toString());
					ChangeCommandResult ccResult;
					if(p_cmd instanceof SQLChangeCommand && !isExecImmediateWorkAroundNeeded(p_cmd)){
						SQLChangeCommand sqlCC = (SQLChangeCommand) p_cmd;
						//prepare the statement
						 PreparedStatement stmt = this.createStatement(sqlCC);
						//set object value for in parameter
						//register for out parameter
						sqlCC.setStatement(stmt);					
					}
					// Timing covers only execute, not preparation or output handling.
					long startTime = System.currentTimeMillis();
					ccResult = p_cmd.execute(DeployChangeListJob.this.m_info);
					long currentRunTime = System.currentTimeMillis() - startTime;
					this.processResult(p_cmd, ccResult, DeployChangeListJob.this.m_info);
					// Since m_isSuccessful never resets, once any command has failed, later
					// successful commands no longer print or add their time.
					if( this.isCommandSuccessful()){
						this.processElapsedTime(p_cmd, currentRunTime);
						DeployChangeListJob.this.totalRunTime += currentRunTime;
					}
				} catch (Exception e) {
					// Any exception cancels the monitor, so remaining commands are skipped even
					// when stop-if-error is off. A DASOperationException is unwrapped to its cause
					// before being reported.
					Activator.log(e);
					m_monitor.setCanceled(true);
					ChangeCommandResult exceptionResult = null;
					if (e instanceof DASOperationException) {
						Throwable cause = e.getCause();
						if (cause instanceof DASRuntimeException) {
							exceptionResult = new ChangeCommandResultImpl((DASRuntimeException) cause);
						} else {
							exceptionResult = new ChangeCommandResultImpl(cause);
						}
					}
					else{
						exceptionResult= new ChangeCommandResultImpl(e);
					}
					this.processResult(p_cmd, exceptionResult, DeployChangeListJob.this.m_info);
				}
			} else {
				// A skipped command still gets a result with return code 4, so it receives a
				// status, a message and listener notification.
				ChangeCommandResult skipResult = new ChangeCommandResultImpl(4, IAManager.ExecuteChangeListRunnable_JobCanceledStatus);
				this.processResult(p_cmd, skipResult, DeployChangeListJob.this.m_info);
			}
			return p_mgr;
		}
		
		private void processElapsedTime(final ChangeCommand p_cmd, final long currentRunTime) {
			OperationCommand command = DeployChangeListJob.this.getOp().get(p_cmd);
			String elapsedTime = SQLXEditorResources.getString("SQLExecuteStatementJob.query_execution_time_desc") + " => " + SQLXUtility.getTimeStringFromMilliSec(currentRunTime); 
			DeployChangeListJob.this.outputStatusMessage(command, elapsedTime);
		}

		/**
		 * Requires one remaining item per visit; the counting in setupResultItems guarantees this
		 * when both walk the same list.
		 */
		private ResultItem nextOutput() {
			m_currentOutput = (ResultItem)m_outputIterator.next();
			return m_currentOutput;
		}

		private ResultItem getCurrentOutput() {
			return m_currentOutput;
		}

		/**
		 * The database name for the log comes from m_info, not the profile argument. The result
		 * from updateOutputView, which may have its return code changed, is the one that listeners
		 * and the stop check see.
		 */
		private void processResult(final ChangeCommand p_cmd, ChangeCommandResult p_result, final IConnectionProfile  p_info) {
			if (p_result != null) {
				ICommandLogData cmdLogData = DeployChangeListJob.this.getCommandLogData(p_cmd
						.toString(), p_result, ConnectionService
						.getDatabaseName(m_info));
				if (DeployChangeListJob.this.isLogging() && cmdLogData != null) {
					m_deployCmdLogList.add(cmdLogData);
				}
				p_result = this.updateOutputView(p_result, this.getCurrentOutput(), p_cmd);
				notifyExecuted(p_cmd, p_result);
				// With stop-if-error on, a return code 2 cancels the run and sets the parent to
				// status 6 without advancing progress; any other result advances it by one.
				if (p_result.getReturnCode() == 2 && DeployChangeListJob.this.m_isStopifError) {
					m_monitor.setCanceled(true);
					m_isSuccessful = false;
					m_api.updateStatus(DeployChangeListJob.this.parentCommand, 6);
				} else {
					m_monitor.worked(1);
				}	
			}
		}

		/**
		 * Return code 0 maps to 3, and 1 or 4 map to 4; any other code maps to 6 and clears
		 * m_isSuccessful. Example: code 2 gives 6.
		 */
		protected int mapApiCode(ChangeCommandResult p_result) {
	      int rc = 6;
	      
	      switch (p_result.getReturnCode()) {
	         case 0:
	            rc = 3;
	            break;
	         case 1:
	            rc = 4;
	            break;
	         case 4:
	            rc = 4;
	            break;
			default:
				 m_isSuccessful = false;
				 break;
		   }
		   
	      return rc;
		}

		/**
		 * Sets the command's entry to status 2 and tells listeners it is running.
		 */
		protected void beforeRun(final ChangeCommand p_command, final ResultItem p_output) {
			m_api.updateStatus(getOp().get(p_command), 2);
			for (IExecuteCommandsListener listener : m_commandListeners) {
				listener.commandsRunning(p_command);
			}
		}
		
		/**
		 * Appends the result by type: an exception message, text, or a result set limited by the
		 * row preferences. It then checks the first row of each result set shown for this command.
		 * The result becomes return code 2 when ROWS_READ holds the text NULL, or when
		 * ROWS_REJECTED equals a positive ROWS_READ. Example: 100 read and 100 rejected gives code
		 * 2 and status 6, while 5 rejected leaves it unchanged. ROWS_READ must come before
		 * ROWS_REJECTED in column order, or rowsRead stays -1.
		 */
		protected ChangeCommandResult updateOutputView(ChangeCommandResult p_result, final ResultItem p_output, final ChangeCommand p_command){
			switch (p_result.getResultType()) {
			case 1: {
				m_api.appendStatusMessage(getOp().get(p_command), ((Exception)p_result.getResult()).getMessage());
				break;
			}
			case 2: {
				String resultString = (String) p_result.getResult();
				//For successful admin commands, skip the first line of the output
				if (DeployChangeListJob.this.getOperationType(p_command) == IAManager.ResultsViewTask_AdminCommand && p_result.getReturnCode() == 0
						&& resultString.indexOf(10) > -1) {
					// Keeps the text after the first line feed, character code 10.
					resultString = resultString.substring(resultString.indexOf(10) + 1, resultString.length());
					m_api.appendStatusMessage(getOp().get(p_command), resultString);
				} else {
					m_api.appendStatusMessage(getOp().get(p_command), resultString);
				}
				break;
			}
			case 4: {
				int maxRowsRetrieve = m_api.getMaxRowPreference();
				int maxRowsDisplay = m_api.getMaxRowDisplayPreference();				
				ExtensionsUtility.appendResultToOutputView(getOp().get(p_command), (ResultSet)p_result.getResult(), maxRowsRetrieve, maxRowsDisplay);
				break;
			}
			}

			IResultInstance resultInstance = m_api.getResultInstance(getOp().get(p_command));
			if (resultInstance != null) {
				Object resultObject = null;
				int itemCount = resultInstance.getItemCount();
				for (int i = 0; i < itemCount; ++i) {
					resultObject = resultInstance.getItem(i).getResultObject();
					if (resultObject instanceof IResultSetObject) {
						int rowsRead = -1;
						for (int colIndex = 0; colIndex < ((IResultSetObject)resultObject).getColumnCount(); ++colIndex) {
							String colName = ((IResultSetObject)resultObject).getColumnName(colIndex + 1);
							if (colName.equalsIgnoreCase("ROWS_READ")) { //$NON-NLS-1$
								try {
									rowsRead = Integer.parseInt((String)((IResultSetObject)resultObject).getRowData(0).getData(colIndex));
								} catch (Exception e) {
									// Any parse failure ends this column scan; the result is only
									// marked failed when the text is NULL.
									if (((String)((IResultSetObject)resultObject).getRowData(0).getData(colIndex)).equalsIgnoreCase("NULL")) { //$NON-NLS-1$
										// Copies the code, type and result object into a subclass
										// whose return code can be set.
										p_result = new ChangeCommandResultResultSetImpl(p_result);
										((ChangeCommandResultResultSetImpl)p_result).setReturnCode(2);
									}
									break;
								}
							} else if (colName.equalsIgnoreCase("ROWS_REJECTED")) { //$NON-NLS-1$
								try {
									if (rowsRead > 0
											&& Integer.parseInt((String)((IResultSetObject)resultObject).getRowData(0).getData(colIndex)) == rowsRead) {
										p_result = new ChangeCommandResultResultSetImpl(p_result);
										((ChangeCommandResultResultSetImpl)p_result).setReturnCode(2);
									}
								} catch (Exception e) {
								}
								// Column scanning for this result set stops at ROWS_REJECTED.
								break;
							}
						}
					}
				}
			}

			
			// Status comes from the possibly changed result, which is returned so the caller uses
			// the same code.
			m_api.updateStatus(getOp().get(p_command), this.mapApiCode(p_result));
			return p_result;
		}

		/**
		 * Reset connects, and names that resolve to nothing, leave m_info unchanged; the method
		 * always returns true.
		 */
		private boolean switchConnection(final ChangeCommand p_cmd) {
			String name = null;
			if (p_cmd instanceof DB2LuwConnectChangeCommand && ((DB2LuwConnectChangeCommand)p_cmd).isReset() == false) {
				name = ((DB2LuwConnectChangeCommand)p_cmd).getConnectionName();
			}else if (p_cmd instanceof LuwAttachChangeCommand ) {
				name = ((LuwAttachChangeCommand)p_cmd).getConnectionName();
				}
				if (name != null) {
					m_info = ConnectionService.getConnectionProfile(name);
				}
			
			return true;
		}
		/**
		 * Reads the word after CONNECT_DBPARTITIONNUM in a SET CLIENT text. Example: "set client
		 * connect_dbpartitionnum 3" gives 3, and the CATALOG_DBPARTITIONNUM keyword gives the
		 * profile's catalog partition. Integer.decode accepts "0x2" as 2, but "08" or a plain word
		 * fails, is logged, and gives 0.
		 */
		private int getPartition(final String command) {
			int partNum = 0;
			String pattern = "set\\s+client\\s+.*CONNECT_DBPARTITIONNUM\\s+(\\w+)";
			Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);

			Matcher m = p.matcher(command);
			// A SET CLIENT that names no partition keeps the current one.
			if (!m.find()) {
				return ConnectionService.getPartition(m_info);
			}
			try {
				String partString = m.group(1);
				
				if (CATALOG_PART_NUM.equalsIgnoreCase(partString)) {
					partNum = ConnectionService.getCatalogPartition(m_info);
				} else {
					partNum = Integer.decode(partString).intValue();
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				Activator.log(e);
			} catch (NumberFormatException e) {
				Activator.log(e);
			}
			return partNum;
		}

		/**
		 * Applies the partition to the current profile and records that profile for the reset in
		 * run's finally block.
		 */
		private boolean switchPartition(final LuwSetClientChangeCommand c) {
			boolean result = true;
			String cmd = c.toString();
			int part = this.getPartition(cmd);
			ConnectionService.setPartition(m_info, part);
			m_partitionProfiles.add(m_info);
			return result;
		}	
		
		private boolean isCommandSuccessful() {
			return m_isSuccessful;
		}
	}

	/**
	 * Creates an empty file if none exists, writes the collected log entries, then refreshes the
	 * file resource; a CoreException is logged and returned as an error status.
	 */
	public class LogJob extends WorkspaceJob {

		LogJob() {
			super("Log Update Job");
		}

		public IStatus runInWorkspace(final IProgressMonitor p_monitor) {
			p_monitor.beginTask(IAManager.ExecuteChangeListRunnable_LoggingOutputTask, 1);
			try {
				if (!DeployChangeListJob.this.m_loggingFile.exists()) {
					DeployChangeListJob.this.m_loggingFile.create(new ByteArrayInputStream(new byte[0]), true, null);
				}
				ChgMgrCommandLog cmdLog = new ChgMgrCommandLog(DeployChangeListJob.this.m_loggingFile);
				cmdLog.log(DeployChangeListJob.this.getCmdLogList());
				if (DeployChangeListJob.this.m_loggingFile.exists()) {
					DeployChangeListJob.this.m_loggingFile.refreshLocal(IResource.DEPTH_ONE, p_monitor);
				}
				return new Status(IStatus.OK, "com.ibm.datatools.changecmd.db2.luw", 0, "Logged successfully", null); //$NON-NLS-1$
			} catch (CoreException e) {
				Activator.log(e);
				p_monitor.setCanceled(false);
				return new Status(IStatus.ERROR, "com.ibm.datatools.changecmd.db2.luw", 0, e.getLocalizedMessage(), e); //$NON-NLS-1$
			} finally {
				p_monitor.done();
			}
		}
	}

	/**
	 * Logging runs as a separately scheduled job, so it can finish after run has returned.
	 */
	private void saveLogFile() {
		if (this.isLogging()) {
			LogJob logJob = new LogJob();
			logJob.schedule();
		}
	}

	/**
	 * Refreshes synchronously on the UI thread, using the final m_info, which may be the last
	 * profile a connect command switched to.
	 */
	private void refreshConnection() {
		if (this.isRefreshSharedDatabase()) {
			final ConnectionInfo info = ConnectionService.getConnectionInfo(m_info.getName());
			if (info != null) {
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						refreshSharedDatabase(info);
					}
				});
			}
		}
	}	
	/**
	 * When the profile is connected, refreshes the whole shared database if it is a catalog
	 * object, otherwise each of its schemas. Returns true when a refresh was handed to the command
	 * manager; it returns false for a closed connection, no database, or no schemas.
	 */
	public static boolean refreshSharedDatabase(final ConnectionInfo p_info) {
		p_info.getSharedConnection();
		if (!isConnectionClosed(p_info)) {
			final Database database = p_info.getSharedDatabase();
			if (database != null) {
				if (database instanceof ICatalogObject) {
					DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
						public void run() {
							((ICatalogObject)database).refresh();
						}
					});
					return true;
				} else if (database.getSchemas().size() > 0) {
					DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
						public void run() {
							Iterator iter = database.getSchemas().iterator();
							while (iter.hasNext()) {
								((ICatalogObject)iter.next()).refresh();
							}
						}

					});
					return true;
				}
			}
		}

		return false;
	}
	
	/**
	 * A null info or null profile counts as closed; only the connected state counts as open.
	 */
	public static boolean isConnectionClosed(final ConnectionInfo connInfo) {
		boolean isClosed = true;

		if (connInfo != null && connInfo.getConnectionProfile() != null) {
			if (connInfo.getConnectionProfile().getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				isClosed = false;
			}
		}
		return isClosed;
	}

	public boolean isLogging() {
		if (m_loggingFile != null) {
			return true;
		} else {
			return false;
		}
	}

	public void setLogging(final IFile p_file) {
		m_loggingFile = p_file;		
	}

	public boolean isStopIfError() {
		return m_isStopifError;
	}

	public void setStopIfError(final boolean p_isStopIfError) {
		m_isStopifError = p_isStopIfError;
	}
	
	public boolean isRefreshSharedDatabase() {
		return m_isRefreshSharedDatabase;
	}
	
	public void setRefreshSharedDatabase(final boolean p_isRefreshSharedDatabase) {
		m_isRefreshSharedDatabase = p_isRefreshSharedDatabase;
	}
	
	/**
	 * Compared case-insensitively in getPartition to select the catalog partition.
	 */
	public static final String CATALOG_PART_NUM = "CATALOG_DBPARTITIONNUM";
	
	/**
	 * Result copy whose return code can be changed after creation; the result object is shared
	 * with the original, not copied.
	 */
	public class ChangeCommandResultResultSetImpl extends ChangeCommandResultImpl {
		
		public ChangeCommandResultResultSetImpl(final ChangeCommandResult chgResult) {
			super(chgResult.getReturnCode(), chgResult.getResultType());
			m_result = chgResult.getResult();
		}
		
		public void setReturnCode(final int code) {
			m_rc = code;
		}        	
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 0000-X00 \ufffd Copyright Example Vendor Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	}
	/**
	 * Every access goes through this method because the map is only created here, on first use.
	 */
	private Hashtable<ChangeCommand, OperationCommand> getOp() {
		if (this.m_op == null) {
			this.m_op = new Hashtable<ChangeCommand, OperationCommand>();
		}
		return this.m_op;
	}	
}
