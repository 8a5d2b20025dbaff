/*
 * Supplies fixed values for LUW systems: a connection profile provider ID and the vendor name "DB2
 * UDB".
 */
package com.ibm.datatools.adm.explorer.db2.luw.system.manager;

import com.ibm.datatools.adm.explorer.db2.system.manager.DB2SystemManager;

public class LUWSystemManager extends DB2SystemManager 
{
	/**
	 * Starts with the same namespace as the LUW RXA property prefix.
	 */
	private static final String SYSTEM_PROFILE_PROVIDER_ID = "com.ibm.datatools.adm.explorer.db2.luw.ui.systems.connection.profile";

	public String getSystemProfileProviderID() 
	{
		return SYSTEM_PROFILE_PROVIDER_ID;
	}

	public String getSystemVendor() 
	{
		return "DB2 UDB";
	}

}
