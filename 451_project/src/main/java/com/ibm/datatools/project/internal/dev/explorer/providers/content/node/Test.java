/*
 * A tree node for a test launch configuration. It adapts to its own resource when the requested
 * type fits it, and otherwise uses the superclass.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import org.eclipse.core.resources.IResource;

import com.ibm.datatools.project.dev.node.INode;

/**
 * A test launch configuration of a data development project.
 */
public class Test extends NodeObject {

	public Test(IResource resource, INode parent) {
		super(parent, resource);
	}

	public Object getAdapter(Class adapter) {
		if (adapter.isInstance(getResource())) {
			return getResource();
		}
		return super.getAdapter(adapter);
	}
}
