/*
 * A folder node that keeps its own replaceable parent and adds itself to an INode parent's child
 * list when built. Its group ID is the IModelFolder interface's class name.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.project.ui.node.IModelFolder;
import com.ibm.datatools.project.ui.node.INode;

/**
 * The folder of a data design project that holds its data models.
 */
public class ModelFolder extends VirtualFolderNode implements IModelFolder {

	/**
	 * Kept here so that setParent can move the folder; getParent answers from this field.
	 */
	private Object parent;

	public ModelFolder(String name, String displayName, Object parent) {
		super(name, displayName, parent);
		this.parent = parent;
		if (parent instanceof INode) {
			((INode) parent).getChildren().add(this);
		}
	}

	public Object getParent() {
		return parent;
	}

	public void setParent(Object parent) {
		this.parent = parent;
	}

	public String getGroupID() {
		return IModelFolder.class.getName();
	}
}
