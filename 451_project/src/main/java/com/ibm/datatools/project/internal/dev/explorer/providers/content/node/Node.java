package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.PlatformObject;

import com.ibm.datatools.project.dev.node.INode;

/**
 * A node of a data development project's tree: it keeps its parent and its children, and joins
 * its parent's children when made.
 */
public abstract class Node extends PlatformObject implements INode {

	private INode parent;
	private final List children = new ArrayList();

	protected Node() {
	}

	public Node(INode parent) {
		this.parent = parent;
		if (parent != null) {
			parent.getChildren().add(this);
		}
	}

	public INode getParent() {
		return parent;
	}

	public List getChildren() {
		return children;
	}
}
