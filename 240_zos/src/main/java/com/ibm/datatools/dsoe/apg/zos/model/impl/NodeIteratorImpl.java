package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.Node;
import com.ibm.datatools.dsoe.apg.zos.model.api.NodeIterator;

import java.util.Iterator;

/**
 * A NodeIterator provides easy sequential access to the objects in a node collection.
 */
public class NodeIteratorImpl implements NodeIterator
{
	private Iterator nodes = null;

	public NodeIteratorImpl(Iterator nodes)
	{
		this.nodes = nodes;

	}

	/**
	 * Get the next Node in this NodeIterator
	 */
	public Node next()
	{
		if (nodes == null)
			return null;

		// Throws NoSuchElementException when exhausted; a null element is returned as null.
		Object obj = nodes.next();

		if (obj != null)
		{
			Node n = (Node) obj;
			return n;
		}

		return null;
	}

	/**
	 * @return true if the iteration has more elements
	 */
	public boolean hasNext()
	{
		// A null source iterator is treated as empty.
		if (nodes == null)
			return false;

		return nodes.hasNext();
	}

}
