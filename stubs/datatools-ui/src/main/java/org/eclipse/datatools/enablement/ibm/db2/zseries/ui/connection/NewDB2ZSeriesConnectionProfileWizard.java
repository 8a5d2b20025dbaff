// Stands in for the new DB2 for z/OS connection profile wizard of the data tools' DB2 for z/OS UI
// (enablement.ibm.db2.zseries.ui, not served): a profile of the served DB2 for z/OS kind
// (org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile) on one of the driver definitions of the
// served DB2 for z/OS driver category.
package org.eclipse.datatools.enablement.ibm.db2.zseries.ui.connection;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleNewConnectionProfileWizard;
import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsWizardPage;

public class NewDB2ZSeriesConnectionProfileWizard extends ExtensibleNewConnectionProfileWizard {

	/** The served DB2 for z/OS driver category. */
	public static final String DRIVER_CATEGORY = "org.eclipse.datatools.enablement.ibm.db2.zseries.driverCategory"; //$NON-NLS-1$

	public NewDB2ZSeriesConnectionProfileWizard() {
		super(new ExtensibleProfileDetailsWizardPage("db2zseriesProfileDetails", DRIVER_CATEGORY)); //$NON-NLS-1$
	}
}
