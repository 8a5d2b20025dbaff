/*
 * Marker interface that extends IVirtualNode and adds no members of its own.
 */
package com.ibm.datatools.teradata.ui.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public interface ITeradataJoinIndexNode extends IVirtualNode
{
}
