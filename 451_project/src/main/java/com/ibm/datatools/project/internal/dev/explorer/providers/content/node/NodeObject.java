/*
 * An abstract explorer node that ties a parent node to an Eclipse workspace resource and takes its
 * display name from that resource's name.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.INodeObject;

import org.eclipse.core.resources.IResource;

public abstract class NodeObject extends Node implements INodeObject {

	private IResource resource;

	/**
	 * Leaves the resource null, so the display name is empty unless a subclass overrides
	 * getResource.
	 */
	protected NodeObject() {
		// just for subclasses
	}
	
	/**
	 * @param parent
	 * @param res
	 */
	public NodeObject(INode parent, IResource res) {
		super(parent);
		this.resource = res;
	}

	/**
	 * @return org.eclipse.core.resources.IResource
	 */
	public IResource getResource() {
		return resource;
	}

	public String getDisplayName() {
		// Calls getResource rather than reading the field, so a subclass override also changes the
		// name.
		IResource res = getResource();
		if (res != null)
			return res.getName();
		else
			return "";
	}

	
}
