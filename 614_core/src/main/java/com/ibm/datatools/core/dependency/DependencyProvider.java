package com.ibm.datatools.core.dependency;

import org.eclipse.emf.ecore.EObject;

/**
 * Finds the model elements that the element depends on.
 */
public interface DependencyProvider {

	DependencyImpactDescription[] getDependencies(EObject object);
}
