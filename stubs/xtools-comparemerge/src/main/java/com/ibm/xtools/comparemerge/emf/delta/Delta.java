// Stand-in for com.ibm.xtools.comparemerge.emf.delta.Delta of the compare-merge framework (another product, not
// served): one difference of an existing (target) model from a new (source) one: its kind, the object whose feature
// differs (in the source model) and the feature.
package com.ibm.xtools.comparemerge.emf.delta;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class Delta {

	private final DeltaType type;
	private final EObject affectedObject;
	private final EStructuralFeature feature;

	public Delta(DeltaType type, EObject affectedObject, EStructuralFeature feature) {
		this.type = type;
		this.affectedObject = affectedObject;
		this.feature = feature;
	}

	public DeltaType getType() {
		return type;
	}

	public EObject getAffectedObject() {
		return affectedObject;
	}

	public EStructuralFeature getFeature() {
		return feature;
	}
}
