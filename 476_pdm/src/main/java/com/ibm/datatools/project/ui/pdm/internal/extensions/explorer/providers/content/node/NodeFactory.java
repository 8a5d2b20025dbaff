/*
 * Creates the explorer's virtual SQL statement nodes for callers that hold only the factory
 * interface, returning a new SQLStatementFolder or SQLStatement on each call with the arguments
 * passed straight to their constructors.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.content.node;

import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatementFolder;
import com.ibm.datatools.project.ui.pdm.extensions.node.IVirtualNodeServiceFactory;

public class NodeFactory implements IVirtualNodeServiceFactory{

	public ISQLStatementFolder makeSQLStatementFolder(String name, String displayName, Object parent) {
		return new SQLStatementFolder(name,displayName,parent);
	}

	public ISQLStatement makeSQLStatement(String name, Object parent, Object content) {
		return new SQLStatement(name,parent,content);
	}
}
