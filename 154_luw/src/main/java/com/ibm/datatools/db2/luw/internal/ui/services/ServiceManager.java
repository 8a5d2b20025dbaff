/*
 * Gives callers one virtual node service factory for each ServiceManager instance.
 */
package com.ibm.datatools.db2.luw.internal.ui.services;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.VirtualNodeFactory;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IVirtualNodeServiceFactory;
import com.ibm.datatools.db2.luw.ui.services.IServiceManager;

/**
 * This class implements the IServiceManager interface.
 */
public class ServiceManager implements IServiceManager
{
    /**
     * Created together with the manager, so every call on the same instance returns this same
     * VirtualNodeFactory object.
     */
    private IVirtualNodeServiceFactory virtualNodeFactory = new VirtualNodeFactory();

    @Override
    public IVirtualNodeServiceFactory getVirtualNodeServiceFactory()
    {
        return virtualNodeFactory;
    }
}
