/*
 * Gives access to the zSeries UI services. Each manager owns one virtual node factory, built in
 * its constructor, and hands out the server explorer manager singleton.
 */
package com.ibm.datatools.db2.zseries.internal.ui.services;

import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.ServerExplorerManager;
import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.VirtualNodeFactory;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IVirtualNodeServiceFactory;
import com.ibm.datatools.db2.zseries.ui.services.IServerExplorerManager;
import com.ibm.datatools.db2.zseries.ui.services.IServiceManager;

public class ServiceManager implements IServiceManager {

	/**
	 * Built once per ServiceManager and returned unchanged on every call, so all callers of one
	 * manager share a factory.
	 */
	private IVirtualNodeServiceFactory virtualNodeFactory;

	public ServiceManager()
	{
		virtualNodeFactory = new VirtualNodeFactory();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.db2.zseries.ui.services.IServiceManager#getVirtualNodeServiceFactory()
	 */
	public IVirtualNodeServiceFactory getVirtualNodeServiceFactory() {
		return virtualNodeFactory;
	}


	/* (non-Javadoc)
	 * @see com.ibm.datatools.db2.zseries.ui.services.IServiceManager#getServerExplorerManager()
	 */
	public IServerExplorerManager getServerExplorerManager() {
		// Unlike the factory, this is the same static instance for every ServiceManager.
		return ServerExplorerManager.INSTANCE;
	}
}
