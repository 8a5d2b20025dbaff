/*
 * Virtual folder node typed as the XML folder; NodeFactory gives it its child schema, document,
 * WSDL, XSLT and mapping folders.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IXMLFolder;

public class XMLFolder extends Virtual implements IXMLFolder {
	public XMLFolder(INode parent, String name, String displayName) {
		super(parent, name, displayName);
	}
}
