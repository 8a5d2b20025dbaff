package com.ibm.datatools.db2.zseries.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * An internal marker interface used for the PackageVersionsFolderNode.
 */
public interface IPackageVersionsFolderNode extends IVirtualNode
{

}
