package com.ibm.datatools.db2.luw.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * Virtual node for representing the FederatedDatabaseObjects  folder within a DataToolsFolder.
 */
public interface IFederatedDatabaseObjectsFolderNode 
extends IVirtualNode 
{
    // marker
}
