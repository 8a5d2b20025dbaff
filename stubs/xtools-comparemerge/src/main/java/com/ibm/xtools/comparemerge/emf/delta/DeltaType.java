// Stand-in for com.ibm.xtools.comparemerge.emf.delta.DeltaType of the compare-merge framework (another product, not
// served): the kinds of difference between two models, with their numbers (a composite groups; join, separation and
// morph are the framework's kinds for elements merged, split or changed in kind, which this stand-in does not find).
package com.ibm.xtools.comparemerge.emf.delta;

public enum DeltaType {
	ADD_DELTA_LITERAL, DELETE_DELTA_LITERAL, CHANGE_DELTA_LITERAL, MOVE_DELTA_LITERAL, COMPOSITE_DELTA_LITERAL,
	JOIN_DELTA_LITERAL, SEPARATION_DELTA_LITERAL, MORPH_DELTA_LITERAL;

	public int getValue() {
		return ordinal();
	}
}
