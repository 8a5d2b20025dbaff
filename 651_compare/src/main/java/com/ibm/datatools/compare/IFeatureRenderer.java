package com.ibm.datatools.compare;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Contributed (extension point com.ibm.datatools.compare.featureRenderer) for an EClass: renders
 * the value of one of its features as text for reports.
 */
public interface IFeatureRenderer {

	public String getValue(EObject data, EStructuralFeature feature, Object value);
}
