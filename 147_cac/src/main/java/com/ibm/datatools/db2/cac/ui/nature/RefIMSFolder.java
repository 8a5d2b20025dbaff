/*
 * Virtual project-explorer folder typed as IRefIMSFolder and grouped under one fixed group ID.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.VirtualFolderNode;
import com.ibm.datatools.project.ui.node.IDatabaseProject;

/**
 * A virtual folder listing the project's IMS reference files.
 */
public class RefIMSFolder extends VirtualFolderNode implements IRefIMSFolder {

	public RefIMSFolder(IDatabaseProject parent, String name,
			String parentGroup) {
		// The factory's key and name arrive here as name and parentGroup and are passed to
		// VirtualFolderNode with the project last.
		super(name, parentGroup, parent);
	}

	/**
	 * Returns the same ID for every instance; it equals this class's fully qualified name.
	 */
	public String getGroupID() {
		return "com.ibm.datatools.db2.cac.ui.nature.RefIMSFolder"; //$NON-NLS-1$
	}
}
