/*
 * Waits on a background thread for a job to finish, then asks the user on the UI thread whether to
 * switch to the parent view's statement tab, relisting its statements first if the tab already
 * exists.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wcc.TabHandler4Task;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

class ConfirmDialogThread extends OSCUserThread
{
  OSCJobHandler job;
  TabHandler4Task tab;

  public ConfirmDialogThread(OSCJobHandler job, TabHandler4Task tab)
  {
    this.job = job;
    this.tab = tab;
  }

  public void run()
  {
    try
    {
      // Blocks this worker thread, not the UI, so the dialog appears only after the join returns.
      this.job.join();
      // syncExec runs the dialog on the display thread, as SWT widget access requires, and holds
      // this thread until the user answers.
      PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
      {
        public void run() {
          boolean showStatementTab = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), 
            OSCUIMessages.DIALOG_WORKLOAD_SWITCHTO_STMT,
            OSCUIMessages.DIALOG_WORKLOAD_SWITCHTO_STMT_DESC);
          if (showStatementTab) {
            // An existing tab may show stale statements, so it is relisted before being shown;
            // otherwise showTab is called alone.
            if (ConfirmDialogThread.this.tab.parentTabView.getTab(OSCUIMessages.WORKLOADVIEW_STMT) != null) {
              ConfirmDialogThread.this.tab.parentTabView.statementTabHandler.listStatement();
              ConfirmDialogThread.this.tab.parentTabView.showTab(OSCUIMessages.WORKLOADVIEW_STMT);
            }
            else
            {
              ConfirmDialogThread.this.tab.parentTabView.showTab(OSCUIMessages.WORKLOADVIEW_STMT);
            }
          }
        }
      });
    }
    catch (InterruptedException e)
    {
      // The interruption is logged only when logging or tracing is on; otherwise it passes
      // silently, and in either case no dialog is shown.
      if ((GUIUtil.isLogEnabled()) || (GUIUtil.isTraceEnabled()))
      {
        GUIUtil.exceptionLogTrace(e, ConfirmDialogThread.class.getName(), "run", "Error occurs during waiting the job to die");
      }
    }
  }
}
