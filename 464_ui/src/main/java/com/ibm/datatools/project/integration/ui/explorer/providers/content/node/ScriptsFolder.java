/*
 * Scripts folder node under a database project; it only forwards its arguments to VirtualNode and
 * reports VIRTUAL_NODE.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.content.node;

import com.ibm.datatools.project.integration.ui.node.IScriptsFolder;
import com.ibm.datatools.project.ui.node.IDatabaseProject;

public class ScriptsFolder extends VirtualNode implements IScriptsFolder{

	public ScriptsFolder(IDatabaseProject parent, String name, String displayName) {
		super(name, displayName, parent);
	}
}
