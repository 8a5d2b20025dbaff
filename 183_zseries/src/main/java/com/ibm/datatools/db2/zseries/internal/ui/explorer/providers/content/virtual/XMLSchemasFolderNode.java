package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.ui.node.IXMLSchemasFolderNode;

/**
 * This class defines the node which contains the XMLSchemas
 *
 */
public class XMLSchemasFolderNode extends VirtualNode implements IXMLSchemasFolderNode {

	/**
	 * Unlike the other folder nodes, the parent comes first here.
	 */
	public XMLSchemasFolderNode(Object parent_, String name_, String label_) {
		super(name_, label_, parent_);
	}

	/**
	 * Group id under which the explorer groups XML schemas.
	 */
	public String getGroupID() {
		return "core.db2.DB2XMLSchema";
	}

}
