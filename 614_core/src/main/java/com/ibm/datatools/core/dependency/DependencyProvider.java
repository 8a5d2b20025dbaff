package com.ibm.datatools.core.dependency;

import org.eclipse.emf.ecore.EObject;

/**
 * Finds the model elements that the element depends on.
 * It is the data tools platform's IBM enablement's {@link org.eclipse.datatools.enablement.ibm.util.DependencyProvider}.
 */
public interface DependencyProvider extends org.eclipse.datatools.enablement.ibm.util.DependencyProvider {

	DependencyImpactDescription[] getDependencies(EObject object);
}
