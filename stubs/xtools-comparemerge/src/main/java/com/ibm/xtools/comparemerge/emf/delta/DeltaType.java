// Stand-in for com.ibm.xtools.comparemerge.emf.delta.DeltaType of the compare-merge framework (another product, not
// served): the kinds of difference between two models (a separation is a move out of a resource; a composite groups).
package com.ibm.xtools.comparemerge.emf.delta;

public enum DeltaType {
	ADD_DELTA_LITERAL, DELETE_DELTA_LITERAL, CHANGE_DELTA_LITERAL, MOVE_DELTA_LITERAL, SEPARATION_DELTA_LITERAL,
	COMPOSITE_DELTA_LITERAL
}
