package com.ibm.datatools.db2.iseries.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

/**
 * The materialized query tables folder of an iSeries schema in the explorer.
 */
public interface IISeriesMQTFolderNode extends IVirtualCreationNode {
}
