/*
 * Starts a workload comparison as a background job and reports its outcome in the UI. run binds an
 * InvokeComparisonThread to the inherited connection and workload and picks the history event type
 * from the workload status. It then attaches a listener, prepares the thread, and schedules a job
 * only when preparation succeeds. The listener hands its callbacks to the display thread. A
 * failure opens an error dialog. A success asks the user whether to show the result and, if
 * confirmed, sends an event that carries the job's data.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.action;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IJobHandlerListener;
import com.ibm.datatools.dsoe.wapc.ui.workload.service.InvokeComparisonThread;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class InvokeComparisonAction extends AbstractComparisonAction {
	
	/**
	 * Notifications are ignored by this action.
	 */
	public void notify(Notification notification)
	{
		
	}

	@Override
	public void run() {
		InvokeComparisonThread comparisonThread = new InvokeComparisonThread();
		comparisonThread.registerConnection(connection);
		comparisonThread.registerWorkload(workload);
		
		GUIUtil.refreshConnection(workload, context);
		
		WorkloadStatusType workloadStatus = workload.getStatus();
		IJobHandlerListener listener = null;
		// Workloads already pre-compared, compared or being compared send their result to the
		// package-level history; every other status goes to the workload-level history.
		if(workloadStatus.equals(WorkloadStatusType.PRE_COMPARED) 
				|| workloadStatus.equals(WorkloadStatusType.COMPARED)
				|| workloadStatus.equals(WorkloadStatusType.COMPARING))
		{
			listener = createComparisonJobHandlerListener("SHOW_COMPARISON_PACKAGE_HISTORY");//on package node
		}
		else
		{
			listener = createComparisonJobHandlerListener("SHOW_COMPARISON_WORKLOAD_HISTORY");//on workload node
		}
		
		// The listener is attached before prepare and scheduling, so the thread already has it
		// when the job runs.
		comparisonThread.addJobHandlerListener(listener);
		comparisonThread.prepare();
		
		// If prepare leaves the thread unprepared, no job is scheduled and nothing is shown here.
		if(comparisonThread.isPrepared())
		{
			OSCJobHandler invokeJob	= new OSCJobHandler(OSCUIMessages.INVOKE_COMPARISON_JOB_NAME, comparisonThread);
			invokeJob.setCancelable(true);
			invokeJob.setMonitorUnknown(true);
			invokeJob.setUser(true);
			invokeJob.schedule();
		}
		
		
	}

	
	/**
	 * eventType is captured by the success callback and becomes the type of the event sent when
	 * the user confirms.
	 */
	private IJobHandlerListener createComparisonJobHandlerListener(final String eventType)
	{
		IJobHandlerListener listener = new IJobHandlerListener() {

			public void jobFail(final Throwable t) {
				// Job callbacks may come from a worker thread, and SWT dialogs must be opened on
				// the display thread, so the work is queued with asyncExec.
				Display.getDefault().asyncExec(
						new Runnable() {
							public void run() {
								System.out.println("job failed");
								if (t != null) {
									t.printStackTrace();
								}
								// A null throwable gives an empty message, and a throwable with no
								// message falls back to its toString text.
								String message = (t == null) ? "" : (t.getMessage() != null ? t.getMessage() : t.toString());
								MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.INVOKE_COMPARISON_JOB_NAME, message);
							}
						}
					);
				
			}

			public void jobFinished() {
				
			}

			public void jobSuccess(final Object data) {
				Display.getDefault().asyncExec(
						new Runnable() {
							public void run() {
								Shell shell = GUIUtil.getShell();
								// openConfirm returns true only when the user accepts, and only
								// then is the result view requested.
								boolean showResult = MessageDialog.openConfirm(shell, OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_COMPARISON_RESULT_DIALOG, 
										OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_COMPARISON_RESULT_DIALOG_DESC);
								if(showResult)
								{
									Event event = new Event(eventType);
									event.getData().put("WORKLOAD_FOR_SHOW_COMPARISON", data);
									context.getService().sendEvent(event);
								}
							}
						}
					);
				
			}
			
		};
		return listener;
	}
	
	
	

}
