package com.ibm.datatools.metadata.mapping.engine.joinpaths.search;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * A queue ordered by a comparator, smallest first; nodes that compare equal leave in the order
 * they came.
 */
public class PriorityQueue implements GeneralQueue
{
	private final ArrayList items = new ArrayList();
	private final Comparator comparator;

	public PriorityQueue(Comparator comparator)
	{
		this.comparator = comparator;
	}

	public void add(Object node)
	{
		int i = items.size();
		while (i > 0 && comparator.compare(items.get(i - 1), node) > 0)
			i--;
		items.add(i, node);
	}

	public Object removeFront()
	{
		return items.remove(0);
	}

	public boolean isEmpty()
	{
		return items.isEmpty();
	}

	public int size()
	{
		return items.size();
	}

	public String toString()
	{
		return items.toString();
	}
}
