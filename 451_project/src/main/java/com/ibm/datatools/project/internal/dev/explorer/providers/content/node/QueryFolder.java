/*
 * The node of the SQL scripts folder; its name, display name and joining its parent come from
 * Virtual.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IQueryFolder;

public class QueryFolder extends Virtual implements IQueryFolder {

	public QueryFolder(INode parent, String name, String displayName) {
		super(parent, name, displayName);
	}
}
