package com.ibm.datatools.project.dev.node;

import org.eclipse.core.resources.IResource;

/**
 * A node that stands for a folder in the tree; getChildNode maps a workspace resource back to its
 * child node, or null when it is not a child.
 */
public interface IVirtual extends INode {
    /**
     * Gets the name of this node if it represents a virtual folder for which
     * the viewer may need to know.
     * 
     * @return the name of the folder
     */
    public String getName();

    /**
     * Gets the child node of the given resource. Returns <code>null</code> if
     * the resource is not present as a child of this node.
     * 
     * @param resource
     *            the resource to be converted.
     * @return the node representing the resource, or <code>null</code> if the
     *         resource is not present as a child on this node.
     */
    public INode getChildNode(IResource resource);
}
