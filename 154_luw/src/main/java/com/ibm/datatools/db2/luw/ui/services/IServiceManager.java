package com.ibm.datatools.db2.luw.ui.services;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.ServerExplorerManager;
import com.ibm.datatools.db2.luw.internal.ui.services.ServiceManager;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory;

/**
 * Provides access to the user interface services of the LUW plug-in.
 */
public interface IServiceManager
{
	/** The shared instance. */
	public static final IServiceManager INSTANCE = new ServiceManager();

	/** The factory of the explorer's virtual nodes. */
	public IVirtualNodeServiceFactory getVirtualNodeServiceFactory();

	/** The manager of the server explorer's layout. */
	public default IServerExplorerManager getServerExplorerManager()
	{
		return ServerExplorerManager.INSTANCE;
	}
}
