// Stand-in for com.ibm.xtools.comparemerge.emf.delta.Delta of the compare-merge framework (another product, not
// served): one difference of an existing (target) model from a new (source) one: its kind and the object it is
// about (the added or deleted element, the element whose feature changed).
package com.ibm.xtools.comparemerge.emf.delta;

import org.eclipse.emf.ecore.EObject;

public interface Delta {

	DeltaType getType();

	EObject getAffectedObject();
}
