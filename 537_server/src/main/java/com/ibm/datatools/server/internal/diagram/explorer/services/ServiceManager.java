/*
 * Fulfils the service manager interface by returning the one shared ServerExplorerManager
 * instance, so every caller gets the same manager object.
 */
package com.ibm.datatools.server.internal.diagram.explorer.services;

import com.ibm.datatools.server.diagram.services.IServerExplorerManager;
import com.ibm.datatools.server.diagram.services.IServiceManager;
import com.ibm.datatools.server.internal.diagram.explorer.providers.ServerExplorerManager;

public class ServiceManager implements IServiceManager
{
	public IServerExplorerManager getServerExplorerManager() {
		return ServerExplorerManager.INSTANCE;
	}
}
