/*
 * Hands out one node service factory, a NodeFactory created once when the class loads and shared
 * by every ServiceManager instance.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.service;

import com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.virtual.NodeFactory;
import com.ibm.datatools.db2.luw.module.ui.explorer.services.IServiceManager;
import com.ibm.datatools.db2.luw.module.ui.virtual.INodeServiceFactory;

/**
 * <p>Manager of utilized services.
 * 
 */
public class ServiceManager implements IServiceManager {

	/** Service providing required providers. */
	private static final INodeServiceFactory serviceFactory = new NodeFactory();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public INodeServiceFactory getNodeServiceFactory() {
		// Each call returns that same static instance; no new factory is ever built here.
		return serviceFactory;
	}
}
