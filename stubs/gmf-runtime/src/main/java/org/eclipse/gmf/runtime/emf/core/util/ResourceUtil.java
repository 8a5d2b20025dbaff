// Stand-in for org.eclipse.gmf.runtime.emf.core.util.ResourceUtil of the graphical modelling runtime
// (not served): the shared resource set models are loaded into.
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public final class ResourceUtil {

	private static ResourceSet resourceSet;

	private ResourceUtil() {
	}

	public static synchronized ResourceSet getResourceSet() {
		if (resourceSet == null) {
			resourceSet = new ResourceSetImpl();
		}
		return resourceSet;
	}
}
