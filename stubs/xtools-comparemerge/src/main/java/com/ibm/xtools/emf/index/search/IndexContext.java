// Stand-in for com.ibm.xtools.emf.index.search.IndexContext of another product's model index (not served): what a
// search of the model index covers: the resource set of the loaded models and options (SEARCH_UNLOADED_RESOURCES:
// the workspace's model files too).
package com.ibm.xtools.emf.index.search;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.resource.ResourceSet;

public class IndexContext {

	public static final String SEARCH_UNLOADED_RESOURCES = "SEARCH_UNLOADED_RESOURCES"; //$NON-NLS-1$

	private final ResourceSet resourceSet;
	private final Map<String, Object> options = new HashMap<String, Object>();

	private IndexContext(ResourceSet resourceSet) {
		this.resourceSet = resourceSet;
	}

	/** The models of the workspace, those loaded in the resource set first. */
	public static IndexContext createWorkspaceContext(ResourceSet resourceSet) {
		return new IndexContext(resourceSet);
	}

	public ResourceSet getResourceSet() {
		return resourceSet;
	}

	public Map<String, Object> getOptions() {
		return options;
	}
}
