/*
 * Loads workload index analysis results in a background Eclipse job and pushes them into the index
 * analysis tab. run() schedules the job. The job either reuses a result given to the constructor
 * or fetches one from the current workload at a chosen timestamp. It then posts a UI-thread
 * runnable that fills the summary labels, the first recommendation tab, the house-clean table list
 * and both existing-index viewers. The busy indicator and the progress timer thread start when the
 * job begins and are cleared before each return. HouseCleanTableFilter cuts tables down to the
 * indexes recommended for deletion under the configured policy.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wia.WIAIndexHCPolicy;
import com.ibm.datatools.dsoe.wia.WIATable;
import com.ibm.datatools.dsoe.wia.WIATableIterator;
import com.ibm.datatools.dsoe.wia.WIATables;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoImpl;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

public class GetWIAInfoAction extends Action
{

	private static final String CLASSNAME = GetWIAInfoAction.class.getName();

	/**
	 * Editor that supplies the current workload, the subsystem connection and the WIA parameters
	 * read for HC_POLICY; it also shows the busy state.
	 */
	private WCCEditor wtv;

	private TabHandler4WIA wia;

	/**
	 * Analysis time to request; when null, the subsystem's current time is used, and the local
	 * clock if that is unavailable.
	 */
	private Timestamp givenTimestamp;

	/**
	 * Preloaded result; when non-null, the job skips the fetch and only refreshes the UI with it.
	 */
	private WorkloadIndexAnalysisInfo wiaInfo;

	public GetWIAInfoAction(WCCEditor workloadView, TabHandler4WIA wia, Timestamp timestamp,
			WorkloadIndexAnalysisInfo wiaInfo)
	{
		this.wtv = workloadView;
		this.wia = wia;
		this.givenTimestamp = timestamp;
		this.wiaInfo = wiaInfo;
	}

	public void run()
	{

		final Workload workload = wtv.getCurrentWorkload();
		final WorkloadIndexAnalysisInfo fwiaInfo = this.wiaInfo;

		Job job = new Job(OSCUIMessages.WORKLOAD_IATAB_EXTRACTPROGRESS_TITLE)
		{
			@Override
			protected IStatus run(IProgressMonitor monitor)
			{

				// -1 makes progress indeterminate because the fetch reports no step count; the
				// TimeThread started next runs alongside this monitor and is stopped before every
				// return below.
				monitor.beginTask(OSCUIMessages.WORKLOAD_IATAB_EXTRACTPROGRESS_DESC, -1);
				TimeThread timeThread = new TimeThread(this, monitor,
						OSCUIMessages.WORKLOAD_IATAB_EXTRACTPROGRESS_DESC);

				timeThread.start();
				showBusy(wtv, true);

				WorkloadIndexAnalysisInfo wiaInfo = fwiaInfo;

				if (wiaInfo == null)
				{
					try
					{
						Timestamp timestamp = null;
						// Timestamp precedence is the given one, then the subsystem's current time
						// read over its connection, then the local clock if both yield null.
						if (givenTimestamp != null)
						{
							timestamp = givenTimestamp;
						}
						else if (wtv.getCurrentSubsystem() != null
								&& wtv.getCurrentSubsystem().getConnection() != null)
						{
							timestamp = DateTimeUtil.getSubsystemCurrentTimestamp(wtv
									.getCurrentSubsystem().getConnection());
						}

						if (timestamp == null)
						{
							timestamp = new Timestamp(System.currentTimeMillis());
						}

						// The implementation class name tells the workload which info to build;
						// the cast assumes it returns a WorkloadIndexAnalysisInfo.
						wiaInfo = (WorkloadIndexAnalysisInfo) workload.getWorkloadInfo(
								WorkloadInfoType.WIA, WorkloadIndexAnalysisInfoImpl.class.getName(),
								timestamp);

					}
					catch (DataAccessException e)
					{
						// Each failure branch shows the error from a separate dialog thread,
						// clears busy, stops the timer and cancels the job, so no UI update is
						// posted.
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
						dialogThread.start();
						showBusy(wtv, false);
						timeThread.setStop(true);

						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.exceptionTraceOnly(e, CLASSNAME, "get wia info",//$NON-NLS-1$
									"exception when getting wia info");//$NON-NLS-1$
						}
						return Status.CANCEL_STATUS;
					}
					catch (ResourceNotFoundException e)
					{
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
						dialogThread.start();
						showBusy(wtv, false);
						timeThread.setStop(true);

						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.exceptionTraceOnly(e, CLASSNAME, "get wia info",//$NON-NLS-1$
									"exception when getting wia info");//$NON-NLS-1$
						}

						return Status.CANCEL_STATUS;
					}
					catch (DSOEException e)
					{
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
						dialogThread.start();
						showBusy(wtv, false);
						timeThread.setStop(true);

						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.exceptionTraceOnly(e, CLASSNAME, "get wia info",//$NON-NLS-1$
									"exception when getting wia info");//$NON-NLS-1$
						}
						return Status.CANCEL_STATUS;
					}
					catch (Exception e)
					{
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
						dialogThread.start();
						showBusy(wtv, false);
						timeThread.setStop(true);

						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.exceptionTraceOnly(e, CLASSNAME, "get wia info",//$NON-NLS-1$
									"exception when getting wia info");//$NON-NLS-1$
						}
						return Status.CANCEL_STATUS;
					}
				}

				final TabHandler4WIA wiaf = wia;
				final WorkloadIndexAnalysisInfo wiaInfof = wiaInfo;

				// Assigned on the job thread before the runnable is posted; the runnable reads the
				// result back through the handler and does nothing if it is null.
				wiaf.wiaInfo = wiaInfof;

				Display.getDefault().asyncExec(new Runnable() {
					public void run()
					{
						if (wiaf.wiaInfo == null)
							return;

						// Update the index summary table
						int value = (int) (wiaf.wiaInfo.getPerformanceImprovement() * 100);
						// Scaling by 100, truncating through the int cast and dividing back keeps
						// two decimals without rounding: 12.3456 becomes 1234 and displays as
						// 12.34. A negative value truncates toward zero.
						double d = (double) value / 100;
						wiaf.performanceImprove.setText(String.valueOf(d));

						value = (int) (wiaf.wiaInfo.getEstimatedDASDUsage() * 100);
						d = (double) value / 100;
						wiaf.dasd.setText(String.valueOf(d));

						value = (int) (wiaf.wiaInfo.getEstimatedDASDSaved() * 100);
						d = (double) value / 100;
						wiaf.savedSpace.setText(String.valueOf(d));

						// The cost increase shows only its whole part: 3.7 truncates to 3 and
						// displays as 3.0.
						value = (int) wiaf.wiaInfo.getPerformanceCostIncreased();
						d = value;
						wiaf.performanceImpact.setText(String.valueOf(d));

						// Only the first recommendation tab receives the result.
						wiaf.wiaTabs.get(0).setWIAInfo(wiaf.wiaInfo);

						wiaf.wiaTabs.get(0).updateRecommendationTable();

						WIATables tables = wiaf.wiaInfo.getTables();

						List<UITable> houseCleanTables = new ArrayList<UITable>();
						tables = wiaf.wiaInfo.getTables();
						// Each WIA table is converted to a UI table model, which is the form the
						// house-clean filter and tab work on.
						WIATableIterator iter = tables.iterator();
						while (iter.hasNext())
						{
							WIATable table = iter.next();
							houseCleanTables.add(ModelAdapter.transToTableModel(table));
						}

						// HC_POLICY from the editor's WIA parameters picks which deletion
						// recommendation the house-clean filter keeps.
						String policyStr = wtv.pModel.getWiaParameter().getProperty("HC_POLICY");
						houseCleanTables = new HouseCleanTableFilter(
								WIAIndexHCPolicy.valueOf(policyStr)).filterTable(houseCleanTables);

						wiaf.tabHouseClean.setHouseCleanTables(houseCleanTables);
						wiaf.tabHouseClean.updateRecommendationTable();

						List<WIATable> existingTables = new ArrayList<WIATable>();
						tables = wiaf.wiaInfo.getTables();
						iter = tables.iterator();
						while (iter.hasNext())
						{
							WIATable table = iter.next();
							existingTables.add(table);
						}
						// Both existing-index viewers get the full, unfiltered table list, each as
						// its own array, and are expanded to show every index.
						wiaf.viewerExistingIndexes.setInput(existingTables.toArray(new WIATable[existingTables
								.size()]));
						wiaf.viewerExistingIndexes.expandAll();

						wiaf.viewerHouseCleanExistingIndexes.setInput(existingTables
								.toArray(new WIATable[existingTables.size()]));
						wiaf.viewerHouseCleanExistingIndexes.expandAll();

						wiaf.updateTopAndOptionArea();

						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.simpleExit(CLASSNAME, "update");//$NON-NLS-1$
						}
					}
				});

				// The UI update is already queued at this point, so cancelling only changes the
				// returned status and the trace.
				if (monitor.isCanceled())
				{
					showBusy(wtv, false);
					timeThread.setStop(true);

					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.exitTraceOnly(GetWIAInfoAction.class.getName(), "run",//$NON-NLS-1$
								"exit with user cancelling");//$NON-NLS-1$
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

			// Busy state and the menu refresh touch SWT widgets, so they are posted to the UI
			// thread from the job thread; the menu is refreshed after each busy change.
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

		// Marks the job as user-initiated, so the platform shows its progress to the user.
		job.setUser(true);
		job.schedule();

	}

	/**
	 * House clean table filter
	 */
	class HouseCleanTableFilter
	{

		private WIAIndexHCPolicy policy;

		public HouseCleanTableFilter(WIAIndexHCPolicy policy)
		{
			this.policy = policy;
		}

		/**
		 * Filter table, to get those recommend indexes
		 */
		@SuppressWarnings("unchecked")
		public List<UITable> filterTable(List<UITable> tables)
		{
			// Null or empty input returns the shared immutable empty list; that raw list is why
			// unchecked warnings are suppressed.
			if (tables == null || tables.isEmpty())
				return Collections.EMPTY_LIST;

			List<UITable> tableWithRecommend = new ArrayList<UITable>();
			for (UITable table : tables)
			{
				// Indexes to drop are collected first and removed after the loop, so the index
				// collection is not changed while it is being iterated.
				List<UIIndex> noneRecommendIndexes = new ArrayList<UIIndex>();
				Iterator iterator = table.getIndexes().iterator();
				while (iterator.hasNext())
				{
					UIIndex index = (UIIndex) iterator.next();
					boolean filterIndex = false;
					// CPU_COST keeps indexes recommended for deletion by CPU cost, and TOTAL_COST
					// keeps those recommended by total cost. Any other policy, null included,
					// drops every index, so no table is returned.
					if (WIAIndexHCPolicy.CPU_COST.equals(policy)){	
						if (!index.isRecommendToBeDeletedByCPUCost())
							filterIndex = true;
					}else if (WIAIndexHCPolicy.TOTAL_COST.equals(policy)){	
						if (!index.isRecommendToBeDeletedByTotalCost())
							filterIndex = true;
					}else {
						filterIndex = true;
					}
					if (filterIndex)
						noneRecommendIndexes.add(index);
				}
				// Removal changes the passed-in tables in place. Example: with CPU_COST, a table
				// with indexes A and B, where only A is recommended by CPU cost, keeps just A. A
				// table left with no index is omitted from the result.
				table.getIndexes().removeAll(noneRecommendIndexes);
				if (!table.getIndexes().isEmpty())
				{
					tableWithRecommend.add(table);
				}
			}
			return tableWithRecommend;
		}
	}
}
