package com.ibm.datatools.db2.internal.ui.explorer.providers.content.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * Abstract parent class for all virtual nodes displayed within the data explorer.
 * 
 */
abstract class VirtualNode implements IVirtualNode {

	private String name;
	private String displayName;
	private Object parent;
	/**
	 * Children keep insertion order; a single add skips duplicates, but the collection add does
	 * not.
	 */
	private List children = new LinkedList();

	/**
	 * Default constructor for the class. Attempts to add itself as a child to the parent.
	 * 
	 * @param parent - object representing the parent of this node.
	 */
	public VirtualNode(Object parent, String name, String displayName) {
		this.parent = parent;
		this.name = name;
		this.displayName = displayName;
		// A node registers itself with a virtual parent here, so building a child is enough to
		// attach it; other parent types are only stored.
		if (parent != null && parent instanceof IVirtualNode)
			((IVirtualNode) parent).addChildren(this);
	}

	/**
	 * @see IVirtualNode#getName()
	 */
	public String getName() {
		return name;
	}

	/**
	 * @see IVirtualNode#getDisplayName()
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * @see IVirtualNode#getParent()
	 */
	public Object getParent() {
		return parent;
	}

	/**
	 * @see IVirtualNode#hasChildren()
	 */
	public boolean hasChildren() {
		return (!children.isEmpty());
	}

	/**
	 * @see IVirtualNode#getChildrenArray()
	 */
	public Object[] getChildrenArray() {
		return children.toArray(new Object[children.size()]);
	}

	/**
	 * @see IVirtualNode#addChildren(Object)
	 */
	public void addChildren(Object child) {
		// Uses equals, so a child equal to one already present is not added twice.
		if (!children.contains(child))
			children.add(child);
	}

	/**
	 * @see IVirtualNode#addChildren(Collection)
	 */
	public void addChildren(Collection theChildren) {
		// Adds every element with no duplicate check, so an object can appear more than once.
		children.addAll(theChildren);
	}

	/**
	 * @see IVirtualNode#removeChildren(Object)
	 */
	public void removeChildren(Object child) {
		// Removes only the first matching occurrence, so a duplicate from the collection add stays
		// behind.
		if (children.contains(child))
			children.remove(child);
	}

	/**
	 * @see IVirtualNode#removeAllChildren()
	 */
	public void removeAllChildren() {
		// Empties the list; afterwards hasChildren returns false.
		children.removeAll(children);
	}

	/**
	 * @see IVirtualNode#supports(EClass)
	 */
	public boolean supports(EClass type) {
		// Base nodes support no type and offer no create actions; subclasses override these to
		// enable them.
		return false;
	}

	/**
	 * @see IVirtualNode#getCreateImageDescriptor()
	 */
	public ImageDescriptor[] getCreateImageDescriptor() {
		return null;
	}

	/**
	 * @see IVirtualNode#getCreateLabel()
	 */
	public String[] getCreateLabel() {
		return null;
	}

	/**
	 * @see IVirtualNode#getCreateType()
	 */
	public EClass[] getCreateType() {
		return null;
	}

	/**
	 * @see IVirtualNode#shouldDisplayAdd()
	 */
	public boolean shouldDisplayAdd() {
		return false;
	}

	/**
	 * @see IVirtualNode#shouldDisplayCreate()
	 */
	public boolean shouldDisplayCreate() {
		return false;
	}
}
