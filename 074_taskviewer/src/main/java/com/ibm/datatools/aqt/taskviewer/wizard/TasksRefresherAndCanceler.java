/*
 * Optionally cancels one accelerator task, refreshes the accelerator's table information, then
 * fetches the back-end task list and groups it by task id into MainTask objects with one subtask
 * per table. run chooses between a debug path that fabricates sample tasks and a normal path that
 * calls stored procedures over a fresh SQL connection. Both paths fill mAllTasks, which
 * getMainTasks reads, so getMainTasks returns an empty list until run has completed. A failed
 * cancel is reported to the user and the refresh still goes on, while a failed table refresh or
 * task-list call ends run with an InvocationTargetException wrapping a CoreException.
 */
package com.ibm.datatools.aqt.taskviewer.wizard;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.ErrorStatus;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.debug.Debug;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.isaomodel2.CAcceleratorTasks;
import com.ibm.datatools.aqt.isaomodel2.CCancelTasks;
import com.ibm.datatools.aqt.isaomodel2.CTask;
import com.ibm.datatools.aqt.isaomodel2.CTaskIdentifier;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.taskviewer.model.MainTask;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.icu.text.DateFormat;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.statushandlers.StatusManager;

public class TasksRefresherAndCanceler implements IRunnableWithProgress {

	private final static String COPYRIGHT = "*************************************************************\n" + //$NON-NLS-1$
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5697-DA7\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2017.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
			"Contract with IBM Corporation\n" + //$NON-NLS-1$
			"*************************************************************"; //$NON-NLS-1$
	
	private final AbstractAccelerator mAccel;

	/**
	 * May be null; when set, the fetched task list is cut down to tasks that these tables' table
	 * information refers to.
	 */
	private final Collection<AcceleratedTable> mTables;

	private final String mTaskId;

	/**
	 * Null until run fills it; each run replaces it with a new map keyed by task id.
	 */
	private Map<String, MainTask> mAllTasks;

	/**
	 * @param accel
	 *            the accelerator
	 * @param tables
	 *            the tables
	 * @param taskId
	 *            the id of the task that should be cancelled; maybe
	 *            <code>null</code>.
	 */
	public TasksRefresherAndCanceler(AbstractAccelerator accel, Collection<AcceleratedTable> tables, String taskId) {
		mAccel = accel;
		mTables = tables;
		mTaskId = taskId;
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		// The static debug flag sends the work to the sample-data path, which needs no connection.
		if (Debug.cIsRbeDebugMode) {
			run_DEBUG(monitor);
		} else {
			run_NORMAL(monitor);
		}
	}

	/**
	 * Simulates the three steps with two-second pauses, swallowing interruption, then builds nine
	 * main tasks ("Id 10" to "Id 90"), each with nine subtasks.
	 */
	public void run_DEBUG(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		monitor.beginTask("", IProgressMonitor.UNKNOWN); //$NON-NLS-1$
		String[] steps = { "Cancel Task", "Refresh table information", "Refresh task list" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// With no task id the "Cancel Task" step is skipped, so only two steps are shown.
		int startStep = mTaskId != null ? 0 : 1;
		for (int i = startStep; i < steps.length; i++) {
			String step = steps[i];
			monitor.setTaskName(step);
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				// do nothing
			}
			monitor.worked(10);
		}
		IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
		mAllTasks = new HashMap<String, MainTask>();
		for (int i = 10; i <= 90; i += 10) {
			CTask task = factory.createCTask();
			// 14 * 60 * 60 gives an age of 50400 seconds.
			task.setAgeInSeconds(BigInteger.valueOf(14 * 60 * 60));
			task.setId("Id " + i); //$NON-NLS-1$
			task.setProgress(BigDecimal.valueOf(0.01 * i));
			task.setProgressMessage("Progress Message " + DateFormat.getTimeInstance().format(new Date()));//$NON-NLS-1$
			task.setType("Type " + i); //$NON-NLS-1$
			task.setUser("User " + i); //$NON-NLS-1$
			MainTask mainTask = new MainTask(task.getId(), task);
			mAllTasks.put(mainTask.getTask().getId(), mainTask);
			for (int j = 1; j <= 9; j++) {
				CTask subTask = factory.createCTask();
				subTask.setAgeInSeconds(BigInteger.valueOf(14 * 60 * 60));
				subTask.setId(mainTask.getTask().getId());
				// Progress rises with both indexes; for i = 30 and j = 4 it is 0.01 * 34 = 0.34.
				subTask.setProgress(BigDecimal.valueOf(0.01 * (i + j)));
				subTask.setProgressMessage("Progress Message " + DateFormat.getTimeInstance().format(new Date()));//$NON-NLS-1$
				subTask.setType(mainTask.getTask().getType());
				subTask.setUser(mainTask.getTask().getUser());
				mainTask.addSubTask("Schema" + i, "Table" + j, subTask);
			}
		}
		monitor.done();
	}

	public void run_NORMAL(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		monitor.beginTask("", IProgressMonitor.UNKNOWN); //$NON-NLS-1$
		// The connection profile is taken from the accelerator's parent and names the target in
		// every stored procedure call.
		IConnectionProfile profile = mAccel.getParent().getProfile();

		DatabaseLookupService.MultiLookupService multiLookup = DatabaseLookupService.multiLookup(profile);
		ConnectionManager cm = multiLookup.lookup(ConnectionManager.class);
		StoredProcUtilities sputil = multiLookup.lookup(StoredProcUtilities.class);
		Connection conn = null;
		IsaoModelFactory factoryISAO = IsaoModelFactory.eINSTANCE;
		try {
			try {
				// If the connection can't be created, run fails here; the finally block then
				// closes a null connection.
				conn = cm.createSQLConnection(profile);
			} catch (CoreException e) {
				throw new InvocationTargetException(e);
			}
			// Cancelling happens only when a task id was given, and it happens before the refresh,
			// so the refreshed list reflects the cancel.
			if (mTaskId != null) {
				monitor.setTaskName(Messages.Cancel_Task);

				CTaskIdentifier ident = factoryISAO.createCTaskIdentifier();
				ident.setId(mTaskId);
				CCancelTasks inbox = factoryISAO.createCCancelTasks();
				inbox.getTask().add(ident);
				try {
					StoredProcUtilities.MessageResult result = sputil.callAccelCtrlAccelSPCancelTasks(mAccel.getStoredProcInterfaceVersion(), conn,
							profile.getName(), mAccel.getName(), inbox, null);
										
					// Errors or warnings from the cancel call are shown blocking and logged, but
					// they don't stop the refresh.
					if (StoredProcUtilities.containsErrorsOrWarnings2(result.getMsgOut())) {
						StoredProcUtilities.handleMsgOut2(result, StatusManager.BLOCK | StatusManager.LOG, "com.ibm.datatools.aqt"); //$NON-NLS-1$
					}
				} catch (IOException e) {
					// I/O and SQL failures while cancelling are reported through handle and do not
					// abort the run.
					handle(createStatus(NLS.bind(
							"While canceling the task the following I/O error occured:\n\n{0}\n\nResolve the problem and try again.", //$NON-NLS-1$
							e.getLocalizedMessage()), e));
				} catch (SQLException e) {
					e.getMessage();
					handle(createStatus(NLS.bind(
							"While canceling the task the following database error occured:\n\n{0}\n\nResolve the problem and try again.", //$NON-NLS-1$
							e.getLocalizedMessage()), e));
				}
			}

			// now check for back-end updates
			monitor.setTaskName(Messages.Refresh_table_information);
			try {
				// A NullProgressMonitor keeps the refresh from driving the outer monitor; the
				// table information it updates is what the merge below reads.
				Refresher.refreshAcceleratedTables(mAccel, conn, profile.getName(), new NullProgressMonitor(), null);
			} catch (SQLException e) {
				e.getMessage();
				throw new InvocationTargetException(new CoreException(createStatus(NLS.bind(
						"While refreshing the table information the following database error occured:\n\n{0}\n\nResolve the problem and try again.", //$NON-NLS-1$
						e.getLocalizedMessage()), e)));
			} catch (IOException e) {
				throw new InvocationTargetException(new CoreException(createStatus(NLS.bind(
						"While refreshing the table information the following I/O error occured:\n\n{0}\n\nResolve the problem and try again.", //$NON-NLS-1$
						e.getLocalizedMessage()), e)));
			} catch (CoreException e) {
				throw new InvocationTargetException(e);
			}
			monitor.setTaskName(Messages.Refresh_task_list);
			// A one-element array serves as an out parameter, so the call can hand back its
			// message result as result[0].
			StoredProcUtilities.MessageResult[] result = new StoredProcUtilities.MessageResult[1];
			CAcceleratorTasks response = null;
			try {
				response = sputil.callAccelCtrlAccelSPGetAccelTasks(mAccel.getStoredProcInterfaceVersion(), conn, profile
						.getName(), mAccel.getName(), null, result);
				// Errors abort the run; the next check then only meets warnings, which are shown
				// blocking but not logged.
				if (StoredProcUtilities.containsErrors2(result[0].mMsgOut)) {
					ErrorStatus status = StoredProcUtilities.createStatus2(result[0], "com.ibm.datatools.aqt", null); //$NON-NLS-1$
					throw new InvocationTargetException(new CoreException(status));
				}
				if (StoredProcUtilities.containsErrorsOrWarnings2(result[0].mMsgOut)) {
					StoredProcUtilities.handleMsgOut2(result[0], StatusManager.BLOCK, "com.ibm.datatools.aqt"); //$NON-NLS-1$
				}
			} catch (IOException e) {
				e.getMessage();
				throw new InvocationTargetException(new CoreException(createStatus(NLS.bind(
						"While refreshing the task list the following I/O error occured:\n\n{0}\n\nResolve the problem and try again.", //$NON-NLS-1$
						e.getLocalizedMessage()), e)));
			} catch (SQLException e) {
				e.getMessage();
				throw new InvocationTargetException(new CoreException(createStatus(NLS.bind(
						"While refreshing the task list the following database error occured:\n\n{0}\n\nResolve the problem and try again.", //$NON-NLS-1$
						e.getLocalizedMessage()), e)));
			}
			// Indexes the fetched tasks by id; if an id repeats, the later task wins.
			HashMap<String, CTask> responseTasks = new HashMap<String, CTask>();
			List<CTask> configConsoleResponseTasks = new LinkedList<CTask>();
			for (CTask task : response.getTask()) {
				responseTasks.put(task.getId(), task);
				// Configuration Console jobs are kept aside because no table refers to them; they
				// are added back after the merge whatever the table filter did.
				if ("Configuration Console Job".equals(task.getType())) { //$NON-NLS-1$
					configConsoleResponseTasks.add(task);
				}
			}
			if (mTables != null) {
				// Collects every task id that the selected tables refer to; tables without table
				// information add nothing.
				monitor.setTaskName(Messages.Remove_selected_tables_unrelated_tasks);
				HashSet<String> tableTasksIds = new HashSet<String>();
				for (AcceleratedTable table : mTables) {
					if (table.getTableInformation() == null) {
						continue;
					}
					for (CTask task : table.getTableInformation().getTask()) {
						tableTasksIds.add(task.getId());
					}
				}
				// The iterator's remove is used so entries can be dropped while iterating without
				// a ConcurrentModificationException.
				Iterator<Map.Entry<String, CTask>> iter = responseTasks.entrySet().iterator();
				while (iter.hasNext()) {
					if (!tableTasksIds.contains(iter.next().getKey())) {
						iter.remove();
					}
				}
			}

			monitor.setTaskName(Messages.Merge_main_tasks_with_table_tasks);
			// Walks every table of the accelerator, not only mTables; the filter acts through
			// responseTasks instead.
			mAllTasks = new HashMap<String, MainTask>();
			for (AcceleratedSchema schema : mAccel.getChildren()) {
				for (AcceleratedTable table : schema.getChildren()) {

					TTableInformation tableInfo = table.getTableInformation();
					if (tableInfo != null) {
						for (CTask subTask : tableInfo.getTask()) {
							String taskId = subTask.getId();
							MainTask mainTask = mAllTasks.get(taskId);
							if (mainTask == null) {
								// A subtask whose id is missing from the fetched (and perhaps
								// filtered) list is skipped, so no main task is made without
								// back-end data.
								CTask task = responseTasks.get(taskId);
								if (task == null) {
									continue;
								}
								// The first table that refers to an id creates its MainTask; later
								// tables only add subtasks, so task "T1" on tables A and B gives
								// one main task with two subtasks.
								mainTask = new MainTask(taskId, task);
								mAllTasks.put(taskId, mainTask);
							}
							mainTask.addSubTask(table.getSchema(), table.getName(), subTask);
						}
					}
				}
			}
			for (CTask task : configConsoleResponseTasks) {
				// put replaces any main task already built under the same id from table
				// information.
				MainTask mainTask = new MainTask(task.getId(), task);
				mAllTasks.put(task.getId(), mainTask);
			}
		} finally {
			// Runs on success and on every exception, so the connection is closed and the monitor
			// finished on both paths.
			ConnectionManager.close(null, null, conn);
			monitor.done();
		}
	}

	public Collection<MainTask> getMainTasks() {
		// Hands out a read-only view of the map's values, or an empty list when run hasn't run or
		// found no tasks.
		return (mAllTasks != null && mAllTasks.size() > 0) ? Collections.unmodifiableCollection(mAllTasks.values()) : Collections
				.<MainTask>emptyList();
	}

	void handle(IStatus status) {
		// Shows the status in a blocking dialog and also writes it to the log.
		StatusManager.getManager().handle(status, StatusManager.BLOCK | StatusManager.LOG);
	}
    
    IStatus createStatus(String message, Throwable throwable) {
    	// Every status this class creates has ERROR severity and the fixed plug-in id.
    	return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt", message, throwable); //$NON-NLS-1$
    }
}
