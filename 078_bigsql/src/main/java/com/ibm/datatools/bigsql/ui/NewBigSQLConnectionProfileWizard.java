package com.ibm.datatools.bigsql.ui;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleNewConnectionProfileWizard;

/**
 * The new Big SQL connection profile wizard: its details page lists the drivers of the Big SQL
 * driver category.
 */
public class NewBigSQLConnectionProfileWizard extends ExtensibleNewConnectionProfileWizard {

	public NewBigSQLConnectionProfileWizard() {
		super(new BigSQLProfileDetailsWizardPage("com.ibm.datatools.bigsql.ui.BigSQLProfileDetailsWizardPage")); //$NON-NLS-1$
	}
}
