/*
 * Virtual explorer folder for Oracle temporary tables; it forwards its constructor arguments to
 * VirtualNode unchanged and overrides only the group ID, returning a fixed string.
 */
package com.ibm.datatools.oracle.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.oracle.ui.explorer.virtual.ITemporaryTableFolder;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class TemporaryTableFolder extends VirtualNode implements ITemporaryTableFolder 
{
	public TemporaryTableFolder(String parentSTableID, String itemName,
			Object parentSNode) {
		super(parentSTableID, itemName, parentSNode);
	}

	@Override
	public String getGroupID() {
		return "core.oracle.TemporaryTable"; //$NON-NLS-1$
	}

}
