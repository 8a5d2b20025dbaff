/*
 * Decides whether a workload's statements carry enough explain information to go on, and asks the
 * user what to do when they do not. checkStatus returns true for a demo project or an EXPLAINED or
 * ANALYZING workload when no query lacks full explain information. It also returns true when the
 * user keeps the default choice in the confirm dialog; every other outcome gives false. When the
 * user asks to explain first, it switches the editor to the schedule tab and opens
 * DefineExplainTaskDialog; on OK it schedules a job that defines the explain task. From the
 * confirm dialog, UnexplainedStmtThread can fetch the unexplained statements in the background,
 * storing them in the shared sqls field, and list them.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.SQLListDialog;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class WorkloadStatusChecker {
	private final static String CLASSNAME = WorkloadStatusChecker.class
			.getName();

	Workload workload;
	WCCEditor workloadTabView;

	/**
	 * Filled by UnexplainedStmtThread and read by the list dialog it opens; the confirm dialog's
	 * own sqls field is a separate field.
	 */
	SQLCollection sqls = null;

	public WorkloadStatusChecker(Workload workload,
			WCCEditor workloadTabView) {
		this.workload = workload;
		this.workloadTabView = workloadTabView;
	}

	public boolean checkStatus() {
		boolean result = false;
		// Without a workload or an editor no dialog is shown and the answer is false.
		if (workload == null || workloadTabView == null)
			return false;

		WorkloadStatusType status = workload.getStatus();
		// A demo project takes this branch whatever the workload status.
		if (workloadTabView.pModel.isDemoProject()
				|| status == WorkloadStatusType.EXPLAINED
				|| status == WorkloadStatusType.ANALYZING) {

			try {
				int total = workload.getQueryCount();
				// Example: with 10 queries of which 3 lack full explain information, unfinish is 3
				// and the confirm dialog is shown; with 0 the method returns true without any
				// dialog.
				int unfinish = workload.getQueryCountLackFullExplainInfo();
				if (unfinish == 0) {
					result = true;
				} else {
					// Tokens go into the message as unfinished count, then total count, for
					// example "3" and "10".
					String[] token = new String[2];
					token[0] = String.valueOf(unfinish);
					token[1] = String.valueOf(total);
					OSCMessage desMessage = new OSCMessage("99010315",
							token);
					WorkloadReExplainConfirmDialog dialog = new WorkloadReExplainConfirmDialog(
							workloadTabView.getSite().getShell(),
							desMessage.getString(), workloadTabView
									.getCurrentSubsystem().getConnection());
					int open = dialog.open();
					// 0 is Window.OK, returned when OK is pressed; Cancel or closing the window
					// gives false.
					if (open == 0) {
						// explain is true only when the user picked the explain radio button
						// before pressing OK.
						if (dialog.explain) {
							workloadTabView
									.showTab(OSCUIMessages.WORKLOADVIEW_SCHEDULE);					
						    DefineExplainTaskDialog explainDialog = new DefineExplainTaskDialog(workloadTabView.workloadTab.getControl(), workloadTabView.getCurrentSubsystem());
						    open = explainDialog.open();
						    // Cancelling the explain-task dialog schedules nothing, but the result
						    // is still false.
						    if (open == Window.OK){
						        OSCUserThread thread = new DefineExplainTaskThread(workloadTabView.getCurrentSubsystem(),workload,explainDialog, workloadTabView); 
						        List views = new ArrayList();
						        views.add(workloadTabView);
						        views.add(WorkloadListView.getDefault());
						        // Both views are handed to the job handler together with the
						        // thread, and the job cannot be cancelled once started.
						        OSCJobHandler job = new OSCJobHandler(views, OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK, thread);
						        job.setCancelable(false);
						        job.setUser(true);
						        job.schedule();
						    }
														
							result = false;
						} else {
							// Default choice: go on although some statements lack full explain
							// information.
							result = true;
						}
					} else {
						result = false;
					}
				}
			} catch (DataAccessException e) {
				// Errors from counting queries, from reading the message resource or from any
				// other exception are shown to the user and end the check with false.
				OSCMessageDialog.showErrorDialog(e);
				if(GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionTraceOnly(e, CLASSNAME, "checkStatus", "exception occured");
				}
				return false;
			} catch (ResourceReaderException e) {
				OSCMessageDialog.showErrorDialog(e);
				if(GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionTraceOnly(e, CLASSNAME, "checkStatus", "exception occured");
				}
				return false;
			} catch (Exception e) {
				OSCMessageDialog.showErrorDialog(e);
				if(GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionTraceOnly(e, CLASSNAME, "checkStatus", "exception occured");
				}
				return false;
			}
		} else {
			// Not explained and not a demo project: the user may define an explain task, and the
			// result is false whichever way they answer.
			if (MessageDialog.openConfirm(GUIUtil.getShell(),
					OSCUIMessages.DIALOG_WARNING,
					OSCUIMessages.WORKLOAD_NOTEXPLAINED)) {
				workloadTabView.showTab(OSCUIMessages.WORKLOADVIEW_SCHEDULE);
								
			    DefineExplainTaskDialog explainDialog = new DefineExplainTaskDialog(workloadTabView.workloadTab.getControl(), workloadTabView.getCurrentSubsystem());
			    int open = explainDialog.open();
			    if (open == Window.OK){
			        OSCUserThread thread = new DefineExplainTaskThread(workloadTabView.getCurrentSubsystem(),workload,explainDialog, workloadTabView); 
			        List views = new ArrayList();
			        views.add(workloadTabView);
			        views.add(WorkloadListView.getDefault());
			        OSCJobHandler job = new OSCJobHandler(views, OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK, thread);
			        job.setCancelable(false);
			        job.setUser(true);
			        job.schedule();
			    }							
			}

			result = false;
		}

		return result;
	}

	/**
	 * Confirm dialog with the count message, a button that lists unexplained statements and two
	 * radio choices; after OK, explain records which choice was made.
	 */
	class WorkloadReExplainConfirmDialog extends Dialog {
		Button explainFirst;
		Button runAdviosr;

		String message;
		/**
		 * Stays false unless okPressed runs with the explain radio selected, so a cancelled dialog
		 * reports false.
		 */
		boolean explain;
		SQLCollection sqls = null;
		Connection conn = null;

		protected WorkloadReExplainConfirmDialog(Shell parentShell,
				String message, Connection conn) {
			super(parentShell);
			setShellStyle(SWT.DIALOG_TRIM | SWT.MODELESS
					| SWT.APPLICATION_MODAL
					| SWT.RESIZE);
			this.message = message;
			this.explain = false;
			this.conn = conn;
		}

		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText(OSCUIMessages.WORKLOAD_EXPLAIN_STATUS_TITLE);
		}

		protected Control createDialogArea(Composite parent) {
			Composite container = (Composite) super.createDialogArea(parent);
			container.setLayout(new FillLayout());
			Composite composite = createComposite(container);

			applyDialogFont(container);
			return composite;
		}

		protected void createButtonsForButtonBar(Composite parent) {
			createButton(parent, IDialogConstants.OK_ID,
					IDialogConstants.OK_LABEL, true);
			createButton(parent, IDialogConstants.CANCEL_ID,
					IDialogConstants.CANCEL_LABEL, false);
		}

		/**
		 * The radio selection is read before super.okPressed closes the dialog and disposes its
		 * widgets.
		 */
		protected void okPressed() {
			if (explainFirst.getSelection()) {
				explain = true;
			} else {
				explain = false;
			}
			super.okPressed();
		}

		private Composite createComposite(Composite parent) {
			Composite top = new Composite(parent, SWT.NONE);
			GridLayout layout = new GridLayout();
			top.setLayout(layout);
			Label label = new Label(top, SWT.WRAP);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			// The width hint lets the wrapping label break a long message across lines instead of
			// widening the dialog.
			data.widthHint = 600; // pixel
			label.setLayoutData(data);
			label.setText(message);
			GUIUtil.createSpacer(top);

			Button btn = GUIUtil.createButton(top,
					OSCUIMessages.WORKLOAD_SHOW_UNEXPLAINED_STATMENTS,
					OSCUIMessages.WORKLOAD_DIALOG_SHOW_STMTS_BTN_Tooltip);
			data = new GridData();
			data.widthHint = 200;
			btn.setLayoutData(data);

			// The listing runs as a non-cancelable background job, so the fetch does not run on
			// the UI thread.
			btn.addSelectionListener(new SelectionAdapter() {

				public void widgetSelected(SelectionEvent e) {
					OSCUserThread thread = new UnexplainedStmtThread(
							workloadTabView, getShell());

					OSCJobHandler job = new OSCJobHandler(workloadTabView,
							OSCUIMessages.WORKLOAD_SHOW_UNEXPLAINED_STATMENTS_STATUS,
							thread);
					job.setCancelable(false);
					job.setUser(true);
					job.schedule();

				}
			});

			GUIUtil.createSpacer(top);
			Group btnGroup = new Group(top, SWT.NONE);
			btnGroup.setText(OSCUIMessages.WORKLOAD_ACTION_GROUP_TITLE);
			data = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
			btnGroup.setLayoutData(data);
			GridLayout layout1 = new GridLayout();

			btnGroup.setLayout(layout1);

			runAdviosr = new Button(btnGroup, SWT.RADIO);
			runAdviosr.setText(OSCUIMessages.WORKLOAD_ANALYSE);
			// Analyze is preselected, so pressing OK without changing the choice leaves explain
			// false.
			runAdviosr.setSelection(true);
			explainFirst = new Button(btnGroup, SWT.RADIO);
			explainFirst.setText(OSCUIMessages.WORKLOAD_EXPLAIN);
			return top;
		}
	}

	/**
	 * Background task that fetches statements not yet explained and shows them in an
	 * SQLListDialog.
	 */
	class UnexplainedStmtThread extends OSCUserThread {

		private WCCEditor workloadTabView; 
		private Shell shell;

		public UnexplainedStmtThread(WCCEditor workloadTabView, Shell shell) {
			this.workloadTabView = workloadTabView;
			this.shell = shell;
		}

		public void run() {
			try {

				// The preference MAXIMUM_ROW_NUMBER caps how many statements are fetched.
				int stmtnum = Integer
						.parseInt(PrefUIPlugin
								.getDefault()
								.getPreferenceStore()
								.getString(
										"MAXIMUM_ROW_NUMBER"));

				// Writes the outer checker's sqls field, which the runnable below reads.
				sqls = workload.getStatementsNotExplained(workloadTabView
						.getCurrentSubsystem().getConnection(), stmtnum);
				
				// The caller is notified with an empty Notification before the list dialog is
				// opened.
				getCaller().notify(new Notification());
				// syncExec runs the dialog code on the UI thread and makes this thread wait until
				// the runnable returns.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

					public void run() {
						if(
								DBCUIUtil.isTraceEnabled()) {
							DBCUIUtil
							.traceOnly(
									"UnexplainedStmtThread", "run()", "Open the SQL Dialog with Unexplained statements");
						}
						SQLListDialog sqllistdialog = new SQLListDialog(shell, sqls);

						sqllistdialog.open();
					}
				});

			} catch (DSOEException e) {
				// On failure the exception reaches the caller in Notification.data, and no list
				// dialog is opened.
				Notification n = new Notification();
				n.data = e;
				getCaller().notify(n);
			}

		}
	}

}
