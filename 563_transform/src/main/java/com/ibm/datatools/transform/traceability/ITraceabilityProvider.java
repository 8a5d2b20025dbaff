package com.ibm.datatools.transform.traceability;

import org.eclipse.emf.ecore.EObject;

/**
 * Records that a transform made targetEntity from sourceEntity.
 */
public interface ITraceabilityProvider {

	public void createTraceability(EObject sourceEntity, EObject targetEntity);
}
