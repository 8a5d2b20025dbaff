package com.ibm.datatools.db2.luw.storage.internal.ui.explorer.services;

import com.ibm.datatools.db2.luw.storage.internal.ui.explorer.providers.virtual.NodeFactory;
import com.ibm.datatools.db2.luw.storage.ui.services.IServiceManager;
import com.ibm.datatools.db2.luw.storage.ui.virtual.INodeServiceFactory;

/**
 * Hands out the factory of the LUW storage folders of the explorer.
 */
public class ServiceManager implements IServiceManager {
    private static final INodeServiceFactory serviceFactory = new NodeFactory();

    public INodeServiceFactory getNodeServiceFactory() {
        return serviceFactory;
    }
}
