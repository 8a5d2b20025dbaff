package com.ibm.datatools.db2.luw.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IIndexNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * Virtual node for representing the index folder within an IShadowTableNode.
 */
public interface IShadowTableIndexNode 
extends IVirtualNode, IIndexNode
{
    // marker
}
