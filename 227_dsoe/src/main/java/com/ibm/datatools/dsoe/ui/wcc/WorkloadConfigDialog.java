/*
 * Edits a workload's comment in a resizable dialog whose name field is read-only and shown only
 * for reference. Edits to either text field run modifyText, which enables OK only when the name is
 * non-empty, free of the characters checked by checkInvalidateCharacter, and the comment differs
 * from the one passed in. On OK, a changed comment is written by a background Job that calls
 * Workload.setDescription. While it runs, the Job marks the owning editor busy by posting to the
 * UI thread, and it queues a refresh of the statement tab once the write succeeds. The dialog
 * closes at once and does not wait for that job.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class WorkloadConfigDialog extends Dialog implements ModifyListener {
	private final static String CLASSNAME = WorkloadConfigDialog.class.getName();

	/**
	 * Taken from the statement tab at construction; the background job writes the new comment to
	 * this object.
	 */
	private Workload workload;
	private Text workloadName ;  
	private Text workloadComment; 
	/**
	 * Name as passed in; modifyText compares the trimmed name field with it.
	 */
	private String name;
	/**
	 * Trimmed name last seen by modifyText; it keeps its initial value until a modify event fires.
	 */
	private String newName= "";  
	private String title;
	/**
	 * Comment as passed in; both modifyText and okPressed compare the comment field with it to
	 * detect a change.
	 */
	private String comment;
	/**
	 * Supplies the workload, the editor that is marked busy and the tab that is refreshed after a
	 * successful write.
	 */
	private TabHandler4Statement statement;

	public WorkloadConfigDialog(Shell parentShell, String title, TabHandler4Statement statement, String name, String comment) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.MODELESS | SWT.APPLICATION_MODAL | SWT.RESIZE);
		this.title = title;
		this.name = name;
		this.comment= comment;
		this.statement = statement;
		this.workload = statement.workload;
	}

	protected Control createDialogArea (Composite parent){
		Composite container = (Composite)super.createDialogArea(parent);
		container.setLayout(new FillLayout());
		return createComposite(container);
	}

	private Composite createComposite(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		Label label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.WORKLOADTAB_MODIFYWORKLOAD_NAME);
		workloadName = new Text(top, SWT.BORDER|SWT.READ_ONLY);
		workloadName.setLayoutData(data);
		// Set before the listener is attached, so filling in the initial name triggers no
		// modifyText call.
		workloadName.setText(name);
		workloadName.addModifyListener(this);
		
		label = new Label(top, SWT.NONE);
		label.setText(OSCUIMessages.WORKLOADTAB_MODIFYWORKLOAD_COMMENT);
		workloadComment = new Text(top, SWT.MULTI|SWT.BORDER|SWT.WRAP| SWT.V_SCROLL);
		data = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
		workloadComment.setLayoutData(data);
		// Also filled before its own listener is added, so setting up the dialog fires no modify
		// event.
		workloadComment.setText(comment);
		workloadComment.addModifyListener(this);
		// Focus goes to the comment, the only editable field.
		workloadComment.setFocus();
		applyDialogFont(parent);
		return top;
	}
	
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
		shell.setSize(550,400); 
	}

	protected void createButtonsForButtonBar(Composite parent){
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		// OK starts disabled because nothing has changed yet; modifyText enables it later.
		getButton(IDialogConstants.OK_ID).setEnabled(false);

	}

	protected void okPressed() {
		// Values are held in final locals so the anonymous Job can read them on its worker thread.
		final String finalNewComment = workloadComment.getText();
		final String finalPreviousComment = comment;
		// An unchanged comment schedules no job; the dialog just closes.
		if (!finalNewComment.equals(finalPreviousComment)) {
			final WCCEditor wtv = statement.parentTabView;
			final TabHandler4Statement finalprojectTab = statement;

			Job job = new Job (OSCUIMessages.WORKLOADTAB_MODIFYWORKLOAD_PROGRESS_TITLE) {
				protected IStatus run(IProgressMonitor monitor) {
					monitor.beginTask (OSCUIMessages.WORKLOADTAB_MODIFYWORKLOAD_PROGRESS_DESC, IProgressMonitor.UNKNOWN);
					// TimeThread is given the job and the monitor, and it is stopped with
					// setStop(true) before each return below.
					TimeThread timeThread = new TimeThread(this, monitor, OSCUIMessages.WORKLOADTAB_MODIFYWORKLOAD_PROGRESS_DESC);
					timeThread.start();
					// Busy state is turned on here and turned off again before each return.
					showBusy(wtv, true);
					try {
						// change comment   
						if (!finalNewComment.equals(finalPreviousComment)) {
							workload.setDescription(finalNewComment);
						}
					}
					catch (DataAccessException e) {
						
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e) ;
						dialogThread.start();
						showBusy(wtv, false);
						timeThread.setStop(true);
						if(GUIUtil.isTraceEnabled())
						{
							GUIUtil.exceptionTraceOnly(e, CLASSNAME, "renameWorkload", "exception when modify workload");
						}
						// A failed write shows the error from a separate thread and returns
						// CANCEL_STATUS without queuing the tab refresh.
						return Status.CANCEL_STATUS;
					} 
					catch (ResourceNotAvailableException e) {
						
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e) ;
						dialogThread.start();
						showBusy(wtv, false);
						timeThread.setStop(true);
						if(GUIUtil.isTraceEnabled())
						{
							GUIUtil.exceptionTraceOnly(e, CLASSNAME, "renameWorkload", "exception when modify workload");
						}
						return Status.CANCEL_STATUS;
					}
					catch (InSufficientPrivilegeException e) {
						
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e) ;
						dialogThread.start();
						showBusy(wtv, false);
						timeThread.setStop(true);
						if(GUIUtil.isTraceEnabled())
						{
							GUIUtil.exceptionTraceOnly(e, CLASSNAME, "renameWorkload", "exception when modify workload");
						}
						return Status.CANCEL_STATUS;
					}
					// The refresh is posted to the UI thread because the job runs off it; it is
					// queued before the cancel check, so a job cancelled at this point still
					// refreshes the tab.
					Display.getDefault().asyncExec(new Runnable(){
						public void run() {
							finalprojectTab.update();
						}	
					});
					if (monitor.isCanceled()) {
						showBusy(wtv, false);
						timeThread.setStop(true);
						if(GUIUtil.isTraceEnabled())
						{
							GUIUtil.exitTraceOnly(WorkloadConfigDialog.class.getName(), "run", "exit with user cancelling");
						}
						return Status.CANCEL_STATUS;
					}
					showBusy(wtv, false);
					timeThread.setStop(true);
					return Status.OK_STATUS;
				}

				// Widget calls must run on the UI thread, so the editor's busy state and the menu
				// update are posted with asyncExec instead of running on the job thread.
				private void showBusy(final WCCEditor wtv, final boolean busy) {
					Display.getDefault().asyncExec(new Runnable(){
						public void run() {
							wtv.showBusy(busy);
							MenuControler.getMCInstance().updateMenu();
						}
					});
				}
			};
			job.setUser(true);
			job.schedule();
		}
		// Closes the dialog whether or not a job was scheduled; the job keeps running after the
		// dialog is gone.
		super.okPressed();
	}

	
    public String getWorkloadName() {
        return newName;
    }
	public void modifyText(ModifyEvent e) {
		// Guards against calls that arrive before the button bar, and with it the OK button,
		// exists.
		if(getButton(IDialogConstants.OK_ID) == null){
			return;
		}
		// Enable OK button only name  or comment is different fro previous one.
		if((workloadName.getText().trim().equals(""))||(((workloadName.getText().trim().equals(name) && (workloadComment.getText().equals(comment)))))||checkInvalidateCharacter(workloadName.getText().trim())){
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		}
		else{
			getButton(IDialogConstants.OK_ID).setEnabled(true);
		}
        
        // The name is read only while its field still exists.
        if(workloadName != null && !workloadName.isDisposed())
            newName = workloadName.getText().trim();
	}

	/**
	 * Returns true if any character of the text equals one of the listed ASCII codes.
	 * Characters are scanned from last to first.
	 */
	private boolean checkInvalidateCharacter(String text) {
		byte[] invalidCharset = { 0x2f, 0x5C, 0x3A, 0x2A, 0x3F, 0x22, 0x3c, 0x3e,
	            0x7c }; // / \ : * ? " < > |
		char[] buffer = text.toCharArray();
		int length = buffer.length;
		// Post-decrement makes the loop visit indices length-1 down to 0; for "a/b" it checks 'b',
		// then '/', which matches 0x2f and returns true before 'a' is reached.
		while(length-- > 0){
			for(int i = 0; i < invalidCharset.length; i ++){
				if(buffer[length] == invalidCharset[i]){
					return true;
				}
			}
		}
		return false;
	}

}
