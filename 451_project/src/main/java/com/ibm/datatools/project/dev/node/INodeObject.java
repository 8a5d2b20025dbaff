package com.ibm.datatools.project.dev.node;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;

/**
 * An interface required for Project Explorer view nodes.
 * 
 * (adapts to {@link IResource})
 *
 */
public interface INodeObject extends INode, IAdaptable {

	/**
	 * Returns the underlying resource of this node.
	 */
	IResource getResource();
}
