package com.ibm.datatools.bigsql.ui.services;

import com.ibm.datatools.bigsql.internal.ui.services.ServiceManager;
import com.ibm.datatools.bigsql.ui.explorer.virtual.IVirtualNodeServiceFactory;

/**
 * Provides access to the ui services of this plugin.
 */
public interface IServiceManager {
	public static final IServiceManager INSTANCE = new ServiceManager();

	/**
	 * Returns the factory that makes the virtual nodes of the Big SQL explorer.
	 */
	public IVirtualNodeServiceFactory getVirtualNodeServiceFactory();
}
