/*
 * Loads workload statistics analysis results in a background Eclipse job and pushes them into the
 * analysis tab on the UI thread. If a result object was passed to the constructor, it is used as
 * is. Otherwise it is fetched from the current workload for a timestamp: the given one, then the
 * subsystem's current time, then the local clock. While the job runs, a TimeThread reports
 * progress and the editor is marked busy. Each exit path clears the busy state and stops that
 * thread. The queued UI update picks one of four tab states: not run, repair recommendations,
 * consolidate recommendations, or none.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wsa.WLStatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.wsa.generate.WLStatisticsAnalysisInfoImpl;

import java.sql.Timestamp;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

public class GetWSAInfoAction extends Action {

	private WCCEditor wtv;

	private TabHandler4WSA wsa;

	/**
	 * Timestamp handed to the workload fetch; when null, one is derived each time run() executes.
	 */
	private Timestamp givenTimestamp;

	/**
	 * Preloaded result; when non-null, run() skips the workload fetch entirely.
	 */
	private WLStatisticsAnalysisInfo wsaInfo;

	public GetWSAInfoAction(WCCEditor workloadView, TabHandler4WSA wsa,
			Timestamp timestamp, WLStatisticsAnalysisInfo wsaInfo) {
		this.wtv = workloadView;
		this.wsa = wsa;
		this.givenTimestamp = timestamp;
		this.wsaInfo = wsaInfo;

	}

	@Override
	public void run() {
		final Workload workload = wtv.getCurrentWorkload();
		// Copied into a final local so the anonymous Job can read it.
		final WLStatisticsAnalysisInfo fwsaInfo = this.wsaInfo;
		Job job = new Job(OSCUIMessages.WORKLOAD_SATAB_EXTRACTPROGRESS_TITLE) {
			@Override
			protected IStatus run(final IProgressMonitor monitor) {
				// A total of -1 (IProgressMonitor.UNKNOWN) makes the progress indeterminate.
				monitor.beginTask(
						OSCUIMessages.WORKLOAD_SATAB_EXTRACTPROGRESS_DESC, -1);
				TimeThread timeThread = new TimeThread(this, monitor,
						OSCUIMessages.WORKLOAD_SATAB_EXTRACTPROGRESS_DESC);
				timeThread.start();
				// showBusy only queues the change on the display thread, so every later exit must
				// queue a matching showBusy(false).
				showBusy(wtv, true);

				WLStatisticsAnalysisInfo wsaInfo = null;
				if (fwsaInfo != null) {
					wsaInfo = fwsaInfo;
				} else {
					try {

						java.sql.Timestamp timestamp = null;
						if (GetWSAInfoAction.this.givenTimestamp != null) {
							timestamp = GetWSAInfoAction.this.givenTimestamp;
						} else {
							// The server's clock is preferred over the local one when a connection
							// exists; with no given timestamp and no connection, the local time is
							// used.
							if (wtv.getCurrentSubsystem() != null
									&& wtv.getCurrentSubsystem()
											.getConnection() != null) {
								timestamp = DateTimeUtil
										.getSubsystemCurrentTimestamp(wtv
												.getCurrentSubsystem()
												.getConnection());
							}

						}
						if (timestamp == null) {
							timestamp = new Timestamp(System
									.currentTimeMillis());
						}
						wsaInfo = (WLStatisticsAnalysisInfo) workload
								.getWorkloadInfo(WorkloadInfoType.WSA,
										WLStatisticsAnalysisInfoImpl.class
												.getName(), timestamp);
					} catch (DataAccessException e) {

						// Each failure branch shows the error from a separate thread, clears busy,
						// stops the timer and returns CANCEL_STATUS before any UI update is
						// queued.
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
								this, e);
						dialogThread.start();

						showBusy(wtv, false);
						timeThread.setStop(true);

						return Status.CANCEL_STATUS;

					} catch (ResourceNotFoundException e) {

						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
								this, e);
						dialogThread.start();

						showBusy(wtv, false);
						timeThread.setStop(true);

						return Status.CANCEL_STATUS;

					} catch (DSOEException e) {

						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
								this, e);
						dialogThread.start();

						showBusy(wtv, false);
						timeThread.setStop(true);

						return Status.CANCEL_STATUS;

					} catch (Exception e)
					{

						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
								this, e);
						dialogThread.start();

						showBusy(wtv, false);
						timeThread.setStop(true);

						return Status.CANCEL_STATUS;

					}

				}
				final TabHandler4WSA wsaf = GetWSAInfoAction.this.wsa;
				final WLStatisticsAnalysisInfo wsaInfof = wsaInfo;

				// Widgets may only be touched on the display thread; asyncExec queues the update
				// and the job carries on without waiting for it.
				org.eclipse.swt.widgets.Display.getDefault().asyncExec(
						(new Runnable() {

							public void run() {

								// Stored on the handler even when null, so the tab never keeps
								// results from an earlier fetch.
								wsaf.wsaInfo = wsaInfof;
								// A null result means the analysis has not run: the table and
								// detail texts are cleared and the status shows not run.
								if (wsaInfof == null) {
									wsaf.recommendationTable.removeAll();
									wsaf.recommendedDetail.setText("");
									wsaf.previousDetail.setText("");
									wsaf.selectedSection
											.setText(OSCUIMessages.SATAB_RECOMMEND_DESC2);
									wsaf.detailsButton.setEnabled(true);
									wsaf.runButton.setEnabled(false);
									wsaf.copyButton.setEnabled(false);
									// table empty, status not run
									wsaf.lbStatusIcon.setImage(ImageEntry
											.createImage("no_status.gif"));
									wsaf.lbStatus
											.setText(OSCUIMessages.STATUS_NOT_RUN);

									return;
								}
								wsaf.partial = wsaInfof
										.getRepairRecommendation();
								wsaf.complete = wsaInfof
										.getConsolidateRecommendation();
								// if there is a repair section
								if (wsaf.partial != null
										&& wsaf.partial.getRunstatsCommands()
												.iterator().hasNext()) {
									wsaf.initTable(wsaf.recommendationTable,
											true);
									wsaf.selectionChanged();
									wsaf.lbStatusIcon.setImage(ImageEntry
											.createImage("high_priority.gif"));
									// The two counts become the arguments of message 99010416;
									// counts {3, 5} give the arguments "3" and "5".
									int[] tableCounts = com.ibm.datatools.dsoe.ui.wf.review.ReviewRecommendationLabelProvider
											.getRepairTableCount(wsaInfof);
									OSCMessage message = new OSCMessage(
											"99010416",
											new String[] { tableCounts[0]
													+ "", tableCounts[1] + "" });
									// Starts empty so the status label is blanked, not left stale,
									// if the message lookup fails.
									String msg = "";
									try {
										msg = ResourceReader
												.getResource(message);
									} catch (ResourceReaderException e1) {
										if (GUIUtil.isLogEnabled()
												|| GUIUtil.isTraceEnabled()) {
											GUIUtil
													.exceptionLogTrace(
															e1,
															this.getClass()
																	.getName(),
															"run",
															"Failed to load message for 99010416");
										}
									}
									wsaf.lbStatus.setText(msg);
								}
								// else if consolidate
								else if (wsaf.complete != null
										&& wsaf.complete.getRunstatsCommands()
												.iterator().hasNext()) {
									wsaf.initTable(wsaf.recommendationTable,
											false);
									wsaf.selectionChanged();
									wsaf.lbStatusIcon.setImage(ImageEntry
											.createImage("everything_ok.gif"));
									wsaf.lbStatus
											.setText(OSCUIMessages.STATUS_OK);
								} else // no recommendations
								{
									// Reached when neither recommendation has any runstats
									// command; the status is still OK, but the buttons are
									// disabled.
									wsaf.recommendationTable.removeAll();
									wsaf.recommendedDetail.setText(""); //$NON-NLS-1$
									wsaf.previousDetail.setText(""); //$NON-NLS-1$
									wsaf.selectedSection
											.setText(OSCUIMessages.SATAB_RECOMMEND_DESC2);
									wsaf.detailsButton.setEnabled(false);
									wsaf.runButton.setEnabled(false);
									wsaf.copyButton.setEnabled(false);
									// ok status
									wsaf.lbStatusIcon.setImage(ImageEntry
											.createImage("everything_ok.gif"));
									wsaf.lbStatus
											.setText(OSCUIMessages.STATUS_OK);
									return;
								}

								// Both command texts are built whichever table is shown; each
								// command is followed by a blank line, so commands A and B give
								// "A\r\n\r\nB\r\n\r\n".
								wsaf.partialCommandText = ""; //$NON-NLS-1$
								if (wsaf.partial != null) {
									wsaf.prcit = wsaf.partial
											.getRunstatsCommands().iterator();
									while (wsaf.prcit.hasNext()) {
										wsaf.partialCommandText += wsaf.prcit
												.next().getText()
												+ "\r\n\r\n"; //$NON-NLS-1$
									}
								}

								wsaf.completeCommandText = ""; //$NON-NLS-1$
								if (wsaf.complete != null) {
									wsaf.crcit = wsaf.complete
											.getRunstatsCommands().iterator();
									while (wsaf.crcit.hasNext()) {
										wsaf.completeCommandText += wsaf.crcit
												.next().getText()
												+ "\r\n\r\n"; //$NON-NLS-1$
									}
								}

								wsaf.recommendationTable.redraw();
								// Selects the first row so the detail panes show its text straight
								// away.
								wsaf.recommendationTable.setSelection(0);
								wsaf.selectionChanged();
								wsaInfof.getRepairRecommendation();

							}
						}));

				// Checked after the UI update has been queued, so a cancel here only changes the
				// returned status.
				if (monitor.isCanceled()) {
					showBusy(wtv, false);
					timeThread.setStop(true);

					return Status.CANCEL_STATUS;
				}
				showBusy(wtv, false);
				timeThread.setStop(true);
				return Status.OK_STATUS;
			}

			// Also refreshes the shared menu controller so menu enablement follows the busy state.
			private void showBusy(final WCCEditor wtv, final boolean busy) {
				Display.getDefault().asyncExec(new Runnable() {

					public void run() {
						wtv.showBusy(busy);
						MenuControler mc = MenuControler.getMCInstance();
						mc.updateMenu();

					}

				});
			}
		};
		// Marks the job as user-initiated, so Eclipse shows its progress to the user.
		job.setUser(true);
		job.schedule();
	}
}
