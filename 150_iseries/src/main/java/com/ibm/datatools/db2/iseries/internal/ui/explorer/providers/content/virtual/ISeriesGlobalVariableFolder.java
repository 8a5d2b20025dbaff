/*
 * Virtual folder of a schema's global variables, made with its parent first and grouped by a fixed
 * DB2 global variable id.
 */
package com.ibm.datatools.db2.iseries.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.iseries.ui.explorer.virtual.IISeriesGlobalVariableNode;

/**
 * Virtual folder that groups a schema's global variables.
 */
public class ISeriesGlobalVariableFolder extends ISeriesVirtualNode implements IISeriesGlobalVariableNode {

	public ISeriesGlobalVariableFolder(Object parent, String name, String displayName) {
		super(parent, name, displayName);
	}

	public String getGroupID() {
		// The same group id is returned for every folder of this kind.
		return "core.db2.DB2GlobalVariable"; //$NON-NLS-1$
	}
}
