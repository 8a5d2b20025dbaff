/*
 * Exposes one shared service manager, created when the interface is first used, from which callers
 * get the server explorer manager.
 */
package com.ibm.datatools.server.diagram.services;

import com.ibm.datatools.server.internal.diagram.explorer.services.ServiceManager;

public interface IServiceManager {
	public static final IServiceManager INSTANCE = new ServiceManager();
	
	/**
	 * 
	 * @return a instance of IServerExplorerManager
	 */
	public IServerExplorerManager getServerExplorerManager();
}
