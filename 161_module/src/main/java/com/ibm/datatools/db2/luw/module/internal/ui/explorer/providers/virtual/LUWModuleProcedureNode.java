/*
 * Explorer folder node for module procedures that only supplies its fixed group identifier.
 * Everything else is inherited from VirtualNode.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleProcedureNode;

public class LUWModuleProcedureNode extends VirtualNode implements
		ILUWModuleProcedureNode {
	public LUWModuleProcedureNode(Object parent, String name, String displayName) {
		super(parent, name, displayName);
	}

	public String getGroupID() {
		return "core.db2.luw.LUWModuleProcedure"; //$NON-NLS-1$
	}
}
