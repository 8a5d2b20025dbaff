/*
 * Returns an EObject array for a given resource through findDanglingReference.
 */
package com.ibm.datatools.core.ui.services;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public interface IResourceHelperService {
	EObject[] findDanglingReference(Resource resource);
}
