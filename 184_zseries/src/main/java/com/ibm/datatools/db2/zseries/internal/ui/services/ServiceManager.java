/*
 * Service access point that creates one VirtualNodeFactory when it is constructed. It returns that
 * same instance on every call, so all callers of one manager share it.
 */
package com.ibm.datatools.db2.zseries.internal.ui.services;

import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.VirtualNodeFactory;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IVirtualNodeServiceFactory;
import com.ibm.datatools.db2.zseries.ui.services.IServiceManager;

public class ServiceManager implements IServiceManager {

	private IVirtualNodeServiceFactory virtualNodeFactory;

	public ServiceManager() {
		this.virtualNodeFactory = new VirtualNodeFactory();
	}
	
	public IVirtualNodeServiceFactory getVirtualNodeServiceFactory() {
		return this.virtualNodeFactory;
	}
}
