/*
 * Groups existing remote servers as a filter node with a fixed filter name and the server group
 * ID, and offers no create details.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.ui.explorer.virtual.IRemoteExistingServerFolderNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;

public class RemoteExistingServerFolderNode extends VirtualNode implements
		IRemoteExistingServerFolderNode ,IFilterNode{

	public RemoteExistingServerFolderNode(Object parent, String nodeType,
			String displayLabel) {
		super(parent, nodeType, displayLabel);
	}

	public String getGroupID() {
		return "core.db2.luw.LUWServer";
	}
	
	/**
	 * A constant name with no parent prefix, so every such folder shares one filter.
	 */
	public String getFilterName() {		
		return "DatatoolsRemoteServerFilterPredicate";
	}

}
