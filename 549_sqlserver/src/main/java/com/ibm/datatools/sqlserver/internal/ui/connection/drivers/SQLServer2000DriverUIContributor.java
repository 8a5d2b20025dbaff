/*
 * Declares no members, so all behavior comes unchanged from SQLServer2000DriverUIContributorBase.
 */
package com.ibm.datatools.sqlserver.internal.ui.connection.drivers;

import org.eclipse.datatools.enablement.msft.sqlserver.ui.drivers.SQLServer2000DriverUIContributorBase;

public class SQLServer2000DriverUIContributor extends
		SQLServer2000DriverUIContributorBase {

}
