package com.ibm.datatools.oracle.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * Interface for Package Folder Implementations of this interface must extend
 * {@link VirtualNode}
 */
public interface IPackageFolder extends IVirtualNode {

}
