/*
 * Creates the MQT and global variable folder nodes on behalf of the service factory interface,
 * turning its key, label and parent arguments into the node constructors' parent, name and display
 * name.
 */
package com.ibm.datatools.db2.iseries.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.iseries.ui.explorer.virtual.IISeriesGlobalVariableNode;
import com.ibm.datatools.db2.iseries.ui.explorer.virtual.IISeriesMQTFolderNode;
import com.ibm.datatools.db2.iseries.ui.explorer.virtual.IISeriesVirtualNodeServiceFactory;

/**
 * Makes the folder nodes of the iSeries explorer.
 */
public class ISeriesVirtualNodeFactory implements IISeriesVirtualNodeServiceFactory {

	public IISeriesMQTFolderNode makeMQTFolderNode(String key, String label, Object parent) {
		// The key becomes the node's name and the label its display name, with the parent passed
		// first.
		return new ISeriesMQTFolderNode(parent, key, label);
	}

	public IISeriesGlobalVariableNode makeGlobalVariableFolder(String key, String label, Object parent) {
		return new ISeriesGlobalVariableFolder(parent, key, label);
	}
}
