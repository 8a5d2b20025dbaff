/*
 * Model folder node whose parent object can be reassigned after it is created.
 */
package com.ibm.datatools.project.ui.node;

public interface IModelFolder extends IFolderNode {
	public void setParent(Object parent);
}
