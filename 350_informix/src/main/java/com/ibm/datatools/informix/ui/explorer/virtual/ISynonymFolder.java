package com.ibm.datatools.informix.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

/**
 * Virtual creation node type that NodeFactory makes for synonym folders.
 */
public interface ISynonymFolder extends IVirtualCreationNode {
    // Intentionally empty
}
