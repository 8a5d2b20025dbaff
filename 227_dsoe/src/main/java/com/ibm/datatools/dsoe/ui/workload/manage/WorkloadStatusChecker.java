/*
 * Decides whether a workload command may go ahead, and steers the user toward explaining the
 * workload when it should not. checkStatus reads the workload's status and query counts. When some
 * statements lack full explain information, it opens WorkloadReExplainConfirmDialog, and choosing
 * to explain sends a SHOW_WORKLOAD_TASK event and returns false. The dialog's show-statements
 * button schedules a job that runs UnexplainedStmtThread, which loads the unexplained statements
 * into the shared sqls field and opens SQLListDialog on the UI thread. displayContinue, fixed at
 * construction, decides whether the dialog offers Cancel and the explain-or-analyze choice.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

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
import com.ibm.datatools.dsoe.ui.workload.SQLListDialog;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.sql.Connection;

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
	/**
	 * Passed as the class name to every trace call in checkStatus.
	 */
	private final String CLASSNAME = WorkloadStatusChecker.class.getName();

	Workload workload;

	IContext context;

	WorkloadSubsystem subsystem;

	Composite panel;

	/**
	 * Written by UnexplainedStmtThread.run off the UI thread and read by the runnable it hands to
	 * syncExec.
	 */
	SQLCollection sqls = null;

	/**
	 * When false, the dialog shows only OK and the show-statements button, and explain stays
	 * false, so OK makes checkStatus return true. It also selects which SQLListDialog constructor
	 * is used.
	 */
	boolean displayContinue = true;

	
	/**
	 * Leaves displayContinue at its default of true.
	 */
	public WorkloadStatusChecker(Workload workload, IContext context, WorkloadSubsystem subsystem, Composite panel) {
		this.workload = workload;
		this.context = context;
		this.subsystem = subsystem;
		this.panel = panel;
		
	}

	public WorkloadStatusChecker(Workload workload, IContext context, WorkloadSubsystem subsystem, Composite panel,
			boolean display) {
		this.workload = workload;
		this.context = context;
		this.subsystem = subsystem;
		this.panel = panel;
		this.displayContinue = display;
	}

	/***************************************************************************
	 * returns true if continue, false if not continue - need to
	 * know if the status is correct and continue before proceed any command
	 * 
	 */
	public boolean checkStatus() {
		// Stays false when workload is null, so a missing workload never lets a command proceed.
		boolean result = false;
		if (workload != null) {
			WorkloadStatusType status = workload.getStatus();
			// A demo project skips the status test and goes straight to the unexplained-count
			// check.
			if (context.getProjectModel().isDemo()
					|| (status == WorkloadStatusType.EXPLAINED || status == WorkloadStatusType.ANALYZING)) {
				// workload of demo project has no status, so any status does no
				// matter
				try {
					int total = workload.getQueryCount();
					int unfinish = workload.getQueryCountLackFullExplainInfo();
					// Example: total 20 and unfinish 0 gives true with no dialog, while unfinish 3
					// shows the dialog with tokens "3" and "20".
					if (unfinish == 0)
						result = true;
					else {
						// some of the statements are not explained, ask about
						// explain
						
						String[] token = new String[2];
						token[0] = String.valueOf(unfinish);
						token[1] = String.valueOf(total);
						OSCMessage desMessage = new OSCMessage("99010315", token);
						WorkloadReExplainConfirmDialog dialog = new WorkloadReExplainConfirmDialog(panel.getShell(),
								desMessage.getString(), subsystem.getConnection());
						// OK with explain chosen sends the event and returns false, OK with the
						// analyze choice returns true, and Cancel or closing the dialog returns
						// false.
						if (dialog.open() == Window.OK) {
							if (dialog.explain) {
								// The event carries the workload and the invoke flag so that a
								// listener can open that workload's task view. The else branch
								// below builds the same event.
								Event event = new Event("SHOW_WORKLOAD_TASK");
								event.getData().put("WORKLOAD_TO_SHOW_TASK", workload);
								event.getData().put("WORKLOAD_TASK_FROM_INVOKE", "YES");
								context.getService().sendEvent(event);
								// send out a Show Workload Task Event
								result = false;
							} else // dialog.runAdisor
								result = true;
						} else
							// dialog.cancel
							result = false;
					}
				} catch (DataAccessException e) {
					// Each failure shows an error dialog and returns false, so the command never
					// runs on a failed check. The specific catches must stay ahead of the general
					// Exception catch.
					OSCMessageDialog.showErrorDialog(e);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, CLASSNAME, "checkStatus", "exception occured");
					return false;
				} catch (ResourceReaderException e) {
					OSCMessageDialog.showErrorDialog(e);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, CLASSNAME, "checkStatus", "exception occured");
					return false;
				} catch (Exception e) {
					OSCMessageDialog.showErrorDialog(e);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, CLASSNAME, "checkStatus", "exception occured");
					return false;
				}
			} else { // workload status is not explained or analyze done
				// Any other status always returns false. The user may only confirm the jump to the
				// workload task view.
				boolean confirmReExplain = MessageDialog.openConfirm(GUIUtil.getShell(), OSCUIMessages.DIALOG_WARNING,
						OSCUIMessages.WORKLOAD_NOTEXPLAINED);
				if (confirmReExplain) {
					Event event = new Event("SHOW_WORKLOAD_TASK");
					event.getData().put("WORKLOAD_TO_SHOW_TASK", workload);
					event.getData().put("WORKLOAD_TASK_FROM_INVOKE", "YES");
					context.getService().sendEvent(event);// send out a Show Workload Task Event
				}
				result = false;
			}
		}
		return result;
	}

	/***************************************************************************
	 * The dialog that holds enable/disable 1. Explain statements first 2. run
	 * the recommended access path advisor
	 * 
	 */
	class WorkloadReExplainConfirmDialog extends Dialog {
		/**
		 * Both radio buttons are created only when displayContinue is true, and okPressed reads
		 * explainFirst only under the same test, so neither is touched while null.
		 */
		Button explainFirst;

		Button runAdviosr;

		String message;

		// the value that specified as the user selects radio button
		boolean explain;

		SQLCollection sqls = null;

		Connection conn = null;

		protected WorkloadReExplainConfirmDialog(Shell parentShell, String message, Connection conn) {
			super(parentShell);
			// Modal, so checkStatus blocks in open until the user closes the dialog.
			super.setShellStyle(SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
			this.message = message;
			// Matches the radio default below, where runAdviosr starts selected.
			this.explain = false; // default to be run advisor directly
			this.conn = conn;
		}

		@Override
		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText(OSCUIMessages.WORKLOAD_EXPLAIN_STATUS_TITLE);
		}

		@Override
		protected Control createDialogArea(Composite parent) {
			Composite container = (Composite) super.createDialogArea(parent);
			// FillLayout makes the single child composite fill the dialog area.
			container.setLayout(new FillLayout());
			Composite composite = createComposite(container);

			applyDialogFont(container);
			return composite;
		}

		@Override
		protected void createButtonsForButtonBar(Composite parent) {
			// OK is the default button. Cancel exists only when displayContinue is true, so
			// without it the dialog can end only through OK or closing.
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
			if (displayContinue)
				createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

		}

		@Override
		protected void okPressed() {

			// without the shown buttons, the dialog is just closed
			if (displayContinue) { // show the buttons
				// The radio buttons share one group, so explainFirst unselected means runAdviosr
				// is selected.
				if (explainFirst.getSelection())
					explain = true;
				else
					explain = false;
			}
			super.okPressed();
		}

		private Composite createComposite(Composite parent) {
			Composite top = new Composite(parent, SWT.NONE);

			// Create the desired layout for this wizard page
			
			GridLayout layout=new GridLayout();
			top.setLayout(layout);

			Label label = new Label(top, SWT.WRAP);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			// The 600-pixel width hint makes the wrapping label break long messages instead of
			// widening the dialog.
			data.widthHint = 600;
			label.setLayoutData(data);
			label.setText(message);
			
			GUIUtil.createSpacer(top);
			Button btn = GUIUtil.createButton(top, OSCUIMessages.WORKLOAD_SHOW_UNEXPLAINED_STATMENTS,
					OSCUIMessages.WORKLOAD_DIALOG_SHOW_STMTS_BTN_Tooltip);
			data = new GridData(GridData.GRAB_HORIZONTAL);
			btn.setLayoutData(data);
			btn.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Passes the dialog's own shell, so the statement list opens over this dialog.
					// The job is a user job that cannot be cancelled.
					OSCUserThread thread = new UnexplainedStmtThread(subsystem, getShell());
					OSCJobHandler job = new OSCJobHandler(OSCUIMessages.WORKLOAD_SHOW_UNEXPLAINED_STATMENTS_STATUS,
							thread);
					job.setCancelable(false);
					job.setUser(true);
					job.schedule();	
				}
			});

			// Returns before the action group, leaving explainFirst and runAdviosr null.
			if (!displayContinue) {// no buttons are shown here
				return top;
			}
				

			// The group to hold 2 actions
			GUIUtil.createSpacer(top);
			Group btnGroup = new Group(top, SWT.NONE);
			btnGroup.setText(OSCUIMessages.WORKLOAD_ACTION_GROUP_TITLE);
			data = new GridData(GridData.FILL_BOTH);
			btnGroup.setLayoutData(data);

			GridLayout layout1 = new GridLayout();
			btnGroup.setLayout(layout1);
			// Radio buttons in the same group are mutually exclusive in SWT.
			runAdviosr = new Button(btnGroup, SWT.RADIO);
			runAdviosr.setText(OSCUIMessages.WORKLOAD_ANALYSE);
			// by default run the advisor
			runAdviosr.setSelection(true);

			explainFirst = new Button(btnGroup, SWT.RADIO);
			explainFirst.setText(OSCUIMessages.WORKLOAD_EXPLAIN);

			return top;
		}
	}

	/**
	 * Runs inside an OSCJobHandler job, away from the UI thread, so the database read does not
	 * block the display.
	 */
	class UnexplainedStmtThread extends OSCUserThread {
		private WorkloadSubsystem subsystem;

		private Shell shell;

		public UnexplainedStmtThread(WorkloadSubsystem subsystem, Shell shell) {
			this.subsystem = subsystem;
			this.shell = shell;
		}

		public void run() {
			try {

				// The maximum number of statements to fetch comes from the preference store, and
				// the string value is parsed as an int.
				int stmtnum = Integer.parseInt(PrefUIPlugin.getDefault().getPreferenceStore()
						.getString("MAXIMUM_ROW_NUMBER"));

				// gets the statements that are not explained
				sqls = workload.getStatementsNotExplained(subsystem.getConnection(), stmtnum);

				// Notifies the caller with an empty Notification once the statements are loaded,
				// before the list dialog opens.
				getCaller().notify(new Notification());

				// SWT widgets must be created on the display thread. syncExec waits until the
				// runnable finishes.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {

						if (DBCUIUtil.isTraceEnabled())
							DBCUIUtil.traceOnly("UnexplainedStmtThread", "run()",
									"Open the SQL Dialog with Unexplained statements");

						SQLListDialog sqllistdialog = null;

						if (displayContinue) {
							// The displayContinue case uses the five-argument constructor.
							// Otherwise an extra one-element array holding an empty string is
							// passed.
							sqllistdialog = new SQLListDialog(shell, null, subsystem, workload, sqls);
						} else
							sqllistdialog = new SQLListDialog(shell, null, subsystem, workload, sqls,
									new String[] { "" });
						sqllistdialog.open();
					}
				});

			} catch (DSOEException e) {
				Notification n = new Notification();
				// Returns the failure to the caller through the Notification's data field instead
				// of rethrowing it.
				n.data = e;
				getCaller().notify(n);
			}
		}
	}
}
