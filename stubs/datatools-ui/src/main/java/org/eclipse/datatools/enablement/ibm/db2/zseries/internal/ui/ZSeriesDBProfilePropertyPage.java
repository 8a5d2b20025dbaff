// Stands in for the DB2 for z/OS connection profile property page of the data tools' DB2 for z/OS UI
// (enablement.ibm.db2.zseries.ui, not served): the connection details of a profile of the served DB2 for z/OS kind, the
// page its persistence hook names (org.eclipse.datatools.enablement.ibm.db2.zseries.profileProperties), on the served
// DB2 for z/OS driver category's definitions.
package org.eclipse.datatools.enablement.ibm.db2.zseries.internal.ui;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsPropertyPage;
import org.eclipse.datatools.enablement.ibm.db2.zseries.ui.connection.NewDB2ZSeriesConnectionProfileWizard;

public class ZSeriesDBProfilePropertyPage extends ExtensibleProfileDetailsPropertyPage {
	public ZSeriesDBProfilePropertyPage() {
		super(NewDB2ZSeriesConnectionProfileWizard.DRIVER_CATEGORY);
	}
}
