package com.ibm.datatools.db2.databasepackage.internal.ui.wizard;

import com.ibm.datatools.db2.databasepackage.ui.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Package;

import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * This wizard is used to find and then rebind (revalidate) invalidated packages.
 * It consists of a page for selecting the packages and a page for the rebind options.
 *
 */
public abstract class FindInvalidPackagesWizard extends Wizard implements INewWizard
{		
	/**
	 * The wizard uses the page instances supplied by the caller, and addPages adds them in this
	 * order: package selection first, then bind options.
	 */
	protected SelectPackagesAndOptionsWizardPage selectPackagesAndOptionsPage;
	protected RebindOptionsWizardPage rebindOptionsPage;
		
	/**
	 * FindInvalidPackagesWizard constructor.
	 * 
	 * @param selectPackagesAndOptionsPage
	 * @param rebindOptionsPage
	 */
	public FindInvalidPackagesWizard(SelectPackagesAndOptionsWizardPage selectPackagesAndOptionsPage,
			                         RebindOptionsWizardPage rebindOptionsPage)
	{
		super();
		
		this.selectPackagesAndOptionsPage = selectPackagesAndOptionsPage;
		this.rebindOptionsPage = rebindOptionsPage;
		
		setWindowTitle(ResourceLoader.FindInvadPackagesWizard_TITLE);
		// Needed because getContainer().run in performFinish shows its progress in the wizard
		// dialog.
		setNeedsProgressMonitor(true);
	}
	
	/**
	 * addPages()
	 * 
	 * Adds the select packages and rebind options pages to the wizard framework.
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages()
	{
		super.addPages();
		addPage(selectPackagesAndOptionsPage);
		addPage(rebindOptionsPage);
	}

	/**
	 * getFinishRunnable()
	 * 
	 * Provides the runnable for rebinding the selected invalid packages.
	 * 
	 * @param bindOptions: The specified bind options
	 * @param invalidPackages: The packages to be rebound.
	 * 
	 * @return the runnable that rebinds the packages
	 */
	public abstract IRunnableWithProgress getFinishRunnable(Properties bindOptions, DB2Package[] invalidPackages);

	/**
	 * performFinish()
	 * 
	 * When the finish button is hit, this method invokes the appropriate rebind method
	 * for the <code>DB2Package</code>.
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	public boolean performFinish()
	{
		//save the settings from this wizard for later use
		saveSettings();
		
		// The finish runnable only runs when the selection page reports that rebind is chosen;
		// otherwise the wizard still closes without rebinding.
		if(isRebindSelected())
		{
			try
			{
				// run(true, true, ...) runs the runnable on a separate thread and lets the user
				// cancel it. Options and packages are read on the UI thread before it starts.
				getContainer().run(true, true, getFinishRunnable(rebindOptionsPage.getSelectedBindOptions(), selectPackagesAndOptionsPage.getSelectedPackages()));
			}
			catch (InvocationTargetException e)
			{
				// A failed run is reported to the user and the wizard stays open.
				e.printStackTrace();
				MessageDialog.openError(getShell(), getWindowTitle(), e.getTargetException().toString());
				return false;
			}
			catch (Exception e)
			{
				// A cancelled run keeps the wizard open.
				e.printStackTrace();
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * saveSettings()
	 * 
	 * This method is called to save off the settings used by this wizard for later use.
	 */
	protected void saveSettings()
	{
	}
	
	/**
	 * init()
	 * 
	 * Wizard initialization stub
	 * 
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
	 * @param workbench - not used
	 * @param selection - not used
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection)
	{
	}
	
	/**
	 * canFinish()
	 * 
	 * Enables the finish button if both wizard pages are complete.
	 * 
	 * @return true if both wizard pages are complete; otherwise, false.
	 */
	public boolean canFinish()
	{
		boolean canFinish = false;
		
		// Finish needs both pages complete; the options page always reports complete, so in
		// practice the package selection decides.
		if (rebindOptionsPage.isPageComplete() && selectPackagesAndOptionsPage.isPageComplete())
		{
			canFinish = true;
		}
		
		return canFinish;
	}
	
	/**
	 * needsPreviousAndNextButtons()
	 * 
	 * @return the default behaviour of the wizard
	 * @see org.eclipse.jface.wizard.Wizard#needsPreviousAndNextButtons()
	 */
	public boolean needsPreviousAndNextButtons()
	{
		return super.needsPreviousAndNextButtons();
	}
	
	/**
	 * isRebindSelected()
	 *
	 * Returns true if rebind (revalidate) packages is selected, which
	 * means finish will be enabled after the second page.
	 * 
	 * @return if rebind option is selected.
	 */
	public boolean isRebindSelected()
	{
		return selectPackagesAndOptionsPage.isRebindSelected();
	}
	
	/**
	 * isGrantOrRevokeSelected()
	 *
	 * Returns true if grant or revoke packages is selected, which
	 * means finish will be disabled.
	 * 
	 * @return if grant or revoke option is selected.
	 */
	public boolean isGrantOrRevokeSelected()
	{
		return selectPackagesAndOptionsPage.isGrantOrRevokeSelected();
	}
}
