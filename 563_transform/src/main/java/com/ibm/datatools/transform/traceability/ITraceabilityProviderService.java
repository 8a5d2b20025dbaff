package com.ibm.datatools.transform.traceability;

/**
 * The traceability service the transforms record their results with.
 */
public interface ITraceabilityProviderService extends ITraceabilityProvider {

	public static final ITraceabilityProviderService eINSTANCE = new TraceabilityProviderService();
}
