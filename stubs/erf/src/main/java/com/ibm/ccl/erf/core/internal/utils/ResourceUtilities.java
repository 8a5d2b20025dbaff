// Stands in for com.ibm.ccl.erf.core.internal.utils.ResourceUtilities of another product's report framework
// (not served).
package com.ibm.ccl.erf.core.internal.utils;

import org.eclipse.emf.common.CommonPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class ResourceUtilities {

	/**
	 * The file system path of a resource: a file URI as it is, a platform URI resolved to the file it stands
	 * for in the workspace or a bundle; the URI's text when it is of no file; null with no resource.
	 */
	public static String getFilePath(Resource resource) {
		if (resource == null || resource.getURI() == null)
			return null;
		URI uri = resource.getURI();
		if (!uri.isFile())
			uri = CommonPlugin.resolve(uri);
		return uri.isFile() ? uri.toFileString() : uri.toString();
	}

	/** The first root object of a resource, or null for no resource or an empty one. */
	public static org.eclipse.emf.ecore.EObject getFirstRoot(Resource resource) {
		return resource == null || resource.getContents().isEmpty() ? null : resource.getContents().get(0);
	}
}
