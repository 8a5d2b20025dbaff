/*
 * Factory for XML schema and relationships folder nodes, each built for an owning database project
 * from an id and name.
 */
package com.ibm.datatools.project.integration.ui.node;

import com.ibm.datatools.project.ui.node.IDatabaseProject;

public interface INodeServiceFactory {

	public IXMLSchemaFolder makeXMLSchemaNode(IDatabaseProject ownerProject,String id,String name);
	
	public IRelationshipsFolder makeRelationshipsNode(IDatabaseProject ownerProject,String id,String name);
	
}
