package com.ibm.datatools.viz.sqlmodel.internal.util;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The SQLObjectFactory resolves a URI to SQLObjects or any corresponding resource
 *
 */
public class SQLObjectFactory {

	/**
	 * Retrieves the resource from the given URI
	 * @param URI The uri to get the EObject 
	 * @return Resource The resolved resource from the URI 
	 */	
	private static Resource resolveResourceURI(URI uri)
	{
		// check to see if we can get the resource
		return EMFUtilities.getOrLoadEMFResource(uri);
	}

	/**
	 * Resolves the URI and gets the corresponding EObject element
	 * @param URI The uri to get the EObject 
	 * @return EObject The resolved EObject   
	 */	
	public static EObject resolveURI(URI uri)
	{
		// Already resolved EObjects are returned first; the resource is loaded only when the
		// lookup misses.
		EObject result = null;

		// check to see if we already resolved this url to a data element
		if ((result = URIFactory.getEObjectFromURI(uri)) != null) {
			return result;
		}

		// since we don't have an eObject right now, get the resource
		// from the uri
		org.eclipse.emf.ecore.resource.Resource resource = resolveResourceURI(uri);
		// The URI fragment selects the object within the loaded resource; a resource that cannot
		// be obtained yields null.
		return resource != null ? resource.getEObject(uri.fragment()) : null;
	}
}
