// Stands in for the new Derby connection profile wizard of the data tools' Derby UI (connectivity.apache.derby.ui,
// not served): a profile of the served Derby bundle's embedded kind
// (org.eclipse.datatools.connectivity.db.derby.embedded.connectionProfile) on one of its embedded driver
// definitions; the served bundle makes those by default when the Derby bundle org.apache.derby is installed.
package org.eclipse.datatools.connectivity.apache.derby.internal.ui;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleNewConnectionProfileWizard;
import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsWizardPage;

public class NewDerbyConnectionProfileWizard extends ExtensibleNewConnectionProfileWizard {

	/** The served Derby bundle's category of embedded Derby 10.1 drivers. */
	public static final String DRIVER_CATEGORY = "org.eclipse.datatools.connectivity.db.derby.10_1.driverCategory"; //$NON-NLS-1$

	public NewDerbyConnectionProfileWizard() {
		super(new ExtensibleProfileDetailsWizardPage("derbyProfileDetails", DRIVER_CATEGORY)); //$NON-NLS-1$
	}
}
