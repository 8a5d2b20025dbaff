package com.ibm.datatools.db2.zseries.storage.ui.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

/**
 * A node that represents a StorageGroup.
 */
public interface IZSeriesStorageGroupNode extends IVirtualCreationNode {

}
