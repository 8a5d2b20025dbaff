/*
 * Creates a new Trigger2ResourceImpl for each requested URI; that resource reads and writes
 * trigger DDL.
 */
package com.ibm.datatools.project.dev.persistence;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class TriggerResourceFactoryImpl implements Resource.Factory {


	@Override
	public Resource createResource(URI uri) {

		return new Trigger2ResourceImpl(uri);
	}

}
