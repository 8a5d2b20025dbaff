/*
 * Adds nothing to GenericFolder: one constructor builds a default instance, the other passes
 * parent, id, name and folder definition straight through.
 */
package com.ibm.datatools.project.dev.routines.folders;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;

public class JarFolder extends GenericFolder {

	public JarFolder() {
		
	}
	
	public JarFolder(INode parent, String id, String name, FolderDefinition folder) {
		super(parent, id, name, folder);
	}
}
