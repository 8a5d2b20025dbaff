/*
 * The node of the XML documents folder under the XML folder; its name, display name and joining
 * its parent come from Virtual unchanged.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IXMLDocumentsFolder;

public class XMLDocumentsFolder extends Virtual implements IXMLDocumentsFolder {

	public XMLDocumentsFolder(INode parent, String name, String displayName) {
		super(parent, name, displayName);
	}
}
