/*
 * Reloads the statistics (WSA), index (WIA) and query (WQA) advisor results for the editor's
 * current workload and updates the advisors tab. run checks which advisors are enabled, then
 * schedules a user Job whose worker thread fetches each enabled result. Every widget change is
 * posted to the display thread with asyncExec. A tab whose shown result has a different begin
 * timestamp from the new one is disposed before the handler takes the new result. An optional
 * follow-up action runs once on the display thread after all fetches succeed, and is then cleared.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAnalysisInfo;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wsa.WLStatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.wsa.generate.WLStatisticsAnalysisInfoImpl;

import java.sql.Timestamp;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

class RetriveAdvisorInfodAction extends Action {

	/**
	 * Runs after a successful reload and is then reset to null, so it must be set again before
	 * each run that needs it.
	 */
	private Action nextAction;

	private WCCEditor wtv;

	private TabHandler4WorkloadAdvisors tbwa;

	public RetriveAdvisorInfodAction(WCCEditor workloadView, TabHandler4WorkloadAdvisors tbwa) {
		super();
		this.wtv = workloadView;
		this.tbwa = tbwa;
	}

	public void setNextAction(Action next) {
		this.nextAction = next;
	}

	public void run() {

		final Workload workload = wtv.getCurrentWorkload();

		final Subsystem subsystem = wtv.getCurrentSubsystem();
		// Each advisor needs the subsystem enabled as a whole and for its own key. Index and query
		// results are never fetched when OSCUtil.isOSC() is true.
		final boolean wsaenabled = subsystem.isEnabled() && subsystem.isEnabled("WSA");
		final boolean wiaenabled = OSCUtil.isOSC() ? false : subsystem.isEnabled()
				&& subsystem.isEnabled("WIA");
		final boolean wqaenabled = OSCUtil.isOSC() ? false : subsystem.isEnabled()
				&& subsystem.isEnabled("WQA");

		final Composite topComp = tbwa.top;

		// With no workload selected, nothing is scheduled and the tab is left as it is.
		if (workload == null) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.traceOnly(RetriveAdvisorInfodAction.class.getName(), "update advisors tab",
						"no workload is selected in current project");
			}
			return;
		}
		Job job = new Job(OSCUIMessages.WLADVTAB_PROGESS_TITLE) {
			protected IStatus run(IProgressMonitor monitor) {
				// A total of -1 is IProgressMonitor.UNKNOWN, which gives an indeterminate progress
				// bar. The TimeThread started here is stopped with setStop(true) before each
				// return below.
				monitor.beginTask(OSCUIMessages.WLADVTAB_PROGESS_DESC, -1);
				final TimeThread timeThread = new TimeThread(this, monitor,
						OSCUIMessages.WLADVTAB_PROGESS_DESC);
				timeThread.start();
				showBusy(wtv, true);
				final TabHandler4WorkloadAdvisors finalTWA = tbwa;
				try {
					if (wsaenabled) {
						// Each fetch names the info type and implementation class, and passes the
						// subsystem's current time through Timestamp.valueOf. That call throws
						// IllegalArgumentException unless the text has the form yyyy-[m]m-[d]d
						// hh:mm:ss[.f...].
						final WLStatisticsAnalysisInfo wsaInfo = (WLStatisticsAnalysisInfo) workload
								.getWorkloadInfo(
										WorkloadInfoType.WSA,
										WLStatisticsAnalysisInfoImpl.class.getName(),
										Timestamp.valueOf(DateTimeUtil
												.getCurrentTimestamp(tbwa.parentTabView
														.getCurrentSubsystem())));
						// Widgets may only be touched on the display thread, so the update is
						// queued. invalidate must run before wsaInfo is replaced because it
						// compares the old result with the new one. setEmpty takes 0 for
						// statistics, 1 for index and 2 for query, whether or not that advisor is
						// enabled.
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								invalidate(finalTWA.wsaInfo, wsaInfo, OSCUIMessages.PROJVIEW_STATADV);
								finalTWA.wsaInfo = wsaInfo;
								finalTWA.setEmpty(0);
								if (wsaInfo != null) {
									finalTWA.setInfoLabel(wsaInfo);
								}
							}
						});

					} else {
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								finalTWA.setEmpty(0);
							}
						});
					}
					if (wiaenabled) {
						final WorkloadIndexAnalysisInfo wiaInfo = (WorkloadIndexAnalysisInfo) workload
								.getWorkloadInfo(WorkloadInfoType.WIA,
										WorkloadIndexAnalysisInfoImpl.class.getName(), Timestamp
												.valueOf(DateTimeUtil
														.getCurrentTimestamp(tbwa.parentTabView
																.getCurrentSubsystem())));
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								invalidate(finalTWA.wiaInfo, wiaInfo, OSCUIMessages.WORKLOADVIEW_IA);
								finalTWA.wiaInfo = wiaInfo;
								finalTWA.setEmpty(1);
								if (wiaInfo != null) {
									finalTWA.setInfoLabel(wiaInfo);
								}
							}
						});
					} else {
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								finalTWA.setEmpty(1);
							}
						});
					}
					if (wqaenabled) {
						final WorkloadQueryAnalysisInfo wqaInfo = (WorkloadQueryAnalysisInfo) workload
								.getWorkloadInfo(WorkloadInfoType.WQA,
										WorkloadQueryAnalysisInfoImpl.class.getName(), Timestamp
												.valueOf(DateTimeUtil
														.getCurrentTimestamp(tbwa.parentTabView
																.getCurrentSubsystem())));

						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								invalidate(finalTWA.wqaInfo, wqaInfo,
										OSCUIMessages.WORKLOADVIEW_WQASUMMARY);
								finalTWA.wqaInfo = wqaInfo;
								// An open WQA summary tab gets the same result, so both views show
								// one result.
								if (wtv.wqaSummaryTabhandler != null) {
									wtv.wqaSummaryTabhandler.wqaInfo = wqaInfo;
								}
								finalTWA.setEmpty(2);
								if (wqaInfo != null) {
									finalTWA.setInfoLabel(wqaInfo);
								}
							}
						});

					} else {
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								finalTWA.setEmpty(2);
							}
						});
					}
					// Queued after the three updates, so it runs after them because asyncExec
					// runnables run in order. nextAction is read inside the runnable and cleared
					// after it runs.
					if (RetriveAdvisorInfodAction.this.nextAction != null) {
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								Action temp = nextAction;
								temp.run();
								nextAction = null;
							}
						});
					}
				} catch (DataAccessException e) {
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
					dialogThread.start();
					showBusy(wtv, false);
					timeThread.setStop(true);

					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, RetriveAdvisorInfodAction.class.getName(),
								"updateHistoryTable", "exception when getting info list");
					}
					return Status.CANCEL_STATUS;
				} catch (ResourceNotFoundException e) {
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
					dialogThread.start();
					showBusy(wtv, false);
					timeThread.setStop(true);

					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, RetriveAdvisorInfodAction.class.getName(),
								"updateHistoryTable", "exception when getting info list");
					}
					return Status.CANCEL_STATUS;
				} catch (DSOEException e) {
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
					dialogThread.start();
					showBusy(wtv, false);
					timeThread.setStop(true);

					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, RetriveAdvisorInfodAction.class.getName(),
								"updateHistoryTable", "exception when getting info list");
					}
					return Status.CANCEL_STATUS;
				}

				// Cancellation is checked only after every fetch has finished, so a cancel during
				// a fetch still lets the queued updates apply.
				if (monitor.isCanceled()) {
					showBusy(wtv, false);
					timeThread.setStop(true);
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exitTraceOnly(RetriveAdvisorInfodAction.class.getName(), "run",
								"exit with user cancelling");
					}
					return Status.CANCEL_STATUS;
				}
				showBusy(wtv, false);
				timeThread.setStop(true);
				// syncExec blocks until focus is set, which happens after the updates queued
				// earlier.
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						topComp.setFocus();
					}
				});

				return Status.OK_STATUS;

			}

			// Example: an old result begun at T1 and a new one begun at T2 dispose the named tab.
			// Equal begin timestamps, no earlier result, or an earlier result with no begin
			// timestamp all keep the tab.
			private void invalidate(WorkloadInfo advisorsWorkloadInfo, WorkloadInfo newInfo,
									String tabName) {

				// a tab showing info that has since changed (or vanished) is disposed, except the WIA tab
				if (advisorsWorkloadInfo != null && advisorsWorkloadInfo.getBeginTS() != null
						&& (newInfo == null || !advisorsWorkloadInfo.getBeginTS().equals(newInfo.getBeginTS()))) {
					WorkloadViewTabHandler tabhandler = tbwa.parentTabView.getTabHandler(tabName);
					if (tabhandler != null) {
						if (!(tabhandler instanceof TabHandler4WIA)) {
							tabhandler.dispose();
						}
					}
				}
			}

			// Busy state and the menu refresh are queued to the display thread, so this can be
			// called from the job's thread.
			private void showBusy(final WCCEditor wtv, final boolean busy) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						wtv.showBusy(busy);
						MenuControler.getMCInstance().updateMenu();
					}
				});
			}

		};
		// setUser(true) marks the job as started by the user, so the platform shows its progress.
		job.setUser(true);
		job.schedule();

	}
}
