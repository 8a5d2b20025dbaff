package com.ibm.datatools.cac.change.capture.ui.services;

import com.ibm.datatools.cac.change.capture.internal.ui.explorer.services.ServiceManager;
import com.ibm.datatools.cac.change.capture.ui.virtual.IVirtualNodeServiceFactory;

public interface IServiceManager {
	/**
	 * Shared instance created when the interface is first initialised; callers reach the service
	 * manager through it.
	 */
	public static final IServiceManager INSTANCE = new ServiceManager();
	
	/**
	 * Question the virtual node service factory
	 * @return The current virtual node service factory
	 */
	public IVirtualNodeServiceFactory getNodeServiceFactory();

}
