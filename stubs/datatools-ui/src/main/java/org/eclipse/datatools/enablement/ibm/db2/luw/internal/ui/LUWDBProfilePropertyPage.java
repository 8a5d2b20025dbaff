// Stands in for the DB2 LUW connection profile property page of the data tools' DB2 LUW UI (enablement.ibm.db2.luw.ui,
// not served): the connection details of a profile of the served DB2 LUW kind, the page its persistence hook names
// (org.eclipse.datatools.enablement.ibm.db2.luw.profileProperties), on the served DB2 driver category's definitions.
package org.eclipse.datatools.enablement.ibm.db2.luw.internal.ui;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsPropertyPage;
import org.eclipse.datatools.enablement.ibm.db2.luw.ui.connection.NewDB2LUWConnectionProfileWizard;

public class LUWDBProfilePropertyPage extends ExtensibleProfileDetailsPropertyPage {
	public LUWDBProfilePropertyPage() {
		super(NewDB2LUWConnectionProfileWizard.DRIVER_CATEGORY);
	}
}
