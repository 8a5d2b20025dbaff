package com.ibm.datatools.informix.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * Virtual explorer node type that adds no members of its own.
 */
public interface IMVFolder extends IVirtualNode {
	// Intentionally empty
}
