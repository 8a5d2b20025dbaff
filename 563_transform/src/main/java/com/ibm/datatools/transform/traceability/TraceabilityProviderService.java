package com.ibm.datatools.transform.traceability;

import org.eclipse.emf.ecore.EObject;

/**
 * Records a transform's traceability as a dependency of the source on the target.
 */
class TraceabilityProviderService implements ITraceabilityProviderService {

	private final ITraceabilityProvider provider = new DependencyTraceabilityProvider();

	public void createTraceability(EObject sourceEntity, EObject targetEntity) {
		provider.createTraceability(sourceEntity, targetEntity);
	}
}
