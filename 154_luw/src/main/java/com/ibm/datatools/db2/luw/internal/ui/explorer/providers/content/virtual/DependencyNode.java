/*
 * Marks a dependency node under the core dependency group ID and offers no create or filter
 * details of its own.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.ui.explorer.virtual.IDependencyNode;

public class DependencyNode extends VirtualNode implements IDependencyNode {

	public DependencyNode(Object parent, String nodeType, String displayLabel) {
		super(parent, nodeType, displayLabel);
	}
	

	public String getGroupID() {
		return "core.sql.schema.Dependency";
	}

}
