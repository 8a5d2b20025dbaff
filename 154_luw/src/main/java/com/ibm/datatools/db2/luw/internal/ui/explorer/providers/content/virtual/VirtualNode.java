/*
 * Keeps a tree node with a name, a display name, a parent and an ordered list of children.
 * Building a node under a parent that is an IVirtualNode adds it to that parent's children. Every
 * create and add option is off: the flags return false and the create getters return null.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public abstract class VirtualNode implements IVirtualNode{

	private String name;
	private String displayName;
	private Object parent;
	private List children = new LinkedList();

	public VirtualNode(Object parent, String name, String displayName) {
		this.parent = parent;
		this.name = name;
		this.displayName = displayName;

		// The instanceof test alone already rules out null; a parent of any other type gets no
		// link back to this child.
		if (parent != null
				 &&
				parent instanceof IVirtualNode)
			((IVirtualNode)parent).addChildren(this);
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @return the display name
	 */
	public String getDisplayName() {
		return this.displayName;
	}

	public Object getParent() {
		return parent;
	}

	public boolean hasChildren() {
		return !children.isEmpty();
	}

	public Object[] getChildrenArray() {
		// Returns a new array, so changing it leaves the children list as it was.
		return (Object[])children.toArray(new Object[children.size()]);
	}

	/**
	 * Skips a child already present, so adding it again does nothing; the collection overload has
	 * no such check and can add duplicates.
	 */
	public void addChildren(Object child) {
		if (!children.contains(child))
			children.add(child);
	}

	public void addChildren(Collection collection) {
		children.addAll(collection);
	}

	public void removeChildren(Object child) {
		if (children.contains(child))
			children.remove(child);
	}

	public void removeAllChildren() {
		// Removing the list from itself empties it.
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
