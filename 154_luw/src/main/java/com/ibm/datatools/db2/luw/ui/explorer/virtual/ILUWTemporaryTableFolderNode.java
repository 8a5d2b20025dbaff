package com.ibm.datatools.db2.luw.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

/**
 * Virtual node for representing the temporary table folder in the data browser.
 */
public interface ILUWTemporaryTableFolderNode 
extends IVirtualCreationNode 
{
    // marker
}
