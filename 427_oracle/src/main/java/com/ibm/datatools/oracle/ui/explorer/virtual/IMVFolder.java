package com.ibm.datatools.oracle.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

/**
 * Interface for Materialized view folder Implementations of this interface must
 * extend {@link VirtualCreationNode}
 */
public interface IMVFolder extends IVirtualCreationNode {

}
