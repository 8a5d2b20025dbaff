package com.ibm.datatools.bigsql.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.ITableNode;

/**
 * ILUWHadoopTableFolderNode represents a LUWHadoopTable Folder node
 *
 */
public interface ILUWHadoopTableFolderNode extends ITableNode {

	
}
