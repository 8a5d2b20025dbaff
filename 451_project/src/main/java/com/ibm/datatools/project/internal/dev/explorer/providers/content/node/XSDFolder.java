/*
 * The node of the XML schema folder that XSDFile entries show under; its naming and joining its
 * parent come from Virtual.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IXSDFolder;

public class XSDFolder extends Virtual implements IXSDFolder {

	public XSDFolder(INode parent, String name, String displayName) {
		super(parent, name, displayName);
	}
}
