/*
 * Implements INodeServiceFactory by building the concrete folder nodes. Each make method passes
 * its parent, name and display name to the matching VirtualNode subclass and returns it typed as
 * the interface, so callers never depend on the concrete classes.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.content.node;

import com.ibm.datatools.project.integration.ui.node.INodeServiceFactory;
import com.ibm.datatools.project.integration.ui.node.IRelationshipsFolder;
import com.ibm.datatools.project.integration.ui.node.IRemoteSchema;
import com.ibm.datatools.project.integration.ui.node.IXMLSchemaFolder;
import com.ibm.datatools.project.ui.node.IDatabaseProject;

import org.eclipse.datatools.modelbase.sql.schema.Database;

public class NodeFactory implements INodeServiceFactory {

	public IXMLSchemaFolder makeXMLSchemaNode(IDatabaseProject parent, String name, String displayName) {
		return new XMLSchemaFolder(parent, name, displayName);
	}
	public IRelationshipsFolder makeRelationshipsNode(IDatabaseProject parent, String name, String displayName) {
		return new RelationshipFolder(parent, name, displayName);
	}
	/**
	 * Unlike the other two methods, this one takes a model Database as parent rather than a
	 * project node, so remote schema folders sit under a database.
	 */
	public IRemoteSchema makeRemoteSchemaNode(Database parent,	String name, String displayName) {
		return new RemoteSchemaFolder(parent, name, displayName);
	}


}
