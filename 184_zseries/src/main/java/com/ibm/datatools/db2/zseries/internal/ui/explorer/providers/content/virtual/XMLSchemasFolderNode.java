/*
 * Explorer folder node for XML schemas that serves as a filter target, with a fixed group id and a
 * derived filter name.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.ui.node.IXMLSchemasFolderNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class XMLSchemasFolderNode extends VirtualNode implements
		IXMLSchemasFolderNode, IFilterNode {

	public XMLSchemasFolderNode(Object parent, String name,String displayName) {
		super(name,displayName,parent);		
	}

	public String getGroupID() {
		return "core.db2.DB2XMLSchema"; //$NON-NLS-1$
	}

	public String getFilterName() {
		// The prefix is this node's own name, not a parent schema's name, so a node named X gives
		// X::DatatoolsXMLSchemasFilterPredicate.
		return getName() + "::" + ("DatatoolsXMLSchemasFilterPredicate"); //$NON-NLS-2$ //$NON-NLS-1$
	}
}
