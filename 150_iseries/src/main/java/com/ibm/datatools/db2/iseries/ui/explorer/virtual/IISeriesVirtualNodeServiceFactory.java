/*
 * Contract for creating the explorer's MQT and global-variable folder nodes from a key, a label
 * and a parent object.
 */
package com.ibm.datatools.db2.iseries.ui.explorer.virtual;

public interface IISeriesVirtualNodeServiceFactory {

	public IISeriesMQTFolderNode makeMQTFolderNode(String key, String label, Object parent);
	public IISeriesGlobalVariableNode makeGlobalVariableFolder(String key, String label, Object parent);
}
