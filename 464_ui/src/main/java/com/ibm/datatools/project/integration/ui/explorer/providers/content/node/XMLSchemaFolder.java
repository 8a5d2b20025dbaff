/*
 * XML schema folder built by NodeFactory.makeXMLSchemaNode; of the node classes shown, it alone
 * overrides getGroupID, reporting XML_SCHEMA_FOLDER instead of VIRTUAL_NODE.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.content.node;

import com.ibm.datatools.project.integration.ui.node.IXMLSchemaFolder;
import com.ibm.datatools.project.ui.node.IDatabaseProject;

public class XMLSchemaFolder extends VirtualNode implements IXMLSchemaFolder {

	public XMLSchemaFolder(IDatabaseProject parent, String name, String displayName) {
		super(name, displayName, parent);
	}

	public String getGroupID() {
		return IGroupIDNode.XML_SCHEMA_FOLDER;
	}

}
