package com.ibm.datatools.db2.zseries.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * An internal marker interface used for the SynonymFolder: the synonyms of a z/OS schema.
 */
public interface ISynonymFolder extends IVirtualNode
{
}
