/*
 * Builds the two virtual node kinds, each from a name, a display label and a parent.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual;

public interface IVirtualNodeServiceFactory {

	public IDiscoveredServersNode makeDiscoveredServersNode(String name, String displayName, Object parent);
	public IDataSourceNode makeDataSourceNode(String name, String displayName, Object parent);
	
}
