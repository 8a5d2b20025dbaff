package com.ibm.datatools.db2.databasepackage.internal.ui.wizard;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * 
 * This interface should be implemented by those classes that provide Database Package Wizards.
 *
 */
public interface IDatabasePackageWizardProvider
{
	/**
	 * getFindInvalidPackagesWizard()
	 *
	 * Returns the wizard to be used for finding and rebinding invalid Db2Packages.
	 * 
	 * @return a wizard object to find and rebind invalid packages.
	 */
	public FindInvalidPackagesWizard getFindInvalidPackagesWizard(IStructuredSelection selection);
	
	/**
	 * getRebindPackagesWizard()
	 * 
	 * Returns the wizard to be used for rebinding packages.
	 * 
	 * @return a wizard object that rebinds packages.
	 */
	public RebindPackagesWizard getRebindPackagesWizard(IStructuredSelection selection);	
}
