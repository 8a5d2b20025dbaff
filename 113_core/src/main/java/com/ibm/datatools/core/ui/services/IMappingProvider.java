/*
 * Returns a map built from a model resource and a map of engineered elements; the fallback in
 * MappingProviderRegistry returns null.
 */
package com.ibm.datatools.core.ui.services;

import java.util.Map;

import org.eclipse.emf.ecore.resource.Resource;

public interface IMappingProvider {

	public Map createTargetDatabaseMap(Resource model, Map engineerElements);

}
