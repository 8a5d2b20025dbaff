package com.ibm.datatools.db2.luw.serverdiscovery.ui.explorer.providers.content.impl;

import com.ibm.datatools.db2.luw.ui.explorer.virtual.IRemoteServerFolderNode;

/**
 * Very simplified interface for allowing the user to connect to multiple nodes.
 */

public interface AddDiscoveredServersInterface {

	/**
	 * Will add a list of selected server (pulled from registry as a result of
	 * discovery process) at the node from which this menu option was selected.
	 * 
	 * @param node
	 */
	public void addDiscoveredServers(IRemoteServerFolderNode node);
}
