/*
 * Base for join-sequence tree nodes. It stores an id and the left and right children, each set on
 * its own; null means there is no child.
 */
package com.ibm.datatools.dsoe.vph.core.model.customization.impl;

import com.ibm.datatools.dsoe.vph.core.model.customization.INode;

public abstract class AbstractNode implements INode
{
	private INode left = null;
	
	private INode right = null;

	private String id = null;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public AbstractNode() {
		
	}
	
	public INode getLeft() {
		return left;
	}
	
	public void setLeft(INode left) {
		this.left = left;
	}
	
	public INode getRight() {
		return right;
	}
	
	public void setRight(INode right) {
		this.right = right;
	}
}
