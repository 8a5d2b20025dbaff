/*
 * Virtual folder node that groups configuration files under a database project; the constructor
 * passes key and name before the parent to the superclass.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.VirtualFolderNode;
import com.ibm.datatools.project.ui.node.IDatabaseProject;

public class ConfigFolder extends VirtualFolderNode implements IConfigFolder {
	public ConfigFolder(IDatabaseProject parent, String key, String name) {
		super(key, name, parent);
	}

	public String getGroupID() {
		return ConfigFolder.class.getName();
	}
}
