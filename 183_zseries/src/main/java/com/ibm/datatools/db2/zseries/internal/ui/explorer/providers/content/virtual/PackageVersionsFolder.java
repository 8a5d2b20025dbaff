/*
 * Folder node that holds package versions and reports their group ID.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IPackageVersionsFolderNode;

public class PackageVersionsFolder extends VirtualNode implements IPackageVersionsFolderNode {

	public PackageVersionsFolder(String name_, String label_, Object parent_) {
		super(name_, label_, parent_);
	}
	
	public String getGroupID() {
		return "core.db2.zSeries.ZSeriesPackageVersions";
	}
}
