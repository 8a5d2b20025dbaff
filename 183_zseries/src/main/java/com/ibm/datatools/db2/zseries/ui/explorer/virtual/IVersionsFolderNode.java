package com.ibm.datatools.db2.zseries.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * An internal marker interface used for the VersionsFolder: the versions of a z/OS V9 native SQL
 * procedure.
 */
public interface IVersionsFolderNode extends IVirtualNode
{
}
