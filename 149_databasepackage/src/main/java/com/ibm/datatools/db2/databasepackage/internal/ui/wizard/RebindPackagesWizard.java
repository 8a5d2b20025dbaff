package com.ibm.datatools.db2.databasepackage.internal.ui.wizard;

import com.ibm.datatools.db2.databasepackage.ui.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Package;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * RebindPackageswizard is used to rebind the packages contained
 * in the selection, using the bind options collected by the
 * rebind options page.
 *
 */
public abstract class RebindPackagesWizard extends Wizard implements INewWizard
{	
	protected IStructuredSelection selection;
	protected RebindOptionsWizardPage rebindOptionsPage;

	/*
	 * RebindPackagesWizard constructor
	 */
	public RebindPackagesWizard(IStructuredSelection selection, RebindOptionsWizardPage rebindOptionsPage)
	{
		super();
		
		this.selection = selection;
		this.rebindOptionsPage = rebindOptionsPage;
		
		setWindowTitle(ResourceLoader.RebindPackagesWizard_Title_Rebind_Packages);
		setNeedsProgressMonitor(true);
	}
	
	/**
	 * addPages()
	 * 
	 * Adds the rebind options page to the wizard framework.
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages()
	{
		super.addPages();
		addPage(rebindOptionsPage);
	}

	/**
	 * performFinish()
	 * 
	 * When the finish button is hit, this method invokes the appropriate rebind method
	 * for the <code>DB2Package</code>.
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 * @return false when the rebind failed or was cancelled
	 */
	public boolean performFinish()
	{
		//save the settings from this wizard for later use
		saveSettings();
		
		// Only DB2Package elements of the selection are kept; any other selected objects are
		// silently ignored.
		ArrayList<DB2Package> packages = new ArrayList<DB2Package>();
		DB2Package[] selected = null;

		//get all selected packages from selection object which may not be filtered.
		Iterator iter = selection.iterator();
		while (iter.hasNext())
		{
			Object obj = iter.next();
			if(obj instanceof DB2Package)
			{
				packages.add((DB2Package)obj);
			}
		}
		
		//Create a simpler array of the selected packages.
		selected = new DB2Package[packages.size()];
		// The array is sized exactly, so toArray fills it in place. An empty selection gives a
		// zero-length array, and the runnable still runs.
		packages.toArray(selected);
		
		try
		{
			// Runs forked and cancellable. A failed or cancelled run keeps the wizard open, and a
			// failure is reported to the user.
			getContainer().run(true, true, getFinishRunnable(rebindOptionsPage.getSelectedBindOptions(), selected));
		}
		catch (InvocationTargetException e)
		{
			e.printStackTrace();
			MessageDialog.openError(getShell(), getWindowTitle(), e.getTargetException().toString());
			return false;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	/**
	 * getFinishRunnable()
	 * 
	 * The <code>IRunnableWithProgress</code> to be used for the rebind operation.
	 * This will be called by the performFinish() method.
	 * 
	 * @param bindOptions: The bind options to be used when rebinding packages.
	 * @param packages: The packages to be rebound.
	 * 
	 * @return runnable that rebinds the packages
	 */
	public abstract IRunnableWithProgress getFinishRunnable(Properties bindOptions, DB2Package[] packages);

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
	 * saveSettings()
	 * 
	 * This method is called to save off the settings used by this wizard for later use.
	 */
	protected abstract void saveSettings();
}
