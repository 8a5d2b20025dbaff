/*
 * Groups federated database objects under one folder, built on the platform VirtualNode instead of
 * this package's one, and tags it with a federated object group ID.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.ui.explorer.virtual.IFederatedDatabaseObjectsFolderNode;

public class FederatedDatabaseObjectsFolderNode
		extends org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode
		implements IFederatedDatabaseObjectsFolderNode {

	public FederatedDatabaseObjectsFolderNode(Object parent, String nodeType,
			String displayLabel) {
		// The platform constructor takes node type and label first and parent last, the reverse of
		// the order this constructor accepts.
		super(nodeType, displayLabel, parent);
	}

	public String getGroupID() {
		return "core.db2.luw.LUWFederatedDatabaseObject";
	}

}
