package com.ibm.datatools.db2.luw.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

/**
 * Virtual node for representing the Federated Stored Procedures folder in the data browser.
 */
public interface IAEFederatedStoredProceduresFolderNode 
extends IVirtualCreationNode 
{
    // marker
}
