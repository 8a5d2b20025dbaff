/*
 * An ordered list of conflicts, appended to by the package and read by callers through an
 * iterator.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.Conflict;
import com.ibm.datatools.dsoe.sa.zos.ConflictIterator;
import com.ibm.datatools.dsoe.sa.zos.Conflicts;

import java.util.Iterator;
import java.util.LinkedList;

/** The conflicts found among the statistics of a statement's objects, in the order found. */
public class ConflictsImpl implements Conflicts {

	private final LinkedList<ConflictImpl> conflicts = new LinkedList<ConflictImpl>();

	public int size() {
		return conflicts.size();
	}

	/**
	 * Wraps the list's iterator with hasNext and next only; adding a conflict during iteration
	 * makes the following next call throw.
	 */
	public ConflictIterator iterator() {
		final Iterator<ConflictImpl> it = conflicts.iterator();
		return new ConflictIterator() {
			public boolean hasNext() {
				return it.hasNext();
			}

			public Conflict next() {
				return it.next();
			}
		};
	}

	void addConflict(ConflictImpl conflict) {
		conflicts.add(conflict);
	}
}
