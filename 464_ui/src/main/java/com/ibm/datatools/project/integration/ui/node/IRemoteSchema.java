package com.ibm.datatools.project.integration.ui.node;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * Represents a remote schema (realized as a nickname) in the explorer tree.
 * 
 * 
 */
public interface IRemoteSchema extends IVirtualNode {

}
