/*
 * Converts EObjects to URIs and back. An object inside a resource is first given an XML ID if it
 * lacks one, and its URI is the resource URI plus the object's fragment. An object outside any
 * resource gets a fresh UUID URI recorded in a static map, so repeat calls return the same URI and
 * getEObjectFromURI can resolve it.
 */
package com.ibm.datatools.viz.sqlmodel.internal.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class URIFactory {
	
	/**
	 * Maps UUID URIs to detached EObjects; entries are added only for objects with no resource.
	 */
	private static Map eObjectMap = new HashMap();
	private static final String BLANK_ID = "";
	
	/**
	 * Scans the keys linearly and stops at the first whose value equals eObject. Callers first
	 * check containsValue so that a match exists.
	 */
	private static final URI getURI(EObject eObject) {
		URI uri = null;
		Iterator iterator = eObjectMap.keySet().iterator();
		while(iterator.hasNext()) {
			uri = (URI) iterator.next();
			if (((EObject)eObjectMap.get(uri)).equals(eObject))
				break;
		}
		return uri;
	}
	
  /**
   * Create EObjectURI - either URI from the resource eObject belongs to
   * or a newly generated UUID.
   */
  private static final URI createEObjectURI(EObject eObject) {
    URI uri;
    
    // A detached object already in the map keeps its earlier URI instead of getting a new UUID.
    if (eObject.eResource() == null) {
    	if (eObjectMap.containsValue(eObject)) {
    		return getURI(eObject);
    	} 
    }
    
    if (eObject.eResource() != null) {
    	String uniqueID = ((XMLResource)eObject.eResource()).getID(eObject);
    	// A missing or blank ID is replaced by a generated UUID stored on the resource. The
    	// resource must be an XMLResource, or the cast fails.
    	if (uniqueID == null || uniqueID.equals(BLANK_ID)) {
    		uniqueID = EcoreUtil.generateUUID();
    		((XMLResource)eObject.eResource()).setID(eObject, uniqueID);
    	}
    	uri = eObject.eResource().getURI();
    	return uri.appendFragment(eObject.eResource().getURIFragment(eObject));
    	
    }
    else {
        String uniqueID = EcoreUtil.generateUUID();
        URI resultURI = URI.createURI(uniqueID);
        eObjectMap.put(resultURI, eObject);
        return resultURI;
    }
  }
	
  /**
   * Retrieve EObject from URI.
   */
  public static final EObject getEObjectFromURI(URI uri) {
	  // Only URIs issued for detached objects resolve here; resource-based URIs return null.
	  if (eObjectMap.containsKey(uri))
		  return (EObject)eObjectMap.get(uri);
	  else
		  return null;
  }
  
  public static final URI createURI(EObject obj) {
    return createEObjectURI(obj);
  }
  
  public static class EObjectNotFoundException extends Exception {
	private static final long serialVersionUID = -3808097932813435926L;
  }
}
