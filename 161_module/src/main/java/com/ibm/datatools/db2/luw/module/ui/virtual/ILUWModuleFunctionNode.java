/*
 * Marker type adding no members to IVirtualCreationNode, so these nodes are distinguished by type
 * alone.
 */
package com.ibm.datatools.db2.luw.module.ui.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

public interface ILUWModuleFunctionNode extends IVirtualCreationNode
{
    // Marker interface
}
