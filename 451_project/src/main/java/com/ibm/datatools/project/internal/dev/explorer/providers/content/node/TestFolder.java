/*
 * The node of the test launch configuration folder; its name, display name and joining its parent
 * come from Virtual.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.ITestFolder;

public class TestFolder extends Virtual implements ITestFolder {

	public TestFolder(INode parent, String name, String displayName) {
		super(parent, name, displayName);
	}
}
