/*
 * Lists the history events of the chosen workload in the history table panel, doing the fetch on a
 * background Eclipse job. The job locks the workflow editor through showBusy and starts a
 * TimeThread that drives the progress monitor. Unless the subsystem is a tutorial, it reads the
 * events into the panel's historyData array, then posts a UI runnable that refills the table. Each
 * of the job's three return paths unlocks the editor, stops the timer and clears lock, tbh and
 * whc.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadHistory;
import com.ibm.datatools.dsoe.wcc.WorkloadHistoryCollection;
import com.ibm.datatools.dsoe.wcc.WorkloadHistoryIterator;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;

import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

class ListHistoryRecordAction extends Action {
	/**
	 * Editor service that is locked while the job runs and unlocked when it ends; set to null once
	 * the job finishes.
	 */
	private IWorklfowEditorService lock;

	private WorkloadHistoryTablePanel tbh;

	/**
	 * Holds the fetched event collection only for the length of a job.
	 */
	private WorkloadHistoryCollection whc;

	private WorkloadSubsystem sub;

	private Workload workload;

	public ListHistoryRecordAction(IWorklfowEditorService lock,
			WorkloadHistoryTablePanel tbh, WorkloadSubsystem subsystem,
			Workload workload) {
		this.tbh = tbh;
		this.sub = subsystem;
		this.workload = workload;
		this.lock = lock;
	}

	public void run() {
		// With no workload or subsystem there is nothing to fetch, so no job is scheduled.
		if ((workload == null) || (sub == null)) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.traceOnly(ListHistoryRecordAction.class.getName(),
						"updateHistoryTable",
						"no workload is selected in current project");
			}

			return;
		}

		Job job = new Job(
				OSCUIMessages.WORKLOAD_HISTORYTAB_PROGRESS_TITLE) {
			protected IStatus run(IProgressMonitor monitor) {
				monitor.beginTask(
						OSCUIMessages.WORKLOAD_HISTORYTAB_PROGRESS_DESC, -1);
				TimeThread timeThread = new TimeThread(this, monitor,
						OSCUIMessages.WORKLOAD_HISTORYTAB_PROGRESS_DESC);
				timeThread.start();
				// showBusy only posts the lock to the UI thread, so the editor is locked a little
				// after this call returns.
				showBusy(lock, true);
				
				// A tutorial subsystem skips the fetch, but the table is still redrawn from
				// whatever historyData already holds.
				if (!sub.isTutorial()) {
					try {
						whc = workload.getEvents(null, null);

						if ((whc != null) && (whc.size() > 0)) {
							int size = whc.size();

							WorkloadHistoryIterator wit = whc.iterator();

							// The array is rebuilt on every run, so rows from an earlier workload
							// never remain.
							tbh.historyData = new Properties[size];

							// fill the array from the end
							while (size-- > 0) {
								// Indexes count down, so with 3 events the first one read goes to
								// slot 2 and the last to slot 0, which reverses the iterator
								// order.
								WorkloadHistory history = wit.next();

								tbh.historyData[size] = new Properties();
								tbh.historyData[size]
										.put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START,
												history.getBeginTS());
								tbh.historyData[size]
										.put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP,
												history.getEndTS());
								// End minus begin, e.g. 1000 and 4000 ms give 3000.
								tbh.historyData[size]
										.put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_ELAPSEDTIME,
												history.getEndTS().getTime()
														- history.getBeginTS()
																.getTime());
								tbh.historyData[size]
										.put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT,
												history.getType().toString());
								tbh.historyData[size]
										.put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS,
												history.getStatus().toString());
								tbh.historyData[size]
										.put(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER,
												history.getOwner());
							}
						} else {
							// An empty array rather than null lets the UI runnable clear the table
							// and skip setInput.
							tbh.historyData = new Properties[0];
						}
						
					} catch (DataAccessException e) {
						// The error is shown on its own thread, and the same cleanup as a normal
						// exit runs before the job reports cancellation.
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
								this, e);

						dialogThread.start();
						showBusy(lock, false);

						lock = null;

						tbh = null;

						whc = null;

						timeThread.setStop(true);

						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionTraceOnly(
									e,
									ListHistoryRecordAction.class.getName(),
									"updateHistoryTable",
									"exception when getting event list");
						}

						return Status.CANCEL_STATUS;
					}
					
				} 

				// The runnable runs later on the UI thread, after tbh has been set to null below,
				// so it must capture the panel here.
				final WorkloadHistoryTablePanel finalTBH = tbh;

				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						// Rows are removed first so that an empty result leaves the table blank.
						finalTBH.historyTableViewer.getTable()
								.removeAll();

						if ((finalTBH.historyData != null)
								&& (finalTBH.historyData.length > 0))
							finalTBH.historyTableViewer
									.setInput(finalTBH.historyData);
					}
				});
				// Cancellation is checked only after the fetch and after the refresh has been
				// posted, so a cancelled job still shows its data.
				if (monitor.isCanceled()) {
					showBusy(lock, false);

					lock = null;

					tbh = null;
					whc = null;
					timeThread.setStop(true);

					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exitTraceOnly(
								ListHistoryRecordAction.class.getName(), "run",
								"exit with user cancelling");
					}

					return Status.CANCEL_STATUS;
				}

				showBusy(lock, false);

				lock = null;

				tbh = null;
				whc = null;
				timeThread.setStop(true);

				return Status.OK_STATUS;
			}

			// The lock parameter hides the field and is captured at call time, so clearing the
			// field afterwards does not affect the pending runnable; each call also refreshes the
			// menus.
			private void showBusy(
					final IWorklfowEditorService lock, final boolean busy) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						if (busy)
							lock.lockEditor();
						else
							lock.unlockEditor();

						MenuControler.getMCInstance()
								.updateMenu();
					}
				});
			}
		};
		// A user job shows its progress to the user instead of running silently.
		job.setUser(true);
		job.schedule();
	}
}
