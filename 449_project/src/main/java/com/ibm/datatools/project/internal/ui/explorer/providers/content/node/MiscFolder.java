package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.project.ui.node.IMiscFolder;
import com.ibm.datatools.project.ui.node.INode;

/**
 * The folder of a data design project that shows its other files.
 */
public class MiscFolder extends VirtualFolderNode implements IMiscFolder {

	public MiscFolder(String name, String displayName, Object parent) {
		super(name, displayName, parent);
		if (parent instanceof INode) {
			((INode) parent).getChildren().add(this);
		}
	}

	public String getGroupID() {
		return IMiscFolder.class.getName();
	}
}
