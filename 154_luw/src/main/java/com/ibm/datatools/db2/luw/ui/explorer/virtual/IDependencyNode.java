package com.ibm.datatools.db2.luw.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * Virtual node for representing the DependencyNode within a DataToolsFolder.
 */
public interface IDependencyNode 
extends IVirtualNode 
{
    // marker
}
