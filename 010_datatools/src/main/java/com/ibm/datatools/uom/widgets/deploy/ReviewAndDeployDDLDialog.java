/*
 * A wizard dialog for reviewing generated DDL, where one button serves as Next and, on the review
 * page, as Finish, and Finish runs, schedules or edits the DDL according to the page's chosen
 * action. Forward navigation is wrapped in a Job, shown in a button-less progress dialog, whose
 * body hops back to the display thread with syncExec. The run, schedule and edit paths record the
 * choice on the page and finish with custom return codes 1025 to 1027. Finishing or cancelling
 * resets an LUW change plan's mapping flags so the next generation starts fresh.
 */
package com.ibm.datatools.uom.widgets.deploy;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.PersistentChangePlan;
import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.internal.progress.ProgressMonitorJobsDialog;

public class ReviewAndDeployDDLDialog extends WizardDialog{
	/**
	 * Same wizard passed to the superclass; it is cast to ReviewAndDeployDDLWizard when DDL
	 * refresh, page adaptation or the change plan are needed.
	 */
	private IWizard previewRunWizard;
	private Button editButton;
	private Button runButton;
	private Button scheduleButton;
	private Button backButton;
	private Button nextButton;
	
	protected Job nextPressedJob;
	private String internalNextJobName = "Next Button Pressed Job";
	/**
	 * Stays null until editPressed copies the review page's DDL here for getDDLForSQLEditor.
	 */
	private String ddlForEditor = null;
	
	public ReviewAndDeployDDLDialog(Shell parentShell, IWizard newWizard) {
		super(parentShell, newWizard);
		this.previewRunWizard = newWizard;
	}
	
	@Override
	public void showPage(IWizardPage page) {
		super.showPage(page);
		// Re-run after every page switch so the Back state and the Next/Finish label follow the
		// new page.
		updateButtons();
	}
	
	/**
	 * Enables the Back button only when there is a previous page.
	 * If current page is <code>{@link ReviewDDLPage}</code>, the Next button text is "Finish",
	 * else it is changed back to "Next".
	 * (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardDialog#updateButtons()
	 */
	public void updateButtons(){
		
		IWizardPage currentPage = previewRunWizard.getContainer().getCurrentPage();
		IWizardPage previousPage = null;
		if (currentPage != null){
			previousPage = currentPage.getPreviousPage();
		}
		// The buttons stay null until createButtonsForButtonBar runs, so each update is guarded.
		if (backButton != null){
			backButton.setEnabled(previousPage != null);
		}
		
		if (nextButton != null){
			if (currentPage instanceof ReviewDDLPage){
				nextButton.setText(IAManager.ReviewDDLDialog_Finish_Btn_Text);
			}else{
				nextButton.setText(IAManager.ReviewDDLDialog_Next_Btn_Text);
			}
		}
	}
	
	protected void nextPressed(){
		IWizardPage currentPage = previewRunWizard.getContainer().getCurrentPage();
		if (currentPage instanceof ReviewDDLPage){
			ReviewDDLPage reviewDDLPage = (ReviewDDLPage)currentPage;
			// 0 = run, 1 = schedule, 2 = edit
			if (reviewDDLPage.fininshAction == 0){
				this.runPressed();
			}else if (reviewDDLPage.fininshAction == 1){
				this.schdulePressed();
			}else if (reviewDDLPage.fininshAction == 2){
				this.editPressed();
			}
		}else if (currentPage instanceof OptionsForDDLGeneratingWizardPage){
			// Leaving the options page first refreshes the DDL and adapts the column-mapping page,
			// then advances, all in one syncExec so the steps run in order on the display thread.
			nextPressedJob = new Job(internalNextJobName) {
				
				@Override
				protected IStatus run(IProgressMonitor monitor) {
					Display.getDefault().syncExec(new Runnable() {
						
						@Override
						public void run() {
							refreshDDL();     
							((ReviewAndDeployDDLWizard)previewRunWizard).dynamicAdaptColumnMappingWizardPage();
							ReviewAndDeployDDLDialog.super.nextPressed();
						}
					});
					return Status.OK_STATUS;
				}
			};
			this.scheduleJobsWithProgress(nextPressedJob);
		}else{
			// Other pages only advance, but still go through a Job so the progress dialog covers
			// the page change.
			nextPressedJob = new Job(internalNextJobName) {
				
				@Override
				protected IStatus run(IProgressMonitor monitor) {
					Display.getDefault().syncExec(new Runnable() {
						
						@Override
						public void run() {
							ReviewAndDeployDDLDialog.super.nextPressed();
						}
					});
					return Status.OK_STATUS;
				}
			};
			this.scheduleJobsWithProgress(nextPressedJob);
		}
	}
	
	private void refreshDDL(){
		((ReviewAndDeployDDLWizard)this.previewRunWizard).refreshDDLOnNeed();
	}

	protected void createButtonsForButtonBar(Composite parent){
		GridData data = new GridData();
		data.verticalAlignment = SWT.FILL;
		data.horizontalAlignment = SWT.END;
		parent.setLayoutData(data);

		if (previewRunWizard.isHelpAvailable()) {
			createButton(parent, IDialogConstants.HELP_ID,
					IDialogConstants.HELP_LABEL, false);
		}

		if (previewRunWizard.needsPreviousAndNextButtons()) {
			backButton = createButton(parent, IDialogConstants.BACK_ID,
					IDialogConstants.BACK_LABEL, false);
		}
			// Next is created even without Back, since it also acts as Finish on the review page.
			nextButton = createButton(parent, IDialogConstants.NEXT_ID,  
					IDialogConstants.NEXT_LABEL, false);
		createButton(parent, IDialogConstants.CANCEL_ID,IDialogConstants.CANCEL_LABEL, false);
	}
	
	protected Button createButton(Composite parent, int id, String label,
			boolean defaultButton) {
		// increment the number of columns in the button bar
		((GridLayout) parent.getLayout()).numColumns++;
		Button button = new Button(parent, SWT.PUSH);

		button.setText(label);
		button.setFont(JFaceResources.getDialogFont());
		button.setData(new Integer(id));
		// The id is captured per button; its return code is set before the handler runs. Any id
		// not listed, such as CANCEL_ID, takes the cancel path.
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// 1025 = edit, 1026 = schedule, 1027 = run
				if (id == 1025) {
					setReturnCode(1025);
					editPressed();
				} else if (id == 1026) {
					setReturnCode(1026);
					schdulePressed();
				} else if (id == 1027) {
					setReturnCode(1027);
					runPressed();
				} else if (id == IDialogConstants.BACK_ID) {
					setReturnCode(IDialogConstants.BACK_ID);
					backPressed();
				} else if (id == IDialogConstants.NEXT_ID) {
					setReturnCode(IDialogConstants.NEXT_ID);
					nextPressed();
				} else if (id == IDialogConstants.HELP_ID) {
					setReturnCode(IDialogConstants.HELP_ID);
					helpPressed();
				} else {
					// = 1
					setReturnCode(IDialogConstants.CANCEL_ID);
					cancelPressed();
				}
			}
		});

		if (defaultButton) {
			Shell shell = parent.getShell();
			if (shell != null) {
				shell.setDefaultButton(button);
			}
		}
		setButtonLayoutData(button);
		return button;
	}
	
	protected void editPressed() {
		IWizardPage currentPage = previewRunWizard.getContainer()
				.getCurrentPage();
		if (currentPage instanceof ReviewDDLPage) {
			ReviewDDLPage reviewPage = (ReviewDDLPage) currentPage;
			// The page records edit, 1025, before its DDL text is read and kept for the SQL
			// editor.
			reviewPage.setSelection(1025);
			this.ddlForEditor = reviewPage.ddlForEditor();
			ObjectListEditor ole = Utility.getActiveObjectListEditor();
			if (ole != null) {
				ChangePlan activeChangePlan = ((ReviewAndDeployDDLWizard) previewRunWizard)
						.getChangePlan();
				// Only a non-persistent active change plan is undone: the editor steps back in its
				// column history on the UI thread, then the plan is discarded.
				if (activeChangePlan != null
						&& !(activeChangePlan instanceof PersistentChangePlan)) {
					ObjectListUtility.runSyncTaskInUIThread(new Runnable() {

						@Override
						public void run() {
							ObjectListEditor ole = Utility
									.getActiveObjectListEditor();
							ole.goPreviousInHistoryForColumnsOLE();
						}
					});

					ole.discardActiveChangePlan();
				}
			}
			this.finishPressed();
			// Set after finishPressed so this code replaces the one finishPressed leaves, and the
			// dialog's opener sees edit.
			this.setReturnCode(1025);
		}
	}

	protected void runPressed() {
		IWizardPage currentPage = previewRunWizard.getContainer()
				.getCurrentPage();
		if (currentPage instanceof ReviewDDLPage) {
			ReviewDDLPage reviewPage = (ReviewDDLPage) currentPage;
			// Same pattern as edit with 1027 (run), but with no editor or change plan cleanup.
			reviewPage.setSelection(1027);
			this.finishPressed();
			this.setReturnCode(1027);
		}
	}

	protected void schdulePressed() {
		IWizardPage currentPage = previewRunWizard.getContainer()
				.getCurrentPage();
		if (currentPage instanceof ReviewDDLPage) {
			ReviewDDLPage reviewPage = (ReviewDDLPage) currentPage;
			reviewPage
					.setSelection(1026);
			this.finishPressed();
			this.setReturnCode(1026);
		}
	}
	
	@Override
	protected void finishPressed() {
		super.finishPressed();
		// The reset runs on both finish and cancel, so mapping choices never carry over to the
		// next opening.
		resetChangePlanMappingRule();
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
		resetChangePlanMappingRule();
	}
	
	private void resetChangePlanMappingRule(){
			if (previewRunWizard instanceof ReviewAndDeployDDLWizard){
				ChangePlan changePlan = ((ReviewAndDeployDDLWizard)previewRunWizard).getChangePlan();
				if (changePlan instanceof LUWChangePlan){
					((LUWChangePlan)changePlan).setFirstTimeGenerating(true);
					((LUWChangePlan)changePlan).setCustomizedColumnMapping(false);
				}
			}
	}
	
	protected void scheduleJobsWithProgress(final Job... jobs) {
		// With no live parent shell the jobs are never scheduled, so the Next action is skipped
		// silently.
		if (this.getParentShell() == null || this.getParentShell().isDisposed()){
			return;
		}
		ProgressMonitorJobsDialog progressDialog = new ReviewAndDeployDLLDialogProgressMonitorDialog(
				this.getParentShell());
		progressDialog.setOpenOnRun(true);
		try {
			// Forked with no cancel option, so the monitor runs off the display thread while the
			// jobs' syncExec calls still reach it.
			progressDialog.run(true, false,
					new IRunnableWithProgress() {
						public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
							// Setup the progress monitor
							monitor.beginTask(com.ibm.datatools.uom.ui.internal.i18n.IAManager.ReviewAndDeployDDLDiaoloy_ProgressMonitor_Message,
									jobs.length);

							// schedule the jobs
							for (Job job : jobs) {
								job.setProgressGroup(monitor, 1);
								job.schedule();
							}
							// wait for each job to finish
							for (Job job : jobs) {
								try {
									job.join();
								} catch (Exception e) {
									AdministratorUIPlugin.log(e.getMessage(), e);
								} finally {
									// Counted in finally, so the monitor reaches its total even
									// when a join throws.
									monitor.worked(1);
								}
							}
							monitor.done();
						}
					});
		} catch (Exception e) {
			AdministratorUIPlugin.log(e.getMessage(), e);
		}
	}
	
	
	/**
	 * A progress dialog with no button bar, matching the non-cancelable run above.
	 */
	private class ReviewAndDeployDLLDialogProgressMonitorDialog extends
			ProgressMonitorJobsDialog {
		public ReviewAndDeployDLLDialogProgressMonitorDialog(
				final Shell parent) {
			super(parent);
			// The style flags give a bordered, titled and resizable shell.
			setShellStyle(getDefaultOrientation() | SWT.BORDER |
								  SWT.TITLE | SWT.RESIZE);
		}

		@Override
		protected void createButtonsForButtonBar(Composite parent) {
			// do nothing
		}

		@Override
		protected Control createButtonBar(Composite parent) {
			// don't create the button bar
			return null;
		}

	}

	/**
	 * Returns the DDL copied by editPressed, or null if edit was never chosen.
	 */
	public String getDDLForSQLEditor(){
		return ddlForEditor;
	}
	
	public static String copyright(){
		return "Licensed Materials - Property of Example Corp. \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
