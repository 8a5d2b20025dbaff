package com.ibm.datatools.cac.repl.ui.wizards;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.utils.CDAResources;
import com.ibm.datatools.cac.utils.LogUtils;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Export Wizard.
 * 
 *
 */
public class ExportWizard extends WizardWithHelp 
	implements IExportWizard
{	
	/** Table wizard banner */
	protected static final ImageDescriptor TABLEWIZARD_BANNER = CDAResources.getImageDescriptor("icons/export_wiz.gif"); //$NON-NLS-1$
	
	/** first page */
	protected ExportWizardFirstPage firstPage = null;
	protected boolean finished = false;
	
    /**
     * {@inheritDoc}
     */
	public void init(IWorkbench workbench, IStructuredSelection selection)
	{

	}
	
	/**
	 * Performs any actions appropriate in response to the user
	 * having pressed the Finish button, or refuse if finishing
	 * now is not permitted.
	 * 
	 * @return True to indicate the finish request was accepted,
	 *          false to indicate that the finish request was refused.
	 *
	 */
	public boolean performFinish()
	{
		// Validation failure keeps the wizard open and starts no export work.
		if (!firstPage.validate()) 
		{
			return false;
		}
		
		// Reset on each attempt so that a value from an earlier run cannot leak into this result.
		finished = false;

		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) 
			{
				try 
				{
					// There are 1000 total work units: 100 here, 300 and 10 in executeExport, and
					// the remainder closed by done().
					monitor.beginTask(Messages.ExportMetricsWizard_1, 1000);
					monitor.worked(100);
					// finished is set only here. It stays false if the operation throws before
					// this line or never runs.
					finished = firstPage.executeExport(monitor);
				}
				catch (Exception ex)
				{
					LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
				} 
				finally
				{
					monitor.done();
				}
			}
		};

		try
		{
		    // This runs in the UI thread and cannot be cancelled, so widget reads inside
		    // executeExport stay on the display thread.
		    getContainer().run(false, false, operation);
		}
		catch (Exception ex)
		{
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
			
		// Errors from the operation are logged, not shown. The caller sees only this flag.
		return finished;
	}
	
	/**
	 * Gets the help id of the current page.
	 * 
	 * @return String that represent pages help id
	 * 
	 */
	public String getHelpId()
	{
		IWizardContainer container = getContainer();
		// The cast assumes every page of this wizard is a WizardPageWithHelp.
		WizardPageWithHelp currentPage = (WizardPageWithHelp)container.getCurrentPage();
		String pageHelpId = currentPage.getHelpId();
		return pageHelpId;
	}
}
