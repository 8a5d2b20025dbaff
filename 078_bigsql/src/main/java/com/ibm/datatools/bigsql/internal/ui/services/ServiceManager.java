/*
 * Implements IServiceManager by holding one VirtualNodeFactory per manager, created with the
 * instance. Every call to getVirtualNodeServiceFactory on the same manager returns that same
 * factory, so its callers share it.
 */
package com.ibm.datatools.bigsql.internal.ui.services;

import com.ibm.datatools.bigsql.internal.ui.explorer.providers.content.virtual.VirtualNodeFactory;
import com.ibm.datatools.bigsql.ui.explorer.virtual.IVirtualNodeServiceFactory;
import com.ibm.datatools.bigsql.ui.services.IServiceManager;

/**
 * Manager to get the different services offered
 */
public class ServiceManager implements IServiceManager {

    private IVirtualNodeServiceFactory virtualNodeFactory = new VirtualNodeFactory();

    /**
     * Constructor for ServiceManager
     */
    public ServiceManager() {
        super();
    }

    /**
     * 
     * @see com.ibm.datatools.bigsql.ui.services.IServiceManager#getVirtualNodeServiceFactory()
     */
    public IVirtualNodeServiceFactory getVirtualNodeServiceFactory() {
        return virtualNodeFactory;
    }
}
