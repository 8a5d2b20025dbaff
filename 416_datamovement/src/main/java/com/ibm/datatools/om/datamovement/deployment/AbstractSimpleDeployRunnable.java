/*
 * Base for deploy jobs that run against a database connection and report into the SQL results
 * view. handleInit must run first: it binds the connection, sets up the transaction, begins a
 * progress task sized by getWorkLoad and creates the result entry, either top-level or nested
 * under a parent command. Progress monitors tie tasks into a group: the group monitor doubles as
 * the job family, so the job manager can cancel every task that shares it, and a cancelled parent
 * monitor cancels that group. isError and handleTaskStaus map status codes onto the results view.
 */
package com.ibm.datatools.om.datamovement.deployment;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.common.util.OMUtil;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.sqltools.core.DatabaseIdentifier;
import org.eclipse.datatools.sqltools.core.SQLDevToolsConfiguration;
import org.eclipse.datatools.sqltools.core.SQLToolsFacade;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.sqleditor.result.SimpleSQLResultRunnable;
import org.eclipse.osgi.util.NLS;

public abstract class AbstractSimpleDeployRunnable extends SimpleSQLResultRunnable {

	/**
	 * Status code set on the INFO status that a group returns when some task failed.
	 */
	public final static int EXECUTION_NESTED_ERROR = 1000000;
	private String parentDisplayName;
	private int satusResult = 3;
	private OMOptionsInfo _omOptionsInfo = null;
	protected SQLDevToolsConfiguration _fToolConfig = null;
	protected IProgressMonitor groupMonitor = null;
	protected IProgressMonitor parentMonitor = null;
	protected ConnectionPooling _connPooling = null;

	public AbstractSimpleDeployRunnable(String parentDisplayName, String consumerName, DatabaseIdentifier dbID, OMOptionsInfo omOptionsInfo, IProgressMonitor parentMonitor) {
		super(null, "", false, null, parentMonitor, dbID, null);
		this.parentDisplayName = parentDisplayName;
		this._consumerName = consumerName;
		this._omOptionsInfo = omOptionsInfo;

	}

	/**
	 * The connection must be set before handleInitTransaction, which receives _connection. If no
	 * monitor is given, a progress group is created. For example, a workload of 3 appends the
	 * groups message with 3 to the task name and marks the result instance as having sub-results;
	 * a workload of 1 does neither.
	 */
	protected void handleInit(IProgressMonitor monitor, Connection conn) throws SQLException {
		setConnection(conn);
		handleInitTransaction(_omOptionsInfo, _connection);
		getDevToolsConfig();
		ResultsViewAPI resultsViewAPI = ResultsViewAPI.getInstance();
		IJobManager manager = Job.getJobManager(); 
		if (monitor == null)
			monitor = manager.createProgressGroup();
		_monitor = monitor; 
		handleCanceledMonitor(_monitor);
		String task = getTaskName();
		int totalWork  = getWorkLoad();
		if(totalWork>1)
			task += NLS.bind(OMMessages.GroupDeployResultRunnable_groups, new Object[] { totalWork + ""} );
		_monitor.beginTask(task, totalWork); 
		
		if (_parentOperCommand == null)
			resultsViewAPI.createNewInstance(getOperationCommand(), getTerminateHandler());
		else {
			resultsViewAPI.createSubInstance(_parentOperCommand, getOperationCommand(), getTerminateHandler());
			resultsViewAPI.appendStatusMessage(_parentOperCommand, _consumerName);		
		}
		
		if(totalWork>1){
			IResultInstance rI = resultsViewAPI.getResultInstance(getOperationCommand());
			if(rI!=null)
				rI.setMayHaveSubResults(true);		
		}
	}

	protected abstract boolean handleInitTransaction(boolean isStopOnErr, Connection conn) throws SQLException;

	/**
	 * Delegates using only the stop-on-first-error option; the rollback option is not passed on.
	 */
	protected boolean handleInitTransaction(OMOptionsInfo omOptionsInfo, Connection conn) throws SQLException {
		return handleInitTransaction(omOptionsInfo.isStoponFirstError(), conn);
	}

	protected OMOptionsInfo getOMOptionsInfo() {
		return _omOptionsInfo;
	}

	protected SQLDevToolsConfiguration getDevToolsConfig() {
		if (_fToolConfig == null) {
			_fToolConfig = SQLToolsFacade.getConfigurationByProfileName(_databaseIdentifier.getProfileName());
		}
		return _fToolConfig;
	}

	/**
	 * Built once and cached, so every status update and sub-instance for this job refers to the
	 * same command. A null parent display name falls back to the group execution message.
	 */
	public final OperationCommand getOperationCommand() {
		if (_operationCommand == null) {
			String parentDspName = (parentDisplayName == null) ? OMMessages.GroupDeployResultRunnable_group_exec : parentDisplayName;
			_operationCommand = new OperationCommand(getActionType(), parentDspName, getConsumerName(), _databaseIdentifier.getProfileName(), _databaseIdentifier.getDBname());
		}
		return _operationCommand;
	}

	public int getSatusResult() {
		return satusResult;
	}

	/**
	 * Only stop-on-first-error matters in this default; the rollback flag and the exception are
	 * not used.
	 */
	protected void handleError(boolean isStopOnErr, boolean isRollBackOnErr, Exception ex) throws OperationCanceledException {
		if (isStopOnErr) {
			throw new OperationCanceledException();
		}
	}

	/**
	 * A cancelled own monitor only throws. A cancelled parent monitor first cancels the whole
	 * group, so sibling tasks stop too.
	 */
	protected final void handleCanceledMonitor(IProgressMonitor monitor) {
		if (monitor != null && monitor.isCanceled()) {
			throw new OperationCanceledException();
		}
		if (parentMonitor != null && parentMonitor.isCanceled()) {
			Job.getJobManager().cancel(this.groupMonitor);
			throw new OperationCanceledException();
		}
	}
	
	protected void setSatusResult(int satusResult) {
		this.satusResult = satusResult;		
	}

	protected void updateResultView(OperationCommand operationCmd, Throwable exception, String message, int status) {
		if(message!=null)
			resultsViewAPI.appendStatusMessage(getOperationCommand(), "\n\n"+message);
		resultsViewAPI.updateStatus(getOperationCommand(), status);

	}

	/**
	 * Statuses 6 and 7 count as errors and are also stored as this job's result status.
	 */
	protected boolean isError(int status) {
		if ((status == 7) || (status == 6)) {
			setSatusResult(status);
			return true;
		}
		return false;
	}
	

	protected String quoteStrings(String name) {
		return OMUtil.quoteStrings(name, _omOptionsInfo.isQuotedIdentifiers());
	}

	protected abstract String getTaskName();

	protected abstract int getWorkLoad();

	public void setGroupMonitor(IProgressMonitor groupMonitor) {
		this.groupMonitor = groupMonitor;
	}

	/**
	 * Created on demand, so a task that was never added to a group still has its own family for
	 * belongsTo and cancel.
	 */
	protected IProgressMonitor getGroupMonitor() {
		if (groupMonitor == null)
			groupMonitor = Job.getJobManager().createProgressGroup();
		return groupMonitor;

	}

	public boolean belongsTo(Object family) {
		boolean isEqual = false;
		if (getGroupMonitor() != null)
			isEqual = groupMonitor.equals(family);
		return isEqual;
	}
	
	public IProgressMonitor getParentMonitor() {
		return parentMonitor;
	}

	public void setParentMonitor(IProgressMonitor parentMonitor) {
		this.parentMonitor = parentMonitor;
	}
	
	/**
	 * Maps the stored status onto the results view: 1 and 3 become 3, 5 stays 5, and anything else
	 * becomes 6. The stored value starts at 3.
	 */
	protected void handleTaskStaus(){
		int status  = getSatusResult();
		if(status == 1)
			resultsViewAPI.updateStatus(getOperationCommand(),3);
		else{
			if(status == 3)
				resultsViewAPI.updateStatus(getOperationCommand(),3);
			else if(status == 5)
				resultsViewAPI.updateStatus(getOperationCommand(),5);
			else
				resultsViewAPI.updateStatus(getOperationCommand(),6);		
		}
	}
	
	protected void setParentDisplayName(String parentDisplayName){
		this.parentDisplayName = parentDisplayName;
	}

}
