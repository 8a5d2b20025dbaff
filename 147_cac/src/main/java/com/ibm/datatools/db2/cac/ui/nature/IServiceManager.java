/*
 * Gives access to a node service factory through the shared INSTANCE, a ServiceManager.
 */
package com.ibm.datatools.db2.cac.ui.nature;

public interface IServiceManager {
	public static IServiceManager INSTANCE = new ServiceManager();
	
	public INodeServiceFactory getNodeServiceFactory();
}
