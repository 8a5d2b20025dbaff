// Stand-in for com.ibm.xtools.comparemerge.diagram.notation.strategy.DiagramDeltaContainer of the compare-merge
// framework (another product, not served): the deltas of one diagram and their composite.
package com.ibm.xtools.comparemerge.diagram.notation.strategy;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.notation.Diagram;

import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;

public class DiagramDeltaContainer {

	private final Diagram diagram;
	private final List deltas = new ArrayList();
	private CompositeDelta compositeDelta;

	public DiagramDeltaContainer(Diagram diagram) {
		this.diagram = diagram;
	}

	public Diagram getDiagram() {
		return diagram;
	}

	public List getDeltas() {
		return deltas;
	}

	public CompositeDelta getCompositeDelta() {
		return compositeDelta;
	}

	public void setCompositeDelta(CompositeDelta compositeDelta) {
		this.compositeDelta = compositeDelta;
	}
}
