package com.ibm.datatools.oracle.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * Interface for Directory folder Implementations of this interface must extend
 * {@link VirtualNode}
 */
public interface IDirectoryFolder extends IVirtualNode {

}
