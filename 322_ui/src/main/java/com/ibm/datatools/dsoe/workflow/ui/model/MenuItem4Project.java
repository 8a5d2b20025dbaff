package com.ibm.datatools.dsoe.workflow.ui.model;

import com.ibm.datatools.dsoe.ui.project.model.INode;

import org.eclipse.swt.graphics.Image;

/**
 * This class represents the menu item which is about a node in the project.
 *
 */
public class MenuItem4Project extends MenuItem 
{
	/**
	 * The corresponding node in the project.
	 */
	private INode node=null;
	
	/**
	 * Return the node.
	 * @return
	 */
	public INode getNode()
	{
		return node;
	}
	
	/**
	 * Set the node.
	 * @param node
	 */
	public void setNode(INode node)
	{
		this.node=node;
	}

	/**
	 * Constructor
	 * @param id
	 * @param name
	 * @param description
	 * @param image
	 * @param node
	 */
	public MenuItem4Project(String id, String name, String description, Image image, INode node)
	{
		super(id, name, description, image);
		// The node is held as given and may be null; getCopy inherited from MenuItem does not
		// carry it over.
		this.node=node;
	}

}
