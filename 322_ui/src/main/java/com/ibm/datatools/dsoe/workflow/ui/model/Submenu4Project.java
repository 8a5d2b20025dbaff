/*
 * Submenu that also carries an INode, taken from the constructor and replaceable through setNode.
 * It inherits Submenu.getCopy, whose copy is a plain Submenu without the node.
 */
package com.ibm.datatools.dsoe.workflow.ui.model;

import com.ibm.datatools.dsoe.ui.project.model.INode;

import org.eclipse.swt.graphics.Image;

public class Submenu4Project extends Submenu
{

	private INode node;

	/**
	 * @return the node
	 */
	public INode getNode()
	{
		return node;
	}

	/**
	 * @param node
	 *            the node to set
	 */
	public void setNode(INode node)
	{
		this.node = node;
	}

	public Submenu4Project(String id, String name, String description, Image image, INode node)
	{
		super(id, name, description, image);
		this.node = node;
	}

}
