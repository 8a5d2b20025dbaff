/*
 * Opens a workload wizard in a dialog and, when the user finishes it, runs the supplied capture
 * thread as a background job. Before the job runs, the wizard's results are passed to the thread:
 * capture conditions if it implements CaptureWorkloadConditionHandler, or the view type if it is a
 * DefineWorkloadThread. A one-time cache capture with no start time goes through a
 * CheckCacheCaptureThread job with a CheckCancelTaskUIThread, which also receives the capture
 * thread. Tutorial subsystems only show the dialog.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.OSCWizardDialog;
import com.ibm.datatools.dsoe.ui.wcc.CacheCapture;
import com.ibm.datatools.dsoe.ui.wcc.Capture;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.task.CheckCacheCaptureThread;
import com.ibm.datatools.dsoe.ui.workload.task.CheckCancelTaskUIThread;
import com.ibm.datatools.dsoe.ui.workload.task.DefineWorkloadThread;
import com.ibm.datatools.dsoe.ui.workload.wizard.WorkloadWizard;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class WorkloadCapturer {

	private WorkloadSubsystem subsystem;

	private OSCUserThread captureThread;

	private IWorklfowEditorService service;

	/**
	 * Title of the progress job; it defaults to the define-workload message, and
	 * setCaptureJobTitle changes it only if called before captureWorkload.
	 */
	private String captureJobTitle;
	
	private WorkloadWizard wizard;

	public WorkloadCapturer(IWorklfowEditorService service,
			WorkloadSubsystem subsystem, OSCUserThread captureThread, WorkloadWizard wizard) {
		this.service = service;
		this.subsystem = subsystem;
		this.captureThread = captureThread;
		this.wizard = wizard;

		this.captureJobTitle = OSCUIMessages.PROGRESS_DEFINE_WORKLOAD;
	}

	public void captureWorkload() {
		// Parented to the first workbench window's shell and fixed at 850 by 700 pixels.
		WizardDialog dlg = new OSCWizardDialog(PlatformUI.getWorkbench()
				.getWorkbenchWindows()[0].getShell(), wizard) {
			protected void configureShell(Shell newShell) {
				super.configureShell(newShell);
				newShell.setSize(850, 700);
			}
		};

		// In tutorial mode the dialog result is ignored and no capture job starts.
		if (this.subsystem.isTutorial()) {
			dlg.open();
		} else {
			// 0 is the dialog's OK return code, so cancelling the wizard starts nothing.
			if (dlg.open() == 0) {
				{
					boolean check = false;
					Capture capture = wizard.capture;
					if (capture instanceof CacheCapture) {
						CacheCapture cc = (CacheCapture) capture;
						// Only a one-time cache capture with no start time needs the extra cache
						// check.
						if (cc.type == CaptureType.ONE_TIME
								&& cc.startTime == null) {
							check = true;
						}
					}
					//for captureWizard set capture conditions
					if (captureThread instanceof CaptureWorkloadConditionHandler) {
						((CaptureWorkloadConditionHandler) captureThread).setCaptureWorkloadConditions(wizard);
					}

					//for capture with capture conditions
					if(captureThread instanceof DefineWorkloadThread)
						((DefineWorkloadThread)captureThread).setViewType(wizard.type);

					if (check) {
						CheckCacheCaptureThread thread = new CheckCacheCaptureThread(
								subsystem);
						OSCJobHandler job = new OSCJobHandler(service,
								captureJobTitle, thread);
						// Both kinds of job are shown to the user and cannot be cancelled from the
						// progress UI.
						job.setCancelable(false);
						job.setUser(true);
						CheckCancelTaskUIThread cancelThread = new CheckCancelTaskUIThread(
								service, job, thread, captureThread);
						// This job is handed to CheckCancelTaskUIThread, which is started here
						// instead of scheduling the job directly.
						cancelThread.start();
					} else {
						OSCJobHandler job = new OSCJobHandler(service,
								captureJobTitle, captureThread);
						job.setCancelable(false);
						job.setUser(true);
						job.schedule();
					}
				}
			}
		
		}
	}

	/**
	 * Implemented by capture threads that take their capture conditions from the finished wizard.
	 */
	public interface CaptureWorkloadConditionHandler {

		public abstract void setCaptureWorkloadConditions(WorkloadWizard wizard);
	}
	
	/**
	 * @param captureJobTitle
	 *            the captureJobTitle to set
	 */
	public void setCaptureJobTitle(String captureJobTitle) {
		this.captureJobTitle = captureJobTitle;
	}
}
