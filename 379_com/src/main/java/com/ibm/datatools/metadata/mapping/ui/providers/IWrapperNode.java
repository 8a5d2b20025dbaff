package com.ibm.datatools.metadata.mapping.ui.providers;

import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;

/**
 * This interface represents a common wrapped node and used within
 * the common mapper.
 */
public interface IWrapperNode extends IAdaptable { 

	/**
	 * @return Returns the wrapped data object.
	 */
	public Object getData();
	/** get the MSL resource that this wrapper node belongs to.
	 * 
	 * @return the resourceSpecification. This interface represents a resource spec.
	 */
	public MSLResourceSpecification getMSLResourceSpecification();
	
	/**
	 * get the location string for this wrapper Node
	 * 
	 * @return the location string.
	 */
	public String getLocation();
	/**
	 * @return Returns the unique id of this node.
	 */
	public String getUID();
	/**
	 * @param data The data object to set.
	 */
	public void setData(Object data);
	
	/**
	 * This is an accessor/factory method for the child objects for this model object.
	 */
	public List getChildren();		//returns a collection 
	
	/**
	 * Accessor for the parent object if it exists. Tree roots may have a null
	 * parent object.
	 */
	
	public IWrapperNode getParent();
	
	/**
	 * AbstractWrapperNode leaves this to concrete nodes, so each node type decides what counts as
	 * primitive.
	 */
	public boolean hasPrimitiveType();
	
	/**
	 * Accessor for the view provider
	 *
	 */
	
	public IViewContentProvider getViewProvider();
	
	/**
	 * Accessor for the name of this element.
	 */
	
	public String getName();
	
	/**
	 * Also left to concrete nodes. getAttributeContainer may still return null when no container
	 * exists.
	 */
	public boolean isAttribute();
	
	/** 
	 * return the container element for this node (if any)
	 * 
	 * @return the attribute container element. If the container elment is null, then
	 * return null
	 */
	public IWrapperNode getAttributeContainer();
	
	/**
	 * set the parent of the hierarchy.
	 * @param parent
	 * @param startIndex the index of this node in the parent's children list
	 */
	
	public void setParent(IWrapperNode parent, int startIndex);

	/**
	 * Not implemented in AbstractWrapperNode. Note that equality between wrapper nodes in that
	 * base class depends only on getUID, not on flags such as this one.
	 */
	public boolean isRootStructureNode();
	
	/**
	 * Get the child node of this wrapper node with the specified xpath
	 * @param path
	 * @param startIndex
	 */
	public IWrapperNode getChild(IXPath path, int startIndex);
	
	/**
	 * Check whether the specified path lies at or below this wrapper node
	 * @param abstractionRootSchemaPath
	 */
	public boolean isAncestor(MSLPath abstractionRootSchemaPath);
	
	/**
	 * Let the specified wrapper node visitor visit this wrapper node.
	 * 
	 * @param v
	 */
	public boolean accept(IWrapperNodeVisitor v);
	
	/**
	 * set the dataId
	 * @param dataId
	 */
	public void setDataId(String dataId);
	
	/**
	 * get the dataId
	 */
	public String getDataId();	
}
