package com.ibm.datatools.project.integration.ui.node;

import com.ibm.datatools.project.ui.node.IFolderNode;

/**
 * 
 * Node which is responsible for holding the relationships
 * nodes within the Integration project.
 * 
 *
 */
public interface IRelationshipsFolder extends IFolderNode{
	
}
