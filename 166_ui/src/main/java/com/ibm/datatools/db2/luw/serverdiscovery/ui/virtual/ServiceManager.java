/*
 * Holds one VirtualNodeFactory, built in the constructor and returned by every call, so all
 * callers of a manager share it.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual;

public class ServiceManager implements IServiceManager {
	
private IVirtualNodeServiceFactory virtualNodeFactory;
	
	public ServiceManager() {
		virtualNodeFactory=new VirtualNodeFactory();
	}
	
	
	public IVirtualNodeServiceFactory getVirtualNodeServiceFactory() {
		return this.virtualNodeFactory;
	}
	
}
