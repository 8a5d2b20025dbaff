/*
 * A virtual tree node for discovered servers that adds nothing to VirtualNode except a null group
 * ID.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual;

public class DiscoveredServersNode extends VirtualNode implements IDiscoveredServersNode {

	public DiscoveredServersNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return null;
	}

}
