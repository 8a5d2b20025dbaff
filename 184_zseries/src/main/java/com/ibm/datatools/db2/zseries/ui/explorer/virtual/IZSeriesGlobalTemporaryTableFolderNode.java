package com.ibm.datatools.db2.zseries.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

/**
 * An internal marker interface used for the global temporary table folder node.
 * 
 */
public interface IZSeriesGlobalTemporaryTableFolderNode extends IVirtualCreationNode
{

}
