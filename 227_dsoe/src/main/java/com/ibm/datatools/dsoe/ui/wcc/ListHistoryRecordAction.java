/*
 * Loads the current workload's event history off the UI thread and shows it in the history tab's
 * table. run checks that the editor has a current workload and that the subsystem captured in the
 * constructor is set, then schedules an Eclipse job. The job fills the tab handler's historyData
 * array, either from workload.getEvents or, for a tutorial subsystem, from fixed sample rows in
 * populateDemoData. It then posts a UI-thread runnable that clears the table and sets that array
 * as its input. The busy cursor and menu state are switched through Display.asyncExec when the job
 * starts and on each of its three exits, which also stop the progress timer thread.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadHistory;
import com.ibm.datatools.dsoe.wcc.WorkloadHistoryCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadHistoryIterator;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Timestamp;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

/**
 * Lists all history records of the current workload in the history tab;
 * the records are loaded in a background job.
 */
class ListHistoryRecordAction extends Action{
	/**
	 * Editor that supplies the current workload and subsystem and receives busy-state changes; set
	 * to null when the job ends.
	 */
	private WCCEditor wtv;
	/**
	 * Tab handler whose historyData array the job fills and whose historyTableViewer shows it;
	 * also set to null when the job ends.
	 */
	private TabHandler4History tbh;
	/**
	 * Collection returned by getEvents, held only while the job runs and cleared on every exit.
	 */
	private WorkloadHistoryCollection whc;
	/**
	 * Read once in the constructor, so run uses the subsystem that was current when the action was
	 * built, not when it runs.
	 */
	private Subsystem sub;
	
	public ListHistoryRecordAction(WCCEditor wtv, TabHandler4History tbh){
		this.wtv = wtv;
		this.tbh = tbh;
		sub = this.wtv.getCurrentSubsystem();
	}
	
	/**
	 * updates the history records table
	 *
	 */
	public void run(){

		final Workload workload = wtv.getCurrentWorkload();

		// Either being null ends the action before any job is scheduled, leaving the table as it
		// was.
		if (workload == null || sub == null) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.traceOnly(ListHistoryRecordAction.class.getName(),
						"updateHistoryTable",
				"no workload is selected in current project");
			}
			return;
		}
		final Job job = new Job(OSCUIMessages.WORKLOAD_HISTORYTAB_PROGRESS_TITLE) {
			protected IStatus run(IProgressMonitor monitor) {
				monitor.beginTask(
						OSCUIMessages.WORKLOAD_HISTORYTAB_PROGRESS_DESC,
						IProgressMonitor.UNKNOWN);

				// The timer thread reports progress to the monitor while the load runs; each
				// return path below stops it with setStop(true).
				TimeThread timeThread = new TimeThread(this, monitor, 
						OSCUIMessages.WORKLOAD_HISTORYTAB_PROGRESS_DESC);
				timeThread.start();

				/*start wait cursor*/
				showBusy(wtv, true);

				// Tutorial subsystems get the fixed sample rows and never query the workload, so
				// no DataAccessException can occur on that path.
				if (sub.isTutorial()) {
					populateDemoData();
				} else {
					try {
						// Both arguments are null here; the returned collection may be null or
						// empty, and then historyData is set to an empty array.
						whc = workload.getEvents(null, null);

						if (whc != null && whc.size() > 0) {
							int size = whc.size();
							WorkloadHistoryIterator wit = whc.iterator();
							tbh.historyData = new Properties[size];

							// Rows are filled from the end of the array. With three events, the
							// iterator's first goes to index 2 and its last to index 0, so the
							// table lists them in reverse iterator order.
							while (size-- > 0) {
								WorkloadHistory temp = wit.next();
								tbh.historyData[size] = new Properties();
								tbh.historyData[size].put(
										OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START, temp
										.getBeginTS());
								tbh.historyData[size].put(
										OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP, temp
										.getEndTS());
								// Elapsed time is end minus begin in milliseconds. Example:
								// begin at 10:00:01.000 and end at 10:00:03.500 gives 2500.
								tbh.historyData[size]
								                .put(
								                		OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_ELAPSEDTIME,
								                		temp.getEndTS().getTime()
								                		- temp.getBeginTS().getTime());
								tbh.historyData[size].put(
										OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT, temp
										.getType().toString());
									tbh.historyData[size].put(
											OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS,
											temp.getStatus().toString());
									tbh.historyData[size].put(
											OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER, temp
											.getOwner());
								
							}
						} else {
							tbh.historyData = new Properties[0];
						}
					} catch (DataAccessException e) {
						// On a load failure the error dialog runs on its own thread, historyData
						// keeps whatever it held before, and no table refresh is queued before the
						// job returns CANCEL_STATUS.
						final OSCThreadMessageDialog dialogThread = 
							new OSCThreadMessageDialog(this, e);
						dialogThread.start();
						showBusy(wtv, false);
						wtv = null;
						tbh = null;
						whc = null;
						timeThread.setStop(true);
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionTraceOnly(e, ListHistoryRecordAction.class
									.getName(), "updateHistoryTable",
							"exception when getting event list");
						}
						return Status.CANCEL_STATUS;
					}
				}
				// A local copy is needed because the runnable runs later on the UI thread, by
				// which time the code below may already have set the tbh field to null.
				final TabHandler4History finalTBH = tbh;
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						/* reset the table by removing all current existing items*/
						
						finalTBH.historyTableViewer.getTable().removeAll();
						// An empty array leaves the table cleared, with no new input set.
						if (finalTBH.historyData != null
								&& finalTBH.historyData.length > 0) {

							finalTBH.historyTableViewer.setInput(finalTBH.historyData);
						}
					}
				});

				// Cancellation is checked only here, after loading and after the table refresh has
				// been queued, so it changes the returned status but not what the table shows.
				if (monitor.isCanceled()) {
					showBusy(wtv, false);
					wtv = null;
					tbh = null;
					whc = null;
					timeThread.setStop(true);
					/*trace exit with user cancelling*/
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exitTraceOnly(ListHistoryRecordAction.class.getName(),
								"run", "exit with user cancelling");
					}
					return Status.CANCEL_STATUS;
				}

				// showBusy runs before wtv is set to null; the editor is passed as a final
				// parameter, so the queued runnable still holds it.
				showBusy(wtv, false);
				wtv = null;
				tbh = null;
				whc = null;
				timeThread.setStop(true);
				return Status.OK_STATUS;
			}

			// Widget work is posted to the UI thread with asyncExec because the job thread must
			// not touch widgets; the menu is refreshed after the busy state changes so its items
			// match the new state.
			private void showBusy(final WCCEditor wtv, final boolean busy) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						wtv.showBusy(busy);
						MenuControler.getMCInstance().updateMenu();
					}
				});
			}

		};

		// A user job is reported to the user with its progress instead of running silently as a
		// system job.
		job.setUser(true);
		job.schedule();

		
	}
	
	protected void populateDemoData() {
		// Fills eight fixed rows with Timestamp start and stop values and string event, status and
		// owner values; unlike the rows loaded from the workload, these have no elapsed-time
		// entry.
		this.tbh.historyData = new Properties[8];
		this.tbh.historyData[0] = new Properties();
		this.tbh.historyData[0].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START,
				Timestamp.valueOf("2009-04-06 11:52:09.711319"));
		this.tbh.historyData[0].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP,
				Timestamp.valueOf("2009-04-06 11:52:10.645708"));
		this.tbh.historyData[0].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT,
				"Create");
		this.tbh.historyData[0].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS,
				"FINISHED");
		
		this.tbh.historyData[0].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER,
		"SYSADM");
		
		this.tbh.historyData[1] = new Properties();
		this.tbh.historyData[1].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START,
						Timestamp.valueOf("2009-04-06 11:52:10.094798"));
		this.tbh.historyData[1].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP,
						Timestamp.valueOf("2009-04-06 11:52:10.387279"));
		this.tbh.historyData[1].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT,
				"Update");
		this.tbh.historyData[1].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS,
				"FINISHED");

		this.tbh.historyData[1].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER,
				"SYSADM");

		this.tbh.historyData[2] = new Properties();
		this.tbh.historyData[2].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START,
				Timestamp.valueOf("2009-04-06 11:52:10.900259"));
		this.tbh.historyData[2].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP,
				Timestamp.valueOf("2009-04-06 11:52:10.522343"));
		this.tbh.historyData[2].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT,
				"Capture");
		this.tbh.historyData[2].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS,
				"FINISHED");
		this.tbh.historyData[2].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER,
				"SYSADM");

		this.tbh.historyData[3] = new Properties();
		this.tbh.historyData[3].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START,
				Timestamp.valueOf("2009-04-06 11:54:09.482962"));
		this.tbh.historyData[3].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP,
				Timestamp.valueOf("2009-04-06 11:55:09.907687"));
		this.tbh.historyData[3].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT,
				"Explain");
		this.tbh.historyData[3].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS,
				"FINISHED");

		this.tbh.historyData[3].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER,
				"SYSADM");

		this.tbh.historyData[4] = new Properties();
		this.tbh.historyData[4].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START,
				Timestamp.valueOf("2009-04-06 11:56:09.790434"));
		this.tbh.historyData[4].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP,
				Timestamp.valueOf("2009-04-06 11:56:09.052629"));
		this.tbh.historyData[4].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT,
				"Analyze");
		this.tbh.historyData[4].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS,
				"FINISHED");

		this.tbh.historyData[4].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER,
				"SYSADM");

		this.tbh.historyData[5] = new Properties();
		this.tbh.historyData[5].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START,
				Timestamp.valueOf("2009-04-06 11:56:09.111722"));
		this.tbh.historyData[5].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP,
				Timestamp.valueOf("2009-04-06 11:56:09.4847458"));
		this.tbh.historyData[5].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT,
				"Analyze");
		this.tbh.historyData[5].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS,
				"FINISHED");

		this.tbh.historyData[5].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER,
				"SYSADM");

		this.tbh.historyData[6] = new Properties();
		this.tbh.historyData[6].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START,
				Timestamp.valueOf("2009-04-06 11:56:09.113126"));
		this.tbh.historyData[6].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP,
				Timestamp.valueOf("2009-04-06 11:56:09.345804"));
		this.tbh.historyData[6].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT,
				"Analyze");
		this.tbh.historyData[6].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS,
				"FINISHED");

		this.tbh.historyData[6].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER,
				"SYSADM");

		this.tbh.historyData[7] = new Properties();
		this.tbh.historyData[7].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START,
				Timestamp.valueOf("2009-04-06 12:53:21.091445"));
		this.tbh.historyData[7].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP,
				Timestamp.valueOf("2009-04-06 12:55:18.573833"));
		this.tbh.historyData[7].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT,
				"Explain");
		this.tbh.historyData[7].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS,
				"FINISHED");

		this.tbh.historyData[7].put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER,
				"SYSADM");

	}

}
