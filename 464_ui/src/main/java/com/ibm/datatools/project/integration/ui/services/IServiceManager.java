/*
 * Exposes the node factory through one shared ServiceManager, created once when this interface is
 * initialized and reached through INSTANCE.
 */
package com.ibm.datatools.project.integration.ui.services;

import com.ibm.datatools.project.integration.ui.explorer.providers.service.ServiceManager;
import com.ibm.datatools.project.integration.ui.node.INodeServiceFactory;

public interface IServiceManager {

    IServiceManager INSTANCE = new ServiceManager();

    INodeServiceFactory getNodeServiceFactory();

}
