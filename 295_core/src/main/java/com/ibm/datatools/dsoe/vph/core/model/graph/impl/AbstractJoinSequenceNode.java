/*
 * Base node of a binary join sequence tree: each node keeps an id, a left and a right child, a
 * property container and an operatable flag, plus a positional list of extra right-hand nodes. The
 * constructor fills the property container from the customization model factory, so getProperties
 * returns a non-null container until setProperties replaces it. Subclasses supply the rest of the
 * node interface; this class only stores and returns what callers set.
 */
package com.ibm.datatools.dsoe.vph.core.model.graph.impl;

import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode;

/**
 * The basic join sequence node class.
 * 
 *
 */
public abstract class AbstractJoinSequenceNode implements IJoinSequenceNode
{
	/**
	 * Null until setId is called; nothing here generates or checks it.
	 */
	private String id = null;

	private IJoinSequenceNode left = null;

	private IJoinSequenceNode right = null;

	// the properties for the join sequence node.
	private IPropertyContainer properties = null;

	/**
	 * Defaults to true, so a new node counts as operatable until setOperatable(false) is called.
	 */
	private boolean operatable = true;
	/**
	 * Final and created once, so the same list instance lives for the whole life of the node;
	 * slots may hold null after padding by addRightNAt.
	 */
	private final java.util.List<IJoinSequenceNode> rightN = new java.util.ArrayList<IJoinSequenceNode>();

	/**
	 * Returns the live list, not a copy, so callers can read or change the slots directly.
	 */
	public java.util.List<IJoinSequenceNode> getRightN()
	{
		return rightN;
	}

	/**
	 * Grows the list with null slots as needed, then stores the node at the index, replacing any
	 * node already there. Example: on an empty list, index 2 adds three nulls and then sets slot
	 * 2, giving [null, null, node].
	 */
	public void addRightNAt(IJoinSequenceNode node, int index)
	{
		// A negative index is ignored silently rather than throwing.
		if (index < 0)
			return;
		while (rightN.size() <= index)
			rightN.add(null);
		rightN.set(index, node);
	}

	/**
	 *  Constructor.
	 */
	public AbstractJoinSequenceNode()
	{
		this.properties = HintCustomizationModelFactory.newPropertyContainerInstance();
	}

	/* 
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode#getLeft()
	 */
	public IJoinSequenceNode getLeft()
	{
		return left;
	}

	/* 
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode#setLeft(com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode)
	 */
	public void setLeft(IJoinSequenceNode left)
	{
		this.left = left;
	}

	/* 
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode#getRight()
	 */
	public IJoinSequenceNode getRight()
	{
		return right;
	}

	/* 
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode#setRight(com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode)
	 */
	public void setRight(IJoinSequenceNode right)
	{
		this.right = right;
	}

	/* 
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode#getProperties()
	 */
	public IPropertyContainer getProperties()
	{
		return properties;
	}

	/* 
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode#setProperties(com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer)
	 */
	public void setProperties(IPropertyContainer properties)
	{
		this.properties = properties;
	}
	
	/* 
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode#getId()
	 */
	public String getId()
	{
		return this.id;
	}

	/* 
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode#setId(java.lang.String)
	 */
	public void setId(String id)
	{
		this.id = id;
	}

	/* 
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode#isOperatable()
	 */
	public boolean isOperatable()
	{
		return operatable;
	}

	/* 
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceNode#setOperatable(boolean)
	 */
	public void setOperatable(boolean operatable)
	{
		this.operatable = operatable;
	}

}
