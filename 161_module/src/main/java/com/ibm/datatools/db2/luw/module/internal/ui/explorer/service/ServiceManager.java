/*
 * Supplies the node service factory for the explorer. A single NodeFactory is built once when the
 * class loads, and every call to getNodeServiceFactory returns that same shared instance.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.service;

import com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.virtual.NodeFactory;
import com.ibm.datatools.db2.luw.module.ui.explorer.services.IServiceManager;
import com.ibm.datatools.db2.luw.module.ui.virtual.INodeServiceFactory;

public class ServiceManager implements IServiceManager {
    private static final INodeServiceFactory serviceFactory= new NodeFactory();
    public ServiceManager() {
        super();
    }
    public INodeServiceFactory getNodeServiceFactory() {
        return serviceFactory;
    }
}
