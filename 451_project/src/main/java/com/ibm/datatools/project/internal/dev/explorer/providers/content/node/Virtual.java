package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import java.util.Iterator;

import org.eclipse.core.resources.IResource;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.INodeObject;
import com.ibm.datatools.project.dev.node.IVirtual;

/**
 * A folder of a data development project that is no folder on disk: it groups the project's files
 * of one kind.
 */
public abstract class Virtual extends Node implements IVirtual {

	private final String name;
	private final String displayName;

	public Virtual(INode parent, String name, String displayName) {
		super(parent);
		this.name = name;
		this.displayName = displayName;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * The child node standing for the resource, or null.
	 */
	public INode getChildNode(IResource resource) {
		for (Iterator i = getChildren().iterator(); i.hasNext();) {
			Object child = i.next();
			if (child instanceof INodeObject && resource.equals(((INodeObject) child).getResource())) {
				return (INode) child;
			}
		}
		return null;
	}

	public String toString() {
		return displayName;
	}
}
