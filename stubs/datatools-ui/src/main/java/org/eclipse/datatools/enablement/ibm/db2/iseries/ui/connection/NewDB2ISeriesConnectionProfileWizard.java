// Stands in for the new DB2 for i connection profile wizard of the data tools' DB2 for i UI
// (enablement.ibm.db2.iseries.ui, not served): a profile of the served DB2 for i kind
// (org.eclipse.datatools.enablement.ibm.db2.iseries.connectionProfile) on one of the driver definitions of the
// served DB2 for i driver category.
package org.eclipse.datatools.enablement.ibm.db2.iseries.ui.connection;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleNewConnectionProfileWizard;
import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsWizardPage;

public class NewDB2ISeriesConnectionProfileWizard extends ExtensibleNewConnectionProfileWizard {

	/** The served DB2 for i driver category. */
	public static final String DRIVER_CATEGORY = "org.eclipse.datatools.enablement.ibm.db2.iseries.driverCategory"; //$NON-NLS-1$

	public NewDB2ISeriesConnectionProfileWizard() {
		super(new ExtensibleProfileDetailsWizardPage("db2iseriesProfileDetails", DRIVER_CATEGORY)); //$NON-NLS-1$
	}
}
