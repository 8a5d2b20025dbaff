/*
 * Top-level explorer tree node that only adds its group ID to the generic virtual node; name,
 * display name and parent pass straight to the superclass.
 */
package com.ibm.datatools.cac.console.ui.explorer.providers.virtual;

import com.ibm.datatools.cac.console.ui.virtual.IRootNode;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class RootNode extends VirtualNode implements IRootNode {

	public RootNode(Object parent, String name, String displayName) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return "core.db2.cac.Root";
	}	
}
