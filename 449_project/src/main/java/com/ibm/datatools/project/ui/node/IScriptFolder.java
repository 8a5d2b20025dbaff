/*
 * Script folder node type that adds nothing beyond the shared folder-node contract.
 */
package com.ibm.datatools.project.ui.node;

public interface IScriptFolder extends IFolderNode {
	
}
