/*
 * Marker type for Oracle tablespace virtual nodes; it adds no members to IVirtualNode.
 */
package com.ibm.datatools.oracle.storage.ui.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public interface IOracleTableSpaceNode extends IVirtualNode{
	
}
