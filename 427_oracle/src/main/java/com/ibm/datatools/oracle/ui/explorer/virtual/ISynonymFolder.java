package com.ibm.datatools.oracle.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

/**
 * The folder of a schema's synonyms in the explorer.
 */
public interface ISynonymFolder extends IVirtualCreationNode {

}
