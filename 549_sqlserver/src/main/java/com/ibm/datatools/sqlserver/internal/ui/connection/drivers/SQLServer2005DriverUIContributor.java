/*
 * Declares no members, so all behavior comes unchanged from SQLServer2005DriverUIContributorBase.
 */
package com.ibm.datatools.sqlserver.internal.ui.connection.drivers;

import org.eclipse.datatools.enablement.msft.sqlserver.ui.drivers.SQLServer2005DriverUIContributorBase;

public class SQLServer2005DriverUIContributor extends
		SQLServer2005DriverUIContributorBase {

}
