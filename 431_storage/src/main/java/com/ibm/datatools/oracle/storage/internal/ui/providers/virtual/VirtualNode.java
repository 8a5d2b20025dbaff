package com.ibm.datatools.oracle.storage.internal.ui.providers.virtual;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Abstraction of IVirtualNode
 *  
 */
abstract class VirtualNode implements IVirtualNode {

	private String name;
	private String displayName;
	private Object parent;
	private List children;

	/**
	 * Constructor
	 * 
	 * @param parent - the parent of the virtual node
	 * @param name - the name of the virtual node, which is the key to identify the node  
	 * @param displayName - the name shown in the viewer  
	 */
	public VirtualNode(Object parent, String name, String displayName) {
		this.children = new LinkedList();
		this.parent = parent;
		this.name = name;
		this.displayName = displayName;
		// The node registers itself before any subclass constructor body runs, so a parent that
		// reads subclass state during this call sees it uninitialised. Parents that are not
		// IVirtualNode are stored but never told about the child.
		if (parent != null && parent instanceof IVirtualNode) {
			((IVirtualNode) parent).addChildren(this);
		}
	}

	/**
	 * The key to the Virtual Node.
	 * 
	 * see <code>IVirtualNode</code>
	 */
	public String getName() {
		return name;
	}
	

	/**
	 * The name shown in the viewer.
	 * 
	 * see <code>IVirtualNode</code>
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * see <code>IVirtualNode</code>
	 */
	public Object getParent() {
		return parent;
	}

	/**
	 * see <code>IVirtualNode</code>
	 */
	public boolean hasChildren() {
		return !children.isEmpty();
	}

	/**
	 * see <code>IVirtualNode</code>
	 */
	public Object[] getChildrenArray() {
		// Returns a new array, so later changes to the child list do not show up in it.
		return children.toArray(new Object[children.size()]);
	}

	/**
	 * see <code>IVirtualNode</code>
	 */
	public void addChildren(Object child) {
		// Single additions skip children that are already present, using equals.
		if (!children.contains(child))
			children.add(child);
	}

	/**
	 * see <code>IVirtualNode</code>
	 */
	public void addChildren(Collection collection) {
		// Unlike the single-child overload, this adds every element, so a child can end up listed
		// twice.
		children.addAll(collection);
	}

	/**
	 * see <code>IVirtualNode</code>
	 */
	public void removeChildren(Object child) {
		if (children.contains(child)) {
			// Removes only the first matching occurrence.
			children.remove(child);
		}
	}

	/**
	 * see <code>IVirtualNode</code>
	 */
	public void removeAllChildren() {
		children.removeAll(children);
	}

	/**
	 * see <code>IVirtualNode</code>
	 */
	public boolean supports(EClass type) {
		return false;
	}
	
	/**
	 * By default a node offers no create or add actions, and subclasses that offer them override
	 * these.
	 */
	public ImageDescriptor[] getCreateImageDescriptor() { return null; }
	
	public String[] getCreateLabel() { return null; }
	
	public EClass[] getCreateType() { return null; }
	
	public boolean shouldDisplayAdd() { return false; }
	
	public boolean shouldDisplayCreate() { return false; }
	
	public ConnectionInfo getParentConnection() {
		// Always throws, so callers must not ask a virtual node for its connection.
		throw new UnsupportedOperationException();
	}
}
