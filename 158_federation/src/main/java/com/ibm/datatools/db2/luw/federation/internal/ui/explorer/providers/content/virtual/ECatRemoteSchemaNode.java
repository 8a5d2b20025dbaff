/*
 * Adds nothing to ECatNode; it only tags the node with the remote-schema interface so schema nodes
 * can be told apart by type.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.federation.ui.virtual.IECatRemoteSchemaNode;

public class ECatRemoteSchemaNode extends ECatNode implements IECatRemoteSchemaNode{

	public ECatRemoteSchemaNode(String name, Object parent) {
		super(name, parent);
	}

}
