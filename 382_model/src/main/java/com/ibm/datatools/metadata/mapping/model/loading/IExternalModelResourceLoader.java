package com.ibm.datatools.metadata.mapping.model.loading;

import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Loads the model (schema, database) that an MSLResourceSpecification's location names. Loaders
 * are contributed through the modelLoader extension point and chosen by location.
 */
public interface IExternalModelResourceLoader {
	/** Loads the model at the location into the resource set and returns its root object. */
	public EObject loadModel(ResourceSet resourceSet, String location) throws Exception;

	/** Whether this loader can load the given location. */
	public boolean isLoaderForLocation(String location);

	/** The object (file, connection) that the location stands for. */
	public Object getSourceObject(String location);

	/** The label that shows the resource specification to the user. */
	public String getDisplayString(MSLResourceSpecification spec);
}
