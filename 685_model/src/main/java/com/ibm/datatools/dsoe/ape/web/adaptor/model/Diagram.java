package com.ibm.datatools.dsoe.ape.web.adaptor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Written (no part held it): one diagram of the access plan explorer, the tree of plan nodes under
 * its root, which the web layout (graph.layout IGraph) lays out.
 */
public class Diagram
{
	private Node rootNode;

	private String name;

	public Node getRootNode()
	{
		return rootNode;
	}

	public void setRootNode(Node rootNode)
	{
		this.rootNode = rootNode;
	}

	/** The diagram's name (its query block), as the explorer's search and layout show it. */
	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Every node under the root, collapsed or not: the root, then level by level each node's
	 * horizontal children before its vertical ones (the order the layout places them in).
	 */
	public List<Node> getAllNodes()
	{
		List<Node> nodes = new ArrayList<Node>();
		if (rootNode != null)
			nodes.add(rootNode);
		for (int i = 0; i < nodes.size(); i++)
		{
			nodes.addAll(nodes.get(i).getHorizontalChildren());
			nodes.addAll(nodes.get(i).getVerticalChildren());
		}
		return nodes;
	}
}
