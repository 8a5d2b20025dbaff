/*
 * Marker type for the nodes makeLUWPartitionGroupNode returns; adds no members.
 */
package com.ibm.datatools.db2.luw.storage.ui.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

public interface ILUWPartitionGroupNode extends IVirtualCreationNode
{
}
