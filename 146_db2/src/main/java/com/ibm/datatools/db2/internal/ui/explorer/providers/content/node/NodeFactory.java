/*
 * Builds the DB2 virtual folder nodes for aliases, JARs, packages, column masks and row
 * permissions from one parent, schema and name triple, returning each through its node interface.
 */
package com.ibm.datatools.db2.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.db2.ui.node.IAliasNode;
import com.ibm.datatools.db2.ui.node.IColumnMaskNode;
import com.ibm.datatools.db2.ui.node.IJarNode;
import com.ibm.datatools.db2.ui.node.INodeServiceFactory;
import com.ibm.datatools.db2.ui.node.IPackageNode;
import com.ibm.datatools.db2.ui.node.IRowPermissionNode;

/**
 * The Class NodeFactory.
 */
public class NodeFactory implements INodeServiceFactory
{
	
	/* (non-Javadoc)
	 * @see INodeServiceFactory#makeAliasNode(java.lang.Object, java.lang.String, java.lang.String)
	 */
	@Override
	public IAliasNode makeAliasNode(Object parent, String schema, String name)
	{
		// The constructors differ in argument order: the alias, package, mask and permission nodes
		// take (schema, name, parent), while the JAR node takes (parent, schema, name), so each
		// call reorders to match.
		return new AliasNode(schema, name, parent);
	}

	@Override
	public IJarNode makeJarNode(Object parent, String schema, String name) 
	{
		return new JarNode(parent, schema, name);
	}
	
	
    @Override
    public IPackageNode makePackageNode(Object parent, String schema, String name ) 
    {
        return new PackageNode(schema, name, parent);
    }

	@Override
	public IColumnMaskNode maskColumnMaskNode(Object parent, String schema,
			String name) {
	    // Every call builds a new node with nothing cached, so two calls with equal arguments give
	    // distinct objects.
	    return new ColumnMaskNode(schema, name, parent);

	}

	@Override
	public IRowPermissionNode maskRowPermissionNode(Object parent,
			String schema, String name) {
	    return new RowPermissionNode(schema, name, parent);
	}
}
