package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.NodeIterator;
import com.ibm.datatools.dsoe.apg.zos.model.api.Nodes;

import java.util.Iterator;
import java.util.List;

/**
 * The Nodes represents an ordered collection of Node objects.
 * Elements in the collection can be accessed using
 * {@link #size() size()} method followed by the {@link #iterator() iterator()} method
 *
 *
 * For example:
 * <pre>
 * Nodes nodes = diagram.getAllNodes();
 *
 * if (nodes != null) {
 *     int size = nodes.size();
 *     if (size > 0) {
 *         NodeIterator iterator = nodes.iterator();
 *         while (iterator.hasNext()) {
 *             Node node = iterator.next();
 *             node.getNodeType();
 *         }
 *     }
 * }
 *
 * </pre>
 *
 * @see Node
 * @see NodeIterator
 */
public class NodesImpl implements Nodes
{
	Iterator nodes = null;

	private List nodeList = null;

	int size = 0;

	public NodesImpl(List nodes)
	{
		// Keeps the list, so every NodeIteratorImpl from iterator() walks the nodes afresh.
		this.nodeList = nodes;
		this.nodes = nodes.iterator();
		this.size = nodes.size();
	}

	public NodesImpl(Iterator nodes, int size)
	{
		this.nodes = nodes;
		// The size is taken as given; it counts elements in the source and does not drop as the
		// iterator advances.
		this.size = size;
	}

	/**
	 * Returns the number of Nodes in this Node collection.
	 *
	 * @return the number of Nodes in this collection.
	 */
	public int size()
	{
		return size;
	}

	/**
	 * Returns an iterator over the elements in this collection.
	 *
	 * @return an iterator over the elements in this collection.
	 */
	public NodeIterator iterator()
	{
		// Returns null, not an empty iterator, when built with a null iterator.
		if (nodes == null)
			return null;

		if (nodeList != null)
			return new NodeIteratorImpl(nodeList.iterator());

		return new NodeIteratorImpl(nodes);
	}
}
