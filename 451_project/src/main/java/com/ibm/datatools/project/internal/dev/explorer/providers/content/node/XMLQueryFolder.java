/*
 * Virtual folder node typed as the XML query folder, with all behaviour inherited from Virtual.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IXMLQueryFolder;

public class XMLQueryFolder extends Virtual implements IXMLQueryFolder {

	public XMLQueryFolder(INode parent, String name, String displayName) {
		super(parent, name, displayName);
	}
}
