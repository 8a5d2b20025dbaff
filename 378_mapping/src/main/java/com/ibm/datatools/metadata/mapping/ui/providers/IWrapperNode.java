package com.ibm.datatools.metadata.mapping.ui.providers;

import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Tree node that wraps a model object for display in viewers. Parent, children, location and UID
 * describe its place in the tree.
 */
public interface IWrapperNode extends IAdaptable {
	/**
	 * Returns the underlying object this node represents
	 */
	public Object getData();
	
	/**
	 * Return the resource associated with this wrapper node.
	 */
	public MSLResourceSpecification getMSLResourceSpecification();
	
	/**
	 * Returns the location (full path to the element this node represents).
	 * 
	 * @return the full path (containing "/"s as delimeters) to the element this node represents
	 */
	public String getLocation();
	
	/**
	 * UID for this node, needs to be organized hierarchically hence would normally be a concatenation 
	 * of this nodes location and its parent nodes as well
	 * 
	 * @return a UID string that uniquely identifies this node in the tree
	 */
	public String getUID();
	
	// Modifiers

	/**
	 * Sets the underlying object this node represents.
	 * @param object The object containing all of the data this node represents.
	 */
	public void setData(Object object);

	// Functionality
	
	/**
	 * Returns the list of children wrapper nodes for this wrapper node.
	 */
	public List getChildren();	
	
	/**
	 * Returns the parent of this wrapper node, null, of course, for the root node.
	 * @return The parent of this wrapper node, or <code>null</code> if this is the root node.
	 */
	public IWrapperNode getParent();
	
	/**
	 * Indicates whether this object is primitive
	 */
	public boolean hasPrimitiveType();	
	
	/**
	 * Returns the view provider these wrapper nodes belong to.
	 * @return The view provider these wrapper nodes belong to. Cannot return <code>null</code>.
	 */
	public IViewContentProvider getViewProvider();	
	
	/**
	 * return the name of this wrapper node
	 */
	public String getName();
	
	/**
	 * If this wrapper node represents an attribute, this method returns <code>true</code>; otherwise, it returns <code>false</code>.
	 * @return <code><b>true</b></code> if this wrapper node represents an attribute, such as an XML attribute,<br>
	 * <code><b>false</b></code> otherwise.
	 */
	public boolean isAttribute();
	
	
	public IWrapperNode getAttributeContainer();
	/**
	 * In AbstractWrapperNode, index is the node's position under the new parent and becomes the
	 * last part of its UID.
	 */
	public void setParent(IWrapperNode _node, int index);
	public boolean isRootStructureNode();
	
	/**
	 * Finds the node matching path, comparing path elements from position index. Returns null when
	 * nothing matches.
	 */
	public IWrapperNode getChild(IXPath path, int index);
	
	/**
	 * True when the path equals this node's location or lies below it.
	 */
	public boolean isAncestor(MSLPath xpath);
	
	/**
	 * Visits this node, and its subtree only when the visitor accepts it. Returns the visitor's
	 * answer for this node.
	 */
	public boolean accept(IWrapperNodeVisitor visitor);
}
