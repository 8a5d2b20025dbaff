/*
 * Drives the dialog that schedules administrative tasks for a deployed mart, either new ones or
 * replacements for the tasks passed in for editing. The credential page supplies task type, name,
 * lock mode and login, and the schedule page supplies the timing. performFinish turns these into
 * one or two AdminTask objects and hands them, with the tasks being replaced, to FinishPerformer,
 * which runs forked under a progress monitor on one JDBC connection. Per-task statuses from that
 * run decide which tasks are added to or removed from the accelerator category's list.
 * ServerTimeZoneFetcher separately resolves the server time zone and seeds the pages' default
 * name, time and offset label.
 */
package com.ibm.datatools.aqt.dse.wizards;

import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AdminTask;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.MartTask;
import com.ibm.datatools.aqt.dse.utilities.ATSUtility;
import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

public class ScheduleTaskWizard extends Wizard {

	/**
	 * Tasks being replaced. This is null when scheduling new tasks, and both performFinish and
	 * FinishPerformer check for that.
	 */
	private AdminTask[] mTasksToEdit;
	private DeployedMart mMart;
	private CredentialWizardPage mCredentialWizardPage;
	private ScheduleTaskWizardPage mScheduleTaskWizardPage;
	
	public ScheduleTaskWizard(DeployedMart mart, AdminTask[] tasksToEdit) {
		super();
		setWindowTitle(DSEMessages.SCHEDULE_TASK);
		mMart = mart;
		mTasksToEdit = tasksToEdit;
		// Both pages receive the mart and the edited tasks; createAdminTask later reads its inputs
		// from these same instances.
		mCredentialWizardPage = new CredentialWizardPage(mMart, mTasksToEdit);
		mScheduleTaskWizardPage = new ScheduleTaskWizardPage(mMart, mTasksToEdit);
	}

	@Override
	public void addPages() {
		super.addPages();
		addPage(mCredentialWizardPage);
		addPage(mScheduleTaskWizardPage);
		
		IWizardContainer wizardContainer = getContainer();
		// The listener can only be registered on a WizardDialog, so with another container or none
		// the pages get no help context. Both page types set the same help ID on their shell.
		if (wizardContainer != null && wizardContainer instanceof WizardDialog) {
			((WizardDialog)wizardContainer).addPageChangedListener(new IPageChangedListener(){
				public void pageChanged(PageChangedEvent event) {
					if(event.getSelectedPage() instanceof CredentialWizardPage){
						WizardPage cPage = (WizardPage)event.getSelectedPage();
						PlatformUI.getWorkbench().getHelpSystem().setHelp(cPage.getShell(), "com.ibm.datatools.aqt.doc.t_dwa_schedule_task");
					}
					if(event.getSelectedPage() instanceof ScheduleTaskWizardPage){
						WizardPage cPage = (WizardPage)event.getSelectedPage();
						PlatformUI.getWorkbench().getHelpSystem().setHelp(cPage.getShell(), "com.ibm.datatools.aqt.doc.t_dwa_schedule_task");
					}
				}
			});
		}
	}

	@Override
	public boolean performFinish() {
		
		boolean allOK = true;
		
		// Builds the task objects from the page values before the run starts; the forked worker
		// only receives the finished array.
		AdminTask[] tasks = createAdminTask();
		
		setNeedsProgressMonitor(true);
	    FinishPerformer performer = new FinishPerformer(mMart, mTasksToEdit, tasks);
		try {
			// Runs on a forked thread and cannot be cancelled; exceptions thrown by the worker
			// arrive wrapped in InvocationTargetException.
			getContainer().run(true/*fork*/, false/*cancelable*/, performer);
		} catch (InvocationTargetException ex) {
			IStatus status;
			Throwable cause = ex.getTargetException();
			// A CoreException keeps its own status, and any other cause is wrapped in an ERROR
			// status for this plugin. Every status is logged, and only ERROR ones are also shown,
			// so a WARNING status is logged but no dialog appears.
			if(cause instanceof CoreException) {
				status = ((CoreException)cause).getStatus();
			} else {
				status = new Status(IStatus.ERROR, "com.ibm.datatools.aqt.dse", cause.getMessage(), cause);
			}
			int displayMask = StatusManager.LOG;
			if(status.getSeverity() == IStatus.ERROR) {
				displayMask = displayMask | StatusManager.SHOW;
			}
			StatusManager.getManager().handle(status, displayMask);
			allOK = false;
		} catch (InterruptedException e) {
			allOK = false;
		}
		// The category is updated even when the run failed, because the result map holds statuses
		// for the tasks that were actually attempted. Example: if the first of two new tasks is
		// added and the second fails, the first still goes into the category. No edited task is
		// removed, because removal was never reached.
		AcceleratorCategory accCategory = mMart.getAccelerator().getParent();
		Map<AdminTask, IStatus> resultMap = performer.getResultMap();
		// The map is null when the worker failed before creating it, for instance while opening
		// the connection; then the category is left unchanged.
		if(resultMap != null) {
			if(mTasksToEdit != null) {
				for(AdminTask task: mTasksToEdit) {
					IStatus status = resultMap.get(task);
					// A task counts as done unless its status is ERROR, so warnings still update
					// the category.
					if(status != null && status.getSeverity() != IStatus.ERROR) {
						accCategory.removeAdminTask(task.getTaskName());
					}
				}
			}
			for(AdminTask task: tasks) {
				IStatus status = resultMap.get(task);
				if(status != null && status.getSeverity() != IStatus.ERROR) {
					accCategory.addAdminTask(task);
				}
			}
		}
		// Turned off again after the run; it was switched on only so the container would show a
		// progress monitor.
		setNeedsProgressMonitor(false);
		
		return allOK;
	}

	private AdminTask[] createAdminTask() {
		AdminTask[] result = null;

		MartTask martTaskType = mCredentialWizardPage.getMartTaskType();
		String acceleratorName = mMart.getAccelerator().getName();
		String martName = mMart.getName();
		String martTaskName = mCredentialWizardPage.getMartTaskName();
		// One timestamp feeds the internal names of both tasks, so a disable task and its primary
		// task are named from the same moment.
		long timeStamp = System.currentTimeMillis();

		
		AdminTask primaryTask = new AdminTask();
		primaryTask.setProcedureSchema(martTaskType.getProcedureSchema());
		primaryTask.setProcedureName(martTaskType.getProcedureName());
		// The lock mode chosen on the credential page becomes the procedure's lock argument, and
		// the last argument is passed as null.
		primaryTask.setProcedureInput(martTaskType.createProcedureInput(
				acceleratorName, 
				martName, 
				mCredentialWizardPage.getLockMode().getSPValue(), 
				null));
		primaryTask.setTaskName(martTaskType.createInternalName(timeStamp, martTaskName));
		primaryTask.setDescription(martTaskType.createDescription(acceleratorName, martName));
		
		// When the mart must be disabled first, a DISABLE task goes to index 0 and the primary
		// task records its name as the trigger task name. Otherwise the array holds the primary
		// task alone.
		if(mCredentialWizardPage.shouldDisableMartBeforeLoad()) {
			AdminTask disableMartTask = new AdminTask();
			disableMartTask.setProcedureSchema(MartTask.DISABLE.getProcedureSchema());
			disableMartTask.setProcedureName(MartTask.DISABLE.getProcedureName());
			disableMartTask.setProcedureInput(MartTask.DISABLE.createProcedureInput(
					acceleratorName, 
					martName, 
					null, 
					null));
			disableMartTask.setTaskName(MartTask.DISABLE.createInternalName(timeStamp, martTaskName));
			disableMartTask.setDescription(MartTask.DISABLE.createDescription(acceleratorName, martName));
			primaryTask.setTriggerTaskName(disableMartTask.getTaskName());
			
			result = new AdminTask[2];
			result[0] = disableMartTask;
			result[1] = primaryTask;
		} else {
			result = new AdminTask[1];
			result[0] = primaryTask;
		}
		
		String userName = mCredentialWizardPage.getUserName();
		String password = mCredentialWizardPage.getPassword();
		// Every task in the array gets the same user ID and password from the credential page.
		for(int i = 0; i < result.length; i++) {
			result[i].setUserID(userName);
			result[i].setPassword(password);
		}

		// Schedule settings from the page go only to result[0]: the DISABLE task when there are
		// two tasks, otherwise the primary task.
		mScheduleTaskWizardPage.updateModelFromGui(result[0]);
		
		return result;
	}
	
	
    /**
     * Worker that is run when the wizard finishes
     */
    private static class FinishPerformer implements IRunnableWithProgress {
	
	private final DeployedMart mMart;
	private final AdminTask[] mTasksToRemove;
	private final AdminTask[] mTasksToAdd;

	/**
	 * Status for each attempted task, keyed by the same AdminTask instances that performFinish
	 * looks up. It stays null until run has opened the connection.
	 */
	private Map<AdminTask, IStatus> mResultMap;
    	
        FinishPerformer(DeployedMart mart, AdminTask[] tasksToRemove, AdminTask[] tasksToAdd) {
            super();
            mMart = mart;      	
            mTasksToRemove = tasksToRemove;
            mTasksToAdd = tasksToAdd;
        }
        
		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {
			IConnectionProfile profile = mMart.getAccelerator().getParent().getProfile();
			DatabaseUtilityFactory factory = (DatabaseUtilityFactory) 
				DatabaseUtilityFactory.FACTORY.getInstance(profile);
			ConnectionManager conMgr = factory.getConnectionManager();
			
			Connection conn = null;
			try {
				conn = conMgr.createSQLConnection(profile);
				// Sized at three times the number of new tasks; statuses for edited tasks go into
				// the same map.
				mResultMap = new HashMap<AdminTask, IStatus>(3 * mTasksToAdd.length);
	
				// Indicate length of task to the monitor
				if(mTasksToRemove == null) {
					// For a new schedule, the total work equals the number of tasks to add.
					monitor.beginTask(DSEMessages.ScheduleTaskWizard_0, mTasksToAdd.length);	
				} else {
					// For an edit, each add and each remove is one unit, so replacing two tasks
					// with two new ones gives 4 units.
					final int work = mTasksToRemove.length + mTasksToAdd.length;
					monitor.beginTask(DSEMessages.ScheduleTaskWizard_EditTask, work);
					// NOTE: not doing transactions for these operations
					IStatus couldRemoveTaskStatus = ATSUtility.couldRemoveTask(mTasksToRemove, conn);
					// The removal check runs before anything is added, so an edit whose old tasks
					// cannot be removed fails before any task is added.
					if(Status.ERROR == couldRemoveTaskStatus.getSeverity()) {
						throw new InvocationTargetException(new CoreException(couldRemoveTaskStatus));
					}
				}
				
				// New tasks are added before old ones are removed, so when an add fails the
				// removal loop is never reached. The status is recorded before the check, so
				// performFinish also sees the failing task.
				for(AdminTask newTask : mTasksToAdd) {	
					IStatus addStatus = ATSUtility.addAdminTask(newTask, conn);
					mResultMap.put(newTask, addStatus);
					if(addStatus.getSeverity() == Status.ERROR) {
						throw new InvocationTargetException(new CoreException(addStatus));
					}
					monitor.worked(1);
				}
				
				if(mTasksToRemove != null) {
					// Removal runs from the last array element to the first; in a two-element
					// array, index 1 is removed before index 0.
					for(int i = mTasksToRemove.length - 1; i >= 0; i--) {
						AdminTask task = mTasksToRemove[i];
						IStatus removeStatus = ATSUtility.removeAdminTask(task.getTaskName(), conn);
						mResultMap.put(task, removeStatus);
						if(removeStatus.getSeverity() == Status.ERROR) {
							throw new InvocationTargetException(new CoreException(removeStatus));
						}
						monitor.worked(1);
					}
				}
			} catch (CoreException ex) {
				// Core exceptions from the connection or the utility calls are wrapped, so the
				// container passes them on to performFinish's handler.
				throw new InvocationTargetException(ex);
			} finally {
				// Finishes the monitor and closes the connection on every path. A failure while
				// closing is ignored, so it cannot replace the outcome of the work.
				monitor.done();
				if(conn != null) {
					try {
						conn.close();
					} catch (SQLException ex) {
						// ignore
					}
				}
			}
		}
		
		Map<AdminTask, IStatus> getResultMap() {
			// Read by performFinish on the UI thread after the container's run has returned.
			return mResultMap;
		}
    }
	
	//===============================================================
	// Code for TimeZone and Server Time Calculations
	//===============================================================

	/**
	 * Return the time difference between the server time and the client time.
	 * 
	 * @param timeZone the server time zone.
	 * @return the time difference between the server time and the client time in
	 * milliseconds, or Integer.MAX_VALUE if the timeZone is null.
	 */
	@SuppressWarnings("boxing")
	public static int calcServerOffsetToLocal(TimeZone timeZone) {
		// Integer.MAX_VALUE marks an unknown zone.
		int offsetToLocal =Integer.MAX_VALUE;
		if(timeZone != null) {
			// The client offset includes daylight saving at the current instant, while the server
			// side uses its raw offset without it. Example: a server raw offset of +1 h (3,600,000
			// ms) and a client at -4 h during daylight saving (-14,400,000 ms) give 18,000,000 ms,
			// that is 5 h.
			int offsetClient = TimeZone.getDefault().getOffset(System.currentTimeMillis());
			int offsetServer = timeZone.getRawOffset();
			offsetToLocal = offsetServer - offsetClient;
		} 
		return offsetToLocal;
	}

	/**
	 * Get the calendar of the server, used as the task schedule time,
	 * just after the current server time.
	 * 
	 * @param timeZone the server time zone.
	 * @return the time of the server time zone plus 2 minutes expressed
	 *         in java.util.Calendar, or null if the timeZone is null.
	 */	
	public static Calendar calcServerCalendar(TimeZone timeZone) {
		Calendar cal = null;
		if(timeZone != null) {
			// Starts at the current instant in the server zone.
			cal = Calendar.getInstance(timeZone);
			int minutesDelta = 2;
			cal.add(Calendar.MINUTE, minutesDelta); // to allow selecting current time as a possible schedule time
		}
		return cal;
	}
	
	/**
	 * Fetches the server time zone asynchronously in the UI thread and
	 * updates the wizard pages accordingly.
	 */
	void fetchServerTimeZone() {
		// Queues the fetcher on the UI thread and returns at once; the pages are updated later,
		// when it runs.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new ServerTimeZoneFetcher());
	}
	
	//========================================================================
	// Nested classes, for asynchronous retrieval of the server time zone.
	//========================================================================

	/**
	 * This class retrieves the server time zone asynchronously, and 
	 * triggers updates to the wizard pages accordingly.
	 * 
	 * It is intended to run under the UI Thread, but will asynchronously invoke
	 * a blocking job that executes the client server interaction (query to
	 * server to obtain the timezone).
	 * 
	 */
	private class ServerTimeZoneFetcher implements Runnable, IRunnableWithProgress {

		/**
		 * Set by run() before the forked run(monitor) uses it.
		 */
		private IConnectionProfile mConProfile = null;
		/**
		 * Filled from the cache or by run(monitor). The UI-side run() reads it after the
		 * container's run returns.
		 */
		private TimeZone mTimeZone = null;

		
		@Override
		public void run() {
			// Without a profile, the pages keep their current defaults.
			mConProfile = mMart.getParent().getParent().getProfile();
			
			if(mConProfile == null) {
				// no connection -> exit
				return;
			}
			
			// Read timezone from cache if available
			DatabaseCache dbCache = DatabaseCache.getInstance(mConProfile);
			// A cached zone avoids a query to the server.
			if (dbCache != null) {
				mTimeZone = dbCache.getTimeZone();
			}
			
			// Only execute the following statement in case mTimeZone hasn't yet been read from the cache:
			// Retrieve time zone from the server
			if(mTimeZone == null) {
				try {
					setNeedsProgressMonitor(true);
					// Runs this object's run(monitor) on a forked thread. The container's run
					// returns only when that has finished, so mTimeZone can be read right after.
					getContainer().run(true/*fork*/, false/*cancelable*/, this);
				} catch (InvocationTargetException e) {
					// Failures are reported through StatusManager and leave mTimeZone null, so the
					// check below ends run() with the pages untouched. SQL errors get the
					// AQT00061I message with the exception's localized text bound into it.
					Throwable cause = e.getCause();
					if(cause instanceof CoreException) {
						StatusManager.getManager().handle((CoreException)cause, "com.ibm.datatools.aqt.dse");
					} else if(cause instanceof SQLException) {
						StatusManager.getManager().handle(
								new Status(
										IStatus.ERROR, "com.ibm.datatools.aqt.dse", 
										NLS.bind(AqtErrorMessages.AQT00061I, cause.getLocalizedMessage()), cause));
					} else {
						StatusManager.getManager().handle(
								new Status(
										IStatus.ERROR, "com.ibm.datatools.aqt.dse", 
										cause.getLocalizedMessage(), cause));
					}
				} catch (InterruptedException e) {
					StatusManager.getManager().handle(
							new Status(
									IStatus.ERROR, "com.ibm.datatools.aqt.dse", 
									e.getMessage(), e));
				}
			}
					
			if(mTimeZone == null) {
				// we cannot do much here...
				return;
			}				
			
			// Calculate time and date 
			Calendar calendar = ScheduleTaskWizard.calcServerCalendar(mTimeZone);
			
			// Default time zones, times and date in other gui elements
			mCredentialWizardPage.setDefaultTaskName(mTimeZone, calendar);
			
			mScheduleTaskWizardPage.setTime(calendar);

			// Adjust time zone correction offset and label
			int offsetToServer = ScheduleTaskWizard.calcServerOffsetToLocal(mTimeZone);
			// The label receives the difference in milliseconds computed by
			// calcServerOffsetToLocal.
			mScheduleTaskWizardPage.setTimeZoneLabelText(offsetToServer);
		}

		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			try {
				// Ten work units: two once the factory is obtained, eight after the query.
				monitor.beginTask("Fetch server time zone", 10);
				DatabaseUtilityFactory factory = (DatabaseUtilityFactory) 
					DatabaseUtilityFactory.FACTORY.getInstance(mConProfile);
				monitor.worked(2);
				mTimeZone = factory.getDBTimeZone(mConProfile);
				monitor.worked(8);
			} catch (CoreException ex) {
				throw new InvocationTargetException(ex);
			} catch (SQLException ex) {
				throw new InvocationTargetException(ex);
			} catch (RuntimeException ex) {
				throw new InvocationTargetException(ex);
			} finally {
				monitor.done();
			}
		}
}
	
}
