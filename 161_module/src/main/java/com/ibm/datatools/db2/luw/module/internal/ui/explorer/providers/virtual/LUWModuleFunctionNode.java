/*
 * Explorer folder node for module functions that only supplies its fixed group identifier. Every
 * other behaviour comes from VirtualNode.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleFunctionNode;

public class LUWModuleFunctionNode extends VirtualNode implements
		ILUWModuleFunctionNode {
	public LUWModuleFunctionNode(Object parent, String name, String displayName) {
		super(parent, name, displayName);
	}

	public String getGroupID() {
		return "core.db2.luw.LUWModuleFunction"; //$NON-NLS-1$
	}
}
