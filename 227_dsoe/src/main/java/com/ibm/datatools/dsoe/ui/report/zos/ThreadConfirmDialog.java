/*
 * Waits on a background thread for a report job to end, then asks the user on the UI thread
 * whether to open the generated reports. The output directory is shown in the question. The files
 * are opened only on a yes answer with a non-null file list.
 */
package com.ibm.datatools.dsoe.ui.report.zos;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

class ThreadConfirmDialog extends Thread {

  Job job;
  ArrayList files;
  String OUTPUT_DIRECTORY;

  public static final String CLASS_NAME = ThreadConfirmDialog.class.getName();

  public ThreadConfirmDialog(Job job, ArrayList files, String OUTPUT_DIRECTORY) {
    this.job = job;
    this.files = files;
    this.OUTPUT_DIRECTORY = OUTPUT_DIRECTORY;
  }

  @Override
  public void run() {
    try {
      // join blocks this helper thread, not the UI thread. If it is interrupted, the error is
      // logged and no dialog appears.
      job.join();
      PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
        public void run() {
          // The question dialog is parented on the first shell of the workbench display.
          boolean openFlag = MessageDialog.openQuestion(PlatformUI
              .getWorkbench().getDisplay().getShells()[0],
              OSCUIMessages.REPORT_PAGE_FINISH_DLG_TITLE,
              OSCUIMessages.REPORT_PAGE_FINISH_DLG_MSG + OUTPUT_DIRECTORY
                  + ".\n" + OSCUIMessages.REPORT_PAGE_FINISH_DLG_OPEN);
          if (openFlag && files != null) {
            QueryReportUtils
                .viewReports(OUTPUT_DIRECTORY, files);
          }
        }
      });
    } catch (InterruptedException e) {
      if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
        GUIUtil.exceptionLogTrace(e, CLASS_NAME, "run",
            "Error occurs during waiting the job to die");
      }
    }
  }
}
