package com.ibm.datatools.adm.explorer.system.manager;

/**
 * Manages the systems (hosts) of one database vendor in the administration explorer: the vendor of its connection
 * profiles and the profile provider that its system profiles use.
 */
public interface ISystemManager
{
	/**
	 * @return the ID of the connection profile provider of this vendor's systems
	 */
	public String getSystemProfileProviderID();

	/**
	 * @return the vendor (as the profiles' org.eclipse.datatools.connectivity.db.vendor property names it)
	 */
	public String getSystemVendor();
}
