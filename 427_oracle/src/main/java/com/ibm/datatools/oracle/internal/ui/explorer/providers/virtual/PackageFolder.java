/*
 * Virtual explorer folder for Oracle packages that only forwards its constructor arguments to
 * VirtualNode and overrides the group ID with a fixed string.
 */
package com.ibm.datatools.oracle.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.oracle.ui.explorer.virtual.IPackageFolder;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class PackageFolder extends VirtualNode implements IPackageFolder {
	public PackageFolder(String parentSTableID, String itemName,
			Object parentSNode) {
		super(parentSTableID, itemName, parentSNode);
	}

	@Override
	public String getGroupID() {
		return "core.oracle.Packge"; //$NON-NLS-1$
	}
}
