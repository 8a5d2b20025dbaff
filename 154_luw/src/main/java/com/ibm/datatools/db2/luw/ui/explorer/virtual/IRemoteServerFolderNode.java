package com.ibm.datatools.db2.luw.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * Virtual node for representing the RemoteServerFolder within a DataToolsFolder.
 */
public interface IRemoteServerFolderNode 
extends IVirtualNode 
{
    // marker
}
