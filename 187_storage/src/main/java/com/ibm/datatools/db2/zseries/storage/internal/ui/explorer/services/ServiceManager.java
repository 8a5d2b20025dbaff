package com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.services;

import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual.NodeFactory;
import com.ibm.datatools.db2.zseries.storage.ui.services.IServiceManager;
import com.ibm.datatools.db2.zseries.storage.ui.virtual.INodeServiceFactory;

/**
 * 
 * This class is used to get the factory class which can be 
 * used to create the Virtual Node Objects. 
 *
 */
public class ServiceManager implements IServiceManager{
	
	/**
	 * One factory instance is shared by every ServiceManager, so all callers get the same
	 * NodeFactory and any state it keeps.
	 */
	private static final INodeServiceFactory factory = new NodeFactory();
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.db2.zseries.storage.ui.services.IServiceManager#getNodeServiceFactory()
	 */
	public INodeServiceFactory getNodeServiceFactory(){
		// Never null; the field is set once when the class loads and cannot be reassigned.
		return factory;
	}

}
