/*
 * Virtual folder node created under a database project by the content provider; the constructor
 * reorders its arguments for the base class, and getGroupID returns a fixed ID for this folder
 * kind.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.VirtualFolderNode;
import com.ibm.datatools.project.ui.node.IDatabaseProject;

public class RefIDMSFolder extends VirtualFolderNode implements IRefIDMSFolder {

	public RefIDMSFolder(IDatabaseProject parent, String name,
			String parentGroup) {
		super(name, parentGroup, parent);
	}

	public String getGroupID() {
		return "com.ibm.datatools.db2.cac.ui.nature.RefIDMSFolder"; //$NON-NLS-1$
	}
}
