package com.ibm.datatools.db2.zseries.storage.ui.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * A node that represents an AuxTable.
 */
public interface IZSeriesAuxTableNode extends IVirtualNode {

}
