/*
 * Declares how SQL statement folder nodes and SQL statement nodes are created, with one shared
 * instance that callers use.
 */
package com.ibm.datatools.project.ui.pdm.extensions.node;

import com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.content.node.NodeFactory;

public interface IVirtualNodeServiceFactory {
	/**
	 * Shared instance backed by NodeFactory, created when the interface is first initialized.
	 */
	public static final IVirtualNodeServiceFactory INSTANCE = new NodeFactory();

	
	ISQLStatementFolder makeSQLStatementFolder( String name, String parent_uri, Object node );
	
	ISQLStatement makeSQLStatement(String uri, Object content, Object root);
}
