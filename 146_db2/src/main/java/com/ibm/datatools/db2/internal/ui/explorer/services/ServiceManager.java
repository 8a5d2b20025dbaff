/*
 * Supplies DB2 extension services: each manager builds one NodeFactory when it is constructed and
 * returns that same instance from every getNodeServiceFactory call.
 */
package com.ibm.datatools.db2.internal.ui.explorer.services;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.NodeFactory;
import com.ibm.datatools.db2.ui.node.INodeServiceFactory;
import com.ibm.datatools.db2.ui.services.IServiceManager;

/**
 * Service manager for DB2 Extension services.
 *
 */
public class ServiceManager implements IServiceManager {

	private INodeServiceFactory virtualNodeFactory;

	public ServiceManager() {
		super();
		virtualNodeFactory = new NodeFactory();
	}

	public INodeServiceFactory getNodeServiceFactory() {
		return virtualNodeFactory;
	}

}
