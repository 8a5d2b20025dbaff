/*
 * Declares no members, so it behaves exactly like SQLServer2012DriverUIContributor.
 */
package com.ibm.datatools.sqlserver.internal.ui.connection.drivers;

public class SQLServer2014DriverUIContributor extends
		SQLServer2012DriverUIContributor {

}
