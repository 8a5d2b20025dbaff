/*
 * Same as ECatNode, but tagged with the remote-table interface so table nodes can be recognized by
 * type.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.federation.ui.virtual.IECatRemoteTableNode;

public class ECatRemoteTableNode extends ECatNode implements IECatRemoteTableNode{

	public ECatRemoteTableNode(String name, Object parent){
		super(name, parent);
	}
}
