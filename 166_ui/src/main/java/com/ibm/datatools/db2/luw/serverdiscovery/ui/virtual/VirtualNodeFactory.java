/*
 * Each call builds a new node, and the VirtualNode constructor attaches that node to its parent
 * when the parent is virtual.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual;

public class VirtualNodeFactory implements IVirtualNodeServiceFactory {

	public IDiscoveredServersNode makeDiscoveredServersNode(String name, String displayName, Object parent){
		return new DiscoveredServersNode(name, displayName, parent);
	}

	public IDataSourceNode makeDataSourceNode(String name, String displayName, Object parent) {
		return new DataSourceNode(name, displayName, parent);
	}
	
	
}
