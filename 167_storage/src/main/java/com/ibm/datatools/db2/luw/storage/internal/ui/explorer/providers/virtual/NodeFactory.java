/*
 * Implements INodeServiceFactory by building the concrete virtual nodes. Each make method passes
 * parent, name and displayName unchanged to the matching constructor. It returns the new node as
 * its interface type. Every call creates a new node, and nothing is cached.
 */
package com.ibm.datatools.db2.luw.storage.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.luw.storage.ui.virtual.ILUWBufferPoolNode;
import com.ibm.datatools.db2.luw.storage.ui.virtual.ILUWPartitionGroupNode;
import com.ibm.datatools.db2.luw.storage.ui.virtual.ILUWTableSpaceNode;
import com.ibm.datatools.db2.luw.storage.ui.virtual.INodeServiceFactory;

public class NodeFactory implements INodeServiceFactory {

	public ILUWBufferPoolNode makeLUWBufferPoolNode(Object parent, String name, String displayName) {
		return new LUWBufferPoolNode(parent, name, displayName);
	}

	public ILUWTableSpaceNode makeLUWTableSpaceNode(Object parent, String name, String displayName) {
		return new LUWTableSpaceNode(parent, name, displayName);
	}

	public ILUWPartitionGroupNode makeLUWPartitionGroupNode(Object parent, String name, String displayName) {
		return new LUWPartitionGroupNode(parent, name, displayName);
	}
}
