package com.ibm.datatools.core.dependency;

import org.eclipse.emf.ecore.EObject;

/**
 * Finds the model elements that a change of the element would affect.
 */
public interface ImpactProvider {

	DependencyImpactDescription[] getImpacted(EObject object);
}
