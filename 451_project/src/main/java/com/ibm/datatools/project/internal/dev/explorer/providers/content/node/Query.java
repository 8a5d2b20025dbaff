/*
 * A tree node for an SQL script. It adapts to its own resource whenever the requested type fits
 * it, e.g. IFile or IResource, and otherwise uses the superclass's adapters.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import org.eclipse.core.resources.IResource;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IQuery;

/**
 * An SQL script of a data development project.
 */
public class Query extends NodeObject implements IQuery {

	public Query(IResource resource, INode parent) {
		super(parent, resource);
	}

	public Object getAdapter(Class adapter) {
		if (adapter.isInstance(getResource())) {
			return getResource();
		}
		return super.getAdapter(adapter);
	}
}
