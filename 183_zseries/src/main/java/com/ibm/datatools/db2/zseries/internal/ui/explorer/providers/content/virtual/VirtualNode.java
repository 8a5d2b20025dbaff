/*
 * Abstract base for virtual tree nodes that hold a name, a display name, a parent and an ordered
 * list of children. Creating a node whose parent is an IVirtualNode adds the new node to that
 * parent's children, so the tree builds itself as nodes are made. The creation-related methods
 * report no support (false or null) unless a subclass overrides them.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public abstract class VirtualNode implements IVirtualNode
{
    private String      name = null;
    private String      displayName = null;
    private Object        parent = null;
    private List        children = new LinkedList();

    public VirtualNode(String name, String displayName, Object parent)
    {
        this.parent = parent;
        this.name = name;
        this.displayName = displayName;
        // A parent that is not an IVirtualNode gets no link back to this node, though getParent
        // still returns it.
        if ((parent != null) && (parent instanceof IVirtualNode))
            ((IVirtualNode)parent).addChildren(this);
    }

    public String getName()
    {
        return name;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public Object getParent()
    {
        return parent;
    }

    public boolean hasChildren()
    {
    	return !children.isEmpty();
    }

    public Object[] getChildrenArray()
    {
        return children.toArray( new Object[children.size()] );
    }

    public void addChildren(Object child)
    {
    	// Duplicates are found by equals, so adding the same child twice keeps one entry.
    	if (!children.contains(child))
       		children.add(child);
    }

    /**
     * Unlike the single-object overload, this appends every element, duplicates included.
     */
    public void addChildren(Collection children)
    {
        this.children.addAll(children);
    }

    public void removeChildren(Object child) {
        if( children.contains(child) )
            children.remove(child);
    }

    public void removeAllChildren() {
        children.removeAll(children);
    }

	public boolean supports(EClass type) {
		return false;
	}

	public ImageDescriptor[] getCreateImageDescriptor() {
		return null;
	}

	public String[] getCreateLabel() {
		return null;
	}

	public EClass[] getCreateType() {
		return null;
	}

	public boolean shouldDisplayAdd() {
		return false;
	}

    public boolean shouldDisplayCreate() {
        return false;
    }

}
