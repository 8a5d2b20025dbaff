/*
 * The node of the XSLT folder under the XML folder; its name, display name and joining its parent
 * come from Virtual.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IXSLTFolder;

public class XSLTFolder extends Virtual implements IXSLTFolder {

	public XSLTFolder(INode parent, String name, String displayName) {
		super(parent, name, displayName);
	}
}
