// Stand-in for com.ibm.xtools.comparemerge.emf.delta.MoveDelta of the compare-merge framework (another product, not
// served): an element the contributor moves to another container: its removal and its addition.
package com.ibm.xtools.comparemerge.emf.delta;

public interface MoveDelta extends Delta {

	DeleteDelta getDelete();

	AddDelta getAdd();
}
