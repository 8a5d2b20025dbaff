/*
 * A background thread that waits for a given job to finish and then, on the UI thread, asks
 * whether to open the generated reports. If the user answers yes and the file list is not null, it
 * opens them through QueryReportUtils.viewReports.
 */
package com.ibm.datatools.dsoe.ui.report.luw;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

class ThreadConfirmDialog extends Thread {
	Job job;
	ArrayList<IFile> files;
	String OUTPUT_DIRECTORY;

	public static final String CLASS_NAME = ThreadConfirmDialog.class.getName();

	/**
	 * Constructor
	 */
	public ThreadConfirmDialog(Job job, ArrayList<IFile> files, String OUTPUT_DIRECTORY) {
		this.job = job;
		this.files = files;
		this.OUTPUT_DIRECTORY = OUTPUT_DIRECTORY;
	}
	
	public void run(){
		try {
			// Blocks this thread, not the UI thread, until the job is done, so the prompt appears
			// only after the job has ended.
			job.join();
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					// The question is parented to the first workbench shell, and syncExec keeps
					// the thread waiting until it is answered.
					if (MessageDialog.openQuestion(PlatformUI.getWorkbench().getDisplay()
							.getShells()[0],OSCUIMessages.REPORT_PAGE_FINISH_DLG_TITLE,
							new StringBuilder(String.valueOf(OSCUIMessages.REPORT_PAGE_FINISH_DLG_MSG)).append(
									OUTPUT_DIRECTORY).append(".\n").append(
									OSCUIMessages.REPORT_PAGE_FINISH_DLG_OPEN).toString())
							&& files != null) {
						QueryReportUtils.viewReports(OUTPUT_DIRECTORY, files);
					}
				}
			});
		} catch (InterruptedException e) {
			// If the wait is interrupted, the error is logged and no question is shown.
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "run", "Error occurs during waiting the job to die");
		}
		
	}
}
