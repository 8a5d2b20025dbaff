/*
 * Declares no members, so it behaves exactly like SQLServer2008DriverUIContributor.
 */
package com.ibm.datatools.sqlserver.internal.ui.connection.drivers;

public class SQLServer2012DriverUIContributor extends
		SQLServer2008DriverUIContributor {

}
