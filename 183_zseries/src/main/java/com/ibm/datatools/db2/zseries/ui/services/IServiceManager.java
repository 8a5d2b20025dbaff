package com.ibm.datatools.db2.zseries.ui.services;

import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.ServerExplorerManager;
import com.ibm.datatools.db2.zseries.internal.ui.services.ServiceManager;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IVirtualNodeServiceFactory;

/**
 * Provides access to the ui services of this plugin.
 */
public interface IServiceManager {
	/**
	 * Single shared instance, created when the interface is first used; callers go through it
	 * rather than building their own manager.
	 */
	public static final IServiceManager INSTANCE = new ServiceManager();


	/**
	 * Returns the factory used to create instances of IVirtualNodeService.
	 */
	public IVirtualNodeServiceFactory getVirtualNodeServiceFactory();

	// *******************************************************************
	// * GUI Services
	// *******************************************************************
	
	/**
	 * Returns the service that is responsible for managing aspects of
	 * the server explorer.
	 */
	public default IServerExplorerManager getServerExplorerManager()
	{
		return ServerExplorerManager.INSTANCE;
	}

}
