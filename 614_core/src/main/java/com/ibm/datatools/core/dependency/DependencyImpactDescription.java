package com.ibm.datatools.core.dependency;

import org.eclipse.emf.ecore.EObject;

/**
 * One relationship found by dependency or impact analysis: the sources relate to the target in
 * the way the type names.
 */
public interface DependencyImpactDescription {

	EObject getTarget();

	EObject[] getSource();

	String getType();
}
