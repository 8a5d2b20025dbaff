/*
 * Marker type for configuration-record nodes; it adds nothing to IVirtualNode.
 */
package com.ibm.datatools.cac.console.ui.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public interface IConfigRecordNode extends IVirtualNode {
	
}
