/*
 * Exposes the node service factory through one shared INSTANCE, a ServiceManager created when the
 * interface is initialized.
 */
package com.ibm.datatools.db2.luw.module.ui.explorer.services;

import com.ibm.datatools.db2.luw.module.internal.ui.explorer.service.ServiceManager;
import com.ibm.datatools.db2.luw.module.ui.virtual.INodeServiceFactory;

public interface IServiceManager {
    public static final IServiceManager INSTANCE= new ServiceManager();
    /**
     * Gets the nodeServiceFactory.
     * 
     * @return INodeServiceFactory
     */
    public INodeServiceFactory getNodeServiceFactory();
}
