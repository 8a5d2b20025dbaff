package com.ibm.datatools.project.integration.ui.node;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * 
 * Node responsible for holding the "WSDL Files" which are
 * created inside the Integration project.
 * 
 *
 */
public interface IOthersFolder extends IVirtualNode{
	
}
