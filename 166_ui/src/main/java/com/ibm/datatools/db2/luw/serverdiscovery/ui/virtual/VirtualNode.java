/*
 * Base node for the virtual explorer tree. It keeps a name, a display name, a parent and an
 * ordered child list, and it adds itself to a virtual parent when it is built. Create and add
 * actions are switched off, and their labels, types and images are null.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public abstract class VirtualNode implements IVirtualNode{

	private String name;
	private String displayName;
	private Object parent;
	private List children = new LinkedList();
	
	public VirtualNode(String name, String displayName, Object parent){
		super();
		this.parent = parent;
		this.name = name;
		this.displayName = displayName;
		// This runs before any subclass constructor body, so the parent receives a node that is
		// only partly built. A parent that is not virtual is stored but is not told about the
		// child.
		if(parent !=null && parent instanceof IVirtualNode)((IVirtualNode)parent).addChildren(this);
	}
	
	public String getName() {
		return this.name;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public Object getParent() {
		return this.parent;
	}

	public boolean hasChildren() {
		// Returns true when the list holds at least one child.
		return !this.children.isEmpty();
	}

	public Object[] getChildrenArray() {
		return this.children.toArray(new Object[this.children.size()]);
	}

	public void addChildren(Object obj) {
		// Duplicates are found with equals, so adding the same node twice keeps one entry.
		if(!this.children.contains(obj))this.children.add(obj);
	}

	/**
	 * Unlike the single-object form, this adds duplicates without checking.
	 */
	public void addChildren(Collection newObjs) {
		this.children.addAll(newObjs);
	}

	public void removeChildren(Object obj) {
		if(this.children.contains(obj))this.children.remove(obj);
	}

	public void removeAllChildren() {
		this.children.removeAll(this.children);
	}

	public boolean supports(EClass eClass) { return false; }
	
	public ImageDescriptor[] getCreateImageDescriptor() {return null;}
	
	public String[] getCreateLabel() {return null;}
	
	public EClass[] getCreateType() {return null;}
	
	public boolean shouldDisplayAdd() {return false;}
	
	public boolean shouldDisplayCreate() {return false;}
	
	public ConnectionInfo getParentConnection() {
		return null;
	}

}
