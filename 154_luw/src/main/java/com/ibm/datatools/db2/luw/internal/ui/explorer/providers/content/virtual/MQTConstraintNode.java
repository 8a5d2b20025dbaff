/*
 * Marks a constraint node under the core constraint group ID and offers no create or filter
 * details.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.ui.explorer.virtual.IMQTConstraintNode;

public class MQTConstraintNode extends VirtualNode implements IMQTConstraintNode {

	public MQTConstraintNode(Object parent, String nodeType, String displayLabel) {
		super(parent, nodeType, displayLabel);
	}
	
	public String getGroupID() {
		return "core.sql.constraints.Constraint";
	}
}
