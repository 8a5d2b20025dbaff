/*
 * Keeps conflicts in a linked list in insertion order, reports their count and wraps the list's
 * iterator for callers.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wsa.WSAConflictIterator;
import com.ibm.datatools.dsoe.wsa.WSAConflicts;

import java.util.Iterator;
import java.util.LinkedList;

public class WSAConflictsImpl implements WSAConflicts
{
	private LinkedList<WSAConflictImpl> conflicts = new LinkedList<WSAConflictImpl>();

	public int size()
	{
		return conflicts.size();
	}

	public WSAConflictIterator iterator()
	{
		return new WSAConflictIteratorImpl(conflicts.iterator());
	}

	void addConflict(WSAConflictImpl conflict)
	{
		conflicts.add(conflict);
	}
	
	void dispose() {
		Iterator<WSAConflictImpl>  it =this.conflicts.iterator();
		while (it.hasNext()) {
			WSAConflictImpl c= it.next();
			// Each conflict is reset before the list is emptied, so a reference held elsewhere
			// sees default values afterwards.
			c.dispose();
		}

		conflicts.clear();
		
	}

}
