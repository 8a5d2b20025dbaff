package com.ibm.datatools.internal.core.resource;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

/**
 * Creates the {@link DataModelResource} of a data model file.
 */
public class DataModelResourceFactory extends ResourceFactoryImpl {

	public Resource createResource(URI uri) {
		return new DataModelResource(uri);
	}
}
