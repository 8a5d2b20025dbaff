// Stands in for the data tools' DDL generation wizard's IWizardPageFactory (sqltools.ddlgen.ui, not
// served): a database vendor's pages of the DDL generation wizard, registered at this bundle's
// ddlWizardPages extension point (read by FEWizard).
package org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards;

import java.util.List;

import org.eclipse.swt.widgets.Listener;

public interface IWizardPageFactory {

	/** The page choosing the options; it tells the listener of each change. */
	FESelectObjectsWizardPage getSelectObjectsPage(String pageName, FEConfigurationData configurationData, Listener listener);

	/** The page naming the file of the DDL of the selected objects. */
	FESelectFileWizardPage getSelectFilePage(String pageName, List selection, FEConfigurationData configurationData);
}
