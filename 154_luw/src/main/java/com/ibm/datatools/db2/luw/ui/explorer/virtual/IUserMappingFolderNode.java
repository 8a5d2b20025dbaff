package com.ibm.datatools.db2.luw.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

/**
 * Virtual node for representing the user mapping folder in the data browser.
 */
public interface IUserMappingFolderNode 
extends IVirtualCreationNode 
{
    // marker
}
