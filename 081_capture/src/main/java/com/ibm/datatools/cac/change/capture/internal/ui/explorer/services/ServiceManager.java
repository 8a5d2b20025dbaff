package com.ibm.datatools.cac.change.capture.internal.ui.explorer.services;

import com.ibm.datatools.cac.change.capture.internal.ui.explorer.providers.virtual.VirtualNodeFactory;
import com.ibm.datatools.cac.change.capture.ui.services.IServiceManager;
import com.ibm.datatools.cac.change.capture.ui.virtual.IVirtualNodeServiceFactory;

/**
 * Service manager of the change capture explorer extensions: it hands out the factory of the
 * publication, subscription and queue folder nodes.
 */
public class ServiceManager implements IServiceManager {

	private IVirtualNodeServiceFactory virtualNodeFactory;

	public ServiceManager() {
		super();
		virtualNodeFactory = new VirtualNodeFactory();
	}

	public IVirtualNodeServiceFactory getNodeServiceFactory() {
		return virtualNodeFactory;
	}
}
