/*
 * Hands out one virtual node factory, created together with the manager, so every call on the same
 * manager returns the same factory instance.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.services;

import com.ibm.datatools.db2.luw.federation.internal.ui.explorer.providers.content.virtual.VirtualNodeFactory;
import com.ibm.datatools.db2.luw.federation.ui.services.IServiceManager;
import com.ibm.datatools.db2.luw.federation.ui.virtual.IVirtualNodeServiceFactory;

public class ServiceManager implements IServiceManager {

	private IVirtualNodeServiceFactory virtualNodeFactory = new VirtualNodeFactory();
	
	public IVirtualNodeServiceFactory getVirtualNodeServiceFactory() {
		return virtualNodeFactory;
	}

}
