/*
 * Virtual folder node grouping copybooks under a database project, with its class name as group
 * id; key and name reach the superclass before the parent.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.VirtualFolderNode;
import com.ibm.datatools.project.ui.node.IDatabaseProject;

public class CopyBookFolder extends VirtualFolderNode implements ICopyBookFolder {
	public CopyBookFolder(IDatabaseProject parent, String key, String name) {
		super(key, name, parent);
	}

	public String getGroupID() {
		return CopyBookFolder.class.getName();
	}
}
