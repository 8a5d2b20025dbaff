/*
 * Virtual folder node typed as the XML mappings folder; NodeFactory adds it under the XML folder
 * except in the VIPER_CE edition.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IXMLMappingsFolder;

public class XMLMappingsFolder extends Virtual implements IXMLMappingsFolder {
	
	public XMLMappingsFolder(INode parent, String name, String displayName) {
		super(parent, name, displayName);
	}

}
