/*
 * A virtual tree folder for remote columns; VirtualNode keeps the name, display name and parent.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.federation.ui.virtual.IRemoteColumnsNode;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class RemoteColumnsNode extends VirtualNode implements IRemoteColumnsNode {

	public RemoteColumnsNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	/**
	 * A fixed group ID for the column group, distinct from the schema folder's ID.
	 */
	public String getGroupID() {
		return "remote.db2.ecat.ECatRemoteColumn";
	}

}
