// Stand-in for com.ibm.xtools.comparemerge.emf.delta.util.ResourceUtil of the compare-merge framework (another
// product, not served): whether an element lies outside a resource.
package com.ibm.xtools.comparemerge.emf.delta.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class ResourceUtil {

	/** True for an unresolved proxy or an element of another resource. */
	public static boolean isCrossResource(Resource resource, EObject object) {
		return object.eIsProxy() || object.eResource() != resource;
	}
}
