package com.ibm.datatools.oracle.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * Interface for External Table folder Implementations of this interface must extend
 * {@link VirtualNode}
 */
public interface IExternalTableFolder extends IVirtualNode {

}
