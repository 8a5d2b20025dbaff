/*
 * Folder node under a database project that adds nothing to VirtualNode, so it reports the
 * VIRTUAL_NODE group ID.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.content.node;

import com.ibm.datatools.project.integration.ui.node.IOthersFolder;
import com.ibm.datatools.project.ui.node.IDatabaseProject;

public class OthersFolder extends VirtualNode implements IOthersFolder {

	public OthersFolder(IDatabaseProject parent, String name, String displayName) {
		super(name, displayName, parent);
	}

}
