/*
 * Creates tablespace nodes for the virtual tree, handing each caller's parent, name and display
 * name on to the node so it can attach itself to that parent.
 */
package com.ibm.datatools.oracle.storage.internal.ui.providers.virtual;

import com.ibm.datatools.oracle.storage.ui.virtual.INodeServiceFactory;
import com.ibm.datatools.oracle.storage.ui.virtual.IOracleTableSpaceNode;

/**
 * Implementation of <code>INodeServiceFactory</code> that is used to create <code>IOracleTableSpaceNode</code>.
 *  
 */
public class NodeFactory 
	implements INodeServiceFactory {

	/**
	 * The arguments are reordered for the constructor; when parent is an IVirtualNode, the new
	 * node adds itself to that parent's children.
	 */
	public IOracleTableSpaceNode makeOracleTableSpaceNode(Object parent, String name, String displayName) {
		return new OracleTableSpaceNode(name, displayName, parent);
	}
}
