package com.ibm.datatools.dsoe.ape.web.adaptor.model;

/**
 * Written (no part held it): one diagram of the access plan explorer, the tree of plan nodes under
 * its root, which the web layout (graph.layout IGraph) lays out.
 */
public class Diagram
{
	private Node rootNode;

	public Node getRootNode()
	{
		return rootNode;
	}

	public void setRootNode(Node rootNode)
	{
		this.rootNode = rootNode;
	}
}
