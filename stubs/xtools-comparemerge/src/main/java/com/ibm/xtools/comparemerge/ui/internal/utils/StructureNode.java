// Stand-in for com.ibm.xtools.comparemerge.ui.internal.utils.StructureNode of the compare-merge framework (another
// product, not served): a node of a merge's structure tree, with its children.
package com.ibm.xtools.comparemerge.ui.internal.utils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;

public abstract class StructureNode implements IAdaptable {

	private final List children = new ArrayList();
	private StructureNode parent;

	public List getChildren() {
		return children;
	}

	public StructureNode getParent() {
		return parent;
	}

	public void addChild(StructureNode child) {
		children.add(child);
		child.parent = this;
	}

	public abstract String getShortName();

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
