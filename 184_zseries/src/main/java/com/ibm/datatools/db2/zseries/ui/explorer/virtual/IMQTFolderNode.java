package com.ibm.datatools.db2.zseries.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

/**
 * An internal marker interface used for the MQTFolderNode.
 * 
 */
public interface IMQTFolderNode extends IVirtualCreationNode
{

}
