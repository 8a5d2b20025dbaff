/*
 * The node of the WSDL folder under the XML folder; its name, display name and joining its parent
 * come from Virtual.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IWSDLFolder;

public class WSDLFolder extends Virtual implements IWSDLFolder {

	public WSDLFolder(INode parent, String name, String displayName) {
		super(parent, name, displayName);
	}
}
