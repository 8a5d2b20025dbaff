/*
 * Waits in a background thread for a job to finish, then asks the user on the UI thread whether to
 * switch to the statement tab of the task's parent view. If the user agrees and that tab already
 * exists, its statement list is reloaded before the tab is shown.
 */
package com.ibm.datatools.dsoe.ui.wcc.wizard;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wcc.TabHandler4Task;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

class ConfirmDialogThread extends OSCUserThread {

	OSCJobHandler job;

	TabHandler4Task tab;

	public ConfirmDialogThread(OSCJobHandler job, TabHandler4Task tab) {
		this.job = job;
		this.tab = tab;
	}

	public void run() {
		try {
			// Blocks until the job ends, so the prompt appears only after the job's work is done;
			// an interrupt skips the prompt and goes to the catch below.
			job.join();
			// SWT dialogs must be opened on the display thread, and syncExec keeps this thread
			// waiting until the user answers.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				
				public void run() {
					// Prompt user to switch to "Statement" tab
					if (MessageDialog.openConfirm(Display.getCurrent()
							.getActiveShell(),
							OSCUIMessages.DIALOG_WORKLOAD_SWITCHTO_STMT,
							OSCUIMessages.DIALOG_WORKLOAD_SWITCHTO_STMT_DESC)) {
						// When the statement tab already exists, its statements are reloaded
						// first; otherwise showTab is called on its own.
						if(tab.parentTabView
								.getTab(OSCUIMessages.WORKLOADVIEW_STMT) != null){
							tab.parentTabView.statementTabHandler.listStatement();
							tab.parentTabView
							.showTab(OSCUIMessages.WORKLOADVIEW_STMT);
						}else{
							tab.parentTabView
							.showTab(OSCUIMessages.WORKLOADVIEW_STMT);
						}
					}

				}
			});
		} catch (InterruptedException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, ConfirmDialogThread.class.getName(), "run",
					"Error occurs during waiting the job to die");
		}
	}

}
