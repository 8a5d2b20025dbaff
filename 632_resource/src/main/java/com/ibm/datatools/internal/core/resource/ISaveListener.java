package com.ibm.datatools.internal.core.resource;

import org.eclipse.emf.ecore.resource.Resource;

/** Told when a data model resource it is registered for starts and ends being saved. */
public interface ISaveListener {

	void savingStart(Resource resource);

	void savingEnd(Resource resource);
}
