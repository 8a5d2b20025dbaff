/*
 * Relationships folder built by NodeFactory.makeRelationshipsNode; it reorders its arguments for
 * VirtualNode's name-first constructor and keeps the VIRTUAL_NODE group ID.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.content.node;

import com.ibm.datatools.project.integration.ui.node.IRelationshipsFolder;
import com.ibm.datatools.project.ui.node.IDatabaseProject;

public class RelationshipFolder extends VirtualNode implements
		IRelationshipsFolder {
	
	public RelationshipFolder(IDatabaseProject parent, String name, String displayName) {
		super(name, displayName, parent);
	}

}
