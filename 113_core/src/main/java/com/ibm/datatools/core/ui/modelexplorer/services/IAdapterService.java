/*
 * Declares a service that attaches behaviour to an EObject and looks up the EMF Adapter for a
 * Resource; the lookup may throw EObjectAdapterNotFound.
 */
package com.ibm.datatools.core.ui.modelexplorer.services;

import com.ibm.datatools.core.internal.ui.util.exceptions.EObjectAdapterNotFound;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public interface IAdapterService {

	public void adapt(EObject object);
	
	public Adapter getEObjectAdapter(Resource resource)
	throws EObjectAdapterNotFound;
}
