package com.ibm.datatools.project.ui.services;

import com.ibm.datatools.project.internal.ui.explorer.services.ServiceManager;
import com.ibm.datatools.project.ui.node.INodeServiceFactory;

public interface IServiceManager {

	/**
	 * Single shared instance, created once when this interface is initialized.
	 */
	IServiceManager INSTANCE = new ServiceManager();
	
	/**
	 * @return the Node service factory
	 */
	public INodeServiceFactory getNodeServiceFactory();

	
	/**
	 * @return the default model event dispatch service
	 */
	public IModelEvent getModelEventDispatchService();
}
