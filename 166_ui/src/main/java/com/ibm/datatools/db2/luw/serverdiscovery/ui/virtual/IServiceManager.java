/*
 * Shares one manager instance that hands out the virtual node factory.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual;

public interface IServiceManager {
	public static IServiceManager INSTANCE=new ServiceManager();
	
	public IVirtualNodeServiceFactory getVirtualNodeServiceFactory();
}
