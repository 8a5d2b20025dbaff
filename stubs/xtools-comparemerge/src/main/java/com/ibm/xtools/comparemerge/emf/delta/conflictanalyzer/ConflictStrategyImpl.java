// Stand-in for com.ibm.xtools.comparemerge.emf.delta.conflictanalyzer.ConflictStrategyImpl of the compare-merge
// framework (another product, not served): one rule telling which deltas of two contributors conflict.
package com.ibm.xtools.comparemerge.emf.delta.conflictanalyzer;

import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

public abstract class ConflictStrategyImpl {

	/** Adds the conflicts found to the results; false stops the strategies after it. */
	public abstract boolean analyze(Matcher matcher, ConflictContainer results, DeltaContainer leftDeltaContainer,
			DeltaContainer rightDeltaContainer);

	protected void createConflict(ConflictContainer results, Delta left, Delta right) {
		results.addConflict(left, right);
	}
}
