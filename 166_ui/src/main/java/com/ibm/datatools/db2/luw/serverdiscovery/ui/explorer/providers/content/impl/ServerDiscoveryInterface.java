package com.ibm.datatools.db2.luw.serverdiscovery.ui.explorer.providers.content.impl;

import com.ibm.datatools.db2.luw.ui.explorer.virtual.IRemoteServerFolderNode;

/**
 * Implemented by whatever adds discovered servers into a remote servers folder node.
 */
public interface ServerDiscoveryInterface {
	
	/**
	 * Will add a discovered server at this folder
	 * 
	 * @param node
	 */
	public void addToRemoteServersFolder(IRemoteServerFolderNode node);
}
