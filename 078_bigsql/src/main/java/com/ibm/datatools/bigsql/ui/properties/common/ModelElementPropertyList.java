/*
 * Pairs a model object with one of its structural features, naming the list the property table
 * edits; both are fixed at construction.
 */
package com.ibm.datatools.bigsql.ui.properties.common;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ModelElementPropertyList {
	private EObject owner;
	private EStructuralFeature feature;
	
	public ModelElementPropertyList(EObject owner, EStructuralFeature feature) {
		this.owner = owner;
		this.feature = feature;
	}

	public EObject getOwner() {
		return owner;
	}

	public EStructuralFeature getFeature() {
		return feature;
	}
	
}
