/*
 * Creates one NodeFactory at construction and returns that same instance from every
 * getNodeServiceFactory call, so all callers share the factory.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.service;

import com.ibm.datatools.project.integration.ui.explorer.providers.content.node.NodeFactory;
import com.ibm.datatools.project.integration.ui.node.INodeServiceFactory;
import com.ibm.datatools.project.integration.ui.services.IServiceManager;

public class ServiceManager implements IServiceManager {
	private INodeServiceFactory virtualNodeFactory;
	
	public ServiceManager() {
		virtualNodeFactory = new NodeFactory();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.project.integration.ui.services.IServiceManager#getNodeServiceFactory()
	 */
	public INodeServiceFactory getNodeServiceFactory() {
		return virtualNodeFactory;
	}

}
