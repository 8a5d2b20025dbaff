package com.ibm.datatools.dsoe.wapc.ui.result.service;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.wcc.TaskNotifyManager;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IConnectionAdapter;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IPromptUserInput;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IWorkloadAdapter;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IWorkloadSubsystemAdapter;
import com.ibm.datatools.dsoe.ui.workload.task.WorkloadListTaskThread;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacade;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacadeFactory;
import com.ibm.datatools.dsoe.wapc.common.api.Session;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Properties;

/**
 * Defines a comparison task of a workload, as 227's workload task list starts it by id: the user
 * gives its start (promptUserInput), then a comparison session is made, its background processor
 * scheduled as a task of the workload at that time (the user told when it ends if asked), and the
 * workload's task list shown again.
 */
public abstract class AbstractListTaskThread extends WorkloadListTaskThread implements IWorkloadAdapter,
		IConnectionAdapter, IWorkloadSubsystemAdapter, IPromptUserInput {

	protected Connection connection;

	protected ComparisonFacade facade;

	/** when the task starts; null to start it now */
	protected Timestamp timestamp;

	/** tell the user when the task ends */
	protected boolean notify;

	protected boolean userCanceled;

	public AbstractListTaskThread() {
		super(null, null);
	}

	public AbstractListTaskThread(WorkloadSubsystem sub, Workload workload) {
		super(sub, workload);
	}

	public void registerWorkload(Workload workload) {
		this.workload = workload;
	}

	public void registerConnection(Connection connection) {
		this.connection = connection;
	}

	public void registerWorkloadSubsystem(WorkloadSubsystem subsystem) {
		this.subsystem = subsystem;
	}

	public boolean isUserCancelled() {
		return userCanceled;
	}

	/** the comparison session the task runs */
	protected abstract Session createNewSession() throws DSOEException;

	protected abstract WorkloadProcessor getBackgroundWorkloadProcessor(Session session);

	public void run() {
		Notification notification = new Notification();
		try {
			if (facade == null) {
				facade = ComparisonFacadeFactory.getFacadeInstance(connection);
			}
			Session session = createNewSession();
			// the task runs on in the background on a connection of its own, as 227's task threads give it
			Connection taskConnection = subsystem != null ? getTaskConnection() : connection;
			Task task = WorkloadControlCenterFacade.createAnalyzeTask(taskConnection, workload.getName(), timestamp,
					getBackgroundWorkloadProcessor(session), new Properties());
			task.scheduleInClient();
			if (notify && subsystem != null) {
				TaskNotifyManager.addTask(subsystem.getAlias(), workload.getName(), task.getId());
			}
			if (subsystem != null) {
				listTask();
			}
		} catch (Exception e) {
			notification.data = e;
		} finally {
			releaseConnection();
		}
		if (getCaller() != null) {
			getCaller().notify(notification);
		}
	}
}
