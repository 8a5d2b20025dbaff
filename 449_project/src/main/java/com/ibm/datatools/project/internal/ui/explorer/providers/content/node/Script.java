/*
 * A file node whose group ID is IGroupIDNode.ISCRIPT_ID. FileNode's constructor adds it to its
 * script folder's children when the folder is not null.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import org.eclipse.core.resources.IResource;

import com.ibm.datatools.project.ui.node.IGroupIDNode;
import com.ibm.datatools.project.ui.node.IScript;
import com.ibm.datatools.project.ui.node.IScriptFolder;

/**
 * A script file of a data design project's script folder.
 */
public class Script extends FileNode implements IScript {

	public Script(IResource resource, IScriptFolder parent) {
		super(resource, parent);
	}

	public String getGroupID() {
		return IGroupIDNode.ISCRIPT_ID;
	}
}
