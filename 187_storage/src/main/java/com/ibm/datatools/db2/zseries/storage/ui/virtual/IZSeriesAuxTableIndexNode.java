package com.ibm.datatools.db2.zseries.storage.ui.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * A node that represents an AuxTable Index.
 */
public interface IZSeriesAuxTableIndexNode extends IVirtualNode {

}
