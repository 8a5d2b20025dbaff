/*
 * Marker type for root nodes; it adds nothing to IVirtualNode.
 */
package com.ibm.datatools.cac.console.ui.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public interface IRootNode extends IVirtualNode {
	
}
