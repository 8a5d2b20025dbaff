/*
 * Supplies the DDL-generation wizard with its pages: the object-selection page is the Oracle tree
 * page, given the event listener, while the file page is the shared FESelectFileWizardPage built
 * from the name and saved configurations.
 */
package com.ibm.datatools.oracle.ui.wizard.fe;

import java.util.List;

import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FEConfigurationData;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FESelectFileWizardPage;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FESelectObjectsWizardPage;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.IWizardPageFactory;
import org.eclipse.swt.widgets.Listener;

public class OracleWizardPageFactory implements IWizardPageFactory {
	
	public FESelectObjectsWizardPage getSelectObjectsPage(String name, FEConfigurationData configurationData, Listener eventListener) {
		return new OracleSelectObjectsWizardPage(name, configurationData, eventListener);
	}
	
	public FESelectFileWizardPage getSelectFilePage(String name, List savedConfigurations, FEConfigurationData configurationData) {
		// The configuration data is not passed to this page.
		return new FESelectFileWizardPage(name, savedConfigurations);
	}

}
