/*
 * Folder node for a module's procedures that adds only its group ID to VirtualNode and defines no
 * create action of its own.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.VirtualNode;
import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleProcedureNode;

public class LUWModuleProcedureNode extends VirtualNode implements
		ILUWModuleProcedureNode {

	public LUWModuleProcedureNode(Object parent, String name, String displayName) {
		super(parent, name, displayName);
	}

	public String getGroupID() {
		return "core.db2.luw.LUWModuleProcedure";
	}
}
