// Stand-in for com.ibm.xtools.comparemerge.diagram.notation.strategy.DiagramDeltaContainer of the compare-merge
// framework (another product, not served): the deltas of one diagram, held by their composite.
package com.ibm.xtools.comparemerge.diagram.notation.strategy;

import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;

public class DiagramDeltaContainer {

	private final CompositeDelta compositeDelta;

	public DiagramDeltaContainer(CompositeDelta compositeDelta) {
		this.compositeDelta = compositeDelta;
	}

	public CompositeDelta getCompositeDelta() {
		return compositeDelta;
	}
}
