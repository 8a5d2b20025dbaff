/*
 * Starts a background comparison of a workload against a list of explain versions and reports the
 * outcome on the UI thread. invoke checks and refreshes the workload connection, builds a result
 * listener, then obtains the comparison thread from the external component registry, hands it the
 * subsystem connection, workload, listener and explain versions, and schedules it. On success the
 * user is asked whether to view the result, and a yes sends a workflow event carrying the job's
 * result data through the context's service.
 */
package com.ibm.datatools.dsoe.ui.workload.compare;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IConnectionAdapter;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IExplainVersionProvider;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IJobHandlerAdapter;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IJobHandlerListener;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IWorkloadAdapter;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ComparisonInteHandler {

	private WorkloadSubsystem subsystem;

	private Workload workload;

	private IContext context;

	private List<ExplainVersion> explainSnapshotList;

	// workload comparison thread id
	private static final String INVOKE_WORKLOAD_COMPARISON_THREAD_ID = "com.ibm.datatools.dsoe.wapc.ui.workload.service.InvokeInteComparisonThread"; //$NON-NLS-1$

	public ComparisonInteHandler(WorkloadSubsystem subsystem, Workload workload,
			IContext context, List<ExplainVersion> explainSnapshotList) {
		this.subsystem = subsystem;
		this.workload = workload;
		this.context = context;
		this.explainSnapshotList = explainSnapshotList;
	}

	public void invoke() {
		
		// When the connection is not ready nothing is refreshed or scheduled; the call simply
		// returns.
		if(!GUIUtil.isWorkloadConnectionReady(subsystem))
			return;

		// refresh connection
		GUIUtil.refreshConnection(this.workload, this.context);

		// This string becomes the type of the event sent after a confirmed success.
		IJobHandlerListener comparisonThreadListener = createComparisonJobHandlerListener("SHOW_COMPARISON_WORKLOAD_HISTORY");
		OSCUserThread workloadComparisonThread = createComparisonProgress(
				INVOKE_WORKLOAD_COMPARISON_THREAD_ID, this.workload,
				comparisonThreadListener);
		WorkloadCompareListTablePanel.scheduleComparisonJob(workloadComparisonThread);

	}

	private IJobHandlerListener createComparisonJobHandlerListener(
			final String eventType) {

		IJobHandlerListener listener = new IJobHandlerListener() {

			// The error dialog is posted with asyncExec so it opens on the UI thread, whichever
			// thread reports the failure; the throwable itself is not shown to the user.
			public void jobFail(Throwable t) {

				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						Shell shell = GUIUtil.getShell();						
						MessageDialog.openError(shell, 
								OSCUIMessages.ERROR_DIALOG_TITLE,
								"The comparison failed.");
					}
				});
			}

			// Nothing is done at job end; success and failure are handled in their own callbacks.
			public void jobFinished() {
			}

			// data is final so the Runnable can capture it; it is forwarded unchanged as the event
			// payload under the WORKLOAD_FOR_SHOW_COMPARISON key.
			public void jobSuccess(final Object data) {

				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						Shell shell = GUIUtil.getShell();
						boolean showResult = MessageDialog.openConfirm(shell, 
								OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_COMPARISON_RESULT_DIALOG, 
								OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_COMPARISON_RESULT_DIALOG_DESC);
						// Declining the confirmation drops the result; no event is sent.
						if(showResult) {
							Event event = new Event(eventType);
							event.getData().put("WORKLOAD_FOR_SHOW_COMPARISON", data);
							context.getService().sendEvent(event);
						}
					}
				});
			}
		};
		return listener;
	}

	private OSCUserThread createComparisonProgress(String threadId,
			Workload workload, IJobHandlerListener listener) {
		ExternalComponentManager externalComponentManager = ExternalComponentManager
				.getInstance();
		@SuppressWarnings("restriction")
		Object component = externalComponentManager
				.createComponent(threadId);
		// The component must be an OSCUserThread that also implements IConnectionAdapter,
		// IWorkloadAdapter, IJobHandlerAdapter and IExplainVersionProvider, or the casts here and
		// below throw ClassCastException.
		OSCUserThread comparisonThread = (OSCUserThread) component;

		// Returns null without registering anything when no component matches threadId.
		if (comparisonThread == null)
			return null;

		((IConnectionAdapter) comparisonThread)
				.registerConnection(this.subsystem.getConnection());
		((IWorkloadAdapter) comparisonThread).registerWorkload(workload);
		((IJobHandlerAdapter) comparisonThread).addJobHandlerListener(listener);
		((IExplainVersionProvider) comparisonThread)
				.setExplainVersion(explainSnapshotList);
		// All four registrations are made before the thread is returned, so it is fully configured
		// by the time invoke schedules it.
		return comparisonThread;
	}

}
