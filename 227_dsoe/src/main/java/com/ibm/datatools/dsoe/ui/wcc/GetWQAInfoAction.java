/*
 * Loads workload query analysis results in a background Eclipse job and shows their counts in the
 * query analysis summary tab. run() schedules the job. The job reuses a result given to the
 * constructor or fetches one from the current workload at a chosen timestamp. It then posts a
 * UI-thread runnable that writes the counts, or zeros when there is no result. If the separate
 * query analysis tab is open, the runnable closes it first and reopens it only when a result
 * exists. The busy indicator and progress timer bracket the job and are cleared before each
 * return.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAnalysisInfo;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAnalysisInfoImpl;

import java.sql.Timestamp;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

public class GetWQAInfoAction extends Action
{

	private static final String CLASSNAME = GetWQAInfoAction.class.getName();;

	/**
	 * Editor that supplies the current workload and subsystem connection, and shows the busy
	 * state.
	 */
	private WCCEditor wtv;

	private TabHandler4WQASummary wqasummary;

	private Timestamp givenTimestamp;

	/**
	 * Preloaded result; when non-null, the fetch is skipped and only the UI is refreshed.
	 */
	private WorkloadQueryAnalysisInfo wqaInfo;

	public GetWQAInfoAction(WCCEditor workloadView, TabHandler4WQASummary wqasummary,
			Timestamp timestamp, WorkloadQueryAnalysisInfo wqaInfo)
	{
		this.wtv = workloadView;
		this.wqasummary = wqasummary;
		this.givenTimestamp = timestamp;
		this.wqaInfo = wqaInfo;
	}

	public void run()
	{
		final Workload workload = wtv.getCurrentWorkload();

		final WorkloadQueryAnalysisInfo fwqaInfo = wqaInfo;

		Job job = new Job(OSCUIMessages.WORKLOAD_QATAB_EXTRACTPROGRESS_DESC){
			protected IStatus run(IProgressMonitor monitor)
			{
				// -1 makes progress indeterminate; the TimeThread started next runs alongside this
				// monitor and is stopped before each return.
				monitor.beginTask(OSCUIMessages.WORKLOAD_QATAB_EXTRACTPROGRESS_DESC, -1);
				TimeThread timeThread = new TimeThread(this, monitor, OSCUIMessages.WORKLOAD_QATAB_EXTRACTPROGRESS_DESC);

				timeThread.start();
				showBusy(wtv, true);

				WorkloadQueryAnalysisInfo wqaInfo = fwqaInfo;

				if(wqaInfo == null)
				{
					try
					{
						Timestamp timestamp = null;
						// The timestamp comes from the constructor, else from the subsystem's
						// current time over its connection, else from the local clock.
						if(givenTimestamp != null)
						{
							timestamp = givenTimestamp;
						}
						else if(wtv.getCurrentSubsystem() != null && wtv.getCurrentSubsystem().getConnection() != null)
						{
							timestamp = DateTimeUtil.getSubsystemCurrentTimestamp(wtv.getCurrentSubsystem().getConnection());
						}

						if(timestamp == null)
						{
							timestamp = new Timestamp(System.currentTimeMillis());
						}

						// The cast assumes the workload returns a WorkloadQueryAnalysisInfo; a
						// null result is still passed on and shows as zeros below.
						wqaInfo = (WorkloadQueryAnalysisInfo) workload.getWorkloadInfo(WorkloadInfoType.WQA,
								WorkloadQueryAnalysisInfoImpl.class.getName(), timestamp);

					}
					catch(DataAccessException e)
					{
						// Every failure branch reports through a dialog thread, clears busy, stops
						// the timer and cancels, so the summary is left as it was.
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
						dialogThread.start();
						showBusy(wtv, false);
						timeThread.setStop(true);

						if(GUIUtil.isTraceEnabled())
						{
							GUIUtil.exceptionTraceOnly(e, CLASSNAME, "get wsa info", "exception when getting wsa info");
						}
						return Status.CANCEL_STATUS;
					}
					catch(ResourceNotFoundException e)
					{
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
						dialogThread.start();
						showBusy(wtv, false);
						timeThread.setStop(true);

						if(GUIUtil.isTraceEnabled())
						{
							GUIUtil.exceptionTraceOnly(e, CLASSNAME, "get wsa info", "exception when getting wsa info");
						}

						return Status.CANCEL_STATUS;
					}
					catch(DSOEException e)
					{
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
						dialogThread.start();
						showBusy(wtv, false);
						timeThread.setStop(true);

						if(GUIUtil.isTraceEnabled())
						{
							GUIUtil.exceptionTraceOnly(e, CLASSNAME, "get wsa info", "exception when getting wsa info");
						}
						return Status.CANCEL_STATUS;
					}
					catch(Exception e)
					{
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
						dialogThread.start();
						showBusy(wtv, false);
						timeThread.setStop(true);

						if(GUIUtil.isTraceEnabled())
						{
							GUIUtil.exceptionTraceOnly(e, CLASSNAME, "get wsa info", "exception when getting wsa info");
						}
						return Status.CANCEL_STATUS;
					}
				}

				final TabHandler4WQASummary wqaf = wqasummary;
				final WorkloadQueryAnalysisInfo wqaInfof = wqaInfo;

				Display.getDefault().asyncExec(new Runnable() {
					public void run()
					{
						boolean showWQAtab = false;

						// An open, undisposed WQA tab is removed here. It is shown again only when
						// a result exists, so a null result leaves it closed.
						if(wqaf.parentTabView.wqaTab != null && !wqaf.parentTabView.wqaTab.isDisposed())
						{

							wqaf.parentTabView.removeTab(wqaf.parentTabView.wqaTab.getText());
							showWQAtab = true;

						}
						// Stored on the UI thread before the counts are written; a null here
						// clears the previous result.
						wqaf.wqaInfo = wqaInfof;

						if(wqaInfof == null)
						{
							// Column 1 holds each value; with no result, all eight counts read 0
							// and the statement button is disabled.
							wqaf.totalItem.setText(1, "0");
							wqaf.warningItem.setText(1, "0");
							wqaf.hwNumberItem.setText(1, "0");
							wqaf.mwNumberItem.setText(1, "0");
							wqaf.lwNumberItem.setText(1, "0");
							wqaf.stmtHSItem.setText(1, "0");
							wqaf.stmtMSItem.setText(1, "0");
							wqaf.stmtLSItem.setText(1, "0");

							wqaf.summaryTable.update();
							wqaf.showStmt.setEnabled(false);
						}
						else
						{

							wqaf.showStmt.setEnabled(true);
							// Statements that ended in an exception are left out of the total: 50
							// finished with 3 exceptions shows 47.
							int number = wqaf.wqaInfo.getNumberOfFinishedStatements();
							if(wqaf.wqaInfo.getWQAExceptions() != null)
							{
								number = number - wqaf.wqaInfo.getWQAExceptions().size();
							}
							wqaf.totalItem.setText(1, String.valueOf(number));

							QueryRewriteZOSWarningSeverity all[] = {
									QueryRewriteZOSWarningSeverity.HIGH,
									QueryRewriteZOSWarningSeverity.MEDIUM,
									QueryRewriteZOSWarningSeverity.LOW };

							int HighWarningNumber = 0, MediumWarningNumber = 0, LowWarningNumber = 0;

							// These counts come only from the implementation class, so the result
							// must be a WorkloadQueryAnalysisInfoImpl or the cast throws.
							HighWarningNumber = ((WorkloadQueryAnalysisInfoImpl) wqaf.wqaInfo)
									.getNumberofHighWarnings(); 
							MediumWarningNumber = ((WorkloadQueryAnalysisInfoImpl) wqaf.wqaInfo)
									.getNumberofMediumWarnings();
							LowWarningNumber = ((WorkloadQueryAnalysisInfoImpl) wqaf.wqaInfo)
									.getNumberofLowWarnings();
							int totalNumber = ((WorkloadQueryAnalysisInfoImpl) wqaf.wqaInfo)
									.getStmtsWithWarnings();

							// The warning row counts statements with warnings, while the three
							// severity rows count the warnings themselves; the statement rows
							// below count statements per severity.
							wqaf.warningItem.setText(1, String.valueOf(totalNumber));
							wqaf.hwNumberItem.setText(1, String.valueOf(HighWarningNumber));
							wqaf.mwNumberItem.setText(1, String.valueOf(MediumWarningNumber));
							wqaf.lwNumberItem.setText(1, String.valueOf(LowWarningNumber));

							int stmtsWithHighWarning = ((WorkloadQueryAnalysisInfoImpl) wqaf.wqaInfo)
									.getNumberofStmtsWithHighWarning();
							int stmtsWithMediumWarning = ((WorkloadQueryAnalysisInfoImpl) wqaf.wqaInfo)
									.getNumberofStmtsWithMediumWarning();
							int stmtsWithLowWarning = ((WorkloadQueryAnalysisInfoImpl) wqaf.wqaInfo)
									.getNumberofStmtsWithLowWarning();

							wqaf.stmtHSItem.setText(1, String.valueOf(stmtsWithHighWarning));
							wqaf.stmtMSItem.setText(1, String.valueOf(stmtsWithMediumWarning));
							wqaf.stmtLSItem.setText(1, String.valueOf(stmtsWithLowWarning));

							wqaf.summaryTable.update();

							if(showWQAtab)
							{

								// The WQA tab handler is disposed and given the summary's
								// statement list before the tab is shown again under its title.
								wqaf.parentTabView.wqaTabhandler.dispose();

								wqaf.parentTabView.wqaTabhandler.stmts = wqaf.getStmtList();
								wqaf.parentTabView.showTab(OSCUIMessages.WORKLOADVIEW_WQA);
							}

						}
					}
				});

				// The runnable is already posted here, so cancelling only changes the returned
				// status and the trace.
				if(monitor.isCanceled())
				{
					showBusy(wtv, false);
					timeThread.setStop(true);

					if(GUIUtil.isTraceEnabled())
					{
						GUIUtil.exitTraceOnly(GetWQAInfoAction.class.getName(), "run", "exit with user cancelling");
					}

					return Status.CANCEL_STATUS;
				}
				else
				{
					showBusy(wtv, false);
					timeThread.setStop(true);
					return Status.OK_STATUS;
				}
			}

			// SWT widgets must be changed on the UI thread, so the busy state and the menu refresh
			// are posted there from the job.
			private void showBusy(final WCCEditor wtv, final boolean busy)
			{
				Display.getDefault().asyncExec(new Runnable() {
					public void run()
					{
						wtv.showBusy(busy);
						MenuControler.getMCInstance().updateMenu();
					}
				});
			}
		};

		// Marks the job as user-initiated, so its progress is shown to the user.
		job.setUser(true);
		job.schedule();

	}

}
