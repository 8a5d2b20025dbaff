package com.ibm.datatools.db2.iseries.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * The global variables folder of an iSeries schema in the explorer.
 */
public interface IISeriesGlobalVariableNode extends IVirtualNode {
}
