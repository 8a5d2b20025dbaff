/*
 * Runs off the UI thread: it schedules the check job and waits for it, then reads the task the
 * check thread found. When there is a task, it asks the user on the display thread whether to
 * cancel it. It runs the cancel as its own job and schedules the define job only if that cancel
 * succeeds. With no task, it schedules the define job directly; if the user declines, nothing more
 * is scheduled.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.wcc.impl.CacheSource;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * CheckCancelTaskUIThread
 * waits for the check job; if the workload has an active task, asks the user
 * to cancel it and, once it is cancelled, runs the define thread
 * 
 *
 */
public class CheckCancelTaskUIThread extends Thread {
	
	/**
	 * Its task field is read only after lastJob has been joined, and whether it is null decides
	 * which path run takes.
	 */
	CheckCacheCaptureThread checkThread;	
	private boolean doCancelTask;
	private OSCUserThread defineThread;
	private IWorklfowEditorService service;
	private OSCJobHandler lastJob;
	private String captureJobTitle;
	
	public CheckCancelTaskUIThread(IWorklfowEditorService service, OSCJobHandler lastJob,CheckCacheCaptureThread thread,OSCUserThread defineThread){
		this.service = service;
		this.lastJob = lastJob;
		this.checkThread = thread;
		this.defineThread = defineThread;		
		// Default progress title for the define job; setCaptureJobTitle must be called before run
		// reaches defineWorkload for a new title to take effect.
		this.captureJobTitle = OSCUIMessages.PROGRESS_DEFINE_WORKLOAD;
	}
	
	public void run(){
		
		lastJob.schedule();
		try {
			// Blocks until the check job ends so checkThread.task holds its result; an interrupt
			// here skips everything below.
			lastJob.join();
			if(checkThread.task!=null){
				// Stays empty when the task object is not a CacheSource, so the message then
				// carries an empty workload name.
				String wl = "";
				Object obj = checkThread.task.getObject();
				if(obj instanceof CacheSource){
					wl = ((CacheSource) obj).getWorkload().getName();
				}
				final String message = GUIUtil.getOSCMessage("99010313", new String[]{wl});				
				// syncExec blocks until the dialog closes, so doCancelTask is already set when it
				// is tested below.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

					@Override
					public void run() {
						if (MessageDialog.openConfirm(GUIUtil.getShell(),
								OSCUIMessages.CANCEL_TASK_CONFIRMATION,
								message))
							doCancelTask = true;
					}

				});
				if (doCancelTask) {
					// Reset so the flag starts false again for any later confirmation.
					doCancelTask = false;
					CancelTaskThread ctt = new CancelTaskThread(checkThread.task);
					OSCJobHandler jh = new OSCJobHandler(this.service,OSCUIMessages.PROGRESS_CANCEL_TASK, ctt);
					jh.setUser(true);
					jh.setCancelable(false);
					jh.schedule();
					// Waits for the cancel job so ctt.success is final before it is read.
					jh.join();
					if(ctt.success)
						defineWorkload();					
				}
			}else{
				defineWorkload();	
			}
		} catch (InterruptedException e) {
			
		}
	}
	
	/**
	 * Schedules the define job without joining it, so run returns while that job may still be
	 * running.
	 */
	private void defineWorkload(){
		OSCUserThread thread =defineThread;
        OSCJobHandler job = new OSCJobHandler(service, this.captureJobTitle, thread);
        job.setCancelable(false); 
        job.setUser(true);
        job.schedule();
	}
	
	public void setCaptureJobTitle(String title){
		this.captureJobTitle = title;		
	}

}
