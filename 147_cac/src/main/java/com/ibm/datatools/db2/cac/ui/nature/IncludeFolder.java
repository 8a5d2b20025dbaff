/*
 * Virtual folder node grouping include files under a database project, with its class name as
 * group id; key and name precede the parent in the superclass call.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.VirtualFolderNode;
import com.ibm.datatools.project.ui.node.IDatabaseProject;

public class IncludeFolder extends VirtualFolderNode implements IIncludeFolder {
	public IncludeFolder(IDatabaseProject parent, String key, String name) {
		super(key, name, parent);
	}

	public String getGroupID() {
		return IncludeFolder.class.getName();
	}
}
