package com.ibm.datatools.core.dependency;

import org.eclipse.emf.ecore.EObject;

/**
 * Finds the model elements that a change of the element would affect.
 * It is the data tools platform's IBM enablement's {@link org.eclipse.datatools.enablement.ibm.util.ImpactProvider}.
 */
public interface ImpactProvider extends org.eclipse.datatools.enablement.ibm.util.ImpactProvider {

	DependencyImpactDescription[] getImpacted(EObject object);
}
