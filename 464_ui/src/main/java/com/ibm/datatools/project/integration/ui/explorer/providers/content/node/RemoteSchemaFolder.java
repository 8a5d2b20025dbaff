/*
 * Remote schema folder whose parent is a Database, built by NodeFactory.makeRemoteSchemaNode; it
 * inherits VirtualNode's VIRTUAL_NODE group ID.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.content.node;

import com.ibm.datatools.project.integration.ui.node.IRemoteSchema;

import org.eclipse.datatools.modelbase.sql.schema.Database;

public class RemoteSchemaFolder extends VirtualNode implements IRemoteSchema {

	public RemoteSchemaFolder(Database parent, String name, String displayName) {
		super(name, displayName, parent);
	}

}
