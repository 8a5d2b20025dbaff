/*
 * Holds one shared ServiceManager instance, through which callers get the factory that builds LUW
 * storage explorer nodes.
 */
package com.ibm.datatools.db2.luw.storage.ui.services;

import com.ibm.datatools.db2.luw.storage.internal.ui.explorer.services.ServiceManager;
import com.ibm.datatools.db2.luw.storage.ui.virtual.INodeServiceFactory;

public interface IServiceManager
{
	public static final IServiceManager INSTANCE = new ServiceManager() ;
	public INodeServiceFactory getNodeServiceFactory() ;
}
