/*
 * Supplies the DDL generation wizard, through IWizardPageFactory, with this package's pages for
 * choosing objects and choosing the output file.
 */
package com.ibm.datatools.core.db2.luw.ui.wizards;

import java.util.List;

import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FEConfigurationData;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FESelectFileWizardPage;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FESelectObjectsWizardPage;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.IWizardPageFactory;
import org.eclipse.swt.widgets.Listener;

public class WizardPageFactory implements IWizardPageFactory {

	/**
	 * The listener becomes the page's eventListener, called with a null event when a checkbox or
	 * the directory text changes.
	 */
	public FESelectObjectsWizardPage getSelectObjectsPage( String pageName, FEConfigurationData configurationData, Listener listener ) {
		return new SelectObjectsWizardPage( pageName, configurationData, listener );
	}

	public FESelectFileWizardPage getSelectFilePage( String pageName, List selection, FEConfigurationData configurationData ) {
		return new SelectFileWizardPage( pageName, selection, configurationData );
	}
}
