package com.ibm.datatools.db2.luw.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

/**
 * Virtual node for representing the remote server folder in the data browser.
 */
public interface IAERemoteExistingServerFolderNode 
extends IVirtualCreationNode 
{
    // marker
}
