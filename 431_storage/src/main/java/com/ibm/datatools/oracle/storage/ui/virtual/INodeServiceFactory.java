/*
 * Factory for Oracle tablespace tree nodes; callers use the shared INSTANCE, a NodeFactory, to
 * build nodes from parent, label and location.
 */
package com.ibm.datatools.oracle.storage.ui.virtual;

import com.ibm.datatools.oracle.storage.internal.ui.providers.virtual.NodeFactory;

public interface INodeServiceFactory {

	public final INodeServiceFactory INSTANCE = new NodeFactory();

	public IOracleTableSpaceNode makeOracleTableSpaceNode(Object parent,
			String label, String location);
}
