/*
 * Package-private base for these folder nodes; it takes any parent object and supplies the
 * VIRTUAL_NODE group ID unless a subclass overrides getGroupID.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.content.node;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.VirtualFolderNode;

class VirtualNode extends VirtualFolderNode{
	public VirtualNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return IGroupIDNode.VIRTUAL_NODE;
	}

}
