/*
 * Makes Hadoop table folder nodes for the explorer; the caption becomes the node's name and
 * tagType its display name.
 */
package com.ibm.datatools.bigsql.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.bigsql.ui.explorer.virtual.ILUWHadoopTableFolderNode;
import com.ibm.datatools.bigsql.ui.explorer.virtual.IVirtualNodeServiceFactory;

/**
 * Makes the virtual folder nodes of the Big SQL explorer.
 */
public class VirtualNodeFactory implements IVirtualNodeServiceFactory {

	public ILUWHadoopTableFolderNode makeLUWHadoopTableFolderNode(String caption, String tagType, Object parent) {
		return new LUWHadoopTableFolderNode(caption, tagType, parent);
	}
}
