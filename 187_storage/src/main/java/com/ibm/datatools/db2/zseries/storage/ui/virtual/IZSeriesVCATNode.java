package com.ibm.datatools.db2.zseries.storage.ui.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

/**
 * A node that represents a VCAT db2 object.
 */
public interface IZSeriesVCATNode extends IVirtualCreationNode {

}
