/*
 * Declares no members, so every behavior is inherited unchanged from
 * SQLServer2005DriverUIContributorBase.
 */
package com.ibm.datatools.sqlserver.internal.ui.connection.drivers;

import org.eclipse.datatools.enablement.msft.sqlserver.ui.drivers.SQLServer2005DriverUIContributorBase;

public class SQLServer2000IntegratedDriverUIContributor extends SQLServer2005DriverUIContributorBase {

}
