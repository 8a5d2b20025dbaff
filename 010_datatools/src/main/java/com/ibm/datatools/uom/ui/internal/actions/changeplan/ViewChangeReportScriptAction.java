/*
 * Opens the deploy report file of a persistent change plan in the workbench's web browser editor.
 * run checks the model and the plan type, fetches the report file, and hands it to openReport.
 * openReport schedules a UI job that opens the editor, and it shows an error dialog if the editor
 * cannot be created. Plans that are not persistent, and plans with no report file, are ignored
 * without any message.
 */
package com.ibm.datatools.uom.ui.internal.actions.changeplan;

import com.ibm.datatools.changeplan.Activator;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.PersistentChangePlan;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.progress.UIJob;

class ViewChangeReportScriptAction extends ChangePlanBaseAction {

	/**
	 * The ID of the Eclipse internal web browser editor, so the report is rendered by the browser
	 * editor.
	 */
	public static final String WEB_BROWSER_EDITOR_ID = "org.eclipse.ui.browser.editor"; //$NON-NLS-1$
	
	public ViewChangeReportScriptAction(IChangePlanModel model){
		super(model);
	}
	
	/**
	 * @see com.ibm.datatools.uom.ui.internal.actions.changeplan.ChangePlanBaseAction#run()
	 */
	public void run() {
		if (this.selectedObject == null) return;		
		ChangePlan changePlan = this.selectedObject.getChangePlan();
		if (!(changePlan instanceof PersistentChangePlan)) 
			return; // this action is not supported for non-persistent change plan
		PersistentChangePlan pcp = (PersistentChangePlan)changePlan;
		
		// A null file means there is no report to show, so nothing opens.
		IFile file = pcp.getDeployReportFile();
		if (file != null) {
			openReport(file);
		}
	}
	
	private static void openReport(final IFile file) {
		// Wraps the workspace file as an editor input that openEditor accepts.
		final IEditorInput input = new FileEditorInput(file);
		
		// A UIJob executes runInUIThread on the display thread, so the editor is opened on the UI
		// thread after the job is scheduled.
		UIJob viewReportJob = new UIJob(IAManager.ViewChangeReportActionProvider_View_Report) {

			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				monitor.beginTask(IAManager.ViewChangeReportActionProvider_Open_Report, 1);
				
				// Uses whichever workbench window is active when the job runs, not when it was
				// scheduled.
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				try {
					window.getActivePage().openEditor(input, WEB_BROWSER_EDITOR_ID);					
				} catch (PartInitException e) {
					// The failure is logged and reported in an error dialog, yet the job still
					// returns OK_STATUS.
					Activator.log(e);
					MessageDialog.openError(window.getShell(), IAManager.ViewChangeReportActionProvider_Information, IAManager.ViewChangeReportActionProvider_Error_Info + e.toString());
				}

				monitor.done();
				return Status.OK_STATUS;
			}

		};
		
		// schedule to show progress dialog
		viewReportJob.schedule();		

		return;
	}

}
