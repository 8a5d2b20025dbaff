/*
 * Export wizard that, when the metabroker is installed, shows one model selection page. On Finish
 * it copies that page's choices into DapiuiPlugin.ExportOptions and runs runMetabrokerExport
 * inside a workspace operation. init and addPages each check the installation; without it, init
 * shows an error and addPages adds no pages.
 */
package com.ibm.datatools.mdsi.bridge.dapiui;

import com.ibm.datatools.mdsi.bridge.dapiui.util.resources.DapiUIResources;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class ExportPhysicalModelWizard extends Wizard  implements IExportWizard 
{
	/**
	 * Resolved once when the class loads, so the workspace must be available by then.
	 */
	protected static IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
	
	protected ExportSelectModelPage selectModelPage;

	// The current workbench selection.
	protected IStructuredSelection selection;

	// The workbench object
	protected IWorkbench workbench;	
	
	public ExportPhysicalModelWizard()
	{
		super();
		setWindowTitle(DapiUIResources._UI_ExportWizard_title);
	}
	
	public void init(IWorkbench workbench, IStructuredSelection selection) 
	{	
		if (DapiuiPlugin.isRDAMBInstalled())
		{
			this.workbench = workbench;
			this.selection = selection;
			// The workbench and selection are kept only when the metabroker is found; otherwise
			// they stay null.
			setNeedsProgressMonitor(true);		
		}
		else
		{
			MessageDialog.openError(Display.getCurrent().getActiveShell(), DapiUIResources._UI_MSG_ERROR, 
					DapiUIResources._UI_MSG_MB_NOT_INSTALLED);
		}
	}

	public void addPages() 
	{
		if (DapiuiPlugin.isRDAMBInstalled())
		{
			selectModelPage = new ExportSelectModelPage("Whatever5", 0);
			selectModelPage.setTitle(DapiUIResources._UI_SelectModel_title);
			selectModelPage.setDescription(DapiUIResources._UI_SelectModel_description);
			addPage(selectModelPage);
		}
	}
	

	
	public boolean performFinish() 
	{
		try 
		{
			// The anonymous operation cannot assign a local variable, so a one-element array
			// carries the failure back.
			final boolean[] failed = new boolean[1];
			WorkspaceModifyOperation operation = new WorkspaceModifyOperation() 
			{
				protected void execute(IProgressMonitor progressMonitor) 
				{
					try 
					{
						DapiuiPlugin.ExportOptions options = new DapiuiPlugin.ExportOptions();
						options.setLocation(selectModelPage.getFileLocation());
						options.setLogFileLocation(selectModelPage.getLogFileLocation());
						options.setVerbose(selectModelPage.isVerbose());
						options.setClassified(selectModelPage.isClassified());
						options.setDbmParams(selectModelPage.getDbmParams());
						DapiuiPlugin.runMetabrokerExport(options);
						
					} 
					catch (Exception exception) {
						// Export errors are shown to the user and performFinish returns false.
						exception.printStackTrace();
						failed[0] = true;
						MessageDialog.openError(getShell(), DapiUIResources._UI_MSG_ERROR, exception.toString());
					} 
					finally 
					{		
						progressMonitor.done();
					}
				}
			};
			// With fork false the run stays on the UI thread, which the export needs in order to
			// read the SWT parameter table.
			getContainer().run(false, false, operation);
			if (failed[0])
			{
				return false;
			}
			
		} 
		catch (Exception exception) 
		{
			// Errors thrown by the container itself also keep the wizard open, but show no dialog.
			return false;
		}
		return true;
	}
	
	/**
	 * @return returns the next IWizardPage
	 */
	public IWizardPage getNextPage(IWizardPage wizardPage) 
	{
		// Uses the default page order.
		return super.getNextPage(wizardPage);
	}
}
