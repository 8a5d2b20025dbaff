package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.project.ui.node.INode;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Node
 * 
 * Base class for nodes that are not viewer specific elements. Encapsulates
 * basic relationships between objects for a project development model.
 * 
 */
abstract class Node extends VirtualNode implements INode{
	
	/**
	 * The only attribute name for which testAttribute answers true.
	 */
	private static final String PROJECT_EXPLORER_RESOURCE = "projectExplorerResource"; //$NON-NLS-1$
	/**
	 * Parent object for this node
	 */
	private Object parent;
	
	/**
	 * <code>List</code> of node's that are children for this node
	 */
	private List childrenList;
	
	
	public Node(IVirtualNode aParent)
	{
		// The superclass gets null name, display name and parent. This class keeps its own parent
		// and child list instead.
		super(null, null, null);
		
		this.parent = aParent;
		
		childrenList = new LinkedList();

		// Add this node to the list of children for this parent node
		if (null != aParent)
			aParent.addChildren(this);
	}

	public Node(SQLObject aParent)
	{
		super(null, null, null);
		
		this.parent = aParent;
		
		childrenList = new LinkedList();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.project.ui.node.INode#getParent()
	 */
	public Object getParent()
	{
		return parent;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.project.ui.node.INode#getChildren()
	 */
	public List getChildren()
	{
		return childrenList;
	}

	 public boolean testAttribute(Object target, String name, String value) {
		 // Returns true for this name whatever the target and value are. The name must not be
		 // null.
		 if (name.equals(PROJECT_EXPLORER_RESOURCE)) {
			 return true;
		 }
		 return false;
	 }
}
