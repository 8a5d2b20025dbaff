package com.ibm.datatools.db2.luw.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * Virtual node for representing the RemoteExistingServerFolder within a DataToolsFolder.
 */
public interface IRemoteExistingServerFolderNode 
extends IVirtualNode 
{
    // marker
}
