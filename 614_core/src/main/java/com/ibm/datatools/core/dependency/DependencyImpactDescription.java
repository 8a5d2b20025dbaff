package com.ibm.datatools.core.dependency;

import org.eclipse.emf.ecore.EObject;

/**
 * One relationship found by dependency or impact analysis: the sources relate to the target in
 * the way the type names.
 * It is the data tools platform's IBM enablement's {@link org.eclipse.datatools.enablement.ibm.util.DependencyImpactDescription}.
 */
public interface DependencyImpactDescription extends org.eclipse.datatools.enablement.ibm.util.DependencyImpactDescription {

	EObject getTarget();

	EObject[] getSource();

	String getType();
}
