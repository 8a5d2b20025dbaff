/*
 * Supplies the z/OS wizards for finding invalid packages and for rebinding packages, each built
 * around the caller's selection. The find wizard gets a page for picking packages and options plus
 * a rebind options page, while the rebind wizard gets only the options page. Each call builds
 * fresh page and wizard objects, so no two wizards share a page.
 */
package com.ibm.datatools.db2.zseries.databasepackage.ui.wizard;

import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.FindInvalidPackagesWizard;
import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.IDatabasePackageWizardProvider;
import com.ibm.datatools.db2.databasepackage.internal.ui.wizard.RebindPackagesWizard;
import com.ibm.datatools.db2.zseries.databasepackage.ui.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * This particular DatabasePackageWizardProvider is for OS/390 and z/OS platforms.
 */
public class ZSeriesDatabasePackageWizardProvider implements IDatabasePackageWizardProvider {

	public FindInvalidPackagesWizard getFindInvalidPackagesWizard(
			IStructuredSelection selection) {
		return new ZSeriesFindInvalidDatabasePackagesWizard(
				new ZSeriesSelectPackagesAndOptionsWizardPage(
						ResourceLoader.ZSeriesDatabasePackageWizardProvider_Select_Packages, selection),
				new ZSeriesRebindOptionsWizardPage(
						ResourceLoader.ZSeriesDatabasePackageWizardProvider_Bind_Options, selection));
	}

	/**
	 * Both wizards use the same options page title from ResourceLoader.
	 */
	public RebindPackagesWizard getRebindPackagesWizard(
			IStructuredSelection selection) {
		return new ZSeriesRebindPackagesWizard(selection, 
				new ZSeriesRebindOptionsWizardPage(ResourceLoader.ZSeriesDatabasePackageWizardProvider_Bind_Options,
						selection));
	}
}
