/*
 * Links one scenario id to one algorithm id, both read from an extension configuration element,
 * and resolves that algorithm through the plugin's shared registry. Construction fails if the
 * algorithm id is unknown. Each later descriptor lookup fetches a fresh descriptor.
 */
package com.ibm.datatools.metadata.discovery;

import org.eclipse.core.runtime.IConfigurationElement;

public class AlgorithmBinding {
	private static final String TOKEN_SCENARIO_ID = "scenarioId";
	private static final String TOKEN_ALGORITHM_ID = "algorithmId";
	
	private String fAlgorithmBindingId;
	private String fScenarioId;
	private String fAlgorithmId;
	private AlgorithmDescriptor fAlgorithmDescriptor;
	
	public AlgorithmBinding(IConfigurationElement element) {
		this.fScenarioId = element.getAttribute(TOKEN_SCENARIO_ID);
		this.fAlgorithmId = element.getAttribute(TOKEN_ALGORITHM_ID);
		// The registry reloads every algorithm element on each lookup, so this builds new
		// descriptors. A null result means no "algorithm" element carried this id, and the
		// RuntimeException then propagates out of the registry's loadRegistry.
		this.fAlgorithmDescriptor = DiscoveryPlugin.getDefault().getDiscoveryRegistry().getAlgorithmDescriptor(this.fAlgorithmId);
		
		if (this.fAlgorithmDescriptor == null) {
			throw new RuntimeException("Could not find algorithm for id "+this.fAlgorithmId);
		}
	}
	public AlgorithmDescriptor getAlgorithmDescriptor() {
		// refresh the fAlgorithmDescriptor with a new instance from the DiscoveryRegistry
		fAlgorithmDescriptor = DiscoveryPlugin.getDefault().getDiscoveryRegistry().getAlgorithmDescriptor(fAlgorithmId);
		// The cached field is replaced on every call, so a caller gets an instance built from the
		// preference store as it stands now. Changes made on an earlier instance and not yet saved
		// are not carried over.
		return fAlgorithmDescriptor;
	}
	public String getAlgorithmBindingId() {
		return fAlgorithmBindingId;
	}
	public String getScenarioId() {
		return fScenarioId;
	}
}
