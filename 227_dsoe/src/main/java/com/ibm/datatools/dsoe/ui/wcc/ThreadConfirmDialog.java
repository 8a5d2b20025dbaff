/*
 * Waits on its own thread for a report job to finish, then asks on the workbench display thread
 * whether to open the generated reports. Blocking in join here keeps the UI thread free, and
 * syncExec hands the dialog to the display thread, where SWT widgets must be used. On a yes answer
 * with a non-null file list, the reports in the output directory are opened.
 */
package com.ibm.datatools.dsoe.ui.wcc;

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

	public ThreadConfirmDialog(Job job, ArrayList<IFile> files, String OUTPUT_DIRECTORY) {
		this.job = job;
		this.files = files;
		this.OUTPUT_DIRECTORY = OUTPUT_DIRECTORY;
	}

	public void run() {
		try {
			// An interrupt while waiting ends the thread with only a log entry; no dialog is
			// shown.
			job.join();
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					// The first open workbench shell is the dialog parent, and the message names
					// the output directory.
					if (MessageDialog.openQuestion(PlatformUI.getWorkbench().getDisplay().getShells()[0],
							OSCUIMessages.REPORT_PAGE_FINISH_DLG_TITLE,
							OSCUIMessages.REPORT_PAGE_FINISH_DLG_MSG + OUTPUT_DIRECTORY + ".\n"
									+ OSCUIMessages.REPORT_PAGE_FINISH_DLG_OPEN)) {
						if(files!=null){
							QueryReportUtils.viewReports(OUTPUT_DIRECTORY, files);
						}
					}
				}

			});
		} catch (InterruptedException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "run", "Error occurs during waiting the job to die");
			}
		}
	}

	private void showFile(String fileName) {
		try {
			Runtime.getRuntime().exec("cmd.exe /c start \"\" \"file:///" + fileName + "\"");
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "generateReport", "Exception when open report file:"
						+ fileName);
		}
	}
}
