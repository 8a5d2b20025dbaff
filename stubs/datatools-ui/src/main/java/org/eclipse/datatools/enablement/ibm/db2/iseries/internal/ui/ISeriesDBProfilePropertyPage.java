// Stands in for the DB2 for i connection profile property page of the data tools' DB2 for i UI
// (enablement.ibm.db2.iseries.ui, not served): the connection details of a profile of the served DB2 for i kind, the
// page its persistence hook names (org.eclipse.datatools.enablement.ibm.db2.iseries.profileProperties), on the served
// DB2 for i driver category's definitions.
package org.eclipse.datatools.enablement.ibm.db2.iseries.internal.ui;

import org.eclipse.datatools.connectivity.ui.wizards.ExtensibleProfileDetailsPropertyPage;
import org.eclipse.datatools.enablement.ibm.db2.iseries.ui.connection.NewDB2ISeriesConnectionProfileWizard;

public class ISeriesDBProfilePropertyPage extends ExtensibleProfileDetailsPropertyPage {
	public ISeriesDBProfilePropertyPage() {
		super(NewDB2ISeriesConnectionProfileWizard.DRIVER_CATEGORY);
	}
}
