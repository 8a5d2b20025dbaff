package com.ibm.datatools.project.dev.services;

import com.ibm.datatools.project.dev.node.INodeServiceFactory;
import com.ibm.datatools.project.internal.dev.explorer.services.ServiceManager;

/**
 * Holds the single shared ServiceManager, created when this interface is first loaded.
 */
public interface IServiceManager {
    /** Instance object for singleton **/
	public static final IServiceManager INSTANCE = new ServiceManager();

	/** Helper method to get a node service factory (INodeServiceFactory) **/
	public INodeServiceFactory getNodeServiceFactory();
	

}
