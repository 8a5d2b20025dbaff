// Stand-in for com.ibm.xtools.comparemerge.emf.delta.conflictanalyzer.ConflictContainer of the compare-merge
// framework (another product, not served): the conflicts found between two contributors' deltas, as pairs.
package com.ibm.xtools.comparemerge.emf.delta.conflictanalyzer;

import java.util.ArrayList;
import java.util.List;

import com.ibm.xtools.comparemerge.emf.delta.Delta;

public class ConflictContainer {

	private final List conflicts = new ArrayList();

	/** Each conflict as a two-delta array: the left contributor's, the right's. */
	public List getConflicts() {
		return conflicts;
	}

	public void addConflict(Delta left, Delta right) {
		conflicts.add(new Delta[] { left, right });
		left.setConflicting(true);
		right.setConflicting(true);
	}
}
