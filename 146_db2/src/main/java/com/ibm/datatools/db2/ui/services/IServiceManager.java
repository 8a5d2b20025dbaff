/*
 * Interface exposing the node service factory, with one shared ServiceManager instance created
 * when the interface is initialized.
 */
package com.ibm.datatools.db2.ui.services;

import com.ibm.datatools.db2.internal.ui.explorer.services.ServiceManager;
import com.ibm.datatools.db2.ui.node.INodeServiceFactory;

public interface IServiceManager {

	public static final IServiceManager INSTANCE = new ServiceManager();
	
	public INodeServiceFactory getNodeServiceFactory();

}
