// Stands in for the new DB2 LUW connection profile wizard of the data tools' DB2 LUW UI (enablement.ibm.db2.luw.ui,
// not served): a profile of the served DB2 LUW kind (org.eclipse.datatools.enablement.ibm.db2.luw.connectionProfile)
// on one of the driver definitions of the served DB2 driver category.
package org.eclipse.datatools.enablement.ibm.db2.luw.ui.connection;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleNewConnectionProfileWizard;
import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsWizardPage;

public class NewDB2LUWConnectionProfileWizard extends ExtensibleNewConnectionProfileWizard {

	/** The served DB2 driver category, which holds the DB2 LUW driver definitions. */
	public static final String DRIVER_CATEGORY = "org.eclipse.datatools.enablement.ibm.db2.driverCategory"; //$NON-NLS-1$

	public NewDB2LUWConnectionProfileWizard() {
		super(new ExtensibleProfileDetailsWizardPage("db2luwProfileDetails", DRIVER_CATEGORY)); //$NON-NLS-1$
	}
}
