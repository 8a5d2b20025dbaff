/*
 * The workload comparison history view. initialize points the shared ServiceManager at the
 * context's connection before the superclass initializes. getHistoryList loads the runs under a
 * modal progress dialog. The drill-down, post filter, report and generate-workload actions each
 * work on the selected result and do nothing without one. Drill-down and a finished post filter
 * both send the same detail event carrying the result.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.view;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.filter.view.PostFilterWizard;
import com.ibm.datatools.dsoe.wapc.ui.filter.view.WorkloadGenerateWorkloadWizard;
import com.ibm.datatools.dsoe.wapc.ui.filter.view.WorkloadPostFilterWizard;
import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;
import com.ibm.datatools.dsoe.wapc.ui.result.service.GenerateReportThread;
import com.ibm.datatools.dsoe.wapc.ui.result.service.IComparisonJobHandlerListener;
import com.ibm.datatools.dsoe.wapc.ui.result.view.AbstractHistoryViewPart;
import com.ibm.datatools.dsoe.wapc.ui.workload.model.Result;
import com.ibm.datatools.dsoe.wapc.ui.workload.service.ServiceManager;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * The workload comparison history (of the workload's explain versions, or against another
 * workload): 227's WorkloadHistoryView shows it by this class's id. A run drills down to its
 * comparison result (the event the workload detail handler shows).
 */
public class HistoryViewPart extends AbstractHistoryViewPart {

	/**
	 * The event name and data key under which showDetail sends the result; a listener finds the
	 * result only through these exact strings.
	 */
	private static final String SHOW_DETAIL = "SHOW_COMPARISON_WORKLOAD_DETAIL"; //$NON-NLS-1$

	private static final String RESULT_KEY = "DATA_FOR_SHOW_COMPARISON_RESULT"; //$NON-NLS-1$

	private ServiceManager service;

	public void initialize(IContext context) {
		// The service is a single instance shared by every caller of getInstance, so another view
		// asking for it later moves it to that view's connection.
		service = ServiceManager.getInstance(context.getConnection());
		super.initialize(context);
	}

	protected void drilldown() {
		showDetail(getSelectedResult());
	}

	private void showDetail(BaseResult result) {
		// A null result, whether nothing is selected or a filter produced nothing, sends no event.
		if (result != null) {
			Event event = new Event(SHOW_DETAIL);
			event.getData().put(RESULT_KEY, result);
			context.getService().sendEvent(event);
		}
	}

	protected void applyPostFilter() {
		GUIUtil.refreshConnection(workload, context);
		BaseResult result = getSelectedResult();
		if (result != null) {
			PostFilterWizard wizard = new WorkloadPostFilterWizard(workload, result, context.getDatabaseType());
			// This use of the wizard and the one in generateReport differ in the integrant flag,
			// the window title, and what the listener does with the filtered result.
			wizard.setIntegrant(false);
			wizard.setListener(new IComparisonJobHandlerListener() {
				public void afterJobFinished(BaseResult filtered) {
					showDetail(filtered);
				}
			});
			wizard.registerConnection(context.getConnection());
			new WizardDialog(Display.getCurrent().getActiveShell(), wizard).open();
		}
	}

	protected void generateReport() {
		GUIUtil.refreshConnection(workload, context);
		// The service is moved to the refreshed connection because the report thread below is
		// handed this same service.
		service.updateConnection(context);
		BaseResult result = getSelectedResult();
		if (result != null) {
			PostFilterWizard wizard = new WorkloadPostFilterWizard(workload, result, context.getDatabaseType());
			wizard.setIntegrant(true);
			wizard.setWindowTitle(Messages.VIEW_HISTORY_ACTION_REPORT);
			wizard.setListener(new IComparisonJobHandlerListener() {
				public void afterJobFinished(BaseResult filtered) {
					// A null filtered result schedules no report.
					if (filtered != null) {
						GenerateReportThread thread = new GenerateReportThread(context, service, filtered, workload);
						OSCJobHandler job = new OSCJobHandler(Messages.VIEW_HISTORY_ACTION_REPORT, thread);
						// The report runs as a cancelable, user-visible job with an unknown amount
						// of work.
						job.setCancelable(true);
						job.setMonitorUnknown(true);
						job.setUser(true);
						job.schedule();
					}
				}
			});
			wizard.registerConnection(context.getConnection());
			new WizardDialog(Display.getCurrent().getActiveShell(), wizard).open();
		}
	}

	protected void generateWorkload() {
		GUIUtil.refreshConnection(workload, context);
		BaseResult result = getSelectedResult();
		if (result != null) {
			WorkloadGenerateWorkloadWizard wizard = new WorkloadGenerateWorkloadWizard(workload, result,
					context.getDatabaseType());
			// The suggested name for the new workload comes from the superclass, and this view is
			// told when the wizard finishes.
			wizard.setGeneratedWorkloadName(getNextGeneratedWorkloadName());
			wizard.setFinishListener(this);
			wizard.registerConnection(context.getConnection());
			new WizardDialog(Display.getCurrent().getActiveShell(), wizard).open();
		}
	}

	protected List<BaseResult> getHistoryList(Workload workload) {
		GUIUtil.refreshConnection(workload, context);
		service.updateConnection(context);
		// A final copy so the anonymous runnable below can read the workload.
		final Workload current = workload;
		final List<BaseResult> list = new ArrayList<BaseResult>();
		try {
			// Runs in a separate thread (fork true) with no cancel button (cancelable false),
			// which is why an interruption is not expected below.
			new ProgressMonitorDialog(GUIUtil.getShell()).run(true, false, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					monitor.beginTask(Messages.VIEW_RESULT_LOADING, IProgressMonitor.UNKNOWN);
					monitor.setTaskName(Messages.REVIEW_RESULT_LOAD_COMP_HISTORY_JOB);
					try {
						// Results are copied one by one into a BaseResult list, since a List of
						// Result is not a List of BaseResult.
						for (Result result : service.getWorkloadResultList(current)) {
							list.add(result);
						}
					} catch (DSOEException e) {
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionTraceOnly(e, HistoryViewPart.class.getName(), "getHistoryList",
									"fail to load comparison histories for workload " + current.getName());
						}
						// getWorkloadResultList either returns the whole list or throws, so after
						// this error the list returned stays empty.
						OSCMessageDialog.showErrorDialog(e);
					} finally {
						monitor.done();
					}
				}
			});
		} catch (InvocationTargetException e) {
			GUIUtil.exceptionTraceOnly(e, HistoryViewPart.class.getName(), "getHistoryList", "history not loaded");
		} catch (InterruptedException e) {
			// not cancelable
		}
		// On any failure the list is empty, so the view shows no runs.
		return list;
	}

	/** a workload comparison shows every column: its target workload and connection too */
	public void customizeColumnWidth() {
	}
}
