/*
 * Empty subtype of IVirtualNode that adds no methods, only a distinct type to check against.
 */
package com.ibm.datatools.db2.luw.federation.ui.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public interface IRemoteSchemasNode extends IVirtualNode {
	
}
