package com.ibm.datatools.project.integration.ui.node;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * 
 * Represents a node in the Scripts GroupNode
 * 
 *
 */
public interface IScriptsFolder extends IVirtualNode{

}
