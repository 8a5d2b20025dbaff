/*
 * Keeps indexes in a linked list in insertion order, reports their count and an iterator wrapper,
 * and flags the whole set as problematic if any index is; dispose disposes each index and then
 * empties the list.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wsa.WSAIndexIterator;
import com.ibm.datatools.dsoe.wsa.WSAIndexes;

import java.util.Iterator;
import java.util.LinkedList;

public class WSAIndexesImpl implements WSAIndexes
{
	private LinkedList<WSAIndexImpl> indexes = new LinkedList<WSAIndexImpl>();

	public int size()
	{
		return indexes.size();
	}

	public WSAIndexIterator iterator()
	{
		WSAIndexIterator it = new WSAIndexIteratorImpl(indexes.iterator());
		return it;
	}

	public boolean isProblematic()
	{
		boolean problematic = false;

		// Stops at the first problematic index; an empty list gives false.
		for (WSAIndexImpl index : indexes)
		{
			if (index.isProblematic())
			{
				problematic = true;
				break;
			}
		}

		return problematic;
	}

	boolean addIndex(WSAIndexImpl index)
	{
		// LinkedList.add always returns true, and the same index can be added twice.
		return indexes.add(index);
	}
	
	void dispose() {
		Iterator<WSAIndexImpl> it = this.indexes.iterator();
		while(it.hasNext())
		{
			WSAIndexImpl index= it.next();
			index.dispose();
		}
		indexes.clear();
	}
	

}
